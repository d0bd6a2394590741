package com.cytadex.search;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.cytadex.app.R;

/**
 * What a search row offers: DEFAULT is tapping the row itself (the location is picked); the others
 * are its accessory button, drawn with drawableResId and read out as accessibilityResId.
 */
public enum SearchAction {
    DEFAULT(R.drawable.ic_info, R.string.voice_over_info),
    /** The home or work row with no location yet: opens the editor that sets it. */
    ADD_HOME_WORK_FAVORITE(R.drawable.ic_edit_24, R.string.dashboard_tap_to_edit),
    /** A favourite's menu: edit or remove it. */
    FAVORITE_EDIT_MENU(R.drawable.ic_more_options_24, R.string.voice_over_options),
    /** Copies the row's title into the query. */
    COPY(R.drawable.btn_ic_copy, R.string.copy),
    MARK_AS_FAVORITE(R.drawable.ic_star_stroke_24_control_normal, R.string.voice_over_options),
    SHOW_DETAILS(R.drawable.ic_info, R.string.voice_over_more_information_hint);

    @DrawableRes
    public final int drawableResId;
    @StringRes
    public final int accessibilityResId;

    SearchAction(@DrawableRes int drawableResId, @StringRes int accessibilityResId) {
        this.drawableResId = drawableResId;
        this.accessibilityResId = accessibilityResId;
    }
}
