/*
 * Routes an editor action from a text field to the submit method of one of three fragments, chosen
 * by variant: 0 for the email step, 1 for the id step, any other value for the voucher dialog.
 */
package app.clicks6;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytadex.app.vouchers.AddVoucherDialogFragment;
import com.cytadex.payment.registration.steps.id.PaymentIdStepFragment;

public final class StepEditorActionListener implements TextView.OnEditorActionListener {

    // Selects which fragment type the listener is bound to
    public final int variant;
    public final Fragment fragment;

    public StepEditorActionListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The variant must match the fragment's real type, since each branch casts the fragment
        // and a mismatch throws ClassCastException.
        switch (this.variant) {
            case 0:
                EmailStepFragment emailStepFragment = (EmailStepFragment) this.fragment;
                // Only action id 4 submits for the two step fragments, while the voucher dialog
                // reacts to id 6; other actions do nothing.
                if (actionId == 4) {
                    emailStepFragment.submitEmail();
                    // Every branch returns false, leaving the event unconsumed so the field's
                    // default handling still runs.
                    return false;
                }
                emailStepFragment.getClass();
                return false;
            case 1:
                PaymentIdStepFragment paymentIdStepFragment = (PaymentIdStepFragment) this.fragment;
                if (actionId == 4) {
                    paymentIdStepFragment.submitId();
                    return false;
                }
                paymentIdStepFragment.getClass();
                return false;
            default:
                AddVoucherDialogFragment addVoucherDialogFragment = (AddVoucherDialogFragment) this.fragment;
                if (actionId == 6) {
                    addVoucherDialogFragment.submitVoucher();
                    return false;
                }
                addVoucherDialogFragment.getClass();
                return false;
        }
    }
}
