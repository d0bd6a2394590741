/*
 * Callable that loads an Image through ImageLoader, blocking until the drawable is ready. It then
 * builds a map marker icon from the drawable with MapStyles, passing the given color and the
 * image's hash code.
 */
package app.map.layer;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.cytadex.core.model.image.Image;
import com.cytadex.map.MapStyles;
import com.cytadex.fentetix.CytadexFenteTixActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import app.image.glide2.ImageLoader;

public final class MarkerIconLoader implements Callable {

    public final String color;

    public final Context context;

    public final Image image;

    public MarkerIconLoader(CytadexFenteTixActivity activity, Image image, String color) {
        this.context = activity;
        this.image = image;
        this.color = color;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        Context context = this.context;
        Image image = this.image;
        // get() blocks the calling thread and may throw InterruptedException or
        // ExecutionException, which call() propagates, so run this from a background executor.
        Drawable drawable = (Drawable) ImageLoader.loadImage(context, image).Q(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        return MapStyles.createIcon(context, image.hashCode(), drawable, this.color);
    }
}
