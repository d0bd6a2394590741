/*
 * Shows Glide's drawables as the start or end icon of a TextInputLayout, chosen by the edge given
 * at construction. All four load callbacks go through setIcon, so the placeholder, error, loaded
 * and cleared states all replace the same icon slot.
 */
package ui.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.cytadex.commons.utils.UiUtils;

import app.util3.Preconditions2;
import com.bumptech.glide.request.transition.Transition;

public final class TextInputLayoutTarget extends ViewTarget {
    @NonNull
    public final UiUtils.Edge edge;

    public TextInputLayoutTarget(@NonNull TextInputLayout view, @NonNull UiUtils.Edge edge) {
        super(view);
        // A null edge is rejected here rather than when the first drawable arrives.
        Preconditions2.checkNotNullWithMessage(edge, "edge");
        this.edge = edge;
    }

    @Override
    public final void showPlaceholder(Drawable placeholder) {
        setIcon(placeholder);
    }

    @Override
    public final void showError(Drawable errorDrawable) {
        setIcon(errorDrawable);
    }

    @Override
    public final void onResourceReady(@NonNull Object obj, Transition transition) {
        Drawable resource = (Drawable) obj;
        setIcon(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        setIcon(placeholder);
    }

    public final void setIcon(Drawable drawable) {
        // LEFT sets the start icon and RIGHT sets the end icon. Any other edge value leaves the
        // layout unchanged, so loads for that edge show nothing.
        if (edge == UiUtils.Edge.LEFT) {
            ((TextInputLayout) view).setStartIconDrawable(drawable);
        } else if (edge == UiUtils.Edge.RIGHT) {
            ((TextInputLayout) view).setEndIconDrawable(drawable);
        }
    }
}
