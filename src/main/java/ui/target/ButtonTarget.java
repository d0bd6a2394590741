/*
 * Shows Glide's placeholder, error and loaded drawables as the icon of a Button. Each of the four
 * load callbacks hands its drawable to ButtonIconUtils.setIcon with the same fixed mode, so a
 * cleared load shows the placeholder again.
 */
package ui.target;

import android.graphics.drawable.Drawable;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.util3.ButtonIconUtils;
import com.bumptech.glide.request.transition.Transition;

public final class ButtonTarget extends ViewTarget {
    public final int mode;

    public ButtonTarget(@NonNull Button view) {
        super(view);
        // Every instance uses mode 2, because no constructor sets another value.
        this.mode = 2;
    }

    @Override
    public final void showPlaceholder(Drawable placeholder) {
        ButtonIconUtils.setIcon((Button) this.view, placeholder, this.mode);
    }

    @Override
    public final void showError(Drawable errorDrawable) {
        ButtonIconUtils.setIcon((Button) this.view, errorDrawable, this.mode);
    }

    @Override
    public final void onResourceReady(@NonNull Object obj, Transition transition) {
        // The resource is cast to Drawable, so a load of any other type fails with
        // ClassCastException.
        Drawable resource = (Drawable) obj;
        ButtonIconUtils.setIcon((Button) this.view, resource, this.mode);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        ButtonIconUtils.setIcon((Button) this.view, placeholder, this.mode);
    }
}
