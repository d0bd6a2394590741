/*
 * Converts a Drawable resource to bytes by delegating on its runtime type. Bitmap drawables go to
 * the JPEG bitmap transcoder, c_2 drawables go to the GIF byte transcoder, and anything else
 * yields null. The pool is used only to wrap a drawable's bitmap in a pooled resource for the
 * first path.
 */
package app.glide.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import ra.c_2;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapBytesTranscoder bitmapTranscoder;
    public final BitmapPool bitmapPool;
    public final GifDrawableBytesTranscoder gifTranscoder;

    public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool2, @NonNull BitmapBytesTranscoder bitmapBytesTranscoder, @NonNull GifDrawableBytesTranscoder gifDrawableBytesTranscoder) {
        this.bitmapPool = bitmapPool2;
        this.bitmapTranscoder = bitmapBytesTranscoder;
        this.gifTranscoder = gifDrawableBytesTranscoder;
    }

    @Override // app.glide.transcode.ResourceTranscoder
    public final Resource<byte[]> transcode(@NonNull Resource<Drawable> resource, @NonNull Options decodeOptions) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped with the pool through BitmapResource.obtain so the bitmap
            // transcoder receives a Resource of Bitmap.
            return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), decodeOptions);
        }
        if (drawable instanceof c_2) {
            // The whole resource is passed through after a double cast, which holds because the
            // instanceof check confirmed its content is a c_2.
            return this.gifTranscoder.transcode((Resource<c_2>) (Resource) resource, decodeOptions);
        }
        // Any other drawable type returns null rather than throwing, so callers must handle a
        // missing result.
        return null;
    }
}
