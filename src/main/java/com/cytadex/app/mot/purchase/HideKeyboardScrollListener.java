/*
 * Scroll listener that dismisses the soft keyboard through UiUtils.hideKeyboard as soon as the
 * RecyclerView it is attached to enters the dragging state.
 */
package com.cytadex.app.mot.purchase;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.commons.utils.UiUtils;

/**
 * Hides the keyboard once the user starts dragging the list.
 */
public final class HideKeyboardScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only a finger drag triggers this; the idle and settling states that follow a fling leave
        // the keyboard as it is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            UiUtils.hideKeyboard(recyclerView);
        }
    }

}
