/*
 * Reapplies theme colors to buttons at runtime. Each method optionally wraps the button's context
 * in a theme overlay. It then resolves the widget's styleable attributes from a default style
 * attribute and style resource, with no AttributeSet, so only theme and style values apply. It
 * pushes the resolved color state lists and sizes onto the widget and recycles every TypedArray in
 * a finally block.
 */
package app.ui.tint;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util3.AttributeUtils;

import app.resources10.AttrIds;
import app.resources10.StyleableAttrs;
import res.Styles;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ButtonStyles {

    /**
     * Buttons that are not MaterialButton are left unchanged.
     */
    public static void applyMaterialButtonStyle(@NonNull Button button, int tintThemeId, int defStyleAttr, int defStyleRes) {
        if (!(button instanceof MaterialButton))
            return;

        MaterialButton materialButton = ((MaterialButton) button);
        // Resources.ID_NULL means no overlay, so attributes resolve against the button's own
        // theme.
        Context context = tintThemeId != Resources.ID_NULL ? new ContextThemeWrapper(materialButton.getContext(), tintThemeId) : materialButton.getContext();

        // Two arrays are read from the same default style: the text color comes from the
        // TextAppearance set and every other value from the MaterialButton set.
        TypedArray textAppearanceAttrs = context.obtainStyledAttributes(null, StyleableAttrs.TextAppearance, defStyleAttr, defStyleRes);
        //@formatter:off
        TypedArray styledAttrs = context.obtainStyledAttributes(null, StyleableAttrs.MaterialButton, defStyleAttr, defStyleRes);
        //@formatter:on
        try {
            materialButton.setTextColor(AttributeUtils.getColorStateList(context, textAppearanceAttrs, StyleableAttrs.TextAppearance_android_textColor));
            materialButton.setIconTint(AttributeUtils.getColorStateList(context, styledAttrs, StyleableAttrs.MaterialButton_iconTint));
            materialButton.setBackgroundTintList(AttributeUtils.getColorStateList(context, styledAttrs, StyleableAttrs.MaterialButton_backgroundTint));
            materialButton.setStrokeColor(AttributeUtils.getColorStateList(context, styledAttrs, StyleableAttrs.MaterialButton_strokeColor));
            // When the style gives no stroke width, the width is set to 0 pixels.
            materialButton.setStrokeWidth(styledAttrs.getDimensionPixelSize(StyleableAttrs.MaterialButton_strokeWidth, 0));
            materialButton.setRippleColor(AttributeUtils.getColorStateList(context, styledAttrs, StyleableAttrs.MaterialButton_rippleColor));
        } finally {
            // Runs even if a setter throws, so neither TypedArray is left unrecycled.
            textAppearanceAttrs.recycle();
            styledAttrs.recycle();
        }
    }

    /**
     * Unlike the MaterialButton method, this always resolves from floatingActionButtonStyle and
     * the app's own floating action button style, with no caller-chosen defaults.
     */
    public static void applyFloatingActionButtonStyle(@NonNull FloatingActionButton fab, int tintThemeId) {
        Context context = tintThemeId != Resources.ID_NULL ? new ContextThemeWrapper(fab.getContext(), tintThemeId) : fab.getContext();
        //@formatter:off
        TypedArray imageViewStyledAttrs = context.obtainStyledAttributes(null, StyleableAttrs.AppCompatImageView, AttrIds.floatingActionButtonStyle, Styles.Widget_Cytadex_FloatingActionButton);
        TypedArray floatingActionButtonStyledAttrs = context.obtainStyledAttributes(null, StyleableAttrs.FloatingActionButton, AttrIds.floatingActionButtonStyle, Styles.Widget_Cytadex_FloatingActionButton);
        //@formatter:on
        try {
            fab.setSupportBackgroundTintList(AttributeUtils.getColorStateList(context, floatingActionButtonStyledAttrs, StyleableAttrs.FloatingActionButton_backgroundTint));
            fab.setRippleColor(AttributeUtils.getColorStateList(context, floatingActionButtonStyledAttrs, StyleableAttrs.FloatingActionButton_rippleColor));
            // The icon tint comes from the AppCompatImageView attribute set, while the background
            // and ripple come from the FloatingActionButton set.
            fab.setSupportImageTintList(AttributeUtils.getColorStateList(context, imageViewStyledAttrs, StyleableAttrs.AppCompatImageView_tint));
        } finally {
            imageViewStyledAttrs.recycle();
            floatingActionButtonStyledAttrs.recycle();
        }
    }
}
