/*
 * Shows Glide's placeholder, error and loaded drawables as the background of any View.
 */
package ui.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.transition.Transition;

public final class ViewBackgroundTarget extends ViewTarget {
    public ViewBackgroundTarget(View view) {
        super(view);
    }

    @Override
    public final void showPlaceholder(Drawable placeholder) {
        this.view.setBackground(placeholder);
    }

    @Override
    public final void showError(Drawable errorDrawable) {
        this.view.setBackground(errorDrawable);
    }

    @Override
    public final void onResourceReady(@NonNull Object obj, Transition transition) {
        Drawable resource = (Drawable) obj;
        this.view.setBackground(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // A null placeholder removes the background, so no image from the finished load stays on
        // the view after it is cleared.
        this.view.setBackground(placeholder);
    }
}
