package app.glide.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import ea.e_2;

import ga.l_2;

import na.r_2;

public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Override // app.glide.transcode.ResourceTranscoder
    public final l_2<BitmapDrawable> transcode(@NonNull l_2<Bitmap> resource, @NonNull e_2 decodeOptions) {
        // A null resource gives back null, so callers must handle a null result.
        if (resource == null) {
            return null;
        }
        return new r_2(this.resources, resource);
    }
}
