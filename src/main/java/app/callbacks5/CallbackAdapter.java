/*
 * Adapts one object to many callback interfaces (camera capture futures, Play Services task
 * continuations, success and completion listeners, converters, filters and readiness checks) so
 * that each call can be forwarded to a stored target. Methods that serve more than one use switch
 * on the integer kind and cast the shared target to the type that branch expects. Methods with a
 * single use cast the target directly. The pair (target, kind) is fixed at construction, so the
 * kind must match the target's class; a mismatch surfaces as a ClassCastException only when the
 * callback fires.
 */
package app.callbacks5;

import app.camera.CameraController;
import app.camera.CaptureResultUtils;
import app.camera.DragScope;
import app.camera.PrecaptureController;
import app.clicklisteners.StoredValuePurchaseRequest;
import config.AppConfiguration;
import app.converters.ConfigKeys;
import app.dispatch.GuardedDispatchRunnable;
import app.dispatch.TaskRunnable2;
import app.dispatch3.EnvironmentSource;
import app.dispatch3.PurchaseStoredValueCall;
import app.dispatch3.StatusBarStyle;
import app.functions.Callback2;
import app.functions.CaptureFilter;
import app.functions.Consumer;
import app.futures.FutureTransform;
import app.futures.TimeoutResolver;
import app.ids.OfferActionHandler;
import app.mot.activation2.NearbyMapItemsTask;
import app.payment.confirmation.PaymentRequester;
import app.payment.input.InputFieldsFragment;
import app.purchase.PurchaseExtras;
import app.readiness.Readiness;
import app.request.AppDeepLinkConverter;
import app.resources9.ExecutorHolder;
import app.resources9.MultiCallback;
import app.resources9.StringIds;
import app.share.ShareEntityLinkRequest;
import app.share.ShareEntityLinkResponse;
import app.sync.Guard;
import app.web.InstructionWebViewClient;
import app.webflow.WebFlowFragment;
import app.work.WorkStore;

import android.graphics.Point;

import androidx.camera.core.impl.k0_2;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.stopdetail.BaseSectionAdapter;
import com.cytadex.app.stopdetail.LinesSectionAdapter;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.commons.utils.Color;
import com.cytadex.design.view.NumericStepperView;
import com.cytadex.image.ImageUtils;
import com.cytadex.core.model.image.Image;
import com.cytadex.image.model.ImagePack;
import com.cytadex.itinerary.ItineraryProtocolMapper;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.ItinerarySection;
import com.cytadex.itinerary.model.ItinerarySectionBranding;
import com.cytadex.map.MapFragment;
import com.cytadex.map.items.MapItem;
import com.cytadex.map.items.MapItemsRequest;
import com.cytadex.fentetix.FenteTixRideDetailsActivity;
import com.cytadex.network.model.ServerId;
import com.cytadex.payment.confirmation.options.PaymentOptions;
import com.cytadex.payment.gateway.PaymentGatewayToken;
import com.cytadex.payment.registration.steps.cc.WebInstruction;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.ticket.Ticket;
import com.cytadex.ticketing.ticket.TicketId;
import com.cytadex.ticketing.validation.receipt.offline.TicketReceiptSyncManager;
import com.cytadex.transit.TransitLine;
import com.cytadex.tripplanner.TripPlannerSortType;
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.common.MVImagePackReferenceWithParams;
import com.telmezo.cytadex.protocol.share.MVGetShareEntityLinkRequest;
import com.telmezo.cytadex.protocol.share.MVShareEntityType;
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseStoreValueRequest;
import com.telmezo.cytadex.protocol.tripplanner.MVSectionSortType;
import com.telmezo.cytadex.protocol.tripplanner.MVSectionType;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSection;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSectionBranding;

import image.serialization.ImageProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import location.LocationFetcher;

import payment.WebInstructionsParser;
import payment.options.PaymentOptionsFragment;

/**
 * One implementation covers all these interfaces, so a single instance is only meaningful for the
 * interface its kind was chosen for. For example, kind 2 makes sense only as an
 * OnCompleteListener, and kind 5 only as a SuccessContinuation.
 */
