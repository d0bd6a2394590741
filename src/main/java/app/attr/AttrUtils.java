package app.attr;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;

/**
 * Helpers for reading android-namespace attributes from XML. Presence is judged by the raw parser,
 * so a value that comes only from a style or theme counts as missing.
 */
public final class AttrUtils {
    /**
     * Resolves the attribute defined in the {@code theme} attribute {@code attrId}, and returns
     * {@code attrId} if it's resolved, {@code defaultId} otherwise.
     *
     * @param context the context used to resolve the attribute
     * @param attrId the attribute to check in {@code theme}
     * @param defaultId the default value to return if {@code attrId} can't be resolved.
     *                                 Note that it's not checked if it's a valid value ot not.
     * @return {@code attrId} if it's resolved, {@code defaultId} otherwise
     */
    @AttrRes
    public static int resolveThemeAttr(@NonNull Context context, @AttrRes int attrId,
                                       @AttrRes int defaultId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        // A fresh TypedValue has resourceId 0, so when resolveAttribute fills nothing the default
        // is returned.
        return typedValue.resourceId != 0 ? attrId : defaultId;
    }

    /**
     * @param a the attributes, with the tint value at index 1
     * @param parser the parser for the current attribute set
     * @param theme the theme to resolve color attributes against
     * @return A ColorStateList resolved from {@link android.R.attr#tint}, or {@code null} if the
     * attribute is missing or its resource can't be inflated.
     */
    @Nullable
    public static ColorStateList parseTintList(TypedArray a, XmlPullParser parser, @Nullable Resources.Theme theme) {
        final boolean hasTint = AttrUtils.hasAndroidAttr(parser, "tint");
        if (hasTint) {
            TypedValue value = new TypedValue();
            a.getValue(1, value);
            int type = value.type;
            // A theme reference still unresolved here is rejected rather than read as a color or
            // resource. This happens when attributes were obtained without a theme.
            if (type == TypedValue.TYPE_ATTRIBUTE) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + value);
            }
            // A literal color in any of the color-int formats becomes a single-color list without
            // touching resources.
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return ColorStateList.valueOf(value.data);
            }
            Resources resources = a.getResources();
            // Otherwise the value must be a resource. A missing id gives 0, getXml then fails, and
            // the catch below turns that into null.
            int resourceId = a.getResourceId(1, 0);
            try {
                return ColorStateListInflater.createFromXml(resources, resources.getXml(resourceId), theme);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Parse a color attribute from an {@link android.R.attr} attribute. Falls back to an empty
     * color when the attribute is missing or its resource can't be inflated.
     */
    @NonNull
    public static ComplexColorValue parseColorAttr(TypedArray a, XmlPullParser parser, @Nullable Resources.Theme theme,
                                                   String name, int id) {
        if (hasAndroidAttr(parser, name)) {
            TypedValue value = new TypedValue();
            a.getValue(id, value);
            int type = value.type;
            // Unlike parseTintList, an unresolved theme reference is not rejected here; it goes on
            // to the resource path.
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                int color = value.data;
                return new ComplexColorValue(null, null, color);
            }
            Resources resources = a.getResources();
            int resourceId = a.getResourceId(id, 0);
            ComplexColorValue complexColor = null;
            try {
                // Any failure is swallowed and falls through to the default with color 0 below.
                complexColor = ComplexColorValue.fromResource(resourceId, theme, resources);
            } catch (Exception e) {
            }
            if (complexColor != null) {
                return complexColor;
            }
        }

        return new ComplexColorValue(null, null, 0);
    }

    /**
     * Returns defaultValue unless the XML element itself sets the attribute, even if a style
     * supplies one.
     */
    public static int getIntAttr(TypedArray a, XmlPullParser parser, String name, int id, int defaultValue) {
        if (!hasAndroidAttr(parser, name))
            return defaultValue;
        return a.getInt(id, defaultValue);
    }

    @Nullable
    public static String getStringAttr(TypedArray a, XmlPullParser parser, @Nullable String name, int id) {
        if (!hasAndroidAttr(parser, name))
            return null;
        return a.getString(id);
    }

    /**
     * Only the android namespace is checked; the same local name in another namespace doesn't
     * count.
     */
    public static boolean hasAndroidAttr(XmlPullParser parser, String attribute) {
        return null != parser.getAttributeValue("http://schemas.android.com/apk/res/android", attribute);
    }

    /**
     * Obtains the attributes from {@code theme}, or from {@code res} when {@code theme} is {@code null}.
     */
    public static TypedArray obtainStyledAttrs(@NonNull Resources res, @Nullable Resources.Theme theme,
                                               @Nullable AttributeSet attributeSet, @NonNull int[] viewAttrs) {
        // Without a theme, ?attr references stay unresolved in the result, and parseTintList then
        // rejects them.
        return theme == null
                ? res.obtainAttributes(attributeSet, viewAttrs)
                : theme.obtainStyledAttributes(attributeSet, viewAttrs, 0, 0);
    }
}
