/*
 * Inflates the menu_delete resource whenever the host builds its menu, and reports every selection
 * as not consumed.
 */
package activityactions;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.nordeto.barobaro.R;

/**
 * Menu of the delete screen: the "delete all" item. Its clicks are handled by
 * DeleteActivity.onOptionsItemSelected, so none is taken here.
 */
public final class DeleteMenuProvider implements MenuProvider {

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops items from piling up when the menu is built again.
        menu.clear();
        inflater.inflate(R.menu.menu_delete, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
