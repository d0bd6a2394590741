package mapresources;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class StaticResourcesIds {
    public static int map_tapped_location = R.id.map_tapped_location;
}
