/*
 * Bundles many unrelated one-method callbacks into a single class. The constructor stores a target
 * object and a kind number, and each interface method switches on that kind. It then casts the
 * target, and usually the argument, to the types that branch expects. Whoever constructs an
 * instance must pair the kind with a target of the right type; a mismatched pair fails with
 * ClassCastException when the callback fires. convert, attachCompleter and onRefresh ignore the
 * kind entirely. Apart from the two final fields, the only shared state touched is the static
 * TokenObserver map used by kind 0 in then.
 */
package clearance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.a0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.belsavik.justride.sdk.models.wallet.TicketSummary;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.ViewIds;
import com.cytadex.app.itinerary.nogroup.ItineraryNoGroupActivity;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationStationInfo;
import com.cytadex.app.mot.purchase.model.MotQrCodeLinePrediction;
import com.cytadex.app.mot.purchase.model.MotQrCodeTrip;
import com.cytadex.app.mot.qr.MotQrViewer;
import com.cytadex.app.dordenex.ServiceAlertFragment;
import com.cytadex.app.tod.shuttle.model.TodZoneDaySchedule;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.database.DbEntityRef;
import com.cytadex.inputfields.InputFieldValue;
import com.cytadex.inputfields.InputFieldView;
import com.cytadex.map.MapFragment;
import com.cytadex.fentetix.CytadexFenteTixActivity;
import com.cytadex.fentetix.ride.FenteTixRide;
import com.cytadex.network.model.ServerId;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.payment.registration.steps.cc.WebInstruction;
import com.cytadex.payment.registration.steps.input.InputFieldsInstructions;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.validation.TicketValidationActivity;
import com.cytadex.transit.TransitAgency;
import com.cytadex.transit.TransitStop;

import camera.CameraController;
import camera.CapturePipeline;
import capture.CaptureSession;
import capture.CaptureTracker;
import collections.CollectionUtils;
import collections.Converter;
import collections.ItemFilter;
import collections.ListTransformer;
import common.Invocation;
import common.Pair;
import config.ConfigComponents;
import confirmation.PaymentConfirmationViewModel;
import continuations.MergeContinuation;
import app.analytics2.AnalyticsEvent;
import filters.StringExclusions;
import futures.AsyncFunction;
import futures.ImmediateFuture;
import app.callbacks5.CallbackAdapter;
import helpers.RideMarkersTask;
import app.payment.input.InputFieldsInstructionsFragment;
import listeners.RegistrationCallback;
import logging.Logger;
import mapping.ItemMapper;
import maps.RideMapHolder;
import outline.FragmentOutlines;
import payment.RegistrationStep;
import profiles.ItemListFragment;
import receipt.TicketReceiptFragment;
import resolvers.ResolverDispatcher;
import steps.RegistrationListener;
import ticketing.TicketingViewIds;
import tokens.TokenObserver;
import app.update.AppUpdatePrompt;
import wallet.UserWallet;
import web.WebInstructionsResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Implements several callback interfaces at once; the kind chosen at construction selects the behaviour.
 */
