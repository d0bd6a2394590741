/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Decodes a stream into a bitmap of the requested size: the image is sampled down by powers of two
 * while both sides stay at least the requested size, then scaled, keeping its aspect ratio, until
 * it covers the requested size (up or down). SIZE_ORIGINAL keeps a side as it is.
 */
public final class Downsampler {
    /** Told about a decode as it happens. */
    public interface DecodeCallbacks {
        void onObtainBounds();

        void onDecodeComplete(@NonNull BitmapPool bitmapPool, @NonNull Bitmap downsampled) throws IOException;
    }

    public static final DecodeCallbacks EMPTY_CALLBACKS = new DecodeCallbacks() {
        @Override
        public void onObtainBounds() {
        }

        @Override
        public void onDecodeComplete(@NonNull BitmapPool bitmapPool, @NonNull Bitmap downsampled) {
        }
    };

    private final DisplayMetrics displayMetrics;
    private final BitmapPool bitmapPool;
    private final ArrayPool arrayPool;

    public Downsampler(@NonNull List<?> parsers, @NonNull DisplayMetrics displayMetrics, @NonNull BitmapPool bitmapPool, @NonNull ArrayPool arrayPool) {
        this.displayMetrics = displayMetrics;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    public boolean handles(@NonNull InputStream is) {
        return true;
    }

    @NonNull
    public Resource<Bitmap> decode(@NonNull InputStream is, int outWidth, int outHeight, @NonNull Options options) throws IOException {
        return decode(is, outWidth, outHeight, options, EMPTY_CALLBACKS);
    }

    @NonNull
    public Resource<Bitmap> decode(@NonNull InputStream is, int requestedWidth, int requestedHeight, @NonNull Options options, @NonNull DecodeCallbacks callbacks) throws IOException {
        byte[] data = readAll(is);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        callbacks.onObtainBounds();
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot decode the image bounds");
        }
        int targetWidth = requestedWidth == Target.SIZE_ORIGINAL ? bounds.outWidth : requestedWidth;
        int targetHeight = requestedHeight == Target.SIZE_ORIGINAL ? bounds.outHeight : requestedHeight;

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= targetWidth && bounds.outHeight / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        decodeOptions.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        if (bitmap == null) {
            throw new IOException("Cannot decode the image");
        }
        // Cover the requested size, keeping the aspect ratio.
        float scale = Math.max(targetWidth / (float) bitmap.getWidth(), targetHeight / (float) bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        if (width != bitmap.getWidth() || height != bitmap.getHeight()) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (scaled != bitmap) {
                bitmapPool.put(bitmap);
                bitmap = scaled;
            }
        }
        // The pixels are meant for this screen, so a drawable of them shows them one to one.
        bitmap.setDensity(displayMetrics.densityDpi);
        callbacks.onDecodeComplete(bitmapPool, bitmap);
        return new BitmapResource(bitmap, bitmapPool);
    }

    private byte[] readAll(InputStream is) throws IOException {
        byte[] buffer = arrayPool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES);
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int read;
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            arrayPool.put(buffer);
        }
    }
}
