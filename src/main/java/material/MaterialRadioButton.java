/*
 * A radio button that can tint its button from the current theme. The constructor wraps the
 * context in the material theme overlay, applies any explicit buttonTint from XML and records the
 * useMaterialThemeColors attribute. When the view is attached, the theme tint is applied only if
 * that flag is on and no tint is set yet, so an explicit tint wins. The theme tint list is built
 * once from three theme colors and cached in themeTintList.
 */
package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.nordeto.barobaro.R;

import colors.ColorUtils;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.resources.MaterialResources;


import com.google.android.material.internal.ThemeEnforcement;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Order matters: a ColorStateList uses the first state set that matches, and each row pairs
     * with the color at the same index in getMaterialThemeColorsTintList.
     */
    public static final int[][] stateSets = new int[][]{
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };
    public ColorStateList themeTintList;
    public boolean useThemeColors;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a tint already set from XML or code; calling
        // setUseMaterialThemeColors(true) would replace it.
        if (useThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built on the first call and reused after that.
        if (themeTintList == null) {
            // Despite the variable name, this is the colorControlActivated attribute, not
            // colorPrimary.
            int colorPrimary = ColorUtils.resolveViewColor(this, R.attr.colorControlActivated);
            int colorControlNormal = ColorUtils.resolveViewColor(this, R.attr.colorOnSurface);
            int colorSurface = ColorUtils.resolveViewColor(this, R.attr.colorSurface);
            // Each entry is ColorUtils.blendColor with a factor, colorSurface and one other color.
            // Enabled and checked uses colorControlActivated at 1.00, and enabled and unchecked
            // uses colorOnSurface at 0.54. Both disabled rows use colorOnSurface at 0.38, so a
            // disabled button gets the same color whether it is checked or not.
            int[] colors =
                    new int[] {
                            ColorUtils.blendColor(1.00f, colorSurface, colorPrimary),
                            ColorUtils.blendColor(0.54f, colorSurface, colorControlNormal),
                            ColorUtils.blendColor(0.38f, colorSurface, colorControlNormal),
                            ColorUtils.blendColor(0.38f, colorSurface, colorControlNormal)
                    };
            themeTintList = new ColorStateList(stateSets, colors);
        }
        return themeTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useThemeColors = useMaterialThemeColors;
        // Passing false sets the tint to null, which removes any tint, including one from the
        // buttonTint attribute.
        ColorStateList tint = useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
        CompoundButtonCompat.setButtonTintList(this, tint);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The overlay-wrapped context is what getContext returns from here on, so the attribute
        // reads and color lookups below use the overlay theme.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context themedContext = getContext();
        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext,
                        attrs,
                        R.styleable.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // The indexes are named positions in R.styleable.MaterialRadioButton, since aapt sorts
        // that array by attribute id.
        if(attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)){
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
        }
        // This flag is read after any explicit tint has been applied; it takes effect only in
        // onAttachedToWindow, which checks whether a tint is present.
        useThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // Recycling returns the TypedArray for reuse, so it must not be read after this point.
        attributes.recycle();
    }
}
