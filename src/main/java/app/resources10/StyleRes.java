/*
 * Holds R's style ids for the extended floating action button and the swipe button widgets.
 */
package app.resources10;

import com.cytadex.app.R;

/**
 * Style resource ids, copied from R.
 */
public final class StyleRes {
    public static int Widget_Cytadex_ExtendedFloatingActionButton = R.style.Widget_Cytadex_ExtendedFloatingActionButton;
    public static int Widget_Cytadex_SwipeButton = R.style.Widget_Cytadex_SwipeButton;
}
