/*
 * Turns a Glide resource holding an anchored bitmap into one holding a BitmapDrawable. transcode
 * wraps the incoming resource in an AnchoredDrawableResource, paired with a converter that builds
 * the drawable from the bitmap using the stored Resources.
 */
package app.image.transcode;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import app.image.anchor.AnchoredBitmap;
import app.image.anchor.AnchoredDrawableResource;

import com.cytadex.core.common.util.Converter;

import com.bumptech.glide.load.engine.Resource;

import app.glide.transcode.ResourceTranscoder;

public final class BitmapDrawableFactory implements ResourceTranscoder<AnchoredBitmap, BitmapDrawable> {

    @NonNull
    public final BitmapDrawableConverter converter;

    public BitmapDrawableFactory(@NonNull Resources resources) {
        // The converter is built once per factory and shared by every transcode call.
        converter = new BitmapDrawableConverter(resources);
    }

    @Override
    public Resource<BitmapDrawable> transcode(@NonNull Resource<AnchoredBitmap> resource, @NonNull com.bumptech.glide.load.Options options) {
        // A null input gives null back, even though the parameter is marked NonNull.
        return resource == null ? null : new AnchoredDrawableResource<>(resource, BitmapDrawable.class, converter);
    }

    public static final class BitmapDrawableConverter implements Converter<AnchoredBitmap, BitmapDrawable, Exception> {

        @NonNull
        public final Resources resources;

        public BitmapDrawableConverter(Resources resources) {
            this.resources = resources;
        }

        @Override
        public BitmapDrawable convert(AnchoredBitmap anchoredBitmap) throws Exception {
            // Passing resources lets the drawable set its density from the display instead of the
            // bitmap's own.
            return new BitmapDrawable(resources, anchoredBitmap.bitmap);
        }
    }
}
