/*
 * Holds the confirm button and message text of a one-button layout as final fields, assigned once
 * after the ViewDataBinding constructor returns; 0 means no observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBaseBinding extends ViewDataBinding {
    public SingleButtonBaseBinding(Object bindingComponent, View root,
        AppCompatButton confirmButton,
        AppCompatTextView messageText) {
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    public final AppCompatButton confirmButton;
    public final AppCompatTextView messageText;
}
