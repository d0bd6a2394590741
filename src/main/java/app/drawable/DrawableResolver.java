package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.e0_2;

public final class DrawableResolver {

    public static Drawable resolveDrawable(@NonNull final Context context,
                                           int drawableRes) {
        return e0_2.b().c(context, drawableRes);
    }

}
