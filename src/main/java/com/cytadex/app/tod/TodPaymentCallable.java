/*
 * Packs several unrelated background jobs into one Callable. The kind field picks the job, and
 * first and second carry its two inputs, cast to the types that kind expects. Kind 0 measures the
 * distance between two coordinates. Kinds 1 and 3 open a client session for a card registration
 * fragment, each with its own clearance provider type. Kind 2 adds a tokenized card as a payment
 * method, and any other kind builds a payment request from options and a summary. A kind paired
 * with the wrong argument types fails with ClassCastException when call runs.
 */
package com.cytadex.app.tod;

import app.converter.PaymentAccountManager;

import payment.clearance.creditcard.CreditCardRegistrationFragment;

import payment.clearance.web.ClientSessionRequest;
import payment.clearance.web.ClientSessionResponse;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.clearance.ClearanceProviderType;
import com.cytadex.payment.clearance.CreditCardRequest;
import com.cytadex.payment.clearance.PaymentMethodToken;
import com.cytadex.payment.clearance.model.ClearanceProviderInstructions;
import com.cytadex.payment.confirmation.options.PaymentOptions;
import com.cytadex.payment.confirmation.summary.PaymentSummaryInfo;
import com.cytadex.request.RequestContext;

import creditguard.CreditGuardRegistrationFragment;

import app.util4.GeoDistanceUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.payment.confirmation.PaymentRequester;

import paymentenrollment.AddPaymentMethodRequest;
import paymentenrollment.AddPaymentMethodResponse;

import spreedly.SpreedlyRegistrationFragment;

/**
 * Runs one of several background tasks, selected by {@code kind}.
 */
public final class TodPaymentCallable implements Callable {
    public final int kind;
    /**
     * first and second are untyped, so their meaning depends entirely on kind; for example, kind 0
     * expects two LatLonE6 points.
     */
    public final Object first;
    public final Object second;

    public TodPaymentCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws ServerException, IOException {
        switch (kind) {
            case 0:
                return GeoDistanceUtils.distanceBetween((LatLonE6) first, (LatLonE6) second);
            case 1: {
                CreditGuardRegistrationFragment thiz = (CreditGuardRegistrationFragment) first;
                RequestContext requestContext = (RequestContext) second;
                String paymentContextId = thiz.cardRequest.clearance.paymentContextId;
                // This branch requires a payment context id; without one the session request is
                // never sent.
                if (paymentContextId == null)
                    throw new IllegalStateException("Payment context can't be null");
                ClientSessionRequest request = new ClientSessionRequest(requestContext, paymentContextId, ClearanceProviderType.CREDITGUARD);
                return (ClientSessionResponse) request.execute();
            }
            case 2: {
                CreditCardRegistrationFragment thiz = (CreditCardRegistrationFragment) first;
                PaymentMethodToken token = (PaymentMethodToken) second;
                CreditCardRequest req = thiz.cardRequest;
                PaymentMethod method;
                // A null token skips the server call: the payment account manager is invalidated
                // and the result is null.
                if (token == null) {
                    PaymentAccountManager.get().invalidate();
                    method = null;
                } else {
                    ClearanceProviderInstructions instructions = req.clearance.instructions;
                    boolean paymentMethodEnrollment = req.paymentMethodEnrollment;
                    String paymentContextId = req.clearance.paymentContextId;
                    String bearerToken = thiz.getBearerToken();
                    // The request combines the bearer token, the provider data from the clearance
                    // instructions, the token, the enrollment flag and the context id. The payment
                    // method in the response becomes the result.
                    AddPaymentMethodRequest request = new AddPaymentMethodRequest(bearerToken, instructions.providerData,
                            token, paymentMethodEnrollment, paymentContextId);
                    AddPaymentMethodResponse response = (AddPaymentMethodResponse) request.execute();
                    method = response.paymentMethod;
                }

                return method;
            }
            case 3: {
                SpreedlyRegistrationFragment thiz = (SpreedlyRegistrationFragment) first;
                RequestContext requestContext = (RequestContext) second;
                String paymentContextId = thiz.cardRequest.clearance.paymentContextId;
                ClientSessionRequest request = new ClientSessionRequest(requestContext, paymentContextId, ClearanceProviderType.SPREEDLY);
                return (ClientSessionResponse) request.execute();
            }
            // Any kind other than 0 to 3 lands here, including negative values, so an unknown kind
            // never fails by itself.
            default: {
                PaymentOptions paymentOptions = (PaymentOptions) first;
                PaymentSummaryInfo paymentSummaryInfo = (PaymentSummaryInfo) second;
                return PaymentRequester.createRequest(paymentOptions, paymentSummaryInfo);
            }
        }
    }
}
