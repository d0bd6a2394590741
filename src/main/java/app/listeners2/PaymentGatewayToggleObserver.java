/*
 * Pushes an observed Boolean onto PaymentGatewayFragment controls. Selector 0 sets the
 * terms-of-use checkbox, and any other selector enables or disables the purchase button and the
 * second payment button together.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import com.cytadex.payment.gateway.PaymentGatewayFragment;

public final class PaymentGatewayToggleObserver implements Observer {
    public final int selector;
    public final PaymentGatewayFragment fragment;

    public PaymentGatewayToggleObserver(PaymentGatewayFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {

        int i = this.selector;
        Boolean bool = (Boolean) t;
        switch (i)
        {
            case 0:
                // A null value counts as unchecked here.
                this.fragment.termsOfUseItemView.setChecked(Boolean.TRUE.equals(bool));
                break;
            default:
                PaymentGatewayFragment fragment = this.fragment;
                // setEnabled takes a primitive, so in this branch the value is unboxed and must
                // not be null.
                fragment.purchaseButton.setEnabled(bool);
                fragment.googlePayButton.setEnabled(bool);
                break;
        }
    }
}
