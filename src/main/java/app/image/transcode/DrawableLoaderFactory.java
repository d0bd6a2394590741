package app.image.transcode;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import app.image.anchor.AnchoredBitmap;
import app.image.anchor.AnchoredDrawable;
import app.image.anchor.AnchoredDrawableResource;

import com.cytadex.core.common.util.Converter;

import ga.l_2;

import app.glide.transcode.e_2;

/**
 * Turns an AnchoredBitmap resource into an AnchoredDrawable that keeps the bitmap's anchor.
 */
public final class DrawableLoaderFactory implements e_2<AnchoredBitmap, AnchoredDrawable> {

    @NonNull
    public final DrawableDataConverter converter;

    public DrawableLoaderFactory(@NonNull Resources resources) {
        converter = new DrawableDataConverter(resources);
    }

    @Override
    public l_2<AnchoredDrawable> a(@NonNull l_2<AnchoredBitmap> resource, @NonNull ea.e_2 options) {
        // A null resource returns null instead of a wrapped resource.
        return resource == null ? null : new AnchoredDrawableResource<>(resource, AnchoredDrawable.class, converter);
    }

    public static final class DrawableDataConverter implements Converter<AnchoredBitmap, AnchoredDrawable> {

        @NonNull
        public final Resources resources;

        public DrawableDataConverter(@NonNull Resources resources) {
            this.resources = resources;
        }

        @Override
        public AnchoredDrawable convert(AnchoredBitmap bitmap) throws Exception {
            // The anchor is passed through unchanged. Passing resources lets the drawable take its
            // density from them.
            return new AnchoredDrawable(new BitmapDrawable(resources, bitmap.bitmap), bitmap.anchor);
        }
    }
}
