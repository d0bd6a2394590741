/*
 * Keeps a button enabled only while the watched text is non-empty as judged by
 * StringUtils2.isNotEmpty, and stores the latest non-empty text as the button's tag.
 */
package app.onboarding;

import android.text.Editable;
import android.widget.Button;

import app.text.SimpleTextWatcher;
import app.util3.StringUtils2;

public final class ButtonTextWatcher extends SimpleTextWatcher {
    public final Button button;

    public ButtonTextWatcher(Button button) {
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean nonNull = StringUtils2.isNotEmpty(s);
        Button button = this.button;
        if (nonNull) {
            button.setTag(s.toString());
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }
}