public final class CallbackDispatcher implements SuccessContinuation, OnSuccessListener
        , CallbackToFutureAdapter.Resolver, Converter, Invocation
        , SwipeRefreshLayout.OnRefreshListener, ItemFilter, OnFailureListener, AsyncFunction {

    /**
     * Selector read by the switch in apply, invoke, test, onSuccess, then and onFailure; any value
     * not matched by an explicit case falls into that method's default branch.
     */
    public final int kind;

    /**
     * Object the selected branch acts on; its runtime type must match what the branch for the
     * chosen kind casts it to.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 23, which no switch names, so this instance runs the default branches, such as
     * the receipt display in onSuccess; the String argument is not stored.
     */
    public CallbackDispatcher(TicketValidationActivity activity, String unused) {
        this.kind = 23;
        this.target = activity;
    }

    //region Implemented Callback Interfaces

    @Override
    public ListenableFuture apply(Object param) throws InterruptedException, ExecutionException {
        // Kind 21 builds a future from the capture pipeline task; every other kind treats target
        // as a future that yields a CaptureSession.
        switch (kind) {
            case 21: {
                CapturePipeline.PipelineTask task = (CapturePipeline.PipelineTask) target;
                ListenableFuture future;
                // A disabled task returns an already-completed future with a null result instead
                // of involving the camera controller.
                if (task.enabled) {
                    CameraController controller = task.control.cameraController;
                    // CallbackToFutureAdapter hands its completer to the ResolverDispatcher built
                    // with the controller and kind 19, and the returned future completes through
                    // that completer.
                    future = CallbackToFutureAdapter.getFuture(new ResolverDispatcher(controller, 19));
                } else {
                    future = ImmediateFuture.SuccessfulFuture.NULL;
                }
                return future;
            }
            default: {
                // get() blocks the calling thread until the target future finishes; its failure
                // surfaces as ExecutionException and an interrupt as InterruptedException, both
                // thrown out of apply.
                Future future = (ListenableFuture) target;
                return ((CaptureSession) future.get()).getFuture();
            }
        }
    }

    /**
     * Stores the completer on the CaptureTracker target so code holding the tracker can complete
     * the future from CallbackToFutureAdapter.getFuture; the returned string serves only as a
     * debug label for that future.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((CaptureTracker) target).completer = completer;
        return "CaptureCompleteFuture";
    }

    /**
     * Formats the schedule's startTime with the target view's context; regardless of kind, the
     * target must be a View and the argument a TodZoneDaySchedule.
     */
    @Override
    public Object convert(Object param) {
        View view = (View) target;
        TodZoneDaySchedule schedule = (TodZoneDaySchedule) param;
        Context context = view.getContext();
        // Numeric date including the year
        return DateUtils.formatDateTime(context, schedule.startTime, 131092);
    }

    @Override
    public boolean invoke(Object param) {
        // Every branch makes a single call on the listener passed in and then returns true.
        switch (kind) {
            case 6: {
                RegistrationStep step = (RegistrationStep) target;
                ((RegistrationListener) param).updateRegistration(step.registrationData);
                return true;
            }
            case 7: {
                InputFieldsInstructionsFragment fragment = (InputFieldsInstructionsFragment) target;
                InputFieldsInstructionsFragment.Listener listener = (InputFieldsInstructionsFragment.Listener) param;
                String tag = fragment.getTag();
                InputFieldsInstructions instructions = fragment.instructions;
                // Reads every child of fieldsContainer in order, and each child must be an
                // InputFieldView. Null values are dropped, so with three fields where the second
                // returns null the listener gets a two-item list. An empty container yields an
                // empty list.
                int childCount = fragment.fieldsContainer.getChildCount();
                ArrayList<InputFieldValue> values = new ArrayList<>(childCount);
                for (int i = 0; i < childCount; i++) {
                    InputFieldValue value = ((InputFieldView) fragment.fieldsContainer.getChildAt(i)).getValue();
                    if (value != null) {
                        values.add(value);
                    }
                }
                listener.onInputFieldsEntered(tag, instructions, values);
                return true;
            }
            case 8: {
                // Makes the same updateRegistration call as kind 6, but the target is the
                // registration data itself rather than a step holding it.
                AccountRegistrationData data = (AccountRegistrationData) target;
                RegistrationCallback callback = (RegistrationListener) param;
                callback.updateRegistration(data);
                return true;
            }
            default: {
                // Fallback: the target is an already-built list handed unchanged to the
                // ItemListFragment listener.
                List items = (List) target;
                ((ItemListFragment.Listener) param).onItemsLoaded(items);
                return true;
            }
        }
    }

    @Override
    public boolean test(Object param) {
        switch (kind) {
            case 3: {
                StringExclusions exclusions = (StringExclusions) target;
                String value = (String) param;
                // Keeps a string only when the exclusion set does not contain it.
                return !exclusions.excluded.contains(value);
            }
            case 4:
                // Unboxes the Integer key, so a null argument throws NullPointerException; keys
                // never put in the array read as false.
                return ((SparseBooleanArray) target).get(((Integer) param).intValue());
            default:
                // Keeps summaries purchased strictly after the target date: with the target at
                // 10:00, a purchase at 10:01 passes while one at exactly 10:00 does not.
                return ((Date) target).before(((TicketSummary) param).getPurchasedDate());
        }
    }

    @Override
    public void onSuccess(Object param) {
        switch (kind) {
            case 1:
                ((a0_2) target).k((List) param);
                return;
            case 9: {
                AppUpdatePrompt prompt = (AppUpdatePrompt) target;
                com.google.android.play.core.appupdate.a_2 updateInfo = (com.google.android.play.core.appupdate.a_2) param;
                prompt.updateInfo = updateInfo;
                // Falls back to version 0 when no update info arrives; both fields are updated
                // before computeState and render are called.
                prompt.updateVersion = updateInfo != null ? updateInfo.b : 0;
                prompt.render(prompt.computeState());
                return;
            }
            case 12: {
                PaymentConfirmationViewModel viewModel = (PaymentConfirmationViewModel) target;
                List gateways = (List) param;
                // A null gateway list is logged as 0 found but is still passed on as null.
                Logger.log("PaymentConfirmationViewModel",
                        "updatePaymentGateways: Found " + (gateways != null ? gateways.size() : 0) + " available gateways");
                viewModel.paymentGateways.j(gateways);
                return;
            }
            case 20: {
                MotQrViewer viewer = (MotQrViewer) target;
                List activations = (List) param;
                Activity activity = viewer.hostActivity;
                // Without a host activity the result is dropped; an empty activation list closes
                // the viewer's activity instead of showing QR codes.
                if (activity != null) {
                    if (CollectionUtils.isEmpty(activations)) {
                        activity.finish();
                    } else {
                        viewer.activations = activations;
                        MotActivationStationInfo stationInfo = ((MotActivation) CollectionUtils.first(activations)).stationInfo;
                        DbEntityRef<TransitStop> stopRef;
                        TransitStop stop;
                        // The station name comes from the first activation only. It stays null if
                        // that activation's station info, stop reference or resolved stop is
                        // missing.
                        if (stationInfo != null && (stopRef = stationInfo.stopRef) != null) {
                            stop = stopRef.get();
                        } else {
                            stop = null;
                        }
                        String stationName = stop != null ? stop.name : null;
                        viewer.qrCodesView.setStationName(stationName);
                        // Maps each activation through ItemMapper kind 10 to build the list handed
                        // to setQrCodes.
                        ArrayList qrCodes = ListTransformer.transform(activations, null, new ItemMapper(10));
                        viewer.qrCodesView.setQrCodes(qrCodes);
                        // Ride details show only for a single activation: one activation gives
                        // VISIBLE, two or more give GONE.
                        viewer.viewById(ViewIds.ride_details_view).setVisibility(activations.size() != 1 ? View.GONE : View.VISIBLE);
                        MotActivation activation = (MotActivation) CollectionUtils.first(activations);
                        // The impression event describes the first activation along with the total
                        // count; the agency id is null when that activation has no agency
                        // reference.
                        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN);
                        builder.addString(AnalyticsAttributeKey.TYPE, "mot_activation_qr_viewer_station_exit_impression");
                        builder.addServerId(AnalyticsAttributeKey.ID, activation.id);
                        builder.addInt(AnalyticsAttributeKey.COUNT, activations.size());
                        AnalyticsAttributeKey key = AnalyticsAttributeKey.AGENCY_ID;
                        DbEntityRef<TransitAgency> agencyRef = activation.agencyRef;
                        builder.addServerId(key, agencyRef != null ? agencyRef.getServerId() : null);
                        builder.addOptional(AnalyticsAttributeKey.AGENCY_NAME, activation.getAgencyName());
                        viewer.sendEvent(builder.build());
                    }
                }
                return;
            }
            default: {
                // Reached for kind 23 and any other unmatched kind; the receipt fragment is
                // created with an explicit null providerId argument.
                TicketValidationActivity activity = (TicketValidationActivity) target;
                activity.hideProgress();
                Bundle args = new Bundle();
                args.putParcelable("providerId", null);
                Fragment fragment = new TicketReceiptFragment();
                fragment.setArguments(args);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The transaction is opened on the activity's support fragment manager, and the
                // fragment is handed to it for the ticket_receipt_content container.
                androidx.fragment.app.a_2 transaction = FragmentOutlines.beginTransaction(fragmentManager, fragmentManager);
                transaction.g(TicketingViewIds.ticket_receipt_content, fragment, null);
                transaction.e();
                return;
            }
        }
    }

    @Override
    public Task then(Object param) {
        switch (kind) {
            case 0: {
                PaymentWebFragment fragment = (PaymentWebFragment) target;
                WebInstructionsResponse response = (WebInstructionsResponse) param;
                // Gateway data and token are always overwritten from the response, so a null token
                // clears any previous one on the fragment.
                fragment.gatewayData = response.gatewayData;
                if ((fragment.token = response.token) != null) {
                    RequestContext requestContext = fragment.getRequestContext();
                    String token = fragment.token;
                    CallbackAdapter callback = new CallbackAdapter(fragment, 1);
                    // Observers live in a static identity map keyed by fragment instance, which
                    // holds one observer per fragment.
                    IdentityHashMap observers = TokenObserver.OBSERVERS;
                    TokenObserver observer = (TokenObserver) observers.get(fragment);
                    // Replace the observer only when the token changed
                    if (observer == null || !observer.token.equals(token)) {
                        Lifecycle lifecycle = fragment.getLifecycle();
                        // The previous observer is removed from the lifecycle before the new one
                        // is added, so a token change never leaves two observers attached.
                        if (observer != null) {
                            lifecycle.removeObserver(observer);
                        }
                        TokenObserver newObserver = new TokenObserver(requestContext, token, callback);
                        observers.put(fragment, newObserver);
                        lifecycle.addObserver(newObserver);
                    }
                }
                String label = response.label;
                WebInstruction webInstruction = response.webInstruction;
                // Label and web instruction go out as a pair in an already-completed task, whether
                // or not a token was present.
                return Tasks.forResult(new Pair<>(label, webInstruction));
            }
            case 13: {
                // Both fetches are started before anything waits. whenAllComplete succeeds even
                // when one of them fails, so MergeContinuation, run on the components' executor,
                // receives both tasks to inspect.
                Task[] tasks = new Task[2];
                ConfigComponents components = (ConfigComponents) target;
                Task first = tasks[0] = components.primary.fetch();
                Task second = tasks[1] = components.secondary.fetch();
                return Tasks.whenAllComplete(tasks).continueWithTask(components.executor,
                        new MergeContinuation(components, first, second, 3));
            }
            case 15: {
                MotQrCodeLinePrediction prediction = (MotQrCodeLinePrediction) target;
                Iterable trips = (List) param;
                // Returns the first trip whose line key equals the prediction's; a null list or no
                // match yields a successful task with a null trip.
                if (trips != null) {
                    for (Object item : trips) {
                        MotQrCodeTrip trip = (MotQrCodeTrip) item;
                        if (prediction.lineKey.equals(trip.line.key)) {
                            return Tasks.forResult(trip);
                        }
                    }
                }
                return Tasks.forResult((MotQrCodeTrip) null);
            }
            case 16: {
                ServerId rideId = (ServerId) target;
                Iterable rides = ((UserWallet) param).rides;
                FenteTixRide ride = null;
                // A missing ride, including a null ride list, becomes a failed task carrying
                // ApplicationBugException with the id in its message, rather than a null result.
                if (rides != null) {
                    for (Object item : rides) {
                        if (((FenteTixRide) item).rideId.equals(rideId)) {
                            ride = (FenteTixRide) item;
                            break;
                        }
                    }
                }
                return ride != null ? Tasks.forResult(ride)
                        : Tasks.forException(new ApplicationBugException("Couldn't find user wallet ride with id: " + rideId));
            }
            default: {
                RideMapHolder holder = (RideMapHolder) target;
                List rides = (List) param;
                CytadexFenteTixActivity activity = holder.activity;
                MapFragment mapFragment = holder.mapFragment;
                // The returned task belongs to this completion source, so it stays pending until
                // the source is set; only RideMarkersTask receives the source here.
                TaskCompletionSource source = new TaskCompletionSource<>();
                new RideMarkersTask(activity, mapFragment, rides, source).start();
                return source.getTask();
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            // Kind 18 clears the target text view on failure; every other kind closes the
            // itinerary activity.
            case 18:
                ((TextView) target).setText(null);
                return;
            default: {
                Activity activity = (ItineraryNoGroupActivity) target;
                activity.finish();
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        ServiceAlertFragment fragment = (ServiceAlertFragment) target;
        // When the policy refuses a refresh, the spinner started by the swipe is turned off
        // directly, since no reload runs.
        if (fragment.refreshPolicy.canRefresh()) {
            fragment.reload(true);
            return;
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    //endregion
}
