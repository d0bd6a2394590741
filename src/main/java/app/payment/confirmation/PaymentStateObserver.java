/*
 * One Observer class serves three LiveData sources of ProfileFragment, chosen by kind. Each case
 * takes its own changed input from the argument and reads the other inputs from the current
 * LiveData values.
 */
package app.payment.confirmation;

import androidx.lifecycle.Observer;

import app.payment.summary.PaymentSummary;

public final class PaymentStateObserver implements Observer {

    public final ProfileFragment viewModel;

    public final int kind;

    public PaymentStateObserver(ProfileFragment viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0: the new primary flag goes to updateFlags together with the current
                // secondary flag.
                final Boolean flag = (Boolean) value;
                viewModel.updateFlags(flag, (Boolean) viewModel.secondaryFlagLiveData.getValue());
                return;
            case 1:
                // Kind 1: the new summary goes to updateState with the current primary flag and
                // acceptance.
                final PaymentSummary summary = (PaymentSummary) value;
                viewModel.updateState(viewModel.primaryFlagLiveData.getValue(), summary,
                        (Boolean) viewModel.acceptedLiveData.getValue());
                return;
            // Any kind other than 0 or 1 treats the value as the new acceptance flag.
            default:
                final Boolean accepted = (Boolean) value;
                viewModel.updateState(viewModel.primaryFlagLiveData.getValue(), viewModel.summaryLiveData.getValue(),
                        accepted);
        }
    }
}
