/*
 * Observer for ProfileFragment chosen by kind: kind 0 passes the new flag to updateState together
 * with the current summary and acceptance, and any other kind ignores the value.
 */
package app.payment.confirmation;

import androidx.lifecycle.Observer;

public final class PaymentStatusObserver implements Observer {

    public final ProfileFragment viewModel;

    public final int kind;

    public PaymentStatusObserver(ProfileFragment viewModel,int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
       switch (kind) {
            case 0:
                final Boolean flag = (Boolean) value;
                viewModel.updateState(flag, viewModel.summaryLiveData.getValue(),
                        (Boolean) viewModel.acceptedLiveData.getValue());
                return;
            default:
                // The value is not used; Boolean.FALSE is passed to acceptedLiveData.j.
                viewModel.acceptedLiveData.j(Boolean.FALSE);
        }
    }
}