public final class CallbackAdapter implements Consumer, Continuation, OnCompleteListener, CaptureFilter, SuccessContinuation,
        OnSuccessListener, Callback2, Readiness.Condition, NumericStepperView.OnValueChangedListener, Guard.Section,
        CallbackToFutureAdapter.Resolver, FutureTransform, MapFragment.MapItemFilter {

    /**
     * Selects the branch in each switching method: 2 in onComplete, 1 in then(Task), 5 in
     * then(Object), 0, 3 and 4 in convert, 17 in attachCompleter, 6 in onSuccess and 7 in matches.
     * Any other value falls to that method's default branch.
     */
    public final int kind;

    /**
     * Receiver of the forwarded call; its runtime class must be the one the chosen branch casts
     * to.
     */
    public final Object target;

    /**
     * Both fields are final, so the branch an instance takes never changes after construction.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ListenableFuture apply(Object value) {
        // Treats the target as a capture pipeline and waits for a capture result, bounded by the
        // pipeline's timeout.
        CaptureResultUtils.Pipeline state = (CaptureResultUtils.Pipeline) target;
        long timeoutNs = CaptureResultUtils.Pipeline.TIMEOUT_NS;
        ScheduledExecutorService executor = state.scheduler;
        CameraController camera = state.camera;
        MultiCallback callbackCollector = new MultiCallback(8);
        // The pipeline timeout is kept in nanoseconds but the resolver takes milliseconds; for
        // example, 2,000,000,000 ns becomes 2000 ms.
        long timeoutMs = TimeUnit.NANOSECONDS.toMillis(timeoutNs);
        CaptureResultUtils.ResultListener callback = new CaptureResultUtils.ResultListener(callbackCollector);
        // The listener is registered before the future is wired up, so results arriving right away
        // are still collected into the listener's future.
        camera.addCaptureResultListener(callback);
        TaskRunnable2 r = new TaskRunnable2(16, camera, callback);
        SequentialExecutor sequentialExecutor = camera.executor;
        CallbackToFutureAdapter.SafeFuture future = callback.future;
        // Runs the follow-up task on the camera's sequential executor once the listener's future
        // settles, whatever its outcome, keeping it ordered with other camera work.
        future.delegate.addListener(r, sequentialExecutor);
        // The returned future completes from the listener's future or is resolved by the scheduler
        // after timeoutMs, whichever comes first.
        return CallbackToFutureAdapter.getFuture(new TimeoutResolver(future, executor, timeoutMs));
    }

    @Override
    public void onValueChanged(NumericStepperView view, int quantity) {
        // A stepper change builds fresh PaymentOptions from the new quantity and pushes them into
        // the view model's live options, so observers see each step.
        PaymentRequester paymentRequester = ((PaymentOptionsFragment) target).viewModel;
        PaymentOptions paymentOptions = new PaymentOptions(quantity);
        paymentRequester.paymentOptionsData.update(paymentOptions);
    }

    @Override
    public void onComplete(Task result) {
        // Both branches only trigger a refresh; the task's result and success are ignored, so a
        // failed task refreshes too.
        switch (this.kind) {
            case 2:
                ((InputFieldsFragment) target).refreshFields();
                return;
            default:
                FenteTixRideDetailsActivity activity = (FenteTixRideDetailsActivity) target;
                activity.refreshRideDetails();
                return;
        }
    }

    @Override
    public Object then(Task value) {
        switch (kind) {
            case 1:
                // Location fallback: keep the incoming task if it produced a non-null location,
                // otherwise chain to the client's last known location.
                LocationFetcher locator = (LocationFetcher) target;
                Task res;
                // Success alone is not enough, because a successful task can still carry a null
                // result, which also takes the fallback.
                if (value.isSuccessful() && value.getResult() != null) {
                    res = value;
                } else {
                    res = locator.locationClient.getLastLocation();
                }
                return res;
            default:
                OfferActionHandler actionHandler = (OfferActionHandler) target;
                // Builds the handler's image provider list: always its two fixed providers, plus
                // the task's provider as a third only when the task succeeded with a non-null
                // result.
                boolean isSuccessful = value.isSuccessful() && value.getResult() != null;
                // Capacity is sized to the final count, 3 with a result and 2 without.
                ArrayList<ImageProvider> list = new ArrayList<>(isSuccessful ? 3 : 2);
                list.add(actionHandler.firstProvider);
                list.add(actionHandler.secondProvider);
                if (isSuccessful) {
                    list.add((ImageProvider) value.getResult());
                }
                return list;
        }
    }

    @Override
    public Task then(Object value) {
        switch (kind) {
            case 5:
                // Continuation that turns a resolved request context into a stored-value purchase
                // call run on the IO executor.
                StoredValuePurchaseRequest storedValuePurchaseRequest = (StoredValuePurchaseRequest) target;
                RequestContext requestContext = (RequestContext) value;
                ExecutorService executorService = CytadexExecutors.IO;
                PurchaseStoredValueCall purchaseCall = new PurchaseStoredValueCall(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_purchase_stored_value, true, StatusBarStyle.class);
                String contextId = storedValuePurchaseRequest.contextId;
                int providerId = storedValuePurchaseRequest.providerId.id;
                String agencyKey = storedValuePurchaseRequest.agencyKey;
                // The amount is converted to the protocol currency form before it is placed in the
                // request.
                MVCurrencyAmount currencyAmount = AppDeepLinkConverter.encodeCurrencyAmount(storedValuePurchaseRequest.amount.value);
                MVPurchaseStoreValueRequest mVPurchaseStoreValueRequest = new MVPurchaseStoreValueRequest(contextId, providerId, agencyKey, currencyAmount);
                PurchaseExtras extras = storedValuePurchaseRequest.extra;
                // Optional extras are read by key: key 1 holds a payment gateway token and key 3 a
                // discount context id; each is applied only when present.
                PaymentGatewayToken paymentGatewayToken = (PaymentGatewayToken) extras.values.get(1);
                if (paymentGatewayToken != null) {
                    // The token is given both the call and the request, so it can act on either
                    // before the request is sent.
                    paymentGatewayToken.accept(purchaseCall, mVPurchaseStoreValueRequest);
                }
                String discountContextId = (String) extras.values.get(3);
                if (discountContextId != null) {
                    mVPurchaseStoreValueRequest.discountContextId = discountContextId;
                }
                // The request must be attached before Tasks.call submits the call, because the
                // call may run on another thread right away.
                purchaseCall.request = mVPurchaseStoreValueRequest;
                return Tasks.call(executorService, purchaseCall);
            default:
                // Default branch: requests a share link for the itinerary, sending its id together
                // with the whole encoded itinerary.
                Itinerary itinerary = (Itinerary) target;
                RequestContext requestContext2 = (RequestContext) value;
                ExecutorService executorService2 = CytadexExecutors.IO;
                MVGetShareEntityLinkRequest mVGetShareEntityLinkRequest = new MVGetShareEntityLinkRequest(MVShareEntityType.ITINERARY, itinerary.id);
                mVGetShareEntityLinkRequest.itinerary = ItineraryProtocolMapper.encodeItinerary(itinerary);

                ShareEntityLinkRequest shareRequest = new ShareEntityLinkRequest(requestContext2, StringResourceIds.api_path_get_share_entity_link, true, ShareEntityLinkResponse.class);
                shareRequest.request = mVGetShareEntityLinkRequest;
                return Tasks.call(executorService2, shareRequest);
        }
    }

    @Override
    public Object convert(Object value) {
        switch (this.kind) {
            case 0:
                // Maps a position to the key of the entry at that index in the page.
                SearchResult.Page page = (SearchResult.Page) target;
                Integer index = (Integer) value;
                return page.entries.get(index).key;

            case 3:
                AppConfiguration appConfiguration = (AppConfiguration) target;
                // Decodes a protocol trip-plan section into an ItinerarySection.
                MVTripPlanSection mVTripPlanSection = (MVTripPlanSection) value;
                ServerId serverId = new ServerId(mVTripPlanSection.sectionId);
                // A missing section type, or one not listed below, becomes UNSPECIFIED instead of
                // failing.
                ItinerarySection.Type type = ItinerarySection.Type.UNSPECIFIED;
                MVSectionType mVSectionType = mVTripPlanSection.sectionType;
                if (mVSectionType != null) {
                    switch (mVSectionType) {
                        // Both walking variants share the GO_GREEN grouping.
                        case WALK_ONLY:
                        case WALK_AND_RIDE:
                            type = ItinerarySection.Type.GO_GREEN;
                            break;
                        case CARPOOL:
                            type = ItinerarySection.Type.CARPOOL;
                            break;
                        case ROUTES_WITH_BIKE:
                            type = ItinerarySection.Type.BICYCLE;
                            break;
                        case ROUTES_WITH_RENTAL_BIKE:
                            type = ItinerarySection.Type.BICYCLE_RENTAL;
                            break;
                        case EVENT:
                            type = ItinerarySection.Type.EVENTS;
                            break;
                        case NO_GROUPING:
                            type = ItinerarySection.Type.NO_GROUPING;
                            break;
                        case SUGGESTED_ROUTES:
                            type = ItinerarySection.Type.SUGGESTED_ROUTES;
                            break;
                        case FLEX_TIME:
                            type = ItinerarySection.Type.FLEX_TIME;
                            break;
                        default:
                            type = ItinerarySection.Type.UNSPECIFIED;
                            break;
                    }
                }
                // Stays null when the server sent no sort type, so the section is created without
                // one.
                TripPlannerSortType tripPlannerSortType = null;
                if (mVTripPlanSection.isSetSortType()) {
                    MVSectionSortType mVSectionSortType = mVTripPlanSection.sortType;
                    switch (mVSectionSortType) {
                        case NO_CLIENT_SORTING:
                            tripPlannerSortType = TripPlannerSortType.NO_CLIENT_SORTING;
                            break;
                        case PRICE:
                            tripPlannerSortType = TripPlannerSortType.PRICE;
                            break;
                        case DURATION:
                            tripPlannerSortType = TripPlannerSortType.DURATION;
                            break;
                        // The protocol's CO2 sort maps to EMISSION; every other case keeps its
                        // name.
                        case CO2:
                            tripPlannerSortType = TripPlannerSortType.EMISSION;
                            break;
                        case LEAST_WALKING:
                            tripPlannerSortType = TripPlannerSortType.LEAST_WALKING;
                            break;
                        case LEAST_TRANSFERS:
                            tripPlannerSortType = TripPlannerSortType.LEAST_TRANSFERS;
                            break;
                        case EARLIEST_DEPARTURE:
                            tripPlannerSortType = TripPlannerSortType.EARLIEST_DEPARTURE;
                            break;
                        case EARLIEST_ARRIVAL:
                            tripPlannerSortType = TripPlannerSortType.EARLIEST_ARRIVAL;
                            break;
                        default:
                            // Unlike the section type, an unknown sort type that was actually set
                            // is an error and aborts the conversion.
                            throw new ApplicationBugException("Unknown section sort type: " + mVSectionSortType);
                    }
                }
                TripPlannerSortType sortType = tripPlannerSortType;
                String sectionName = mVTripPlanSection.name;
                // Without a server limit, Integer.MAX_VALUE is used, so the section is effectively
                // not capped; a server value of 3 caps it at 3.
                int maxItems = Integer.MAX_VALUE;
                if (mVTripPlanSection.isSetMaxItemsToDisplay()) {
                    maxItems = (int) mVTripPlanSection.maxItemsToDisplay;
                }
                ItinerarySectionBranding itinerarySectionBranding = null;
                // Branding is built only when sent: both colors are always decoded, while the
                // backdrop and logo stay null unless their own fields are set.
                if (mVTripPlanSection.isSetBranding()) {
                    MVTripPlanSectionBranding mVTripPlanSectionBranding = mVTripPlanSection.branding;
                    Color backgroundColor = AppDeepLinkConverter.decodeColor(mVTripPlanSectionBranding.bgColor);
                    Color nameColor = AppDeepLinkConverter.decodeColor(mVTripPlanSectionBranding.nameColor);
                    ImagePack imagePack = null;
                    if (mVTripPlanSectionBranding.isSetBackdropImage()) {
                        MVImagePackReferenceWithParams mVImagePackReferenceWithParams = mVTripPlanSectionBranding.backdropImage;
                        // The backdrop pack is built from the right-to-left image first and the
                        // left-to-right image second.
                        imagePack = new ImagePack(ImageUtils.decode(mVImagePackReferenceWithParams.rtl), ImageUtils.decode(mVImagePackReferenceWithParams.ltr));
                    }
                    Image logo = null;
                    if (mVTripPlanSectionBranding.isSetLogo()) {
                        logo = ImageUtils.decode(mVTripPlanSectionBranding.logo);
                    }
                    itinerarySectionBranding = new ItinerarySectionBranding(backgroundColor, nameColor, imagePack, logo);
                }
                // The last argument comes from app configuration, so every decoded section shares
                // the same configured value.
                return new ItinerarySection(serverId, type, sortType, sectionName, maxItems, -1, false, itinerarySectionBranding, appConfiguration.get(ConfigKeys.ITINERARY_SECTION_CONFIG).intValue());
            case 4:
                // Looks up by server id; a missing id yields null, following Map.get.
                return ((Map) target).get((ServerId) value);
            default:
                // Default branch: fetches the stop map items around a point on the IO executor,
                // using the task's request context.
                NearbyMapItemsTask mapItemsProvider = (NearbyMapItemsTask) target;
                Point point = (Point) value;
                return Tasks.call(CytadexExecutors.IO, new MapItemsRequest(mapItemsProvider.requestContext, MapItem.Type.STOP, point));
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The string returned here serves CallbackToFutureAdapter only as a label describing the
        // future.
        switch (this.kind) {
            case 17:
                ((k0_2.a_2) target).b(new DragScope(completer));
                return "submitStillCapture";
            default:
                PrecaptureController precaptureController = (PrecaptureController) target;
                // The completer is not settled here: a runnable posted to the precapture
                // controller's executor receives it along with the controller.
                precaptureController.executor.execute(new GuardedDispatchRunnable(19, precaptureController, completer));
                return "triggerAePrecapture";
        }
    }

    @Override
    public boolean accept(MapItem item) {
        // Keeps only map items whose id is absent from the set; an empty set lets every item
        // through.
        HashSet hashSet = (HashSet) target;
        return !hashSet.contains(item.id);
    }

    @Override
    public boolean matches(Object obj) {
        switch (kind) {
            // Matches a ticket when any TicketId in the list has an equal key; an empty list or no
            // equal key returns false.
            case 7:
                ArrayList arrayList = (ArrayList) target;
                Ticket ticket = (Ticket) obj;
                Iterator it = arrayList.iterator();
                // The loop advances until a key matches (exits to return true) or the iterator
                // runs out (returns false).
                do {
                    Object next = null;
                    if (!it.hasNext()) {
                        if (next != null) {
                            return true;
                        }
                        return false;
                    }
                    next = it.next();
                } while (!ticket.key.equals(((TicketId) next).key));
                return true;
            default:
                // Matches a line when its group id is among the ids selected in the adapter's line
                // filter.
                BaseSectionAdapter adapter = (LinesSectionAdapter) target;
                TransitLine transitLine = (TransitLine) obj;
                return adapter.lineFilter.selectedIds.contains(transitLine.getGroup().id);
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 6:
                ExecutorHolder executorHolder = (ExecutorHolder) target;
                // Receipt sync starts only when the environment asks for it; otherwise the success
                // is ignored.
                if (((EnvironmentSource) result).shouldSync) {
                    TicketReceiptSyncManager.syncReceipts(executorHolder.context);
                    return;
                }
                return;
            default:
                WebFlowFragment fragment = (WebFlowFragment) target;
                WebInstructionsParser response = (WebInstructionsParser) result;
                String url = response.url;
                WebInstruction webInstruction = response.instruction;
                Map<String, String> headers = response.headers;
                // Loading is skipped when the fragment has no view, since the web view is part of
                // that view.
                if (fragment.getView() != null) {
                    // The instruction client is set before loading, so it handles this page load
                    // from its start.
                    fragment.webView.setWebViewClient(new InstructionWebViewClient(fragment, webInstruction, 1));
                    // The parsed headers go with the first request to the URL.
                    fragment.webView.loadUrl(url, headers);
                    return;
                }
                return;
        }
    }

    /**
     * Creates the still-capture variant: kind 17 routes attachCompleter to the builder branch.
     * Only the builder is stored, so the task argument does not affect behavior.
     */
    public CallbackAdapter(CaptureResultUtils.StillCaptureTask task, k0_2.a_2 builder) {
        this.kind = 17;
        this.target = builder;
    }

    @Override
    public Object execute() {
        // Runs the work store's processing and returns its result as the section's result.
        return ((WorkStore) target).process();
    }

    @Override
    public boolean isReady() {
        // Ready exactly while the shared flag is true; the atomic read sees updates made on other
        // threads.
        return ((AtomicBoolean) target).get();
    }
}
