/*
 * Sends the user's result for one ticket-purchase step and yields the next purchase step.
 * createResponses first offers the step to the local ticket activation service; only when that
 * returns null does stepResult.accept(this) dispatch to exactly one visit method. That method
 * wraps the matching protocol result in the step-result union and stores it, with the result's
 * context id, in thriftRequest. call() then sends the request and unwraps the next PurchaseStep
 * from the response, whether it was built locally or from the server reply.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import app.coding.CoderRegistry;
import collections.CollectionUtils;
import collections.ListTransformer;
import app.request.AppDeepLinkConverter;
import app.request.RequestBase;
import app.resources9.StringIds;
import app.ticketing.TicketActivationService;
import app.util3.Preconditions2;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.purchase.PurchaseStepResult;
import com.cytadex.ticketing.purchase.fare.PurchaseDaySelectionStepResult;
import com.cytadex.ticketing.purchase.fare.PurchaseTicketFareSelectionStepResult;
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFare;
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFareSelectionStepResult;
import com.cytadex.ticketing.purchase.filter.QuareLinSelectionStepResult;
import com.cytadex.ticketing.purchase.itinerary.PurchaseItineraryLegSelectionStepResult;
import com.cytadex.ticketing.purchase.station.PurchaseStationSelectionStepResult;
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueSelectionStepResult;
import com.cytadex.ticketing.purchase.type.PurchaseTypeSelectionStepResult;
import com.cytadex.tracing.RequestTraceEvent;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseDaySelectionStepResult;
import com.telmezo.cytadex.protocol.ticketingV2.MVQuareLinSelectionStepResult;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseItineraryLegSelectionStepResult;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseStationSelectionStepResult;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseStoredValueSelectionStepResult;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseTicketFareSelectionStepResult;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseTicketFareStepCompleteRequest;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseTicketFareStepResult;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseTypeSelectionStepResult;
import com.telmezo.cytadex.protocol.ticketingV2.MVSuggestedTicketFareSelectionStepResult;
import walletui.TicketingConfiguration;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A request for purchase ticket fare step complete.
 */
