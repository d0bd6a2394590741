/*
 * Submits the credit card form when the keyboard's Go action fires and the text validates. Every
 * action returns false.
 */
package app.home.tabs;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cytadex.view.cc.CreditCardValidator;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final CreditCardForm form;

    public SearchEditorActionListener(CreditCardForm form) {
        this.form = form;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
        CreditCardForm form = this.form;
        // 2 is EditorInfo.IME_ACTION_GO
        if (i2 == 2) {
            // Invalid input does nothing here: there is no submit and no error feedback.
            if (CreditCardValidator.isValid(form.input.getText())) {
                form.submit();
            }
            return false;
        }
        return false;
    }
}
