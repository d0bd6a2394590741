/*
 * Declares what this clearance provider supports and builds its two fragments. Each fragment
 * receives its request object only through its arguments bundle, under a fixed key.
 */
package clearance;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cytadex.payment.clearance.ClearanceProvider;
import com.cytadex.payment.clearance.ClearanceProviderPaymentInstructions;
import com.cytadex.payment.clearance.CreditCardRequest;

import java.util.EnumSet;
import java.util.Set;

public final class ClearanceProviderImpl implements ClearanceProvider {

    @NonNull
    @Override
    public Set<Capabilities> getCapabilities() {
        // Builds a fresh EnumSet of the four capabilities on each call, so changing one returned
        // set does not affect later results.
        return EnumSet.of(Capabilities.REGISTER_SINGLE_PAYMENT_METHOD,
                Capabilities.REGISTER_MULTI_PAYMENT_METHOD,
                Capabilities.DELETE_PAYMENT_METHOD,
                Capabilities.PAYMENT);
    }

    @NonNull
    @Override
    public Fragment createCreditCardFragment(@NonNull CreditCardRequest creditCardRequest) {
        Bundle args = new Bundle();
        args.putParcelable("creditCardRequest", creditCardRequest);

        // FavoritesManager is created with no constructor arguments and gets the request only via
        // the bundle entry set above.
        Fragment fragment = new FavoritesManager();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Fragment createPaymentFragment(@NonNull ClearanceProviderPaymentInstructions paymentInstructions) {
        Bundle args = new Bundle();
        args.putParcelable("paymentInstructions", paymentInstructions);

        // ContextMenuHost likewise gets the payment instructions only through the
        // paymentInstructions bundle entry.
        Fragment fragment = new ContextMenuHost();
        fragment.setArguments(args);
        return fragment;
    }
}
