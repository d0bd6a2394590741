package image;

import com.cytadex.app.R;

/**
 * Integer resource ids, copied from R.
 */
public final class IntegerResources {
    public static int screen_density_bucket = R.integer.screen_density_bucket;
}
