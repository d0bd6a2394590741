/*
 * Declares what this clearance provider can do and builds the credit-card fragment that collects a
 * card for a given request.
 */
package app.payment.clearance;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.clearance.ClearanceFragments;

import com.cytadex.payment.clearance.ClearanceProvider;
import com.cytadex.payment.clearance.CreditCardRequest;

import java.util.EnumSet;
import java.util.Set;

/**
 * A {@link ClearanceProvider} implementation backed by {@link CreditCardFragment}.
 */
public final class ClearanceProviderImpl implements ClearanceProvider {

    @NonNull
    @Override
    public final Set<Capabilities> getCapabilities() {
        // EnumSet.of builds a new set on each call, so a caller that changes the returned set does
        // not change later results.
        return EnumSet.of(
            Capabilities.REGISTER_SINGLE_PAYMENT_METHOD,
            Capabilities.REGISTER_MULTI_PAYMENT_METHOD,
            Capabilities.DELETE_PAYMENT_METHOD
        );
    }

    @NonNull
    @Override
    public final Fragment createFragment(@NonNull CreditCardRequest request) {
        // The request is attached before the fragment is returned, so no caller receives a
        // fragment without it.
        CreditCardFragment fragment = new CreditCardFragment();
        ClearanceFragments.setCreditCardRequest(fragment, request);
        return fragment;
    }
}
