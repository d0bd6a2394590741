package com.cytadex.inputfields;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Created by each TextInputFieldView in its constructor and registered for edit text attachment.
 */
public final class InputFieldLayoutListener implements TextInputLayout.OnEditTextAttachedListener {

    public final TextInputFieldView view;

    public InputFieldLayoutListener(TextInputFieldView view) {
        this.view = view;
    }

    // Watches the attached edit text, so typing clears the shown error and notifies the listener.
    @Override
    public final void onEditTextAttached(@NonNull TextInputLayout textInputLayout) {
        textInputLayout.getEditText().addTextChangedListener(view.textWatcher);
    }

}
