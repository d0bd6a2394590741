/*
 * Holds one ARGB int as an immutable value and makes it from a color resource, a theme attribute
 * or another color with a new alpha. fromResource is the single resource lookup that fromColorRes,
 * getColorReference and fromAttribute all go through, and fromTheme goes through fromAttribute.
 * Two Colors are equal exactly when their ints match, so the preset constants can be compared with
 * equals against looked-up colors.
 */
package com.cytadex.commons.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/** A color as one ARGB int. */
public final class Color {
    /**
     * Also the answer fromAttribute gives when the theme has no value for the attribute.
     */
    public static final Color TRANSPARENT = new Color(0x00000000);
    public static final Color WHITE = new Color(0xFFFFFFFF);
    /**
     * The same instance as WHITE, so the two are identical as well as equal.
     */
    public static final Color BACKGROUND = WHITE;
    public static final Color DISABLED = new Color(0xFF9E9E9E);

    /**
     * Alpha is the top byte, then red, green and blue; DISABLED, 0xFF9E9E9E, is opaque.
     */
    public final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    public int getColorInt() {
        return argb;
    }

    /** "#AARRGGBB". */
    @NonNull
    public String toHexString() {
        // %08X pads to eight uppercase hex digits and prints a negative int as its raw bits, so
        // WHITE gives "#FFFFFFFF" and TRANSPARENT "#00000000".
        return String.format("#%08X", argb);
    }

    @NonNull
    public static Color fromResource(@NonNull Context context, @ColorRes int colorRes) {
        return new Color(ContextCompat.getColor(context, colorRes));
    }

    @NonNull
    public static Color fromColorRes(@NonNull Context context, @ColorRes int colorRes) {
        return fromResource(context, colorRes);
    }

    @NonNull
    public static Color getColorReference(@NonNull Context context, @ColorRes int colorRes) {
        return fromResource(context, colorRes);
    }

    /** The color the context's theme gives the attribute, or TRANSPARENT when it gives none. */
    @NonNull
    public static Color fromAttribute(@NonNull Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true the theme follows references down to a final value; false means
        // the theme does not define the attribute.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return TRANSPARENT;
        }
        // A value that came from a resource is loaded through fromResource; otherwise data already
        // holds the literal color.
        if (value.resourceId != 0) {
            return fromResource(context, value.resourceId);
        }
        return new Color(value.data);
    }

    @NonNull
    public static Color fromTheme(@NonNull Context context, @AttrRes int attr) {
        return fromAttribute(context, attr);
    }

    /** The same color with the given alpha (0-255). */
    @NonNull
    public static Color withAlpha(@NonNull Color color, int alpha) {
        // Only the top byte changes, so withAlpha(WHITE, 128) gives 0x80FFFFFF.
        return new Color(ColorUtils.setAlphaComponent(color.argb, alpha));
    }

    /** The contrast ratio of the two colors (1 to 21); the background is taken as opaque. */
    public static double calculateContrast(int foreground, int background) {
        // ColorUtils.calculateContrast rejects a translucent background, so its alpha is forced to
        // 255 first.
        return ColorUtils.calculateContrast(foreground, ColorUtils.setAlphaComponent(background, 255));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).argb == argb;
    }

    @Override
    public int hashCode() {
        // The int itself, matching equals.
        return argb;
    }

    @NonNull
    @Override
    public String toString() {
        return toHexString();
    }
}
