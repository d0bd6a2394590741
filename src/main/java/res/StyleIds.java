package res;

import com.cytadex.app.R;

/**
 * Styleable resource ids, copied from R.
 */
public final class StyleIds {
    public static int[] EmbeddedGalleryFragment = R.styleable.EmbeddedGalleryFragment;
    public static int EmbeddedGalleryFragment_maxImages = R.styleable.EmbeddedGalleryFragment_maxImages;
}
