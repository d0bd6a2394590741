/*
 * One observer class serves two streams of a DepositManager, chosen by kind: 0 forwards new
 * deposit instructions, while any other kind takes the value as the newly selected payment method
 * and refreshes it together with the value of paymentMethods.d().
 */
package app.payment.deposit;

import androidx.lifecycle.Observer;

import com.cytadex.payment.account.deposit.DepositInstructions;
import com.cytadex.payment.account.deposit.DepositManager;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;

public final class DepositObserver implements Observer {
    public final DepositManager depositManager;
    public final int kind;

    public DepositObserver(DepositManager depositManager, int kind) {
        this.kind = kind;
        this.depositManager = depositManager;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                this.depositManager.onDepositInstructions((DepositInstructions) o);
                return;
            default:
                PaymentMethod selectedPaymentMethod = (PaymentMethod) o;
                depositManager.updatePaymentMethods(depositManager.paymentMethods.d(), selectedPaymentMethod);
        }
    }
}
