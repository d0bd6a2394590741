/*
 * Immutable selection of a payment method type, its invoice amount details and an optional label.
 */
package app.payment.method;

import androidx.annotation.NonNull;

import com.cytadex.payment.account.external.mot.MotPaymentMethodType;

import app.payment.invoices.InvoiceAmount;
import app.util3.Preconditions2;

public final class PaymentMethodSelection {
    /** The payment method type. */
    @NonNull
    public final MotPaymentMethodType paymentMethodType;

    @NonNull
    public final InvoiceAmount details;

    public final String label;

    public PaymentMethodSelection(@NonNull MotPaymentMethodType paymentMethodType, @NonNull InvoiceAmount details, String label) {
        // The type is checked before any field is set, so a failed check leaves no partly built
        // object.
        Preconditions2.checkNotNullWithMessage(paymentMethodType, "paymentMethodType");
        this.paymentMethodType = paymentMethodType;
        this.details = details;
        this.label = label;
    }
}
