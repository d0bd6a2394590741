/*
 * Offers the credit card registration form as a clearance provider, creating its fragment with the
 * card request attached and declaring which operations it supports.
 */
package payment.clearance.creditcard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cytadex.payment.clearance.ClearanceProvider;
import com.cytadex.payment.clearance.CreditCardRequest;
import com.cytadex.payment.clearance.form.ClearanceFragment;

import java.util.EnumSet;
import java.util.Set;

public final class CreditCardClearanceProvider implements ClearanceProvider {

    @NonNull
    @Override
    public final Fragment createFragment(@NonNull CreditCardRequest request) {
        CreditCardRegistrationFragment fragment = new CreditCardRegistrationFragment();
        ClearanceFragment.setCreditCardRequest(fragment, request);
        return fragment;
    }

    @NonNull
    @Override
    public final Set<Capabilities> getCapabilities() {
        // Exactly these three capabilities are reported, in a new EnumSet built on every call.
        return EnumSet.of(Capabilities.REGISTER_SINGLE_PAYMENT_METHOD, Capabilities.REGISTER_MULTI_PAYMENT_METHOD, Capabilities.DELETE_PAYMENT_METHOD);
    }
}
