/*
 * Shows Glide's drawables as a compound drawable of a TextView, on the edge chosen at
 * construction. Each of the four load callbacks passes its drawable and that edge to
 * LayoutUtilsKt.setCompoundDrawable, so every state replaces the drawable on the same side.
 */
package ui.target;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.LayoutUtilsKt;
import com.cytadex.commons.utils.UiUtils;

import app.util3.Preconditions2;
import com.bumptech.glide.request.transition.Transition;

public final class TextViewDrawableTarget extends ViewTarget {
    @NonNull
    public final UiUtils.Edge edge;

    public TextViewDrawableTarget(@NonNull TextView view, @NonNull UiUtils.Edge edge) {
        super(view);
        // A null edge is rejected up front, because every callback passes the edge on without
        // checking it.
        Preconditions2.checkNotNullWithMessage(edge, "edge");
        this.edge = edge;
    }

    @Override
    public final void showPlaceholder(Drawable placeholder) {
        LayoutUtilsKt.setCompoundDrawable((TextView) this.view, this.edge, placeholder);
    }

    @Override
    public final void showError(Drawable errorDrawable) {
        LayoutUtilsKt.setCompoundDrawable((TextView) this.view, this.edge, errorDrawable);
    }

    @Override
    public final void onResourceReady(@NonNull Object obj, Transition transition) {
        // The resource must be a Drawable; any other type throws ClassCastException here.
        Drawable resource = (Drawable) obj;
        LayoutUtilsKt.setCompoundDrawable((TextView) this.view, this.edge, resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        LayoutUtilsKt.setCompoundDrawable((TextView) this.view, this.edge, placeholder);
    }
}
