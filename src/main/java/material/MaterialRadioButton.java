package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.nordeto.barobaro.R;

import colors.ColorUtils;

import compat.ButtonTintCompat;

import overlay.ThemeOverlayWrapper;

import resources.ColorResources;

import styleables.StyleableArrays;

import theming.ThemedAttributes;

/**
 * Radio button whose tint can follow the theme. The theme tint is applied on attach rather than in
 * the constructor, and only when no tint was set explicitly.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Row order must match the colors array built in getMaterialThemeColorsTintList. A negative id
     * means the state is absent, and the first matching row wins.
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
        // Skips the theme colors when a tint already exists, so a buttonTint from XML or code is
        // not overwritten.
        if (useThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Resolved once and cached; later theme changes do not rebuild this list.
        if (themeTintList == null) {
            int colorPrimary = ColorUtils.resolveViewColor(this, R.attr.colorControlActivated);
            int colorControlNormal = ColorUtils.resolveViewColor(this, R.attr.colorOnSurface);
            int colorSurface = ColorUtils.resolveViewColor(this, R.attr.colorSurface);
            // Each color is blended with colorSurface by the factor shown: 1.00 when enabled and
            // checked, 0.54 when enabled and unchecked, 0.38 when disabled.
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
        ColorStateList tint = useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
        ButtonTintCompat.setButtonTintList(this, tint);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(ThemeOverlayWrapper.wrap(context, attrs, R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context context2 = getContext();
        TypedArray attributes =
                ThemedAttributes.obtain(
                        context2,
                        attrs,
                        StyleableArrays.MATERIAL_RADIO_BUTTON,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Indexes 0 and 1 are positions in StyleableArrays.MATERIAL_RADIO_BUTTON, so reordering
        // that array changes what is read here.
        if(attributes.hasValue(0)){
            ButtonTintCompat.setButtonTintList(this, ColorResources.getColorStateList(context2, attributes, 0));
        }
        // Only stores the flag; onAttachedToWindow applies the tint.
        useThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }
}
