package resources;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class ViewTagIds {
    public static int view_tag_param1 = R.id.view_tag_param1;
}
