/*
 * Checks ImageLoader.setImage on a bundled drawable resource, under Robolectric with native
 * graphics. The Glide singleton first gets a loader from ResourceImage to InputStream. Setting an
 * image makes a hidden view visible at once, and its drawable arrives once the main looper is
 * pumped, with the same width as a direct decode. Setting null then clears the drawable and hides
 * the view again. Glide is torn down after the test so the registration does not reach other
 * tests.
 */
package app.image.glide2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.image.loader.ResourceIdImageLoader;

import com.bumptech.glide.Glide;
import com.cytadex.core.model.image.ResourceImage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

/** A bundled resource image set on a view through ImageLoader, as the app's rows set theirs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void resourceImageIsShownAndNoImageHidesTheView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        // Registered as the app's image module registers resource images.
        Glide.get(context).getRegistry().append(ResourceImage.class, InputStream.class, new ResourceIdImageLoader.Factory<>(resources, InputStream.class));
        int resourceId = com.cytadex.app.R.drawable.active_page_pager_indicator;
        int width;
        try (InputStream in = resources.openRawResource(resourceId)) {
            // Expected width from decoding the raw resource without Glide.
            width = BitmapFactory.decodeStream(in).getWidth();
        }

        ImageView view = new ImageView(context);
        // Starting GONE lets the next assertion show that setImage itself makes the view visible.
        view.setVisibility(View.GONE);
        ImageLoader.setImage(view, new ResourceImage(resourceId));
        // Visibility is checked right away, before any looper pass, so it is set synchronously and
        // not when the load completes.
        assertEquals(View.VISIBLE, view.getVisibility());
        long deadline = System.currentTimeMillis() + 10_000;
        // Pumps the main looper every 10 ms for up to 10 seconds until Glide's callback sets the
        // drawable.
        while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        assertEquals(width, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

        ImageLoader.setImage(view, null);
        // Clearing happens at once; no looper pass runs between setImage(null) and these checks.
        assertNull(view.getDrawable());
        assertEquals(View.GONE, view.getVisibility());
    }
}
