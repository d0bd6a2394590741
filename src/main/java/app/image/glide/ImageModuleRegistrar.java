/*
 * Wires the image pipeline into Glide's registry. It builds shared decoding helpers from the
 * context's resources and Glide's bitmap and array pools. It then hands the registry several kinds
 * of objects: decoders keyed by source and result type, encoders for DecodedImage and ImageData,
 * model loader factories that map each image model to a data type, and transcoders between
 * drawable, image and bitmap types. One downsampler, XML decoder and layer-list decoder are each
 * shared by several registrations rather than built per entry.
 */
package app.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.cytadex.image.glide.data.ImageData;
import com.cytadex.image.glide.data.ImageDataEncoder;
import com.cytadex.image.model.QrCodeImage;
import com.cytadex.core.model.image.RemoteImage;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.core.model.image.UriImage;
import com.cytadex.core.model.image.ViewImage;

import ha.d_2;

import app.image.decode.BitmapImageDataDecoder;
import app.image.decode.DecodedImage;
import app.image.decode.DecodedImageEncoder;
import app.image.decode.ImageDataBitmapDecoder;
import app.image.decode.ImageDataXmlBitmapDecoder;
import app.image.decode.ImageDataXmlDecoder;
import app.image.decode.QrCodeBitmapDecoder;
import app.image.decode.ResourceImageBitmapDecoder;
import app.image.decode.ResourceImageDecoder;
import app.image.decode.StreamImageDecoder;
import app.image.decode.ViewBitmapDecoder;
import app.image.decode.ViewImageDecoder;

import java.io.File;
import java.io.InputStream;

import app.image.drawable.DecodedDrawable;
import app.image.drawable.DrawableImageDataDecoder;
import app.image.drawable.NinePatchDecoder;

import ka.a0_2;

import app.image.codec.CompressedBitmapEncoder;
import app.image.codec.DelegatingBitmapEncoder;
import app.image.codec.LayerListDecoder;
import app.image.codec.XmlDecoder;

import app.image.loader.FileLoader;
import app.image.loader.ImageDataLoader;
import app.image.loader.RemoteImageLoader;
import app.image.loader.ResourceImageLoader;
import app.image.loader.ResourceUriLoader;
import app.image.loader.UriImageLoader;
import app.image.loader.UrlStreamLoader;
import app.image.loader.ViewImageLoader;

import app.image.transcode.BitmapDrawableTranscoder;
import app.image.transcode.DrawableImageTranscoder;
import app.image.transcode.DrawableTranscoder;
import app.image.transcode.ImageBitmapTranscoder;
import app.image.transcode.ImageDrawableTranscoder;

/**
 * Registers decoders, encoders, model loaders and transcoders for the image types.
 */
public final class ImageModuleRegistrar extends ua.c_2 {

