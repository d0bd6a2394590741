/*
 * Wires the app's image model classes into Glide's registry. The decoders share one Downsampler
 * and the Glide instance's bitmap and array pools. The calls pair model classes such as
 * RemoteImage, ResourceImage, LocalImage and PersistentLocalImage with intermediate classes, pair
 * those with AnchoredBitmap, AnchoredDrawable, NinePatchDrawable or Bitmap, and finally pair the
 * anchored classes with plain Bitmap and Drawable forms.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.compose.foundation.lazy.i0_2;
import androidx.compose.material3.d9_2;
import androidx.compose.material3.e9;

import app.image.anchor.AnchoredBitmap;
import app.image.anchor.AnchoredDrawable;
import app.image.anchor.AnchoredStream;
import app.image.anchor.AnchoredUri;
import app.image.anchor.ArrayPoolStreamEncoder;
import app.image.anchor.AnchoredBitmapEncoder;
import app.image.anchor.NinePatchLoader;
import app.image.anchor.PooledBitmapDecoder;
import app.image.anchor.ResourceImageCache;
import app.image.loader.DrawableImageLoader;
import app.image.loader.EncodedBytesLoader;
import app.image.loader.FileImageLoader;
import app.image.loader.IdentityLoader;
import app.image.loader.ImageDataLoader;
import app.image.loader.PersistentImageLoader;
import app.image.loader.PersistentLocalImageLoader;
import app.image.loader.RawResourceImageLoader;
import app.image.loader.RemoteImageLoader;
import app.image.loader.ResourceIdImageLoader;
import app.image.loader.UriImageLoader;
import app.image.source.AnchoredNinePatchDecoder;
import app.image.source.NinePatchDecoder;
import app.image.source.SourceResourceDecoder;
import app.image.transcode.BitmapDrawableFactory;
import app.image.transcode.BitmapLoaderFactory;
import app.image.transcode.DrawableLoaderFactory;
import app.image2.AnchoredBitmapDecoder;
import app.image2.BarcodeBitmapDecoder;
import app.image2.BitmapEncoderAdapter;
import app.image2.ContextBitmapDecoder;
import app.image2.DensityScaledImageDecoder;
import app.image2.ResourceBitmapDecoder;
import app.image2.StreamBitmapDecoder;
import app.image2.ViewBitmapProvider;
import app.image2.ViewImageDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.cytadex.core.image.glide.data.ImageDataEncoder;
import com.cytadex.core.image.glide.resource.transcode.AnchoredDrawableToDrawableTranscoder;
import com.cytadex.core.model.image.BarcodeImage;
import com.cytadex.core.model.image.ImageData;
import com.cytadex.core.model.image.LocalImage;
import com.cytadex.core.model.image.PersistentLocalImage;
import com.cytadex.core.model.image.RemoteImage;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.core.model.image.UriImage;
import com.cytadex.core.model.image.ViewImage;

import java.io.File;
import java.io.InputStream;

import ha.ArrayPool;
import ha.BitmapPool;

import ka.StreamSourceModel;

import na.EnvironmentSource;

import pa.ContextSource;

import ua.BaseGlideModule;

public final class GlideImageModule extends BaseGlideModule {
    @Override
    public final void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        Resources resources = context.getResources();
        // The bitmap pool and array pool are read from the Glide instance's fields and handed to
        // every component below that takes one.
        BitmapPool bitmapPool = glide.b;
        ArrayPool arrayPool = glide.e;
        // registry.e() fills the slot where Glide's Downsampler takes its header parser list; this
        // single Downsampler backs the pooled, nine-patch, density-scaled and stream decoders
        // built next.
        Downsampler downsampler = new Downsampler(registry.e(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        PooledBitmapDecoder pooledBitmapDecoder = new PooledBitmapDecoder(downsampler, arrayPool);
        NinePatchLoader ninePatchLoader = new NinePatchLoader(resources, bitmapPool, downsampler);
        ViewBitmapProvider viewBitmapProvider = new ViewBitmapProvider(context, bitmapPool);
        DensityScaledImageDecoder densityScaledDecoder = new DensityScaledImageDecoder(resources, downsampler);
        BarcodeBitmapDecoder barcodeDecoder = new BarcodeBitmapDecoder(bitmapPool);
        // Uses the full Glide name because the imported app.image2.StreamBitmapDecoder holds the
        // simple name; this decoder feeds both the InputStream and AnchoredStream pairings.
        com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder streamDecoder =
                new com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder(downsampler, arrayPool);
        ContextSource contextSource = new ContextSource(context);
        EnvironmentSource environmentSource = new EnvironmentSource(contextSource, bitmapPool);
        ResourceImageCache resourceImageCache = new ResourceImageCache(resources);
        // Each call in this group passes a source class, a result class and a component; ImageData
        // appears in four of them, paired with AnchoredDrawable, AnchoredBitmap twice and
        // NinePatchDrawable.
        registry.j(ImageData.class, AnchoredDrawable.class, new AnchoredNinePatchDecoder(ninePatchLoader));
        // Two components share the ImageData to AnchoredBitmap pair, the context-based one first
        // and the density-scaled resource one second.
        registry.j(ImageData.class, AnchoredBitmap.class, new ContextBitmapDecoder(context, bitmapPool, pooledBitmapDecoder));
        registry.j(ImageData.class, AnchoredBitmap.class, new ResourceBitmapDecoder(densityScaledDecoder));
        registry.j(ImageData.class, NinePatchDrawable.class, new NinePatchDecoder(ninePatchLoader));
        registry.j(ViewImage.class, AnchoredBitmap.class, new ViewImageDecoder(viewBitmapProvider));
        registry.j(InputStream.class, AnchoredBitmap.class, new StreamBitmapDecoder(streamDecoder));
        // The same AnchoredBitmapDecoder class wraps different sources: the environment source for
        // AnchoredUri and the Glide stream decoder for AnchoredStream.
        registry.j(AnchoredUri.class, AnchoredBitmap.class, new AnchoredBitmapDecoder<>(environmentSource));
        registry.j(AnchoredStream.class, AnchoredBitmap.class, new AnchoredBitmapDecoder<>(streamDecoder));
        registry.j(BarcodeImage.class, Bitmap.class, barcodeDecoder);
        registry.j(AnchoredDrawable.class, AnchoredDrawable.class, new SourceResourceDecoder());
        // AnchoredBitmap's encoder chain writes through a stream encoder built on the shared array
        // pool.
        registry.i(AnchoredBitmap.class, new BitmapEncoderAdapter(new AnchoredBitmapEncoder(new ArrayPoolStreamEncoder(arrayPool))));
        // From here on, each call pairs a model class with an intermediate class and a factory;
        // one model may appear several times with different targets.
        registry.k(RemoteImage.class, ImageData.class, new RemoteImageLoader.Factory(context));
        registry.k(ResourceImage.class, ImageData.class, new RawResourceImageLoader.Factory(context));
        // One ResourceIdImageLoader factory is made per target class, Uri, InputStream and
        // Drawable, with that class as its second argument.
        registry.k(ResourceImage.class, Uri.class, new ResourceIdImageLoader.Factory<>(resources, Uri.class));
        registry.k(ResourceImage.class, InputStream.class, new ResourceIdImageLoader.Factory<>(resources, InputStream.class));
        registry.k(ResourceImage.class, Drawable.class, new ResourceIdImageLoader.Factory<>(resources, Drawable.class));
        // All four LocalImage factories receive the same ResourceImageCache instance.
        registry.k(LocalImage.class, ImageData.class, new DrawableImageLoader.Factory(context, resourceImageCache));
        // Each PersistentImageLoader factory gets a raw class, the anchored class paired with it
        // and an extra object; the three extras are distinct.
        registry.k(LocalImage.class, AnchoredUri.class, new PersistentImageLoader.Factory<>(resourceImageCache, Uri.class, AnchoredUri.class, new i0_2(24)));
        registry.k(LocalImage.class, AnchoredStream.class, new PersistentImageLoader.Factory<>(resourceImageCache, InputStream.class, AnchoredStream.class, new d9_2(15)));
        registry.k(LocalImage.class, AnchoredDrawable.class, new PersistentImageLoader.Factory<>(resourceImageCache, Drawable.class, AnchoredDrawable.class, new e9(18, (byte) 0)));
        registry.k(PersistentLocalImage.class, ImageData.class, new PersistentLocalImageLoader.Factory<>(context, ImageData.class));
        registry.k(PersistentLocalImage.class, AnchoredUri.class, new PersistentLocalImageLoader.Factory<>(context, AnchoredUri.class));
        registry.k(PersistentLocalImage.class, AnchoredStream.class, new PersistentLocalImageLoader.Factory<>(context, AnchoredStream.class));
        registry.k(PersistentLocalImage.class, AnchoredDrawable.class, new PersistentLocalImageLoader.Factory<>(context, AnchoredDrawable.class));
        registry.k(UriImage.class, InputStream.class, new UriImageLoader.Factory());
        // ViewImage and BarcodeImage map to their own classes through one shared IdentityLoader
        // factory instance; their earlier pairings lead on to AnchoredBitmap and Bitmap.
        registry.k(ViewImage.class, ViewImage.class, IdentityLoader.Factory.instance);
        registry.k(ImageData.class, ImageData.class, new ImageDataLoader.Factory());
        registry.k(BarcodeImage.class, BarcodeImage.class, IdentityLoader.Factory.instance);
        // File pairs with ImageData, and StreamSourceModel with InputStream; both of those targets
        // appear as sources in the earlier group.
        registry.k(File.class, ImageData.class, new FileImageLoader.Factory());
        registry.k(StreamSourceModel.class, InputStream.class, new EncodedBytesLoader.Factory());
        // ImageData gets its own encoder, separate from the AnchoredBitmap chain.
        registry.h(ImageData.class, new ImageDataEncoder());
        // The last group pairs AnchoredBitmap with AnchoredDrawable, BitmapDrawable and Bitmap,
        // and AnchoredDrawable with Drawable; only the two Drawable-producing factories take
        // resources.
        registry.m(AnchoredBitmap.class, AnchoredDrawable.class, new DrawableLoaderFactory(resources));
        registry.m(AnchoredBitmap.class, BitmapDrawable.class, new BitmapDrawableFactory(resources));
        registry.m(AnchoredBitmap.class, Bitmap.class, new BitmapLoaderFactory());
        registry.m(AnchoredDrawable.class, Drawable.class, new AnchoredDrawableToDrawableTranscoder());
    }
}
