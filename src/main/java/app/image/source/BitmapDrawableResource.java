package app.image.source;

import ab.m_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import ga.l_2;

import ha.d_2;

import app.image.anchor.AnchoredDrawable;

/**
 * Resource for an {@link AnchoredDrawable} with a {@link android.graphics.Bitmap}.
 */
public final class BitmapDrawableResource implements l_2 {

    @NonNull
    public final AnchoredDrawable resource;
    public final Bitmap bitmap;
    public final d_2 bitmapPool;

    public BitmapDrawableResource(@NonNull AnchoredDrawable resource, Bitmap bitmap, d_2 bitmapPool) {
        this.resource = resource;
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @NonNull
    @Override
    public Class<AnchoredDrawable> c() {
        return AnchoredDrawable.class;
    }

    @NonNull
    @Override
    public Object get() {
        // The same instance is returned on every call, unlike AnchoredDrawableResource.
        return resource;
    }

    @Override
    public int f() {
        AnchoredDrawable resource = this.resource;
        Drawable drawable = resource.drawable;
        Bitmap bitmap = this.bitmap;
        // The bitmap's own size is preferred. Otherwise the 4-bytes-per-pixel estimate is used,
        // for example 10x20 gives 800, and 8 is added when an anchor is set.
        return (bitmap != null ? m_2.c(bitmap) :
                Math.max(1, 4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight())
        ) + (resource.anchor != null ? 8 : 0);
    }

    @Override
    public void a() {
        // The bitmap is handed to bitmapPool only when both exist. Otherwise release does nothing.
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            d_2 bitmapPool = this.bitmapPool;
            if (bitmapPool != null) {
                bitmapPool.d(bitmap);
            }
        }
    }
}
