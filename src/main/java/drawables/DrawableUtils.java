package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.util3.AttributeUtils;

/**
 * Loads drawables from resources.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * The drawable of the resource in the context's theme (vector drawables included); none for
     * resource id 0, which callers pass for "no icon".
     */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return resId == 0 ? null : AppCompatResources.getDrawable(context, resId);
    }

    /** The drawable of the resource, tinted with the colour of the theme attribute; none for resource id 0. */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId, @AttrRes int tintAttrId) {
        Drawable drawable = getDrawable(context, resId);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setTint(AttributeUtils.resolveAttribute2(context, tintAttrId).data);
        }
        return drawable;
    }
}
