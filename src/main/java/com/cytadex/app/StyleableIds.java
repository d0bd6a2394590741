/*
 * Styleable attribute arrays and indices for three custom views; a view passes an array to
 * obtainStyledAttributes and reads each attribute at the matching index field.
 */
package com.cytadex.app;

/**
 * Styleable resource ids, copied from R.
 */
public final class StyleableIds {
    /**
     * The int[] fields hold the same array objects as R, so the attribute order matches R's; each
     * index field points into the array its prefix names.
     */
    public static int[] CytadexAdView = R.styleable.CytadexAdView;
    /**
     * For example, CytadexAdView_adPadding is the position of adPadding's value in the TypedArray
     * obtained with CytadexAdView, read with the getter for that attribute's format.
     */
    public static int CytadexAdView_adPadding = R.styleable.CytadexAdView_adPadding;
    public static int CytadexAdView_controlVisibility = R.styleable.CytadexAdView_controlVisibility;
    public static int CytadexAdView_isWidthConstrained = R.styleable.CytadexAdView_isWidthConstrained;
    public static int CytadexAdView_showRemoveAdsButton = R.styleable.CytadexAdView_showRemoveAdsButton;
    /**
     * These indices are valid only within PromotionStickyBannerView's own array; using them on
     * another view's TypedArray reads unrelated attributes.
     */
    public static int[] PromotionStickyBannerView = R.styleable.PromotionStickyBannerView;
    public static int PromotionStickyBannerView_accessoryLayout = R.styleable.PromotionStickyBannerView_accessoryLayout;
    public static int PromotionStickyBannerView_actionButtonText = R.styleable.PromotionStickyBannerView_actionButtonText;
    public static int PromotionStickyBannerView_backgroundAnimation = R.styleable.PromotionStickyBannerView_backgroundAnimation;
    public static int PromotionStickyBannerView_backgroundTint = R.styleable.PromotionStickyBannerView_backgroundTint;
    public static int PromotionStickyBannerView_image = R.styleable.PromotionStickyBannerView_image;
    public static int PromotionStickyBannerView_minHeight = R.styleable.PromotionStickyBannerView_minHeight;
    public static int PromotionStickyBannerView_subtitleColor = R.styleable.PromotionStickyBannerView_subtitleColor;
    public static int PromotionStickyBannerView_subtitleText = R.styleable.PromotionStickyBannerView_subtitleText;
    public static int PromotionStickyBannerView_subtitleTextAppearance = R.styleable.PromotionStickyBannerView_subtitleTextAppearance;
    public static int PromotionStickyBannerView_titleColor = R.styleable.PromotionStickyBannerView_titleColor;
    public static int PromotionStickyBannerView_titleText = R.styleable.PromotionStickyBannerView_titleText;
    public static int PromotionStickyBannerView_titleTextAppearance = R.styleable.PromotionStickyBannerView_titleTextAppearance;
    /**
     * The two QuickActions indices likewise point into the QuickActions array.
     */
    public static int[] QuickActions = R.styleable.QuickActions;
    public static int QuickActions_iconPadding = R.styleable.QuickActions_iconPadding;
    public static int QuickActions_minWidth = R.styleable.QuickActions_minWidth;
}
