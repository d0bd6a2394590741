/*
 * Stand-in for the Google Mobile Ads SDK API (play-services-ads-api), which no registry here serves.
 * A banner size in density-independent pixels, as the SDK defines its standard sizes. Only the
 * members the app calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AdSize {

    /** The IAB medium rectangle, 300 by 250. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The height in pixels of the context's display density. */
    public int getHeightInPixels(@NonNull Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
