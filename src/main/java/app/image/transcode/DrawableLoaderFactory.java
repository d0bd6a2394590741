/*
 * Turns an anchored bitmap resource into an AnchoredDrawable resource, so the drawable keeps the
 * anchor that came with the bitmap. transcode wraps the input in an AnchoredDrawableResource with
 * a converter that holds Resources. The converter builds a density-aware BitmapDrawable and pairs
 * it with the bitmap's anchor.
 */
package app.image.transcode;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import app.image.anchor.AnchoredBitmap;
import app.image.anchor.AnchoredDrawable;
import app.image.anchor.AnchoredDrawableResource;

import com.cytadex.core.common.util.Converter;

import com.bumptech.glide.load.engine.Resource;

import app.glide.transcode.ResourceTranscoder;

public final class DrawableLoaderFactory implements ResourceTranscoder<AnchoredBitmap, AnchoredDrawable> {

    @NonNull
    public final DrawableDataConverter converter;

    public DrawableLoaderFactory(@NonNull Resources resources) {
        converter = new DrawableDataConverter(resources);
    }

    @Override
    public Resource<AnchoredDrawable> transcode(@NonNull Resource<AnchoredBitmap> resource, @NonNull com.bumptech.glide.load.Options options) {
        // A null input gives null. Otherwise the result is typed as AnchoredDrawable, so callers
        // get the anchor along with the drawable.
        return resource == null ? null : new AnchoredDrawableResource<>(resource, AnchoredDrawable.class, converter);
    }

    public static final class DrawableDataConverter implements Converter<AnchoredBitmap, AnchoredDrawable, Exception> {

        @NonNull
        public final Resources resources;

        public DrawableDataConverter(@NonNull Resources resources) {
            this.resources = resources;
        }

        @Override
        public AnchoredDrawable convert(AnchoredBitmap bitmap) throws Exception {
            // BitmapDrawableFactory drops the anchor, while this converter carries getAnchor()
            // across so it survives transcoding.
            return new AnchoredDrawable(new BitmapDrawable(resources, bitmap.bitmap), bitmap.getAnchor());
        }
    }
}
