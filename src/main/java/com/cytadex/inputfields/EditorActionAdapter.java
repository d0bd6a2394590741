/*
 * Forwards one chosen IME action from an edit text to a callback, passing it the field view as its
 * InputFieldHost.
 */
package com.cytadex.inputfields;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cytadex.commons.utils.Callback;

public final class EditorActionAdapter implements TextView.OnEditorActionListener {

    public final TextInputFieldView view;

    public final
    int actionId;
    public final Callback<InputFieldHost> callback;

    public EditorActionAdapter(TextInputFieldView view, int actionId, Callback<InputFieldHost> callback) {
        this.view = view;
        this.actionId = actionId;
        this.callback = callback;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action id is ignored.
        if (actionId == this.actionId) {
            callback.invoke(view);
        }

        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after the callback.
        return false;
    }
}
