/*
 * Turns a drawable resource ID into a Drawable by handing it and the context to
 * AppCompatResources.getDrawable; no state is kept.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableResolver {

    public static Drawable resolveDrawable(@NonNull final Context context,
                                           int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }

}
