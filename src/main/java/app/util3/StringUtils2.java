/*
 * Static text helpers built on the JDK and Android text classes: null-tolerant emptiness and blank
 * checks, format checks, joining and splitting, and spans and text appearances read from the
 * current theme. Many public methods just forward to one implementation, as the join variants do
 * to join and the blank checks to isBlank. The theme helpers share two private resolvers: one
 * turns an attribute into a style resource id, the other into a color state list.
 */
package app.util3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.Color;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** String helpers: emptiness checks, joining and splitting, and theme text appearance spans. */
public final class StringUtils2 {
    public static final String EMPTY = "";
    /**
     * DEFAULT equals EMPTY, and SEPARATOR and DEFAULT_SEPARATOR equal DELIMITER, a comma followed
     * by a space.
     */
    public static final String DEFAULT = EMPTY;
    public static final String DELIMITER = ", ";
    public static final String SEPARATOR = DELIMITER;
    public static final String DEFAULT_SEPARATOR = DELIMITER;
    public static final String LINE_SEPARATOR = "\n";

    private StringUtils2() {
    }

    public static boolean isEmpty(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(@Nullable CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean hasText(@Nullable CharSequence s) {
        return !isBlank(s);
    }

    /** A null or empty string, or a null or empty collection. */
    public static boolean isNullOrEmpty(@Nullable Object value) {
        if (value == null) return true;
        // Any other type, such as an empty array or map, counts as not empty and gives false.
        if (value instanceof CharSequence) return ((CharSequence) value).length() == 0;
        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        return false;
    }

    /** Null, empty, or only whitespace. */
    public static boolean isBlank(@Nullable CharSequence s) {
        // String.trim drops only characters up to U+0020, so a string of non-breaking spaces
        // counts as text here.
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isBlankText(@Nullable CharSequence s) {
        return isBlank(s);
    }

    /** Digits only, with an optional leading minus, fitting an int. */
    public static boolean isInteger(@Nullable String s) {
        if (isEmpty(s)) return false;
        try {
            // parseInt also accepts a leading plus sign and rejects spaces and values outside int
            // range: "+7" is true, while " 7" and "2147483648" are false.
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The text in the given color. */
    @NonNull
    public static CharSequence applyColor(@NonNull CharSequence text, @NonNull Color color) {
        SpannableString s = new SpannableString(text);
        // The span runs from 0 to the text's length, and EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading over text inserted at either end.
        s.setSpan(new ForegroundColorSpan(color.argb), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static boolean isNotBlank(@Nullable CharSequence s) {
        return !isBlank(s);
    }

    /** The text as a String, "" for null. */
    @NonNull
    public static String asString(@Nullable CharSequence s) {
        return s == null ? "" : s.toString();
    }

    @NonNull
    public static String stringOf(@Nullable CharSequence s) {
        return asString(s);
    }

    @NonNull
    public static String nullToEmpty(@Nullable String s) {
        return s == null ? "" : s;
    }

    @NonNull
    public static String toTrimmedString(@Nullable CharSequence s) {
        return asString(s).trim();
    }

    @NonNull
    public static String trimToString(@Nullable CharSequence s) {
        return toTrimmedString(s);
    }

    /** The trimmed text, or null when that is empty. */
    @Nullable
    public static String trimToNull(@Nullable CharSequence s) {
        String t = toTrimmedString(s);
        return t.isEmpty() ? null : t;
    }

    public static boolean isValidEmail(@Nullable CharSequence s) {
        // The pattern must match the whole text, not just part of it; null and "" return false
        // before any matcher is built.
        return !isEmpty(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    public static boolean isEmail(@Nullable CharSequence s) {
        return isValidEmail(s);
    }

    public static boolean isPhoneNumber(@Nullable CharSequence s) {
        return !isEmpty(s) && Patterns.PHONE.matcher(s).matches();
    }

    public static boolean isNumeric(@Nullable CharSequence s) {
        // isDigitsOnly tests each character with Character.isDigit, so "-5" is false here but true
        // for isInteger, while digit strings too long for an int still pass.
        return !isEmpty(s) && TextUtils.isDigitsOnly(s);
    }

    /** Joins the parts with the delimiter, leaving out nulls; empty strings are kept. */
    @NonNull
    public static String join(@NonNull CharSequence delimiter, Object... parts) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        // Example with ", ": parts "a", null, "", "b" give "a, , b"; each part is appended through
        // its toString, and no parts give "".
        for (Object part : parts) {
            if (part == null) continue;
            if (!first) sb.append(delimiter);
            sb.append(part);
            first = false;
        }
        return sb.toString();
    }

    @NonNull
    public static String join(@NonNull Iterable<?> parts, @NonNull CharSequence delimiter) {
        List<Object> list = new ArrayList<>();
        for (Object part : parts) list.add(part);
        // toArray gives an Object[] that is passed as the whole varargs array, so each element
        // becomes one part; in this overload the delimiter is the second argument.
        return join(delimiter, list.toArray());
    }

    @NonNull
    public static String joinWithDelimiter(@NonNull CharSequence delimiter, Object... parts) {
        return join(delimiter, parts);
    }

    @NonNull
    public static String concat(@NonNull CharSequence delimiter, Object... parts) {
        return join(delimiter, parts);
    }

    @NonNull
    public static String joinWith(@NonNull CharSequence delimiter, Object... parts) {
        return join(delimiter, parts);
    }

    /** Joins the parts with the delimiter, leaving out nulls and empty strings. */
    @NonNull
    public static String joinNonEmpty(@NonNull CharSequence delimiter, Object... parts) {
        List<Object> list = new ArrayList<>();
        for (Object part : parts) {
            // The same parts "a", null, "", "b" give "a, b" here, because a part whose toString is
            // empty is dropped before joining.
            if (part != null && part.toString().length() > 0) list.add(part);
        }
        return join(delimiter, list.toArray());
    }

    /** Splits at each separator; empty segments, trailing ones too, are kept. */
    @NonNull
    public static String[] split(@NonNull String s, char separator) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        // Example with ',': "a,,b," gives ["a", "", "b", ""] and "" gives [""]; unlike
        // String.split, the separator is a plain character and trailing empty parts stay.
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == separator) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    /** A span with the theme's text appearance for appearanceAttr, colored by the theme's colorAttr. */
    @NonNull
    public static TextAppearanceSpan createTextAppearanceSpan(@NonNull Context context, @AttrRes int appearanceAttr, @AttrRes int colorAttr) {
        // This first span only supplies the style's family, text style, size and colors; a second
        // span is built from them so that the theme's color can replace the text color.
        TextAppearanceSpan base = new TextAppearanceSpan(context, resolveResourceId(context, appearanceAttr));
        // resolveColor returns null when the theme leaves colorAttr unset, and the appearance's
        // own text color is then kept.
        ColorStateList color = resolveColor(context, colorAttr);
        return new TextAppearanceSpan(base.getFamily(), base.getTextStyle(), base.getTextSize(),
                color != null ? color : base.getTextColor(), base.getLinkTextColor());
    }

    @NonNull
    public static TextAppearanceSpan createThemeTextAppearanceSpan(@NonNull Context context, @AttrRes int appearanceAttr, @AttrRes int colorAttr) {
        return createTextAppearanceSpan(context, appearanceAttr, colorAttr);
    }

    public static void setTextAppearance(@NonNull TextView view, @AttrRes int appearanceAttr, @AttrRes int colorAttr) {
        Context context = view.getContext();
        // The color is set after the appearance because setTextAppearance also applies the style's
        // text color, which would otherwise replace it.
        view.setTextAppearance(resolveResourceId(context, appearanceAttr));
        ColorStateList color = resolveColor(context, colorAttr);
        if (color != null) view.setTextColor(color);
    }

    public static void setTextAppearanceAndColor(@NonNull TextView view, @AttrRes int appearanceAttr, @AttrRes int colorAttr) {
        setTextAppearance(view, appearanceAttr, colorAttr);
    }

    /** Applies the text appearance the theme gives the attribute. */
    public static void applyThemeTextAppearance(@NonNull TextView view, @AttrRes int appearanceAttr) {
        view.setTextAppearance(resolveResourceId(view.getContext(), appearanceAttr));
    }

    /** One character drawn as the drawable, to put in a text. */
    @NonNull
    public static CharSequence createImageSpan(@NonNull Context context, @DrawableRes int drawableRes) {
        // The single space is the character the ImageSpan draws over, covering index 0 to 1.
        SpannableString image = new SpannableString(" ");
        image.setSpan(new ImageSpan(context, drawableRes), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return image;
    }

    private static int resolveResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true makes resolveAttribute follow references to the final resource; an
        // attribute the theme lacks gives 0.
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }

    @Nullable
    private static ColorStateList resolveColor(Context context, int attr) {
        // The attribute is read from the context's theme, and getColorStateList gives null when it
        // is unset; recycle sits in finally so the array is released even when reading throws.
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }
}
