/*
 * Wraps an anchored drawable as a Glide resource so it can be cached and handed out. Each call to
 * get returns a fresh copy of the drawable with the same anchor when the drawable can be copied.
 * The reported size comes from the drawable's intrinsic dimensions. Before first use, initialize
 * prepares the backing bitmap for drawing, and recycle does nothing.
 */
package app.image.source;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import app.image.anchor.AnchoredDrawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Resource for an {@link AnchoredDrawable}.
 */
public final class AnchoredDrawableResource implements Resource<AnchoredDrawable>, Initializable {

    @NonNull
    public final AnchoredDrawable resource;

    public AnchoredDrawableResource(@NonNull AnchoredDrawable resource) {
        this.resource = resource;
    }

    @NonNull
    @Override
    public Class<AnchoredDrawable> getResourceClass() {
        return AnchoredDrawable.class;
    }

    @NonNull
    @Override
    public AnchoredDrawable get() {
        // Reads the wrapped drawable and its constant state, which is what allows a new,
        // independent drawable to be built from the same image data.
        AnchoredDrawable resource = this.resource;
        Drawable drawable = resource.drawable;
        Drawable.ConstantState state = drawable.getConstantState();
        // When the drawable has no constant state it cannot be copied, so the held instance itself
        // is returned and every caller shares it.
        return state != null ? new AnchoredDrawable(state.newDrawable(), resource.getAnchor()) : resource;
    }

    @Override
    public int getSize() {
        AnchoredDrawable resource = this.resource;
        Drawable drawable = resource.drawable;
        // The size assumes 4 bytes per pixel, plus 8 when an anchor is set. For example, a 10x20
        // drawable with an anchor gives 4*10*20+8 = 808. Math.max keeps the pixel part at least 1
        // when an intrinsic dimension is 0, or when the product of the dimensions is negative
        // because one of them is -1.
        return Math.max(1, 4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight()) + (resource.getAnchor() != null ? 8 : 0);
    }

    @Override
    public void recycle() {
        // Do nothing
    }

    @Override
    public void initialize() {
        Drawable drawable = resource.drawable;
        // Only bitmap and GIF drawables are warmed before their first draw; any other drawable
        // type is left untouched.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