public final class PurchaseStepCompleteRequest
        extends RequestBase<PurchaseStepCompleteRequest, PurchaseStepCompleteResponse, MVPurchaseTicketFareStepCompleteRequest>
        implements Callable, PurchaseStepResult.Visitor {

    /**
     * Handed to the local activation service and read back by the response when it builds the next
     * step from the server reply.
     */
    @NonNull
    public final TicketingConfiguration ticketingData;

    /**
     * Visited in createResponses to choose which protocol result goes into the request body.
     */
    @NonNull
    public final PurchaseStepResult stepResult;

    public PurchaseStepCompleteRequest(@NonNull RequestContext context,
                                       @NonNull TicketingConfiguration ticketingData,
                                       @NonNull PurchaseStepResult stepResult) {
        // Targets the secured app server with the next-step API path and declares
        // PurchaseStepCompleteResponse as the response type.
        super(context, StringIds.server_path_app_server_secured_url, StringIds.api_path_next_step, true, PurchaseStepCompleteResponse.class);
        this.ticketingData = ticketingData;
        // A null step result fails here, at construction, rather than later when the request body
        // is built.
        Preconditions2.checkNotNullWithMessage(stepResult, "result");
        this.stepResult = stepResult;
        // Each request records a "ticketing_step_completed" trace event when it is created.
        addTraceEvent(new RequestTraceEvent(context, "ticketing_step_completed"));
    }

    @NonNull
    @Override
    public final List<PurchaseStepCompleteResponse> createResponses() throws IOException, ServerException {
        // A local handler may answer the step directly; otherwise the step result fills the server request body.
        final PurchaseStepCompleteResponse localResponse = TicketActivationService.instance.perform(appContext, ticketingData, stepResult);
        if (localResponse == null) {
            // The visit method's return value (always null) is discarded; its effect is the
            // thriftRequest it assigns.
            stepResult.accept(this);
            return Collections.emptyList();
        }
        // The request is marked completed before the local response is returned as its only
        // result.
        completed = true;
        return Collections.singletonList(localResponse);
    }

    @Override
    public final Object call() throws Exception {
        // The caller gets only the step; the response's step field is filled either by onResponse
        // or by the step-taking constructor.
        PurchaseStepCompleteResponse response = sendAndReadResponse();
        return response.step;
    }

    @Override
    public final Object visitFareSelection(@NonNull PurchaseTicketFareSelectionStepResult result) throws Exception {
        CoderRegistry registry = TicketActivationFactory.coderRegistry;
        // Only the selected fare's id is sent for a plain fare selection.
        MVPurchaseTicketFareSelectionStepResult r = new MVPurchaseTicketFareSelectionStepResult(result.fare.id);
        MVPurchaseTicketFareStepResult stepResult = MVPurchaseTicketFareStepResult.ticketFareSelection(r);
        // Each visit method builds the request from the result's context id plus its own union
        // arm; accept calls just one of them, so the last assignment never competes with another.
        thriftRequest = new MVPurchaseTicketFareStepCompleteRequest(result.contextId, stepResult);
        return null;
    }

    @Override
    public final Object visitStationSelection(@NonNull PurchaseStationSelectionStepResult result) throws Exception {
        CoderRegistry registry = TicketActivationFactory.coderRegistry;
        MVPurchaseStationSelectionStepResult r = new MVPurchaseStationSelectionStepResult(
                result.stationId, result.type
        );
        MVPurchaseTicketFareStepResult stepResult = MVPurchaseTicketFareStepResult.stationSelection(r);
        thriftRequest = new MVPurchaseTicketFareStepCompleteRequest(result.contextId, stepResult);
        return null;
    }

    @Override
    public final Object visitDaySelection(PurchaseDaySelectionStepResult result) throws Exception {
        CoderRegistry registry = TicketActivationFactory.coderRegistry;
        MVPurchaseDaySelectionStepResult r = new MVPurchaseDaySelectionStepResult(
                result.day
        );
        MVPurchaseTicketFareStepResult stepResult = MVPurchaseTicketFareStepResult.daySelection(r);
        thriftRequest = new MVPurchaseTicketFareStepCompleteRequest(result.contextId, stepResult);
        return null;
    }

    @Override
    public final Object visitSuggestedFareSelection(@NonNull SuggestedTicketFareSelectionStepResult result) throws Exception {
        CoderRegistry registry = TicketActivationFactory.coderRegistry;
        MVSuggestedTicketFareSelectionStepResult r = new MVSuggestedTicketFareSelectionStepResult();
        SuggestedTicketFare fare = result.fare;
        // A null fare still sends a suggested-fare result, only with none of its ids filled in.
        if (fare != null) {
            r.fareId = fare.id;
            r.providerId = fare.fromId.value;
            // providerId is assigned directly, so its set flag is raised explicitly; fareId and
            // agencyKey get no such call.
            r.markProviderIdSet();
            r.agencyKey = fare.agency.value;
        }
        MVPurchaseTicketFareStepResult stepResult = MVPurchaseTicketFareStepResult.suggestedTicketFareSelection(r);
        thriftRequest = new MVPurchaseTicketFareStepCompleteRequest(result.contextId, stepResult);
        return null;
    }

    @Override
    public final Object visitTypeSelection(@NonNull PurchaseTypeSelectionStepResult result) throws Exception {
        CoderRegistry registry = TicketActivationFactory.coderRegistry;
        MVPurchaseTypeSelectionStepResult r = new MVPurchaseTypeSelectionStepResult(result.type);
        MVPurchaseTicketFareStepResult stepResult = MVPurchaseTicketFareStepResult.typeSelection(r);
        thriftRequest = new MVPurchaseTicketFareStepCompleteRequest(result.contextId, stepResult);
        return null;
    }

    @Override
    public final Object visitItineraryLegSelection(@NonNull PurchaseItineraryLegSelectionStepResult result) throws Exception {
        CoderRegistry registry = TicketActivationFactory.coderRegistry;
        MVPurchaseItineraryLegSelectionStepResult r =
                new MVPurchaseItineraryLegSelectionStepResult(result.leg);

        List tripAdditions = result.tripAdditions;
        // A null or empty trip-additions list leaves tripAdditionsResult unset rather than sending
        // an empty list.
        if (!CollectionUtils.isEmpty(tripAdditions)) {
            TicketActivationFactory.PurchaseTripAdditionsCollector collector = new TicketActivationFactory.PurchaseTripAdditionsCollector();
            // Each trip addition is converted through a converter that wraps a fresh collector,
            // built anew for every visit.
            r.tripAdditionsResult = ListTransformer.transform(tripAdditions, null, new CollectorConverter(collector, 0));
        }

        MVPurchaseTicketFareStepResult stepResult = MVPurchaseTicketFareStepResult.itineraryLegSelection(r);
        thriftRequest = new MVPurchaseTicketFareStepCompleteRequest(result.contextId, stepResult);
        return null;
    }

    @Override
    public final Object visitFilterSelection(@NonNull QuareLinSelectionStepResult result) throws Exception {
        CoderRegistry registry = TicketActivationFactory.coderRegistry;
        MVQuareLinSelectionStepResult r = new MVQuareLinSelectionStepResult(
                result.filterId, result.filterType
        );
        MVPurchaseTicketFareStepResult stepResult = MVPurchaseTicketFareStepResult.filterSelection(r);
        thriftRequest = new MVPurchaseTicketFareStepCompleteRequest(result.contextId, stepResult);
        return null;
    }

    @Override
    public final Object visitStoredValueSelection(@NonNull PurchaseStoredValueSelectionStepResult result) throws Exception {
        CoderRegistry registry = TicketActivationFactory.coderRegistry;
        MVPurchaseStoredValueSelectionStepResult r = new MVPurchaseStoredValueSelectionStepResult(
                AppDeepLinkConverter.toMvCurrencyAmount(result.storedValue)
        );
        MVPurchaseTicketFareStepResult stepResult = MVPurchaseTicketFareStepResult.storedValueSelection(r);
        thriftRequest = new MVPurchaseTicketFareStepCompleteRequest(result.contextId, stepResult);
        return null;
    }
}
