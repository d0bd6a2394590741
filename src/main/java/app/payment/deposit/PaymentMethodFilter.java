/*
 * One id list is shared by both interfaces and is stored as given, without copying or checks.
 */
package app.payment.deposit;

import com.cytadex.app.linedetail.ui.LineDetailFragment;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.account.paymentmethod.PaymentMethodId;

import app.util3.ItemPredicate;
import util.Callback2;

import java.util.List;

/**
 * Matches payment methods whose id is in the list, and hands the list to line detail listeners.
 */
public final class PaymentMethodFilter implements Callback2, ItemPredicate {
    public final List paymentMethodIds;

    public PaymentMethodFilter(List paymentMethodIds) {
        this.paymentMethodIds = paymentMethodIds;
    }

    @Override
    public boolean invoke(Object o) {
        // The argument must be a LineDetailListener, or the cast throws ClassCastException.
        LineDetailFragment.LineDetailListener lineDetailListener = (LineDetailFragment.LineDetailListener) o;
        lineDetailListener.onListChanged(paymentMethodIds);
        return false;
    }

    @Override
    public boolean matches(Object o) {
        PaymentMethodId paymentMethodId = ((PaymentMethod) o).id;
        // Uses List.contains, so matching depends on PaymentMethodId equals and takes time linear
        // in the list size.
        return paymentMethodIds.contains(paymentMethodId);
    }

}
