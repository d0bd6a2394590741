/*
 * Connects the Genfare payment provider to the clearance framework. It reports that it can
 * register more than one payment method and delete them. It also builds a
 * GenfareRegistrationFragment that carries the credit card request.
 */
package app.clearance.genfare;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cytadex.payment.clearance.ClearanceProvider;
import com.cytadex.payment.clearance.CreditCardRequest;

import java.util.EnumSet;
import java.util.Set;

import paymentform.PaymentFormFragment;

public final class GenfareClearanceProvider implements ClearanceProvider {
    @Override
    public final @NonNull Set<ClearanceProvider.Capabilities> getCapabilities() {
        return EnumSet.of(
                ClearanceProvider.Capabilities.REGISTER_MULTI_PAYMENT_METHOD,
                ClearanceProvider.Capabilities.DELETE_PAYMENT_METHOD);
    }

    @Override
    public final @NonNull Fragment createFragment(@NonNull CreditCardRequest request) {
        GenfareRegistrationFragment fragment = new GenfareRegistrationFragment();
        // The request is attached through PaymentFormFragment's static helper before the fragment
        // is returned, so it is already set when the caller shows the fragment.
        PaymentFormFragment.setCreditCardRequest(fragment, request);
        return fragment;
    }
}
