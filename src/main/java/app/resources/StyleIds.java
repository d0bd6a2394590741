package app.resources;

import com.cytadex.app.R;

/**
 * Style resource ids, copied from R.
 */
public final class StyleIds {
    public static int ThemeOverlay_Cytadex_Dialog_FullScreen = R.style.ThemeOverlay_Cytadex_Dialog_FullScreen;
}
