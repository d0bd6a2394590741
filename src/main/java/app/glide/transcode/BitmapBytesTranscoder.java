package app.glide.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import ea.e_2;

import ga.l_2;

import java.io.ByteArrayOutputStream;

import oa.b_2;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    /**
     * Always encodes as JPEG at quality 100, the top of compress's 0 to 100 range; JPEG keeps no
     * alpha channel.
     */
    public BitmapBytesTranscoder() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.format = compressFormat;
        this.quality = 100;
    }

    @Override // app.glide.transcode.ResourceTranscoder
    public final l_2<byte[]> transcode(@NonNull l_2<Bitmap> resource, @NonNull e_2 decodeOptions) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, byteArrayOutputStream);
        // Called only after compress has finished reading the bitmap.
        resource.a();
        return new b_2(byteArrayOutputStream.toByteArray());
    }
}
