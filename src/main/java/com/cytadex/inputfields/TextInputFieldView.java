/*
 * A Material text layout that displays an InputField and acts as its host. bind copies the field's
 * hint, placeholder, counter, input type and extra info onto the edit text. The text watcher,
 * attached through InputFieldLayoutListener, clears the error and notifies the value listener on
 * each edit. For DATE fields typing is switched off; a dialog from createDialog stores the chosen
 * day both as formatted text and as milliseconds in a tag, and getValue prefers the tag. validate
 * applies the field type's validator, and the bound field is kept across saved state in a Bundle.
 */
package com.cytadex.inputfields;

import app.accessibility.AccessibilityHelper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.clicks.ClickHandler;

import com.google.android.material.textfield.TextInputLayout;
import com.cytadex.commons.utils.Callback;

import java.util.Calendar;

import app.resources4.AttrIds;
import app.resources4.ViewIds;

import textinput.TextWatcherAdapter;

import app.util3.Preconditions2;
import app.util3.StringUtils2;

import app.util4.InputValidators;

/**
 * A basic implementation of the {@link InputFieldHost} interface that uses a TextInputLayout to represent
 * an {@link InputField}.
 */
public class TextInputFieldView extends TextInputLayout implements InputFieldHost {

    /**
     * Null until bind or a state restore; validate and getInputFieldValue treat null as unbound.
     */
    public InputField inputField;

    @Nullable
    public InputFieldHost.ValueChangeListener listener;

