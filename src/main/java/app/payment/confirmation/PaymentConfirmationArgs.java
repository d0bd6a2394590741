/*
 * Immutable set of payment confirmation inputs whose equality and hash code both use all five
 * fields, so equal objects hash alike. Only paymentContext is required to be non-null.
 */
package app.payment.confirmation;

import androidx.annotation.NonNull;

import com.cytadex.payment.confirmation.options.PaymentOptions;
import com.cytadex.util.CurrencyAmount;

import java.util.Map;

import hashing.HashUtils;
import app.util3.CommonUtils2;
import app.util3.Preconditions2;

public final class PaymentConfirmationArgs {

    @NonNull
    public final String paymentContext;

    public final CurrencyAmount amount;

    public final String reference;

    public final PaymentOptions options;

    public final Map<String, String> extras;


    public PaymentConfirmationArgs(@NonNull String paymentContext, CurrencyAmount amount, String reference,
                                   PaymentOptions options, Map<String, String> extras) {
        // Checked before any field is set; the other four fields may be null.
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        this.amount = amount;
        this.reference = reference;
        this.options = options;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PaymentConfirmationArgs)) {
            return false;
        }

        PaymentConfirmationArgs that = (PaymentConfirmationArgs) o;
        // paymentContext can use plain equals because the constructor rejects null; the other
        // fields are compared null-safely, where two nulls count as equal.
        return paymentContext.equals(that.paymentContext) &&
                CommonUtils2.equalsNullSafe(amount, that.amount) &&
                CommonUtils2.equalsNullSafe(reference, that.reference) &&
                CommonUtils2.equalsNullSafe(options, that.options) &&
                CommonUtils2.equalsNullSafe(extras, that.extras);
    }

    @Override
    public int hashCode() {
        // Each field is hashed on its own, and the five hashes are merged in the same order as the
        // equals comparison.
        return HashUtils.combine(
                HashUtils.hash(paymentContext),
                HashUtils.hash(amount),
                HashUtils.hash(reference),
                HashUtils.hash(options),
                HashUtils.hash(extras));
    }

}