    @Override
    public void a(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        Resources resources = context.getResources();

        d_2 bitmapPool = glide.bitmapPool;
        ha.b_2 arrayPool = glide.arrayPool;
        // This single downsampler, built from registry.e(), the display metrics and both pools,
        // backs the XML, layer-list and ImageData bitmap decoders and the stream decoder below.
        Downsampler downsampler = new Downsampler(registry.e(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        XmlDecoder xmlDecoder = new XmlDecoder(downsampler, arrayPool);
        LayerListDecoder layerListDecoder = new LayerListDecoder(resources, bitmapPool, downsampler);
        ViewBitmapDecoder viewDecoder = new ViewBitmapDecoder(bitmapPool);
        // bitmapDecoder is used twice: directly for ImageData to Bitmap, and wrapped by
        // BitmapImageDataDecoder for ImageData to DecodedImage.
        ImageDataBitmapDecoder bitmapDecoder = new ImageDataBitmapDecoder(resources, downsampler);
        QrCodeBitmapDecoder qrCodeDecoder = new QrCodeBitmapDecoder(bitmapPool);

        // Both this entry and NinePatchDecoder share layerListDecoder.
        registry.j(ImageData.class, DecodedDrawable.class, new DrawableImageDataDecoder(layerListDecoder));
        // ImageData is paired with DecodedImage twice and with Bitmap twice, once through the XML
        // decoder and once through the bitmap decoder each time. The XML entry is given first for
        // DecodedImage and last for Bitmap.
        registry.j(ImageData.class, DecodedImage.class, new ImageDataXmlDecoder(context, bitmapPool, xmlDecoder));
        registry.j(ImageData.class, DecodedImage.class, new BitmapImageDataDecoder(bitmapDecoder));
        registry.j(ImageData.class, Bitmap.class, bitmapDecoder);
        registry.j(ImageData.class, Bitmap.class, new ImageDataXmlBitmapDecoder(context, bitmapPool, xmlDecoder));
        registry.j(ImageData.class, NinePatchDrawable.class, new NinePatchDecoder(layerListDecoder));
        // ResourceImage decoding reuses the same XML decoder as the ImageData XML entries.
        registry.j(ResourceImage.class, DecodedImage.class, new ResourceImageDecoder(context, bitmapPool, xmlDecoder));
        registry.j(ResourceImage.class, Bitmap.class, new ResourceImageBitmapDecoder(context, bitmapPool, xmlDecoder));
        // viewDecoder serves ViewImage to Bitmap directly, and wrapped by ViewImageDecoder it
        // serves ViewImage to DecodedImage.
        registry.j(ViewImage.class, Bitmap.class, viewDecoder);
        registry.j(ViewImage.class, DecodedImage.class, new ViewImageDecoder(viewDecoder));
        // InputStream sources, which the UriImage loader factory below also produces, go through
        // Glide's stream bitmap decoder built on the shared downsampler and array pool. That
        // decoder is then wrapped to yield DecodedImage.
        registry.j(InputStream.class, DecodedImage.class, new StreamImageDecoder(new StreamBitmapDecoder(downsampler, arrayPool)));
        registry.j(QrCodeImage.class, Bitmap.class, qrCodeDecoder);

        // DecodedImage results are paired with a chain: DecodedImageEncoder wraps a delegating
        // encoder, which wraps a compressing encoder that uses the array pool.
        registry.i(DecodedImage.class, new DecodedImageEncoder(new DelegatingBitmapEncoder(new CompressedBitmapEncoder(arrayPool))));

        // Each loader factory maps a model class to a data class. Identity pairs such as ViewImage
        // to ViewImage match the decoders above that take the model class itself as their source.
        registry.k(RemoteImage.class, ImageData.class, new RemoteImageLoader.Factory(context));
        // ResourceImage appears twice: mapped to Uri using resources, and mapped to itself for
        // ResourceImageDecoder and ResourceImageBitmapDecoder.
        registry.k(ResourceImage.class, Uri.class, new ResourceUriLoader.Factory(resources));
        registry.k(UriImage.class, InputStream.class, new UriImageLoader.Factory());
        registry.k(ViewImage.class, ViewImage.class, new ViewImageLoader.Factory());
        registry.k(ResourceImage.class, ResourceImage.class, new ResourceImageLoader.Factory(resources));
        registry.k(ImageData.class, ImageData.class, new ImageDataLoader.Factory());
        // File models become ImageData and so reach the same ImageData decoders as remote images.
        registry.k(File.class, ImageData.class, new FileLoader.Factory());
        registry.k(ka.j_2.class, InputStream.class, new UrlStreamLoader.Factory());
        registry.k(QrCodeImage.class, QrCodeImage.class, a0_2.a_2.a);

        // ImageData is paired with its own encoder, separate from the DecodedImage encoder chain
        // above.
        registry.h(ImageData.class, new ImageDataEncoder());

        // Transcoders are listed as source and then target. Drawable can become DecodedDrawable,
        // or DecodedImage using bitmapPool. DecodedImage can become DecodedDrawable,
        // BitmapDrawable or Bitmap.
        registry.m(Drawable.class, DecodedDrawable.class, new DrawableTranscoder());
        registry.m(Drawable.class, DecodedImage.class, new DrawableImageTranscoder(bitmapPool));
        registry.m(DecodedImage.class, DecodedDrawable.class, new ImageDrawableTranscoder(resources));
        registry.m(DecodedImage.class, BitmapDrawable.class, new BitmapDrawableTranscoder(resources));
        registry.m(DecodedImage.class, Bitmap.class, new ImageBitmapTranscoder());
    }

}
