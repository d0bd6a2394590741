/*
 * Defers a payment-method action: the provider type and payment method captured at construction
 * are delivered to a ClearanceProvider.ActionListener when invoke runs.
 */
package clearance;

import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.clearance.ClearanceProvider;
import com.cytadex.payment.clearance.ClearanceProviderType;

import common.Invocation;

public final class ClearanceProviderAction implements Invocation {

    public final int kind;

    public final ClearanceProviderType providerType;

    public final PaymentMethod paymentMethod;

    public ClearanceProviderAction(ClearanceProviderType providerType, PaymentMethod paymentMethod, int kind) {
        this.kind = kind;
        this.providerType = providerType;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final boolean invoke(Object param) {
        // Kind 0 and every other kind make the same onPaymentMethodAction call and return true.
        switch (kind) {
            case 0: ((ClearanceProvider.ActionListener)param).onPaymentMethodAction(providerType, paymentMethod); return true;
            default: ((ClearanceProvider.ActionListener)param).onPaymentMethodAction(providerType, paymentMethod); return true;
        }
    }
}
