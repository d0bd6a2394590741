package app.payment.provider;

import androidx.annotation.NonNull;

/**
 * An alternate sign-in to the payment account: the result that the provider's web page handed
 * back, which {@code AlternateAuthProviderRequest} sends to the server as the web provider's result.
 */
public final class AlternateAuthProvider {

    @NonNull
    public final String webAuthResult;

    public AlternateAuthProvider(@NonNull String webAuthResult) {
        this.webAuthResult = webAuthResult;
    }
}
