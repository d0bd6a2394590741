/*
 * Specializes the external payment form fragment by deciding how the web instruction and the
 * tokenize request are built from the values the base class passes in.
 */
package app.payment.clearance;

import androidx.annotation.NonNull;

import app.stripe.StripeConfig;

import com.cytadex.payment.clearance.ClearanceProviderType;
import com.cytadex.payment.registration.steps.cc.WebInstruction;
import com.cytadex.request.RequestContext;

import payment.clearance.web.ExternalPaymentFormFragment;
import payment.clearance.web.ExternalTokenizeRequest;

/**
 * A fragment that communicates with Stripe's web form.
 */
public class CreditCardFragment extends ExternalPaymentFormFragment {

    @NonNull
    @Override
    public final WebInstruction createWebInstruction(@NonNull String url, @NonNull String headerTitle, @NonNull String headerSubtitle) {
        // The instruction is built from the URL and the header subtitle alone.
        return WebInstruction.of(url, headerSubtitle);
    }

    @NonNull
    @Override
    public final ExternalTokenizeRequest createRequest(@NonNull RequestContext requestContext, @NonNull WebInstruction webInstruction) {
        // Every request uses the STRIPE provider type and StripeConfig.KEY, with the same two null
        // arguments and true flag, next to the caller's context and instruction.
        return new ExternalTokenizeRequest(requestContext, ClearanceProviderType.STRIPE, webInstruction, null, null, true, StripeConfig.KEY);
    }
}
