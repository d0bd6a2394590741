package app.image.source;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import ga.h_2;
import ga.l_2;

import app.image.anchor.AnchoredDrawable;

import ra.c_2;

/**
 * Resource for an {@link AnchoredDrawable}.
 */
public final class AnchoredDrawableResource implements l_2, h_2 {

    @NonNull
    public final AnchoredDrawable resource;

    public AnchoredDrawableResource(@NonNull AnchoredDrawable resource) {
        this.resource = resource;
    }

    @NonNull
    @Override
    public Class<AnchoredDrawable> c() {
        return AnchoredDrawable.class;
    }

    @NonNull
    @Override
    public Object get() {
        AnchoredDrawable resource = this.resource;
        Drawable drawable = resource.drawable;
        Drawable.ConstantState state = drawable.getConstantState();
        // A new drawable from the constant state keeps callers from sharing mutable drawable state
        // such as bounds. Without a constant state, the same instance is returned.
        return state != null ? new AnchoredDrawable(state.newDrawable(), resource.anchor) : resource;
    }

    @Override
    public int f() {
        AnchoredDrawable resource = this.resource;
        Drawable drawable = resource.drawable;
        // This estimates 4 bytes per pixel, with a floor of 1. For example, 10x20 gives 800, or
        // 808 with an anchor.
        return Math.max(1, 4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight()) + (resource.anchor != null ? 8 : 0);
    }

    /**
     * No bitmap is owned here, so nothing is returned on release.
     */
    @Override
    public void a() {
        // Do nothing
    }

    @Override
    public void initialize() {
        // Preparing the bitmap ahead of time moves work off the first draw. Other drawable types
        // are left as they are.
        Drawable drawable = resource.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof c_2) {
            ((c_2) drawable).a.a.l.prepareToDraw();
        }
    }
}
