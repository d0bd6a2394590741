/*
 * Style ids for shape appearances, theme overlays and widget styles, each read from R once, when
 * the class initializes.
 */
package com.cytadex.app;

/**
 * Style resource ids, copied from R.
 */
public final class StyleIds {
    /**
     * Shape appearance overlays are applied on top of a component's base shape appearance, as
     * Material Components does.
     */
    public static int ShapeAppearanceOverlay_Cytadex_BottomSheet = R.style.ShapeAppearanceOverlay_Cytadex_BottomSheet;
    public static int ShapeAppearance_Cytadex_CircleComponent = R.style.ShapeAppearance_Cytadex_CircleComponent;
    public static int ShapeAppearance_Cytadex_LargeComponent = R.style.ShapeAppearance_Cytadex_LargeComponent;
    /**
     * Theme overlays are wrapped around a context, for example with ContextThemeWrapper, rather
     * than set as a view's style.
     */
    public static int ThemeOverlay_Cytadex_Button_TextButton_Favorite = R.style.ThemeOverlay_Cytadex_Button_TextButton_Favorite;
    public static int ThemeOverlay_Cytadex_Dialog_Bottom = R.style.ThemeOverlay_Cytadex_Dialog_Bottom;
    public static int ThemeOverlay_Cytadex_Dialog_FullScreen = R.style.ThemeOverlay_Cytadex_Dialog_FullScreen;
    /**
     * Widget styles are passed as a view's default style resource.
     */
    public static int Widget_CytadexAdView = R.style.Widget_CytadexAdView;
    public static int Widget_Cytadex_OutlinedRoundedButton_Medium = R.style.Widget_Cytadex_OutlinedRoundedButton_Medium;
    public static int Widget_Cytadex_RoundedButton_Medium_IconOnly = R.style.Widget_Cytadex_RoundedButton_Medium_IconOnly;
}
