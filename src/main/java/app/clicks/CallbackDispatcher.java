/*
 * Packs many small callbacks into one class: each instance holds a kind number, a target object
 * and a payload captured at construction. Whichever interface method the caller invokes casts
 * target and payload to the types that branch expects. Methods with several branches switch on
 * kind, and any kind without its own case falls to the default branch; apply, matches, invoke and
 * convert ignore kind. The fields are final and no state is shared between instances, so behaviour
 * depends only on the constructor arguments and the value passed in. A mismatched target or
 * payload type fails with ClassCastException at the cast.
 */
package app.clicks;

import activations.ActivationTasks;
import activations.ActivationsRepository;
import app.ads.AdManager;
import app.analytics2.AnalyticsEvent;
import callbacks.CallbackTarget;
import collections.CollectionUtils;
import com.cytadex.core.common.util.Converter;
import collections.ItemHandler;
import common.IntentUtils;
import app.util3.ItemPredicate;
import app.payment.confirmation.PaymentRequester;
import credit.CreditChargeManager;
import dispatch.RequestCall;
import filters.ListFilter;
import futures.AsyncTransform;
import futures.FutureChains;
import futures.ImmediateFutures;
import app.ui.clicks2.ClickHandler;
import holders.ValueHolder;
import app.payment.input.InputFieldsFragment;
import listeners.ListenerCallback;
import logging.Logger;
import maps.MapOverlay;
import maps.MapOverlayAction;
import paymentres.PaymentIds;
import processors.SnapshotProcessor;
import processors.SnapshotRequest;
import sharing.SharedCameraAdapter;
import sharing.SharedStream;
import app.payment.webview.CreditCardWebFragment;
import webpayment.WebResult;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.Button;

import androidx.camera.core.impl.k0_2;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.AppIds;
import com.cytadex.app.AppLayouts;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.app.actions.ButtonPaddingWatcher;
import com.cytadex.app.actions.QuickActionButtonFragment;
import com.cytadex.app.home.dashboard.ClaimClickListener;
import com.cytadex.app.mot.protocol.GetMotUserActivationsRequest;
import com.cytadex.app.mot.purchase.MotPurchaseFragment;
import com.cytadex.app.mot.purchase.MotTrainPurchaseFragment;
import com.cytadex.app.dordenex.LineServiceAlertSelectionActivity;
import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.database.DbEntityRef;
import com.cytadex.design.view.AlertMessageView;
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem;
import com.cytadex.fentetix.integration.FenteTixIntegrationView;
import com.cytadex.network.model.ServerId;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PaymentAccountContextStatus;
import com.cytadex.payment.account.profile.PaymentAccountAddProfileActivity;
import com.cytadex.payment.clearance.ClearanceProvider;
import com.cytadex.payment.clearance.ClearanceProviderPaymentInstructions;
import com.cytadex.payment.clearance.ClearanceProviderType;
import com.cytadex.payment.registration.PaymentRegistrationActivity;
import com.cytadex.payment.registration.PaymentRegistrationType;
import com.cytadex.payment.registration.steps.input.InputFieldsInstructions;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.ticket.TicketDetailsActivity;
import com.cytadex.transit.TransitPattern;
import com.cytadex.util.time.Time;
import com.cytadex.view.address.AddressInputView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

/**
 * A shared implementation of several callback interfaces.
 * The kind field selects which callback an instance performs.
 */
public final class CallbackDispatcher implements OnCompleteListener, OnFailureListener, OnSuccessListener, ItemPredicate, Converter, Continuation, ItemHandler, SuccessContinuation, AsyncTransform {

    /**
     * Chooses the branch in the methods that switch on it; any value without its own case runs the
     * default branch.
     */
    public final int kind;
    /**
     * The object the callback acts on, such as the fragment, activity or manager whose methods are
     * called; each branch casts it to the type it needs.
     */
    public final Object target;
    /**
     * Extra value captured when the callback is made and cast per branch; in the two then methods
     * it is not the value the task delivers.
     */
    public final Object payload;

