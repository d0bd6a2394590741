/*
 * Turns an anchored bitmap resource into a plain Bitmap resource by wrapping it in an
 * AnchoredDrawableResource with a DispatchAdapter as the converter.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.crypto.adapters.DispatchAdapter;
import app.image.anchor.AnchoredBitmap;
import app.image.anchor.AnchoredDrawableResource;

import ga.l_2;

import app.glide.transcode.e_2;

public final class BitmapLoaderFactory implements e_2<AnchoredBitmap, Bitmap> {

    @Override
    public l_2<Bitmap> a(@NonNull l_2<AnchoredBitmap> resource, @NonNull ea.e_2 options) {
        // A new adapter is made on every call, including when the resource is null and nothing is
        // wrapped.
        DispatchAdapter converter = new DispatchAdapter(24);
        return resource == null ? null : new AnchoredDrawableResource<>(resource, Bitmap.class, converter);
    }
}
