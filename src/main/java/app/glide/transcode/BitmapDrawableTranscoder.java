/*
 * Wraps a Bitmap resource in a resource that yields a BitmapDrawable built with the stored
 * Resources, leaving drawable creation to that wrapper. A null input returns null instead of a
 * wrapper.
 */
package app.glide.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Override // app.glide.transcode.ResourceTranscoder
    public final Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options decodeOptions) {
        if (resource == null) {
            return null;
        }
        return new LazyBitmapDrawableResource(this.resources, resource);
    }
}
