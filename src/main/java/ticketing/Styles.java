/*
 * Exposes two dialog theme overlay style ids as non-final static ints, each read from R at class
 * load.
 */
package ticketing;

import com.cytadex.app.R;

/**
 * Style resource ids, copied from R.
 */
public final class Styles {
    public static int ThemeOverlay_Cytadex_Dialog_Bottom = R.style.ThemeOverlay_Cytadex_Dialog_Bottom;
    public static int ThemeOverlay_Cytadex_Dialog_FullScreen = R.style.ThemeOverlay_Cytadex_Dialog_FullScreen;
}
