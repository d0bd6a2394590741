/*
 * One observer class routes changes to three unrelated targets picked by kind: 0 refreshes a
 * DepositManager's payment method list, 1 shows a booking order's pickup time on a
 * ProgressFragment, and any other kind updates a PaymentRequester's gateway. The target is stored
 * as Object and cast per branch, so kind and target type must match at construction or onChanged
 * throws ClassCastException.
 */
package app.payment.deposit;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.payment.confirmation.PaymentRequester;
import app.tod.ProgressFragment;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel;
import com.cytadex.payment.account.deposit.DepositManager;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.gateway.PaymentGateway;
import com.cytadex.util.time.TimeFormats;

import java.util.List;

public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Object target;

    public ObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
            {
                DepositManager depositManager = (DepositManager) target;
                // The incoming list is paired with the value of the manager's
                // selectedPaymentMethod.d().
                depositManager.updatePaymentMethods((List<PaymentMethod>) o, (PaymentMethod) depositManager.selectedPaymentMethod.d());
                return;
            }
            case 1:
            {
                ProgressFragment progressFragment = (ProgressFragment) target;
                TodBookingOrderViewModel.OrderInformation orderInformation = (TodBookingOrderViewModel.OrderInformation) o;
                // A null order leaves the title unchanged.
                if (orderInformation != null) {
                    Context context = progressFragment.timeView.getContext();
                    long startTimeMs = orderInformation.startTime;
                    // A start time of exactly -1 shows the leave-now string; any other value, such
                    // as a millisecond timestamp, is shown as a relative date and time.
                    String pickupTime = startTimeMs == -1 ?
                            context.getString(StringResourceIds.time_picker_leave_now)
                            : TimeFormats.formatRelativeDateTime(context, startTimeMs);
                    progressFragment.timeView.setTitle(pickupTime);
                }
                return;
            }
            default:
            {
                PaymentRequester paymentRequester = (PaymentRequester) target;
                PaymentGateway gateway = (PaymentGateway) o;
                paymentRequester.updateSelection(paymentRequester.selection.d(), gateway);
                return;
            }
        }
    }
}
