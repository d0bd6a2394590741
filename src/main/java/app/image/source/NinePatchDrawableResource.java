/*
 * Glide drawable resource for a nine-patch. It keeps the bitmap the nine-patch was built from and
 * the pool it belongs to. get is inherited from Glide's DrawableResource. The size is the bitmap's
 * byte count when there is a bitmap, and otherwise 4 bytes per intrinsic pixel. On recycle the
 * bitmap is returned to the pool when both the bitmap and the pool exist.
 */
package app.image.source;

import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

/**
 * Resource for an {@link NinePatchDrawable} with a {@link android.graphics.Bitmap}.
 */
public final class NinePatchDrawableResource extends DrawableResource<NinePatchDrawable> {

    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    /**
     * The bitmap and pool may be null; both are only read in getSize and recycle, which check for
     * null first.
     */
    public NinePatchDrawableResource(@NonNull NinePatchDrawable resource, Bitmap bitmap, BitmapPool bitmapPool) {
        super(resource);
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @NonNull
    @Override
    public Class<NinePatchDrawable> getResourceClass() {
        return NinePatchDrawable.class;
    }

    @Override
    public int getSize() {
        Bitmap bitmap = this.bitmap;
        if(bitmap != null) {
            return Util.getBitmapByteSize(bitmap);
        }

        // The drawable comes from the inherited DrawableResource field that was set through
        // super(resource).
        Drawable drawable = this.drawable;
        // For example, a 30x40 nine-patch with no bitmap reports 4800 bytes. If an intrinsic
        // dimension is negative or 0, the result is clamped to 1.
        return Math.max(1, 4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
    }

    @Override
    public void recycle() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            BitmapPool bitmapPool = this.bitmapPool;
            if (bitmapPool != null) {
                // Once the bitmap is returned, the pool may hand it out for other images, so the
                // drawable must not be drawn afterwards.
                bitmapPool.put(bitmap);
            }
        }
    }
}
