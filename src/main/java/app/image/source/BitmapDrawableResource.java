/*
 * Holds an anchored drawable for Glide together with the bitmap behind it and the pool that bitmap
 * belongs to. Unlike AnchoredDrawableResource, get hands out the same instance every time. The
 * size is measured from the bitmap when there is one. On recycle the bitmap is returned to the
 * pool, but only when both the bitmap and the pool are non-null.
 */
package app.image.source;

import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import app.image.anchor.AnchoredDrawable;

/**
 * Resource for an {@link AnchoredDrawable} with a {@link android.graphics.Bitmap}.
 */
public final class BitmapDrawableResource implements Resource {

    @NonNull
    public final AnchoredDrawable resource;
    /**
     * May be null, in which case the size falls back to the drawable's intrinsic dimensions and
     * recycle does nothing.
     */
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapDrawableResource(@NonNull AnchoredDrawable resource, Bitmap bitmap, BitmapPool bitmapPool) {
        this.resource = resource;
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @NonNull
    @Override
    public Class<AnchoredDrawable> getResourceClass() {
        return AnchoredDrawable.class;
    }

    @NonNull
    @Override
    public Object get() {
        return resource;
    }

    @Override
    public int getSize() {
        AnchoredDrawable resource = this.resource;
        Drawable drawable = resource.drawable;
        Bitmap bitmap = this.bitmap;
        // With a bitmap, Glide's exact byte count is used; for example, a 100x50 ARGB_8888 bitmap
        // is 20000 bytes, or 20008 with an anchor. Without a bitmap, the estimate is 4 bytes per
        // pixel, kept at least 1.
        return (bitmap != null ? Util.getBitmapByteSize(bitmap) :
                Math.max(1, 4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight())
        ) + (resource.getAnchor() != null ? 8 : 0);
    }

    @Override
    public void recycle() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            BitmapPool bitmapPool = this.bitmapPool;
            if (bitmapPool != null) {
                // Once the bitmap is in the pool it may be reused for another image, so the
                // wrapped drawable must not be drawn after recycle.
                bitmapPool.put(bitmap);
            }
        }
    }
}
