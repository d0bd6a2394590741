/*
 * Loads images through Glide under Robolectric, with native graphics at the xhdpi density. Before
 * each test, the app's model loader, decoders and transcoders are registered on the Glide
 * singleton, and the singleton is torn down after the test. Each test builds a model and loads it
 * into an ImageView, reading the result back by pumping the main looper. Some tests also load it
 * again through a blocking submit(), then check the result's type, pixel size, anchor or encoded
 * bytes. Built-in PNG, nine-patch and bundled resource images are each covered.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.widget.ImageView;

import app.image.anchor.AnchoredDrawable;
import app.image.loader.ImageDataLoader;
import app.image.loader.ResourceIdImageLoader;
import app.image.source.AnchoredNinePatchDecoder;
import app.image.transcode.BitmapDrawableFactory;
import app.image.transcode.DrawableLoaderFactory;
import app.image2.DensityScaledImageDecoder;
import app.image2.ResourceBitmapDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.cytadex.core.image.glide.resource.transcode.AnchoredDrawableToDrawableTranscoder;
import com.cytadex.core.model.image.Anchor;
import com.cytadex.core.model.image.ImageData;
import com.cytadex.core.model.image.ResourceImage;

import image.NinePatchLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Images loaded through the app's own loaders, decoders and transcoders, registered in the image
 * registry the way GlideImageModule registers them, into a view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class ImagePipelineTest {
    /**
     * Application context from setup, used by every test to build views and start Glide requests.
     */
    private Context context;

    @Before
    public void registerAppComponents() {
        context = RuntimeEnvironment.getApplication();
        // Glide.get creates the singleton on first use. Components added to its registry here stay
        // until tearDown clears it.
        Glide glide = Glide.get(context);
        Registry registry = glide.getRegistry();
        Resources resources = context.getResources();
        // The Downsampler shares the registry's header parsers and the singleton's bitmap and
        // array pools. It takes the display metrics of the xhdpi configuration, so decoders that
        // use it scale against that screen density.
        Downsampler downsampler = new Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), glide.getBitmapPool(), glide.getArrayPool());
        // append places each decoder after any already registered for the same data and resource
        // classes, so Glide's own decoders are tried first where they apply.
        registry.append(ImageData.class, AnchoredDrawable.class, new AnchoredNinePatchDecoder(new NinePatchLoader(resources, glide.getBitmapPool(), downsampler)));
        registry.append(ImageData.class, app.image.anchor.AnchoredBitmap.class, new ResourceBitmapDecoder(new DensityScaledImageDecoder(resources, downsampler)));
        // A model loader from ImageData to ImageData hands the model itself to the decoders above
        // as their data, so no fetching step sits between them.
        registry.append(ImageData.class, ImageData.class, new ImageDataLoader.Factory());
        // Transcoders complete the chains: a decoded AnchoredBitmap can become an AnchoredDrawable
        // or a BitmapDrawable, and an AnchoredDrawable can become the plain Drawable that
        // as(Drawable.class) requests.
        registry.register(app.image.anchor.AnchoredBitmap.class, AnchoredDrawable.class, new DrawableLoaderFactory(resources));
        registry.register(app.image.anchor.AnchoredBitmap.class, BitmapDrawable.class, new BitmapDrawableFactory(resources));
        registry.register(AnchoredDrawable.class, Drawable.class, new AnchoredDrawableToDrawableTranscoder());
    }

    @After
    public void tearDown() {
        // Clearing the singleton drops the registrations and pools, so the next test's setup
        // starts from a fresh registry.
        Glide.tearDown();
    }

    @Test
    public void pngLoadsIntoViewScaledFromItsDensityBucketAndKeepsItsAnchor() throws Exception {
        // A 10x4 solid red PNG tagged BUILT_IN, with anchor (0.5, 1).
        ImageData png = new ImageData("pin", ImageData.Format.BUILT_IN, png(filled(10, 4)), new Anchor(0.5f, 1f));

        ImageView view = new ImageView(context);
        // into(view) decodes off the main thread, so the drawable only appears once the main
        // looper runs the completion callback.
        Glide.with(view).as(Drawable.class).load(png).into(view);
        Drawable shown = awaitDrawable(view);
        // The bucket is 160 dpi and the screen 320 dpi, so a 10x4 image shows at 20x8.
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(20, ((BitmapDrawable) shown).getBitmap().getWidth());
        assertEquals(8, ((BitmapDrawable) shown).getBitmap().getHeight());

        // The same model is requested directly as an AnchoredDrawable and blocks up to 10 seconds,
        // to show the anchor's y of 1 survives decoding.
        AnchoredDrawable anchored = Glide.with(context).as(AnchoredDrawable.class).load(png).submit().get(10, TimeUnit.SECONDS);
        assertEquals(1f, anchored.getAnchor().getY(), 0f);
    }

    @Test
    public void ninePatchLoadsAsNinePatchDrawableWithItsMarksAndAnchor() throws Exception {
        // 7x7 with a one-pixel border: the stretch marks sit at the middle of the top and left.
        Bitmap bordered = Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888);
        // A transparent background leaves only the two black pixels as marks in the border row and
        // column.
        bordered.eraseColor(Color.TRANSPARENT);
        // Fills the 5x5 interior, x and y from 1 to 5, with blue.
        for (int x = 1; x < 6; x++) for (int y = 1; y < 6; y++) bordered.setPixel(x, y, Color.BLUE);
        bordered.setPixel(3, 0, Color.BLACK);
        bordered.setPixel(0, 3, Color.BLACK);
        // Encoded as PNG just like the built-in image; only the NINE_PATCH format tag and the
        // anchor (0, 0.5) differ.
        ImageData ninePatch = new ImageData("bubble", ImageData.Format.NINE_PATCH, png(bordered), new Anchor(0f, 0.5f));

        ImageView view = new ImageView(context);
        Glide.with(view).as(Drawable.class).load(ninePatch).into(view);
        // For the nine-patch model the view receives a NinePatchDrawable rather than a
        // BitmapDrawable.
        assertTrue(awaitDrawable(view) instanceof NinePatchDrawable);

        AnchoredDrawable anchored = Glide.with(context).as(AnchoredDrawable.class).load(ninePatch).submit().get(10, TimeUnit.SECONDS);
        assertTrue(anchored.drawable instanceof NinePatchDrawable);
        assertEquals(0.5f, anchored.getAnchor().getY(), 0f);
        // The border is cut off: the drawable draws the 5x5 inside and stretches to any size.
        NinePatchDrawable drawable = (NinePatchDrawable) anchored.drawable;
        // Bounds of 40x12 are far larger than the 5x5 content, and not square.
        drawable.setBounds(0, 0, 40, 12);
        Bitmap canvasBitmap = Bitmap.createBitmap(40, 12, Bitmap.Config.ARGB_8888);
        drawable.draw(new android.graphics.Canvas(canvasBitmap));
        // Blue at the far corner (39, 11) shows the content was stretched over the whole canvas,
        // with none of the transparent border drawn there.
        assertEquals(Color.BLUE, canvasBitmap.getPixel(39, 11));
    }

    @Test
    public void resourceImageLoadsThroughItsResourceIdAndTheDefaultBitmapTranscoders() throws Exception {
        Resources resources = context.getResources();
        // Maps a ResourceImage to an InputStream of its resource. Glide's default stream decoders
        // and bitmap transcoders then finish the load. Only this test adds the loader.
        Glide.get(context).getRegistry().append(ResourceImage.class, InputStream.class, new ResourceIdImageLoader.Factory<>(resources, InputStream.class));
        int resourceId = com.cytadex.app.R.drawable.active_page_pager_indicator;
        int width;
        // Decodes the resource directly, outside Glide, to learn the width the loaded bitmap
        // should have.
        try (InputStream in = resources.openRawResource(resourceId)) {
            width = BitmapFactory.decodeStream(in).getWidth();
        }

        ImageView view = new ImageView(context);
        Glide.with(view).as(Drawable.class).load(new ResourceImage(resourceId)).into(view);
        Drawable shown = awaitDrawable(view);
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(width, ((BitmapDrawable) shown).getBitmap().getWidth());

        // Requesting byte[] goes through Glide's default bitmap-to-bytes transcoder. The first two
        // bytes, FF D8, are the JPEG start-of-image marker, showing that transcoder encodes as
        // JPEG.
        byte[] jpeg = Glide.with(context).as(byte[].class).load(new ResourceImage(resourceId)).submit().get(10, TimeUnit.SECONDS);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    /**
     * A bitmap of one solid colour, so any pixel of it is red.
     */
    private static Bitmap filled(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Runs the main looper until the background load has reached the view. */
    private static Drawable awaitDrawable(ImageView view) {
        // Wall-clock deadline of 10 seconds. Each pass runs the main-thread tasks queued so far,
        // then sleeps 10 ms so Glide's background threads can finish decoding.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (view.getDrawable() != null) {
                return view.getDrawable();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // Reached only when the drawable is still null after the whole deadline.
        throw new AssertionError("The image did not reach the view");
    }
}
