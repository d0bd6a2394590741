package res;

import com.cytadex.app.R;

/**
 * Style resource ids, copied from R.
 */
public final class Styles {
    public static int Widget_Cytadex_FloatingActionButton = R.style.Widget_Cytadex_FloatingActionButton;
}
