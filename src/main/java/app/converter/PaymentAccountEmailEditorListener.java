/*
 * Submits the email update form when the keyboard's send action fires on the email field. Every
 * other editor action is ignored.
 */
package app.converter;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cytadex.payment.account.PaymentAccountUpdateEmailActivity;

public final class PaymentAccountEmailEditorListener implements TextView.OnEditorActionListener {
    public final PaymentAccountUpdateEmailActivity activity;
    public PaymentAccountEmailEditorListener(PaymentAccountUpdateEmailActivity paymentAccountUpdateEmailActivity) {
        this.activity = paymentAccountUpdateEmailActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // This value is read but not used.
        int defaultValue = PaymentAccountUpdateEmailActivity.DEFAULT_VALUE;
        // 4 is the IME "send" action
        if (i == 4) {
            PaymentAccountUpdateEmailActivity paymentAccountUpdateEmailActivity = this.activity;
            // Only the send action reaches this call; other action codes leave the form alone.
            paymentAccountUpdateEmailActivity.submit();
        }
        // Returning false reports the action as not consumed, even after submitting.
        return false;
    }
}
