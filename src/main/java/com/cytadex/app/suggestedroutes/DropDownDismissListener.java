/*
 * Sets the fragment's time button icon back to a downward arrow whenever the popup window it is
 * attached to closes.
 */
package com.cytadex.app.suggestedroutes;

import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.cytadex.app.DrawableResources2;

import app.util3.ButtonIconUtils;

public final class DropDownDismissListener implements PopupWindow.OnDismissListener {

    /**
     * Held so the dismiss callback can reach the fragment's time button.
     */
    @NonNull
    public final SuggestedRoutesFragment fragment;

    public DropDownDismissListener(SuggestedRoutesFragment suggestedRoutesFragment) {
        this.fragment = suggestedRoutesFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ButtonIconUtils.setDrawable(this.fragment.timeButton, DrawableResources2.ic_arrow_down_16, 4);
    }
}
