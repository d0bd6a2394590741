package design;

import com.cytadex.app.R;

/**
 * Drawable resource ids, copied from R.
 */
public final class Drawables {
    public static int ic_poi_location_24_on_surface_emphasis_high = R.drawable.ic_poi_location_24_on_surface_emphasis_high;
}
