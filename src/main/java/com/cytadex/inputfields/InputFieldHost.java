package com.cytadex.inputfields;

import androidx.annotation.Nullable;

/**
 * Represents classes that host an {@link InputField}.
 */
public interface InputFieldHost {

    /**
     * Validates the hosted {@link InputField}.
     */
    boolean validate();

    /**
     * @return The entered input as a String, or {@code null} if none was provided.
     */
    @Nullable
    String getValue();

    /**
     * @return The entered input as a {@link InputFieldValue}, or {@code null} if none was provided.
     */
    InputFieldValue getInputFieldValue();

    /**
     * A listener that will be informed whenever the user changes the input field's value.
     */
    public interface ValueChangeListener {

        /**
         * Called to notify that the value of this field has been changed.
         */
        public void onValueChanged();
    }
}
