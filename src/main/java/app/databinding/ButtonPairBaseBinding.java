/*
 * Holds the two buttons and the message text of a two-button message layout as final public
 * fields, filled once by the subclass constructor from its slot array; 0 tells ViewDataBinding
 * that no observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBaseBinding extends ViewDataBinding {
    public ButtonPairBaseBinding(Object bindingComponent, View root,
        AppCompatButton cancelButton,
        AppCompatButton okButton,
        AppCompatTextView messageText) {
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.messageText = messageText;
    }

    public final AppCompatButton cancelButton;
    public final AppCompatButton okButton;
    public final AppCompatTextView messageText;
}
