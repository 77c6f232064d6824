package app.ui.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.nordeto.barobaro.ui.search.SearchActivity

/**
 * The search box's focus listener (kind 1): target must be a SearchActivity, or the cast below
 * throws ClassCastException on the first focus change.
 */
class FocusListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            else -> {
                val activity = target as SearchActivity
                if (hasFocus) {
                    activity.setSearchMode(false)
                    val imm = activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    // Asks for the soft keyboard on the search field each time it gains focus.
                    imm.showSoftInput(activity.searchEditText, 0)
                }
            }
        }
    }
}
