/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/** Bitmaps that are no longer shown, kept for reuse by later decodes. */
public interface BitmapPool {
    void put(@NonNull Bitmap bitmap);

    /** A bitmap of that size and config: a pooled one cleared, or a new one. */
    @NonNull
    Bitmap get(int width, int height, @NonNull Bitmap.Config config);

    void clearMemory();
}