    @NonNull
    public final TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Every text change clears a shown validation error, including changes made by bind
            // and by the date picker.
            setError(null);
            if (listener != null) {
                listener.onValueChanged();
            }
        }
    };

    @NonNull
    public final TextInputFieldView.DatePickerBuilder datePickerBuilder = new DatePickerBuilder();

    public TextInputFieldView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.textInputStyle);
    }

    public TextInputFieldView(@NonNull Context context, AttributeSet attrs, int attr) {
        super(context, attrs, attr);

        TextInputLayout.OnEditTextAttachedListener inputFieldLayoutListener = new InputFieldLayoutListener(this);
        editTextAttachedListeners.add(inputFieldLayoutListener);

        if (editText != null) {
            inputFieldLayoutListener.onEditTextAttached(this);
        }
    }

    /**
     * Sets the IME_OPTIONS to the {@link TextInputLayout#getEditText()} and performs an action when
     * the input is completed.
     *
     * @param actionId    The IME_ACTION.
     * @param imeCallback The action which will be performed with the given actionId. If it is null
     *                    then no editor action listener is set.
     * @see TextView#setImeOptions(int)
     */
    public final void setImeAction(int actionId, @Nullable Callback<InputFieldHost> imeCallback) {
        TextView editText = getEditText();
        if (editText == null) {
            return;
        }

        // IME options are applied even when no callback is given.
        editText.setImeOptions(actionId);
        if (imeCallback != null) {
            editText.setOnEditorActionListener(new EditorActionAdapter(this, actionId, imeCallback));
        } else {
            // Removes any EditorActionAdapter installed by an earlier call.
            editText.setOnEditorActionListener(null);
        }
    }

    /**
     * Display the content of the provided {@link InputField} on this view.
     *
     * @param inputField         The input field whose content we need to display.
     * @param defaultValue       Initial value to set to the edit text.
     */
    public final void bind(@NonNull InputField inputField, String defaultValue) {
        Preconditions2.checkNotNullWithMessage(inputField, "inputField");
        this.inputField = inputField;

        setHint(inputField.hint);
        setPlaceholderText(inputField.placeholder);
        // A maxLength of 0 or -1 leaves the counter settings untouched.
        if (inputField.maxLength > 0) {
            setCounterMaxLength(inputField.maxLength);
            setCounterEnabled(true);
        }

        InputFieldType inputFieldType = inputField.fieldType;
        EditText editText = getEditText();
        if (editText != null) {
            // Clears both tags so that a date picked while an earlier field was bound is not
            // returned by getValue.
            editText.setTag(null);
            editText.setTag(ViewIds.view_tag_param1, null);
            editText.setInputType(inputFieldType.inputType);

            String autoFillHint = inputFieldType.autoFillHint;
            if (autoFillHint != null) {
                String[] autoFillHints = {autoFillHint};
                // setAutofillHints needs API 26, so older devices get no hint.
                if (Build.VERSION.SDK_INT >= 26) {
                    ViewCompat.Api26Impl.setAutofillHints(editText, autoFillHints);
                }
            }

            if (inputFieldType == InputFieldType.DATE) {
                // A null key listener blocks typing, so a DATE value can only arrive through the
                // picker.
                editText.setKeyListener(null);
                editText.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
                editText.setOnClickListener(new ClickHandler(this, 16));
            } else {
                // Removes the DATE handlers when the view is rebound to a non-date field.
                editText.setOnFocusChangeListener(null);
                editText.setOnClickListener(null);
            }

            // Fires the text watcher, which clears any error and notifies the listener.
            editText.setText(defaultValue);

            InputFieldExtraInfo extraInfo = inputField.extraInfo;
            if (extraInfo != null) {
                // Runs after the DATE setup; DateInputFieldExtraInfo writes its bounds into
                // datePickerBuilder here.
                extraInfo.applyTo(this);
            }

            String contentDescription = inputField.contentDescription;
            if (contentDescription != null) {
                editText.setContentDescription(contentDescription);
                AccessibilityHelper.setupAccessibility(editText, false);
            }
        }
    }

    @Override
    public final InputFieldValue getInputFieldValue() {
        String value = getValue();
        // Null when no field is bound or when getValue has nothing to return.
        return inputField != null && value != null ? new InputFieldValue(inputField.fieldId, value) : null;
    }

    @Nullable
    @Override
    public String getValue() {
        EditText editText = getEditText();
        if (editText == null) {
            return null;
        }

        // Set by the date picker to the chosen day's milliseconds; when present, that number is
        // returned as a decimal string instead of the displayed text.
        Object value = editText.getTag(ViewIds.view_tag_param1);
        if (value != null) {
            return String.valueOf(value);
        }

        return StringUtils2.asString(editText.getText());
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }

        Bundle bundle = (Bundle) state;
        // The parent layout's own state is nested under the "super" key.
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        // Only the field object is restored; bind is not re-run.
        inputField = bundle.getParcelable("inputField");
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putParcelable("inputField", inputField);
        return bundle;
    }

    /**
     * Sets a listener that will be informed whenever the user changes the text field's value.
     *
     * @param listener The listener to listen for value changes.
     */
    public void setInputFieldListener(@NonNull ValueChangeListener listener) {
        Preconditions2.checkNotNullWithMessage(listener, "listener");
        this.listener = listener;
    }

    @Override
    public final boolean validate() {
        InputField inputField = this.inputField;
        boolean isValid;
        if (inputField != null) {
            InputValidators.Validator validator = (InputValidators.Validator) inputField.fieldType.validator;
            // A hidden field is always considered valid
            isValid = getVisibility() == View.GONE || validator.validate(this);
        } else {
            isValid = false;
        }
        // A valid result clears any error shown earlier.
        setError(!isValid && inputField != null ? inputField.error : null);
        return isValid;
    }

    /**
     * A builder for generating a date picker dialog for an {@link TextInputFieldView}
     * whose set to display dates.
     */
    public final class DatePickerBuilder {
        /**
         * -1 means no bound, and createDialog then leaves the picker's own limit in place.
         */
        public long minDate = -1;
        public long maxDate = -1;

        /**
         * Create a new DatePicker dialog.
         */
        @NonNull
        public final DatePickerDialog createDialog() {
            // The dialog opens on today's date in the default time zone.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dialog = new DatePickerDialog(getContext(), (picker, selectedYear, selectedMonth, selectedDayOfMonth) -> {
                EditText editText = getEditText();
                if (editText == null) {
                    return;
                }

                Calendar selectedDate = Calendar.getInstance();
                // clear() zeroes every field first, so the stored value is local midnight with no
                // seconds or milliseconds.
                selectedDate.clear();
                selectedDate.set(selectedYear, selectedMonth, selectedDayOfMonth, 0, 0);
                long timeInMillis = selectedDate.getTimeInMillis();

                // The tag is set before setText so a listener that calls getValue during the text
                // change already sees the new milliseconds.
                editText.setTag(ViewIds.view_tag_param1, timeInMillis);
                Context context = editText.getContext();
                // Shows a numeric date including the year, laid out as the device locale
                // prescribes.
                int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE;
                editText.setText(DateUtils.formatDateTime(context, timeInMillis, flags));
            }, year, month, day);

            DatePicker datePicker = dialog.getDatePicker();
            if (minDate != -1) {
                datePicker.setMinDate(minDate);
            }
            if (maxDate != -1) {
                datePicker.setMaxDate(maxDate);
            }

            return dialog;
        }
    }
}
