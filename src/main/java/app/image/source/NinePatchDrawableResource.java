package app.image.source;

import ab.m_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import androidx.annotation.NonNull;

import ha.d_2;

import pa.c_2;

/**
 * Resource for an {@link NinePatchDrawable} with a {@link android.graphics.Bitmap}.
 */
public final class NinePatchDrawableResource extends c_2<NinePatchDrawable> {

    public final Bitmap bitmap;
    public final d_2 bitmapPool;

    public NinePatchDrawableResource(@NonNull NinePatchDrawable resource, Bitmap bitmap, d_2 bitmapPool) {
        super(resource);
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @NonNull
    @Override
    public Class<NinePatchDrawable> c() {
        return NinePatchDrawable.class;
    }

    @Override
    public int f() {
        // The bitmap's own size is preferred when a bitmap exists.
        Bitmap bitmap = this.bitmap;
        if(bitmap != null) {
            return m_2.c(bitmap);
        }

        Drawable drawable = this.a;
        // This falls back to 4 bytes per pixel with a floor of 1, for example 10x20 gives 800.
        // There is no anchor term here.
        return Math.max(1, 4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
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
