/*
 * Decodes nine-patch image data for Glide into a plain NinePatchDrawable, without the anchor that
 * AnchoredNinePatchDecoder attaches. It accepts only ImageData whose format is NINE_PATCH. It
 * takes a loader from the provider for each decode and keeps the loaded bitmap and the loader's
 * pool with the result. That lets NinePatchDrawableResource give the bitmap back on recycle.
 */
package app.image.source;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.model.image.ImageData;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import image.NinePatchLoader;
import image.NinePatchLoaderProvider;

import java.io.IOException;

import kotlin.Pair;

/**
 * Decodes nine-patches into {@link android.graphics.drawable.NinePatchDrawable}s.
 */
public final class NinePatchDecoder implements ResourceDecoder {

    @NonNull
    public final NinePatchLoaderProvider provider;

    public NinePatchDecoder(@NonNull NinePatchLoaderProvider provider) {
        this.provider = provider;
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        // A source that is not ImageData throws ClassCastException instead of being declined.
        return ((ImageData) source).format == ImageData.Format.NINE_PATCH;
    }

    @Override
    public @Nullable Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        ImageData imageData = (ImageData) source;
        NinePatchLoader loader = (NinePatchLoader) provider.get();
        Pair<NinePatchDrawable, Bitmap> loaded = loader.load(imageData, options);
        NinePatchDrawable drawable = loaded.getFirst();
        Bitmap bitmap = loaded.getSecond();
        BitmapPool bitmapPool = loader.bitmapPool;
        // Glide reads a null return as this decoder producing nothing for the source.
        if (drawable == null) {
            return null;
        }
        return new NinePatchDrawableResource(drawable, bitmap, bitmapPool);
    }
}
