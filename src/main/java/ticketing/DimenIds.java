package ticketing;

import com.cytadex.app.R;

/**
 * Dimension resource ids, copied from R.
 */
public final class DimenIds {
    public static int corner_radius = R.dimen.corner_radius;
}
