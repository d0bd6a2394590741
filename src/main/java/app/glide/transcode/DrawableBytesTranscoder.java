package app.glide.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import ga.l_2;

import ha.d_2;

import ra.c_2;

/**
 * Picks an encoder by the drawable's runtime class; anything that is neither a BitmapDrawable nor
 * a c_2 yields null.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapBytesTranscoder bitmapTranscoder;
    public final d_2 bitmapPool;
    public final GifDrawableBytesTranscoder gifTranscoder;

    public DrawableBytesTranscoder(@NonNull d_2 bitmapPool2, @NonNull BitmapBytesTranscoder bitmapBytesTranscoder, @NonNull GifDrawableBytesTranscoder gifDrawableBytesTranscoder) {
        this.bitmapPool = bitmapPool2;
        this.bitmapTranscoder = bitmapBytesTranscoder;
        this.gifTranscoder = gifDrawableBytesTranscoder;
    }

    @Override // app.glide.transcode.ResourceTranscoder
    public final l_2<byte[]> transcode(@NonNull l_2<Drawable> resource, @NonNull ea.e_2 decodeOptions) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped with the pool through na.e_2.b so the bitmap transcoder
            // receives an l_2 of Bitmap.
            return this.bitmapTranscoder.transcode(na.e_2.b(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), decodeOptions);
        }
        if (drawable instanceof c_2) {
            return this.gifTranscoder.transcode((l_2<c_2>) (l_2) resource, decodeOptions);
        }
        return null;
    }
}
