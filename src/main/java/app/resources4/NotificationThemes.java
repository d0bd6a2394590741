/*
 * Exposes the app's theme and overlay style ids as static int fields, each set once at class load
 * from the same-named R.style field. Because they are not final, they are not compile-time
 * constants.
 */
package app.resources4;

import com.cytadex.app.R;

/**
 * Style resource ids, copied from R.
 */
public final class NotificationThemes {
    public static int CytadexDarkTheme = R.style.CytadexDarkTheme;
    public static int CytadexTheme = R.style.CytadexTheme;
    public static int ThemeOverlay_Cytadex_BottomSheetDialog_NoDim = R.style.ThemeOverlay_Cytadex_BottomSheetDialog_NoDim;
    public static int ThemeOverlay_Cytadex_BottomSheetDialog_TopRoundedCorners_NoDim = R.style.ThemeOverlay_Cytadex_BottomSheetDialog_TopRoundedCorners_NoDim;
    public static int ThemeOverlay_Cytadex_Dialog = R.style.ThemeOverlay_Cytadex_Dialog;
    public static int Widget_Cytadex_TextView = R.style.Widget_Cytadex_TextView;
}
