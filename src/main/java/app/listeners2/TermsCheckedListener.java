/*
 * Forwards each change of the terms-of-use checkbox to the fragment's view model, logging the new
 * state first; PaymentGatewayChangeHandler attaches it whenever terms of use are shown.
 */
package app.listeners2;

import com.cytadex.design.view.list.AbstractListItemView;
import com.cytadex.payment.gateway.PaymentGatewayFragment;

import logging.Logger;

public final class TermsCheckedListener implements AbstractListItemView.OnCheckedChangeListener {
    public final PaymentGatewayFragment fragment;

    public TermsCheckedListener(PaymentGatewayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(AbstractListItemView view, boolean isChecked) {

        Logger.debug("PaymentGatewayFragment", "Terms of use checked state changed: " + isChecked);
        // The boolean goes to termsOfUseAccepted, the same value the change handler reads to
        // restore the checkbox.
        this.fragment.viewModel.termsOfUseAccepted.j(isChecked);
    }
}
