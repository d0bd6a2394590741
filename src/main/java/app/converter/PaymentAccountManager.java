package app.converter;

import androidx.annotation.NonNull;

/**
 * Stands in for the user's payment account manager. Payment accounts are kept by the payment
 * service, which is not rebuilt here, so no account is ever loaded: no account is enabled, and the
 * screens that offer the account (the wallet's account button) don't show it.
 */
public final class PaymentAccountManager {
    private static final PaymentAccountManager INSTANCE = new PaymentAccountManager();

    @NonNull
    public static PaymentAccountManager getInstance() {
        return INSTANCE;
    }

    public boolean isAccountEnabled() {
        return false;
    }

    /** Nothing hides an account here; there is none to show. */
    public boolean isAccountHidden() {
        return false;
    }
}