    public CallbackDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    
    @Override
    public ListenableFuture apply(Object in) {
        // Target must be the camera adapter and payload a non-empty list of capture
        // configurations, because the first element is read unconditionally and an empty list
        // throws IndexOutOfBoundsException.
        SharedCameraAdapter adapter = (SharedCameraAdapter) this.target;
        ArrayList captureConfigs = (ArrayList) this.payload;
        ValueHolder holder = adapter.holder;
        // Snapshot quality and rotation are read from the first capture configuration
        Integer jpegQuality = ((k0_2) captureConfigs.get(0)).b.g(k0_2.j, 100);
        // Fails fast with NullPointerException if no value comes back, before unboxing into the
        // int handed to the snapshot request.
        Objects.requireNonNull(jpegQuality);
        int quality = jpegQuality;
        Integer rotation = ((k0_2) captureConfigs.get(0)).b.g(k0_2.i, 0);
        Objects.requireNonNull(rotation);
        int rotationDegrees = rotation;
        SurfaceProcessorNode node = ((SharedStream) holder.value).processorNode;
        // The processor node exists only once the shared stream's pipeline is set up; the snapshot
        // request is wrapped through CallbackToFutureAdapter, so it completes the returned future
        // through its completer.
        if (node != null) {
            SnapshotProcessor processor = node.a;
            return FutureChains.from(CallbackToFutureAdapter.getFuture(new SnapshotRequest(quality, rotationDegrees, processor)));
        }
        // Without a node the caller gets an already-failed future instead of a thrown exception,
        // so the failure travels the normal future path.
        Exception e = new Exception("Failed to take picture: pipeline is not ready.");
        return new ImmediateFutures.Failed<>(e);
    }

    @Override
    public boolean matches(Object item) {
        // Keeps a schedule time only if it is not earlier than the initial time and its pattern
        // stops at stopId; a null initial time skips the time check. Example: an initial time of
        // 10:05 and a time of 10:00 give compareTo > 0, so 10:00 is dropped.
        Time initialTime = (Time) this.target;
        ServerId stopId = (ServerId) this.payload;
        Time time = (Time) item;
        if (initialTime != null && initialTime.compareTo(time) > 0) {
            return false;
        }

        DbEntityRef<TransitPattern> patternRef = time.patternRef;
        // Missing pattern data is logged and the time rejected rather than thrown, so one bad
        // entry does not fail the whole filter.
        if (patternRef == null) {
            Logger.error("ItineraryRealTimeRefreshHelper", "filterScheduleByStopId - time's pattern ref is null");
            return false;
        }
        TransitPattern pattern = patternRef.get();
        if (pattern == null) {
            Logger.error("ItineraryRealTimeRefreshHelper", "filterScheduleByStopId - time's transitPattern is null");
            return false;
        }

        // Tests the keys of the pattern's stop index map, so the stop counts wherever it sits on
        // the pattern.
        return pattern.stopIndexes.containsKey(stopId);
    }

    @Override
    public boolean invoke(Object input) {
        // Logs the confirm click before selecting the exit station, and always returns true.
        MotPurchaseFragment thiz = (MotPurchaseFragment) this.target;
        LatLonE6 exitLocation = (LatLonE6) this.payload;
        MotTrainPurchaseFragment motTrainPurchaseFragment = (MotTrainPurchaseFragment) input;
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
        builder.put(AnalyticsAttributeKey.TYPE, "mot_exit_station_explanation_confirm_clicked");
        thiz.logEvent(builder.build());
        motTrainPurchaseFragment.selectExitStation(exitLocation);
        return true;
    }

