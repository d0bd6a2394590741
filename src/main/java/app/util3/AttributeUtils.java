package app.util3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import app.drawable.DrawableResolver;
import androidx.core.content.ContextCompat;

/**
 * attribute utils
 */
public final class AttributeUtils {
    /**
     * Resolve a {@link android.content.res.ColorStateList} according to the given {@link TypedArray}.
     * <p/>
     * The method first tries to resolve the actual resource id, and it fails, simply returns the given
     * {@link TypedArray#getColorStateList(int)} result.
     * <p/>
     * This method is useful for environments that supports multi themes/skins and
     * {@link TypedArray#getColorStateList(int)} always returns the default(first) theme's color.
     *
     * @param context    Used to retrieve the theme that should be used, and it's {@link Drawable}s.
     * @param attributes The attributes to be resolved.
     * @param index      The index into the stored attributes.
     * @return the requested color state list.
     */
    public static ColorStateList getColorStateList(@NonNull Context context, @NonNull TypedArray attributes, int index) {
        // A resource id of 0 means the attribute holds no resource reference, so the raw
        // TypedArray value is used instead.
        if (attributes.hasValue(index)) {
            final int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                // Resolving through the context picks up that context's theme, which the
                // TypedArray value alone may not reflect.
                final ColorStateList stateList = ContextCompat.getColorStateList(context, resourceId);
                if (stateList != null) {
                    return stateList;
                }
            }
        }

