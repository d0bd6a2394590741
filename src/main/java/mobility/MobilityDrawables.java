/*
 * Holds the clock and sand clock drawable ids in non-final static fields, which are set once when
 * the class loads.
 */
package mobility;

import com.cytadex.app.R;

/**
 * Drawable resource ids, copied from R.
 */
public final class MobilityDrawables {
    public static int ic_clock_24_on_surface_emphasis_high = R.drawable.ic_clock_24_on_surface_emphasis_high;
    public static int ic_sand_clock_24_on_surface_emphasis_high = R.drawable.ic_sand_clock_24_on_surface_emphasis_high;
}
