package com.cytadex.inputfields;

import textinput.EditTextAttachListener;

/**
 * Created by each TextInputFieldView in its constructor and registered for edit text attachment.
 */
public final class InputFieldLayoutListener implements EditTextAttachListener {

    public final TextInputFieldView view;

    public InputFieldLayoutListener(TextInputFieldView view) {
        this.view = view;
    }

}