        return attributes.getColorStateList(index);
    }

    /**
     * Resolve a {@link Drawable} according to the given {@link TypedArray}.
     * <p/>
     * The method first tries to resolve the actual resource id, and it fails, simply returns the given
     * {@link TypedArray#getDrawable(int)} result.
     * <p/>
     * This method is useful for environments that supports multi themes/skins and
     * {@link TypedArray#getDrawable(int)} always returns the default(first) theme's drawable.
     *
     * @param context    Used to retrieve the theme that should be used, and it's {@link Drawable}s.
     * @param attributes The attributes to be resolved.
     * @param index      The index into the stored attributes.
     * @return The requested drawable or {@code null} if it can't be resolved or used on the current environment.
     * @see #getColor(Context, TypedArray, int, int)
     * @see #getColorStateList(Context, TypedArray, int)
     */
    public static Drawable getDrawable(@NonNull Context context, @NonNull TypedArray attributes, int index) {
        // Same fallback order as getColorStateList: first the context-resolved resource, then the
        // TypedArray's own drawable.
        if (attributes.hasValue(index)) {
            final int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                final Drawable result = DrawableResolver.resolveDrawable(context, resourceId);
                if (result != null) {
                    return result;
                }
            }
        }

        return attributes.getDrawable(index);
    }

    /**
     * Resolve a color according to the given {@link TypedArray}.
     * <p/>
     * The method first tries to resolve the actual {@link android.content.res.ColorStateList},
     * and if it succeeds, returns its default's color.
     * <p/>
     * If it fails to resolve the actual {@link android.content.res.ColorStateList},
     * it simply returns the given default value resolved within the given {@code resolveFrom} attribute.
     * <p/>
     * This method is useful for environments that supports multi themes/skins and
     * {@link TypedArray#getColor(int, int)} always returns the default(first) theme's color.
     *
     * @param context     Used to retrieve the theme that should be used, and it's {@link Drawable}s.
     * @param attributes  The attributes to be resolved.
     * @param index       The index into the stored attributes.
     * @param resolveFrom The attribute id of the theme to get the default value from.
     * @return the requested color.
     * @see #getColorStateList(Context, TypedArray, int)
     */
    public static int getColor(@NonNull Context context, @NonNull TypedArray attributes, int index, int resolveFrom) {
        // Only when no color state list can be resolved does the theme attribute resolveFrom
        // supply the color.
        final ColorStateList stateList = getColorStateList(context, attributes, index);
        if (stateList != null) {
            return stateList.getDefaultColor();
        }

        // Throws IllegalArgumentException when resolveFrom cannot be resolved in the current
        // theme.
        return resolveAttribute2(context, resolveFrom).data;
    }

    /**
     * Retrieve the value of a {@link TypedArray} dimension attribute that is stored as a reference
     * to a theme attribute. These will often reference values in a dynamic theme overlay but
     * require to get resolved first. If it weren't resolved, the requested dimension wouldn't be
     * accessible..
     * <p/>
     * If the given {@link TypedArray} doesn't store a reference to a theme attribute at the given index,
     * this methods simply returns the same result as {@link TypedArray#getDimensionPixelOffset(int, int)}.
     *
     * @param context    the context to use.
     * @param attributes the attribute values to use.
     * @param index      Index of value to retrieve.
     * @return Attribute dimension value multiplied by the appropriate
     * metric and truncated to integer pixels.
     */
    public static int getDimensionPixelOffset(@NonNull Context context, @NonNull TypedArray attributes, int index) {
        final TypedValue value = new TypedValue();
        // TYPE_ATTRIBUTE marks a "?attr" reference. In that case value.data holds the referenced
        // attribute id, which is looked up in the theme.
        if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            final TypedArray referencedAttributes = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            // The temporary TypedArray is recycled in finally, even if reading the dimension
            // throws. If the value is missing, the result is 0.
            try {
                return referencedAttributes.getDimensionPixelOffset(0, 0);
            } finally {
                referencedAttributes.recycle();
            }
        } else {
            // Non-reference values are read directly, with 0 as the default.
            return attributes.getDimensionPixelOffset(index, 0);
        }
    }

    /**
     * Retrieve the value of a {@link TypedArray} dimension attribute that is stored as a reference
     * to a theme attribute. These will often reference values in a dynamic theme overlay but
     * require to get resolved first. If it weren't resolved, the requested dimension wouldn't be
     * accessible..
     * <p/>
     * If the given {@link TypedArray} doesn't store a reference to a theme attribute at the given index,
     * this methods simply returns the same result as {@link TypedArray#getDimensionPixelSize(int, int)}.
     *
     * @param context      the context to use.
     * @param attributes   the attribute values to use.
     * @param index        Index of value to retrieve.
     * @param defaultValue Value to return if the attribute is not defined or not a resource.
     * @return Attribute dimension value multiplied by the appropriate metric and truncated to
     * integer pixels.
     */
    public static int getDimensionPixelSize(@NonNull Context context, @NonNull TypedArray attributes, int index, int defaultValue) {
        final TypedValue value = new TypedValue();
        // Same resolution as getDimensionPixelOffset. defaultValue also applies when the
        // referenced theme attribute has no value.
        if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            final TypedArray referencedAttributes = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            try {
                return referencedAttributes.getDimensionPixelSize(0, defaultValue);
            } finally {
                referencedAttributes.recycle();
            }
        } else {
            return attributes.getDimensionPixelSize(index, defaultValue);
        }
    }

    /**
     * @see #getColorStateList(Context, TypedArray, int)
     * @see #getColor(Context, TypedArray, int, int)
     * @see #getDrawable(Context, TypedArray, int)
     */
    public static ColorStateList getColorStateListFromAttr(@NonNull Context context, int attr) {
        // Throws IllegalArgumentException if the attribute cannot be resolved in the theme.
        return ContextCompat.getColorStateList(context, resolveAttribute2(context, attr).resourceId);
    }

    /**
     * @see #getColorStateList(Context, TypedArray, int)
     * @see #getColor(Context, TypedArray, int, int)
     * @see #getDrawable(Context, TypedArray, int)
     */
    public static Drawable getDrawableFromAttr(@NonNull Context context, int attr) {
        // The single-element attribute array puts the value at index 0. The array is recycled in
        // finally, so it is released even if resolution throws.
        final TypedArray attributes = context.obtainStyledAttributes(new int[]{attr});
        try {
            return getDrawable(context, attributes, 0);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Resolve the given attribute.
     *
     * @param context     the context to use.
     * @param attributeId the attribute to resolve.
     * @return the attribute as a {@link TypedValue}.
     */
    @NonNull
    public static TypedValue resolveAttribute2(@NonNull Context context, int attributeId) {
        // Passing true follows references to the final value, so resourceId and data describe the
        // end resource.
        final TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attributeId, typedValue, true)) {
            // Unresolvable attributes are treated as a programming error, not as a fallback case.
            throw new IllegalArgumentException("Unable to resolve the specified attribute resource: " + context.getResources().getResourceName(attributeId));
        }

        return typedValue;
    }
}
