/*
 * Base Glide target bound to one view. It stores its request in a view tag and leaves drawing to
 * subclasses. Glide's start and failure callbacks are forwarded to showPlaceholder and showError,
 * and subclasses implement those two methods plus onResourceReady and onLoadCleared. Size requests
 * are answered at once, and the lifecycle hooks do nothing.
 */
package ui.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.cytadex.image.EnvironmentSource;

import app.util3.Preconditions2;

import com.bumptech.glide.request.Request;

import com.bumptech.glide.request.target.Target;

public abstract class ViewTarget<T extends View, Z> implements Target<Z> {
    public static final int tagKey = EnvironmentSource.glide_custom_view_target_tag;
    @NonNull
    public final T view;

    public ViewTarget(@NonNull T view) {
        Preconditions2.checkNotNullWithMessage(view, "view");
        this.view = view;
    }

    @Override
    public final void setRequest(Request request) {
        // Keeping the request on the view rather than in this object lets any target built for the
        // same view find it again through getRequest.
        this.view.setTag(tagKey, request);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        showPlaceholder(placeholder);
    }

    public abstract void showPlaceholder(Drawable drawable);

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        showError(errorDrawable);
    }

    public abstract void showError(Drawable drawable);

    /**
     * The callback is invoked immediately, so no callback is ever held and removeCallback has
     * nothing to remove.
     */
    @Override
    public final void getSize(@NonNull SizeReadyCallback callback) {
        // Always load at the original size
        callback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final void removeCallback(@NonNull SizeReadyCallback callback) {
    }

    @Override
    public final Request getRequest() {
        Object tag = this.view.getTag(tagKey);
        if (tag == null) {
            return null;
        }
        if (tag instanceof Request) {
            return (Request) tag;
        }
        // A tag under this key that is not a Request means the key holds other data, so it is
        // reported rather than returned.
        throw new IllegalArgumentException("You must not pass non-R.id ids to setTag(id)");
    }

    /**
     * Lifecycle events are ignored, so this target never pauses or resumes its request.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String toString() {
        return "Target for: " + this.view;
    }
}
