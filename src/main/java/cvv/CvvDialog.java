/*
 * A dialog fragment that collects a card's CVV and reports it to the tokenizer held in the field.
 * OK with a non-empty CVV completes that tokenizer with a success result. The result's token pairs
 * the card's payment method id with the CVV. Any other way the dialog closes cancels the
 * tokenizer. The field is cleared on completion, so the dismissal that follows does not cancel it
 * too.
 */
package cvv;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cytadex.app.R;
import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod;
import com.cytadex.payment.gateway.PaymentGateway;
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodCvvTokenizer;
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodGatewayToken;

/**
 * Asks for the card's CVV when a purchase with a stored credit card needs it
 * ({@link PaymentMethodCvvTokenizer}, argument "paymentMethod"). The CVV typed goes with the card's
 * payment method id as the token's extra; closing the dialog cancels the tokenizer.
 */
public class CvvDialog extends DialogFragment {

    /**
     * Set by the code that shows the dialog; it goes back to null after the first outcome, so the
     * tokenizer hears at most one.
     */
    public PaymentMethodCvvTokenizer tokenizer;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText cvvEditText = new EditText(requireContext());
        // Digits only, and masked as they are typed.
        cvvEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        cvvEditText.setHint(R.string.credit_card_input_cvv_hint);
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.type_cvv_number_popup_title)
                .setMessage(R.string.type_cvv_number_popup_subtitle)
                .setView(cvvEditText)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The positive button is wired after showing, so an empty CVV keeps the dialog open.
        dialog.setOnShowListener(shown -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String cvv = cvvEditText.getText().toString();
            if (cvv.isEmpty()) {
                cvvEditText.setError(getString(R.string.cvv_error));
                return;
            }
            CreditCardPaymentMethod paymentMethod = requireArguments().getParcelable("paymentMethod");
            if (tokenizer != null) {
                tokenizer.complete(new PaymentGateway.Tokenizer.Result(PaymentGateway.Tokenizer.Result.RESULT_SUCCESS,
                        new PaymentMethodGatewayToken(paymentMethod.paymentMethodId, cvv), null));
                // Cleared before dismissing, because dismissAllowingStateLoss leads to onDismiss,
                // which would otherwise cancel the tokenizer that has just been completed.
                tokenizer = null;
            }
            dismissAllowingStateLoss();
        }));
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        cancelTokenizer();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        cancelTokenizer();
    }

    /**
     * Both onCancel and onDismiss call this. A back press runs onCancel and then onDismiss; the
     * field is cleared before cancel, so the first call cancels and the second finds null and does
     * nothing.
     */
    private void cancelTokenizer() {
        if (tokenizer != null) {
            PaymentMethodCvvTokenizer cancelled = tokenizer;
            tokenizer = null;
            cancelled.cancel(true);
        }
    }
}
