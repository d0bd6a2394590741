/*
 * Copies R's styleable entries for four views. Each int[] field is an attribute set to pass to
 * obtainStyledAttributes. Each int field named with that set's prefix is an index into the
 * TypedArray that call returns.
 */
package app.resources10;

import com.cytadex.app.R;

/**
 * Styleable resource ids, copied from R.
 */
public final class StyleableAttrs {
    /**
     * An index only makes sense with its own set: AppCompatImageView_tint reads the array obtained
     * from AppCompatImageView, not from any other set.
     */
    public static int[] AppCompatImageView = R.styleable.AppCompatImageView;
    public static int AppCompatImageView_tint = R.styleable.AppCompatImageView_tint;
    public static int[] FloatingActionButton = R.styleable.FloatingActionButton;
    public static int FloatingActionButton_backgroundTint = R.styleable.FloatingActionButton_backgroundTint;
    public static int FloatingActionButton_rippleColor = R.styleable.FloatingActionButton_rippleColor;
    /**
     * The five MaterialButton indices cover background, icon and ripple colours, plus the stroke
     * colour and width.
     */
    public static int[] MaterialButton = R.styleable.MaterialButton;
    public static int MaterialButton_backgroundTint = R.styleable.MaterialButton_backgroundTint;
    public static int MaterialButton_iconTint = R.styleable.MaterialButton_iconTint;
    public static int MaterialButton_rippleColor = R.styleable.MaterialButton_rippleColor;
    public static int MaterialButton_strokeColor = R.styleable.MaterialButton_strokeColor;
    public static int MaterialButton_strokeWidth = R.styleable.MaterialButton_strokeWidth;
    /**
     * The SwipeButton set has fourteen indices, for on and off colours, icons, texts and thumb
     * colours, plus the thumb size, the starting state and auto toggling.
     */
    public static int[] SwipeButton = R.styleable.SwipeButton;
    public static int SwipeButton_autoToggle = R.styleable.SwipeButton_autoToggle;
    public static int SwipeButton_iconColor = R.styleable.SwipeButton_iconColor;
    public static int SwipeButton_isOn = R.styleable.SwipeButton_isOn;
    public static int SwipeButton_offColor = R.styleable.SwipeButton_offColor;
    public static int SwipeButton_offIcon = R.styleable.SwipeButton_offIcon;
    public static int SwipeButton_offText = R.styleable.SwipeButton_offText;
    public static int SwipeButton_onColor = R.styleable.SwipeButton_onColor;
    public static int SwipeButton_onIcon = R.styleable.SwipeButton_onIcon;
    public static int SwipeButton_onText = R.styleable.SwipeButton_onText;
    public static int SwipeButton_textOffColor = R.styleable.SwipeButton_textOffColor;
    public static int SwipeButton_textOnColor = R.styleable.SwipeButton_textOnColor;
    public static int SwipeButton_thumbOffColor = R.styleable.SwipeButton_thumbOffColor;
    public static int SwipeButton_thumbOnColor = R.styleable.SwipeButton_thumbOnColor;
    public static int SwipeButton_thumbSize = R.styleable.SwipeButton_thumbSize;
    /**
     * The android_ prefix marks the platform's own textColor attribute inside the TextAppearance
     * set.
     */
    public static int[] TextAppearance = R.styleable.TextAppearance;
    public static int TextAppearance_android_textColor = R.styleable.TextAppearance_android_textColor;
}
