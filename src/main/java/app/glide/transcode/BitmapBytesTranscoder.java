/*
 * Turns a decoded Bitmap resource into the bytes of its compressed form, always JPEG at quality
 * 100 because the only constructor fixes both. The bitmap is compressed into an in-memory stream,
 * the input resource is recycled, and a new byte resource wraps the stream's array.
 */
package app.glide.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override // app.glide.transcode.ResourceTranscoder
    public final Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options decodeOptions) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, byteArrayOutputStream);
        // Recycled only after compress has returned, so the bitmap is not released while still
        // being read. Callers must not use the input resource afterwards.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
