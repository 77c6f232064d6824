/*
 * Declares the views of the icon size and alpha dialog as final public fields and inflates that
 * dialog through DataBindingUtil. The inflated view is added to root only when attachToRoot is
 * true, following LayoutInflater's rules. The subclass constructor fills the seven fields once,
 * and nothing here writes values into them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SizeAlphaDialogBaseBinding extends ViewDataBinding {
    public SizeAlphaDialogBaseBinding(Object bindingComponent, View root,
        AppCompatButton cancelButton,
        AppCompatButton okButton,
        AppCompatImageView iconView,
        AppCompatSeekBar alphaSeekBar,
        AppCompatSeekBar sizeSeekBar,
        AppCompatTextView alphaText,
        AppCompatTextView sizeText) {
        // 0 tells ViewDataBinding that no observable fields are watched; the seven view fields are
        // assigned only after it returns.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.iconView = iconView;
        this.alphaSeekBar = alphaSeekBar;
        this.sizeSeekBar = sizeSeekBar;
        this.alphaText = alphaText;
        this.sizeText = sizeText;
    }

    public final AppCompatButton cancelButton;
    public final AppCompatButton okButton;
    public final AppCompatImageView iconView;
    public final AppCompatSeekBar alphaSeekBar;
    public final AppCompatSeekBar sizeSeekBar;
    public final AppCompatTextView alphaText;
    public final AppCompatTextView sizeText;

    /**
     * DataBindingUtil.inflate is generic, so its result is cast to this type on return; the
     * binding the library creates for dialog_fragment_icon_setting must therefore extend this
     * class.
     */
    public static SizeAlphaDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.nordeto.barobaro.R.layout.dialog_fragment_icon_setting, root, attachToRoot);
    }
}
