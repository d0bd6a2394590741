/*
 * Switches a button between two precomputed icon-padding and minimum-width pairs each time its
 * text changes, choosing the icon-only pair when the text is empty and the regular pair otherwise.
 * It reads the owner fragment's state holder on every call, so the holder must be set before any
 * text change arrives. The pair last applied is stored as a view tag, so a change that picks the
 * same pair does nothing.
 */
package com.cytadex.app.actions;

import android.text.Editable;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.cytadex.app.ViewIds;

import textwatcher.TextWatcherAdapter;
import app.util3.StringUtils2;

public final class ButtonPaddingWatcher extends TextWatcherAdapter {
    public final QuickActionButtonFragment owner;

    public ButtonPaddingWatcher(QuickActionButtonFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        QuickActionButtonFragment.ButtonHolder state = owner.state;
        Button button = state.button;

        // A button without text uses the icon-only padding and minimum width
        int[] lastPadding = (int[]) button.getTag(ViewIds.view_tag_param1);
        int[] newPadding = StringUtils2.isEmpty(button.getText()) ? state.iconOnlyPaddings : state.paddings;
        // This compares array identity, which works because each holder builds its two arrays
        // once. The first call finds no tag (null), so it always applies a pair.
        if (lastPadding == newPadding) {
            return;
        }

        int iconPadding = newPadding[0];
        // A MaterialButton draws its icon itself and has its own padding setter; other buttons
        // space compound drawables instead.
        if (button instanceof MaterialButton) {
            ((MaterialButton) button).setIconPadding(iconPadding);
        } else {
            button.setCompoundDrawablePadding(iconPadding);
        }
        // Both the TextView minimum and the View minimum are set, because the larger of the two
        // limits the width.
        button.setMinWidth(newPadding[1]);
        button.setMinimumWidth(newPadding[1]);
        button.setTag(ViewIds.view_tag_param1, newPadding);
    }
}
