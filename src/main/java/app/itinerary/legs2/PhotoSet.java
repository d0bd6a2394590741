package app.itinerary.legs2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;

import java.util.ArrayList;
import java.util.List;

import loading.LoadFuture;
import loading.LoadFutureTask;

/**
 * Simple struct class that holds a set of images for a certain index
 */
final public class PhotoSet {
    /**
     * Index of the entry this set of images belongs to.
     */
    public final int index;
    /**
     * The original list of {@link com.cytadex.core.model.image.Image} objects
     */
    @NonNull
    public final List<Image> images;
    /**
     * The pending bitmap loading of the images
     */
    @NonNull
    public final LoadFuture<Bitmap> imageBitmaps;

    /**
     * The list is stored as given, so later changes to it by the caller show through images.
     */
    public PhotoSet(int index, @NonNull ArrayList<Image> images, @NonNull LoadFutureTask imageBitmaps) {
        this.index = index;
        this.images = images;
        this.imageBitmaps = imageBitmaps;
    }
}