    @Override
    public Task then(Object payload) {
        // The parameter named payload shadows the field: this.payload is the captured value, while
        // bare payload is the result of the preceding task.
        switch (kind) {
            case 10: {
                ActivationsRepository repository = (ActivationsRepository) this.target;
                com.google.firebase.messaging.l_2 continuation = (com.google.firebase.messaging.l_2) this.payload;
                List list = (List) payload;
                Task task;
                // Kind 10 passes a non-empty list on as an already finished task. Only an empty
                // list triggers loading historical activations, whose result goes through
                // ActivationTasks(0) and then the captured continuation, both on the computation
                // executor.
                if (!CollectionUtils.isEmpty(list)) {
                    task = Tasks.forResult(list);
                } else {
                    Task historical = repository.loadActivations(GetMotUserActivationsRequest.Source.HISTORICAL,
                            repository.requestContext, null);
                    ExecutorService service = CytadexExecutors.COMPUTATION;
                    task = historical.onSuccessTask(service, new ActivationTasks(0)).onSuccessTask(service, continuation);
                }
                return task;
            }
            default: {
                CreditChargeManager thiz = (CreditChargeManager) this.target;
                CallbackTarget callbackTarget = (CallbackTarget) this.payload;
                RequestContext requestContext = (RequestContext) payload;
                // Any kind other than 10 runs here: the task's result is the request context, and
                // the request call runs on the IO executor, its value becoming the returned task's
                // result.
                return Tasks.call(
                    CytadexExecutors.IO,
                  new RequestCall(
                      requestContext,
                      CreditChargeManager.forContext(thiz.context),
                      callbackTarget)

                );
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 6: {
                AdManager adManager = (AdManager) this.target;
                AdSource adSource = (AdSource) this.payload;
                // Kind 6 ignores the finished task entirely; with ads disabled it returns an empty
                // string instead of a unit id.
                return adManager.isEnabled() ? adManager.getAdUnitId(adSource) : "";
            }
            default: {
                CreditChargeManager thiz = (CreditChargeManager) this.target;
                ArrayList list = (ArrayList) this.payload;
                // A successful task is returned as is. A failed one is replaced by a
                // refresh(false) task whose success is filtered by ListFilter with the captured
                // list on the computation executor, so the caller receives a Task, not a plain
                // value.
                return !task.isSuccessful()
                        ? thiz.refresh(false).onSuccessTask(CytadexExecutors.COMPUTATION, new ListFilter(list))
                        : task;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 2: {
                // Kind 2: the result is a Boolean, and only its TRUE value shows the button; false
                // or null take the hide path.
                QuickActionButtonFragment thiz = (QuickActionButtonFragment) this.target;
                CytadexBaseComponentActivity activity = (CytadexBaseComponentActivity) this.payload;
                Boolean isDeactivated = (Boolean) result;

                Object[] args = new Object[1];
                args[0] = thiz.getClass().getSimpleName();
                Logger.debug("ActionFragment", "Bind: %s", args);
                // Nothing happens while the fragment is not visible, so a later success call
                // repeats the binding attempt.
                if (thiz.visible) {
                    if (thiz.state == null) {
                        // -1 is the default returned when the argument is absent, so the fragment
                        // was created without the expected arguments.
                        int position = thiz.requireArguments().getInt("position", -1);

                        if (position == -1) {
                            throw new IllegalStateException("Did you use ActionFragment.createArgs(...)?");
                        }

                        // Positions index the fixed id tables. Example: position 3 looks up
                        // buttonIds[3] and progressIds[3], while 10 or a negative value throws
                        // before any lookup.
                        if (0 > position || position >= 10) {
                            throw new ApplicationBugException("position must be between 0 - 9");
                        }

                        int buttonId = QuickActionButtonFragment.buttonIds[position];
                        int progressId = QuickActionButtonFragment.progressIds[position];

                        Button button = activity.findViewById(buttonId);
                        ContentLoadingProgressBar progressBar = activity.findViewById(progressId);
                        // If either view is missing from the activity, state stays null, no
                        // watcher or binding is added, and the next call tries the lookup again.
                        thiz.state = (button == null || progressBar == null) ? null : new QuickActionButtonFragment.ButtonHolder(button, progressBar);
                        if (thiz.state != null) {
                            thiz.state.button.addTextChangedListener(new ButtonPaddingWatcher(thiz));
                        }

                        if (thiz.state != null) {
                            thiz.bindButton(thiz.state.button);
                        }
                    }

                    // The show step runs once per bound period, guarded by the bound flag, while
                    // onButtonDeactivated runs on every TRUE result.
                    if (thiz.state != null && Boolean.TRUE.equals(isDeactivated)) {
                        CytadexBaseComponentActivity act = thiz.getCytadexActivity();
                        // Re-checks state and visibility and also requires an attached activity,
                        // so a detached fragment does nothing.
                        if (thiz.state != null && act != null && thiz.visible) {
                            if (!thiz.bound) {
                                thiz.bound = true;
                                thiz.showButton();
                            }

                            thiz.onButtonDeactivated(thiz.state.button);
                        }
                    } else if (thiz.bound) {
                        thiz.hideButton();
                        thiz.bound = false;
                    }
                }
                break;
            }
            default: {
                MapOverlay overlay = (MapOverlay) this.target;
                BoxE6 box = (BoxE6) this.payload;
                Rect rect = (Rect) result;
                // Any other kind defers the overlay action until the map fragment is ready,
                // passing along the box and the rect delivered by the task.
                overlay.mapFragment.whenReady(new MapOverlayAction(overlay, box, rect));
                break;
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch(kind) {
            case 1: {
                FenteTixIntegrationView thiz = (FenteTixIntegrationView) this.target;
                FenteTixIntegrationItem item = (FenteTixIntegrationItem) this.payload;
                // Kind 1 ignores the exception and reports only which integration item failed;
                // other kinds pass the exception and the captured instructions to the input
                // fragment.
                FenteTixIntegrationView.onIntegrationFailed(thiz, item);
                break;

            }
            default: {
              InputFieldsFragment thiz = (InputFieldsFragment) this.target;
              InputFieldsInstructions instructions = (InputFieldsInstructions) this.payload;
              thiz.onStepFailed(e, instructions);
              break;
            }
           
        }
    }
    
    @Override
    public Object convert(Object in) {
        // Target holds the labels and payload the values, paired by index; the input must be an
        // Integer within both arrays' bounds. Example: an input of 1 yields Entry(labels[1],
        // values[1]).
        String[] values = (String[]) this.payload;
        String[] labels = (String[]) this.target;
        int index = (int) in;
       return new AddressInputView.Entry(labels[index], values[index]);
    }

    @Override
    public void onComplete(Task task) {
        switch(kind) {
            case 0: {
                PaymentAccountAddProfileActivity thiz = (PaymentAccountAddProfileActivity) this.target;
                String type = (String) this.payload;
                // Kind 0 hides the progress before either outcome; a failed task counts as no
                // account, which leads to the registration path.
                thiz.hideProgress();
                PaymentAccount account = task.isSuccessful() ? (PaymentAccount) task.getResult() : null;
                if(PaymentAccount.hasContextStatus(account, type, PaymentAccountContextStatus.CONNECTED)) {
                    // Adds the initial fragment only when the container is empty, so a repeated
                    // completion does not stack a second copy.
                    if (thiz.getSupportFragmentManager().findFragmentById(PaymentIds.fragments_container) == null) {
                        thiz.showInitialFragment();
                    }
                } else {
                    Intent intent;
                    intent = null;
                    // A deep link is tried only for this one account type, and only if some
                    // installed activity resolves it; otherwise the registration screen for
                    // purchase is started.
                    if("IsraelMot".equals(type)) {
                        Uri uri = Uri.parse("transitapp://mot_registration");
                        PackageManager packageManager = thiz.getPackageManager();
                        Intent viewIntent = IntentUtils.viewIntent(uri);
                        if(viewIntent.resolveActivity(packageManager) != null) {
                            intent = viewIntent;
                        }
                    }

                    thiz.startActivity(intent != null ? intent : PaymentRegistrationActivity.createIntent(thiz, PaymentRegistrationType.PURCHASE, type));
                    thiz.finish();
                    // Called after finish with zero resources, so the switch happens without a
                    // transition animation.
                    thiz.overridePendingTransition(0, 0);
                }
                break;
            }
            case 4: {
                TicketDetailsActivity thiz = (TicketDetailsActivity) this.target;
                Button button = (Button) this.payload;

                // Kind 4 shows the claim button (View.VISIBLE) only for a successful task with a
                // non-null result, and hands the task to its listener; otherwise the button is set
                // to View.GONE.
                if (task.isSuccessful() && task.getResult() != null) {
                    button.setOnClickListener(new ClaimClickListener(5, thiz, task));
                    button.setVisibility(0);
                } else {
                    button.setVisibility(8);
                }
                break;
            }
            case 7: {
                CreditCardWebFragment thiz = (CreditCardWebFragment) this.target;
                WebResult.Entry e = (WebResult.Entry) this.payload;
                ClearanceProviderPaymentInstructions data = thiz.instructions;
                // Kind 7 notifies listeners only while the fragment has a host activity; the
                // task's outcome is not inspected, and only the provider type and the captured
                // entry are passed on.
                if (thiz.hostActivity != null) {
                    ClearanceProviderType providerType = data.paymentInfo.provider.type;
                    thiz.notifyListeners(ClearanceProvider.Listener.class, new ListenerCallback(5, providerType, e));
                }
                break;
            }
            case 11: {
                LineServiceAlertSelectionActivity thiz = (LineServiceAlertSelectionActivity) this.target;
                ArrayList result = (ArrayList) this.payload;

                if (task.isSuccessful()) {
                    Map map = (Map) task.getResult();
                    // Kind 11 stores the alert map on the activity before showing the captured
                    // lines, so the map is in place when they are shown.
                    thiz.dordeNex = map;
                    Logger.debug("LineServiceAlertSelectionActivity", "Service alerts retrieved successfully - service alerts: %s", map);
                    thiz.showLines(result);
                    break;
                }
                Logger.debug("LineServiceAlertSelectionActivity", "Failed to retrieve service alerts");
                // On failure the loading-failed layout replaces the content, so its error view
                // must be looked up after this call.
                thiz.setContentView(AppLayouts.activity_loading_failed);
                AlertMessageView alertMessageView = thiz.findViewById(AppIds.error_view);
                alertMessageView.setNegativeButtonClickListener(new ClickHandler(thiz, 7));
                break;
            }
            default: {
                PaymentRequester thiz = (PaymentRequester) this.target;
                UUID invoiceId = (UUID) this.payload;
                // Any other kind hands the invoice id and the whole task, successful or not, to
                // the requester.
                thiz.onTaskComplete(invoiceId, task);
                break;
            }
        }
    }
}
