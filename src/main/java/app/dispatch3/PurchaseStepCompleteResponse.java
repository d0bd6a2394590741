/*
 * Carries the next purchase step after a step-complete request. It is filled one of two ways: the
 * no-argument constructor leaves step null until onResponse builds it from the server reply, or
 * the step-taking constructor sets it directly. onResponse combines the request's ticketing data
 * with the reply's context id, analytic key and step payload to build the PurchaseStep.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import app.request.ApiRequest;
import app.request.ThriftRequest;
import app.util3.Preconditions2;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.ticketing.purchase.PurchaseStep;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseTicketFareStepCompleteResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

/**
 * A response for purchase step complete.
 */
public class PurchaseStepCompleteResponse extends ThriftRequest {

    /**
     * Null after the no-argument constructor until onResponse runs; non-null when built with a
     * step.
     */
    public PurchaseStep step;

    public PurchaseStepCompleteResponse() {
        // Declares the protocol message class the server reply is read as.
        super(MVPurchaseTicketFareStepCompleteResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase base)
            throws IOException, BadResponseException, ServerException {
        // The casts assume the reply answers a PurchaseStepCompleteRequest and carries the
        // matching protocol response; any other pairing throws ClassCastException.
        PurchaseStepCompleteRequest stepRequest = (PurchaseStepCompleteRequest) apiRequest;
        MVPurchaseTicketFareStepCompleteResponse response = (MVPurchaseTicketFareStepCompleteResponse) base;
        // The ticketing data from the original request is combined with the reply's context id,
        // analytic key and step payload to build the next step.
        step = TicketActivationFactory.createPurchaseStep(request.appContext, stepRequest.ticketingData, response.contextId, response.analyticKey, response.step);
    }

    /**
     * Instantiate a new {@link PurchaseStepCompleteResponse} with specific step.
     *
     * @param step A non-null step to purchase.
     */
    public PurchaseStepCompleteResponse(@NonNull PurchaseStep step) {
        super(MVPurchaseTicketFareStepCompleteResponse.class);
        // A null step fails at construction, so a response built this way always carries a step.
        Preconditions2.checkNotNullWithMessage(step, "step");
        this.step = step;
    }
}
