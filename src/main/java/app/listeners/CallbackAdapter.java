/*
 * Routes many unrelated callbacks through one class. Each instance holds an integer type, a target
 * and an argument, all fixed at construction, and every interface method casts the two objects
 * back to the types its branch expects. The methods with several branches (attachCompleter, f,
 * onComplete, onFailure, onSuccess) choose the branch by type, so the type given to a constructor
 * must match the callback the instance is registered as, or the casts fail. The other methods
 * ignore type and serve a single pairing of target and argument.
 */
package app.listeners;

import app.runnables.e_2;
import app.runnables.u_2;
import app.runnables.v_2;

import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.core.CameraX;
import androidx.camera.core.f_2;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.a1_2;
import androidx.compose.foundation.lazy.layout.p1_2;
import androidx.compose.runtime.u2_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.n_2;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.cytadex.CytadexActivity;
import com.cytadex.CytadexApplication;
import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.LayoutIds;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.app.ads.CytadexBannerAdView;
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity;
import com.cytadex.app.mot.purchase.model.MotQrCodeStationFare;
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel;
import com.cytadex.app.tod.bookingflow.model.TodBookingPickupLocationState;
import com.cytadex.app.tod.shuttle.model.TodShuttleStop;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.location.LocationHelper;
import com.cytadex.location.LocationSettingsFixer;
import com.cytadex.fentetix.ride.FenteTixRide;
import com.cytadex.network.model.ServerId;
import com.cytadex.payment.account.deposit.DepositInstructions;
import com.cytadex.payment.account.deposit.DepositViewModel;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PersonalDetails;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.account.personalinfo.PaymentAccountPersonalInfoFragment;
import com.cytadex.search.SearchDelegate;
import com.cytadex.ticketing.activation.TicketActivationDialog;
import com.cytadex.ticketing.ticket.Ticket;
import com.cytadex.ticketing.ticket.TicketId;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitStop;
import com.telmezo.cytadex.protocol.tod.shuttles.MVTodShuttlePattern;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import app.decorations.ViewTypeDividerDecoration;

import app.resources9.ExecutorHolder;

import app.util3.ImmutablePair;
import app.util3.ItemPredicate;
import app.util3.Preconditions2;
import app.util3.LoadResult;
import app.util3.StringUtils2;

import activation.MotDestinationFragment;
import app.mot.model.MotDestinationOptions;
import app.mot.model.MotQrCodeFareSuggestion;

import app.ids.RideStateLoader;
import app.ids.RideStateUpdate;

import app.functions.Consumer;

import app.resources.StringIds;
import app.request.ErrorCodes;
import app.accessibility.AccessibilityHelper;
import app.payment.confirmation.PaymentRequester;
import app.crypto.adapters.MotQrCodeActivationTask;
import app.crypto.adapters.MotQrCodeActivator;
import app.analytics2.AnalyticsEvent;
import app.analytics.tap.MarketingEvent;
import app.resources4.MetroContext;
import ticketholder.TransitLineDecoration;
import config.AppConfiguration;
import ticketing.receipt.ReceiptFragment;
import logging.Logger;
import app.alerts.AlertDialogHost;
import app.inspection.QrCodeViewerHost;

/**
 * One object implements every listener interface, so a single instance can be passed wherever any
 * of them is expected; only the method matching the registration, and the branch matching type, is
 * meaningful.
 */
public final class CallbackAdapter implements e_2, u2_2, OnSuccessListener, OnFailureListener, CallbackToFutureAdapter.b_2, OnCompleteListener, Continuation, yd.a_2.a_3, Consumer, ItemPredicate, p0.a_2 {
    /**
     * Second payload, cast per branch; for example a request id, an ad source or a view, depending
     * on type.
     */
    public final Object argument;
    /**
     * Primary payload, usually the object whose method the callback forwards to.
     */
    public final Object target;
    /**
     * Branch selector read by the multi-case methods; values not matched by an explicit case fall
     * into each method's default branch.
     */
    public final int type;

    /**
     * General constructor; the caller chooses type so that target and argument have the classes
     * that branch casts them to.
     */
    public CallbackAdapter(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Once q is true it is returned with no further work. Otherwise l is called, timing.a is
     * recomputed from o and its previous value, and q becomes the negation of k(n, timing.a +
     * timing.b). A later call repeats this until k returns false.
     */
    @Override // androidx.compose.runtime.u2_2
    public final boolean a() {
        p1_2.a_2 request = (p1_2.a_2) this.target;
        androidx.compose.foundation.lazy.layout.b_2 timing = (androidx.compose.foundation.lazy.layout.b_2) this.argument;
        if (!request.q) {
            request.l();
            long limit = request.n;
            long start = request.o;
            timing.a = androidx.compose.foundation.lazy.layout.b_2.a(start, timing.a);
            request.q = !request.k(limit, timing.a + timing.b);
        }
        return request.q;
    }

    /**
     * The incoming value is cast to Void and never used; it only signals that the preceding stage
     * finished.
     */
    @Override
    public final n_2 apply(Object input) {
        CaptureSession captureSession = (CaptureSession) this.target;
        DeferrableSurface surface = (a1_2) this.argument;
        Void ignored = (Void) input;
        // The session is closed before a() is called on the surface, and release() is requested
        // last; its future becomes this stage's result.
        captureSession.close();
        surface.a();
        return captureSession.release();
    }

    /**
     * The returned string is the tag that CallbackToFutureAdapter attaches to the future for
     * debugging; it does not complete the future.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.b_2
    public final Object attachCompleter(CallbackToFutureAdapter.a_2 completer) {
        switch (this.type) {
            case 5:
                CameraX cameraX = (CameraX) this.target;
                Context context = (Context) this.argument;
                Executor executor = cameraX.d;
                // The start time is captured here, before the work is queued, so the task gets the
                // moment initialization was requested rather than the moment it runs.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new f_2(1, elapsedRealtime, context, cameraX, completer, executor));
                // The completer is handed to the queued task, so the future completes from that
                // task, not from this method.
                return "CameraX initInternal";
            default:
                String name = (String) this.target;
                AtomicReference atomicReference = (AtomicReference) this.argument;
                // The completer is stored in the caller's AtomicReference so the caller can
                // complete the surface future later from outside this callback.
                atomicReference.set(completer);
                return name + "-Surface";
        }
    }

    /**
     * Resolves a shuttle stop id from a decoded pattern to the stop object kept in the metadata
     * SparseArray keyed by int id.
     */
    @Override
    public final Object convert(Object value) {
        SparseArray sparseArray = (SparseArray) this.target;
        MVTodShuttlePattern mVTodShuttlePattern = (MVTodShuttlePattern) this.argument;
        TodShuttleStop todShuttleStop = (TodShuttleStop) sparseArray.get(((Integer) value).intValue());
        if (todShuttleStop != null) {
            return todShuttleStop;
        }
        // A missing stop fails the whole decode; for id 42 the message reads "Shuttle stop(42) not
        // found in meta data while decoding pattern(...)" with the pattern's id.
        throw new BadResponseException(String.format("Shuttle stop(%1$s) not found in meta data while decoding pattern(%2$s)", value, mVTodShuttlePattern.patternId));
    }

    /**
     * Ignores type and passes the stored request to D1 on the owner's c field, returning whatever
     * that call returns.
     */
    @Override
    public final Object execute_2() {
        wd.e_2 owner = (wd.e_2) this.target;
        qd.j_2 request = (qd.j_2) this.argument;
        return owner.c.D1(request);
    }

    @Override
    public final Object f(v_2 container) {
        switch (this.type) {
            case 0:
                String sectionName = (String) this.target;
                ah.a_2 component = (ah.a_2) this.argument;
                // The try/finally keeps beginSection and endSection paired on this thread even if
                // the factory throws, so later trace sections are not nested wrongly.
                try {
                    Trace.beginSection(sectionName);
                    // Delegates creation to the wrapped component's original factory, so
                    // ComponentInterceptor's wrapped components behave as before apart from
                    // tracing.
                    return component.f.f(container);
                } finally {
                    Trace.endSection();
                }
            default:
                // Both keys look up executors in the container; the first is passed as the second
                // constructor argument and the second as the third.
                u_2 executorKey = (u_2) this.target;
                u_2 otherExecutorKey = (u_2) this.argument;
                return new xg.a_2(container.a(jg.f_2.class), (Executor) container.c(executorKey), (Executor) container.c(otherExecutorKey));
        }
    }

    /**
     * Opens the inspection viewer for every item it is applied to and always returns true.
     */
    @Override
    public final boolean invoke(Object item) {
        String code = (String) this.target;
        ServerId serverId = (ServerId) this.argument;
        ((QrCodeViewerHost) item).openViewer("inspection_qr_code_viewer", code, serverId, false);
        return true;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int caseType = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (caseType) {
            case 8:
                TodBookingOrderViewModel todBookingOrderViewModel = (TodBookingOrderViewModel) target;
                UUID uuid = (UUID) argument;
                // The exception from getException() is logged with the request id; a successful
                // task passes it too.
                Logger.log("TodBookingOrderViewModel", task.getException(), "onPickupStateResult: requestId=%s", new Object[]{uuid});
                // Clears the pending id only if it still equals this request's id. When a newer
                // request has replaced it, the loop returns, so a stale result never overwrites
                // the current one. A failed swap while the id still matches retries.
                while (!todBookingOrderViewModel.pickupRequestId.compareAndSet(uuid, null)) {
                    if (todBookingOrderViewModel.pickupRequestId.get() != uuid) {
                        return;
                    }
                }
                // A cancelled task is dropped after the id is cleared, without touching the
                // loading flag or the result.
                if (task.isCanceled()) {
                    return;
                }
                // The result wraps either the pickup state or the task's exception, never both, so
                // observers get a single value to check.
                LoadResult pickupStateResult = task.isSuccessful() ? new LoadResult<>((TodBookingPickupLocationState) task.getResult()) : new LoadResult<>(task.getException());
                // Loading is turned off before the result is posted, so an observer of the result
                // sees the finished state.
                todBookingOrderViewModel.pickupStateLoading.j(Boolean.FALSE);
                todBookingOrderViewModel.pickupStateResult.j(pickupStateResult);
                return;
            case 11:
                PaymentRequester paymentRequester = (PaymentRequester) target;
                UUID uuid2 = (UUID) argument;
                BigDecimal bigDecimal = PaymentRequester.DEFAULT_AMOUNT;
                // PaymentRequester receives the request id with the whole task and decides success
                // or failure itself.
                paymentRequester.onPaymentResult(uuid2, task);
                return;
            default:
                PaymentAccountPersonalInfoFragment paymentAccountPersonalInfoFragment = (PaymentAccountPersonalInfoFragment) target;
                AppConfiguration appConfiguration = (AppConfiguration) argument;
                // A failed task is treated like an account without personal details, which hides
                // the section below.
                PaymentAccount paymentAccount = task.isSuccessful() ? (PaymentAccount) task.getResult() : null;
                PersonalDetails personalDetails = paymentAccount != null ? paymentAccount.personalDetails : null;
                if (personalDetails != null) {
                    boolean firstNameEmpty = StringUtils2.isEmpty(personalDetails.firstName);
                    boolean lastNameEmpty = StringUtils2.isEmpty(personalDetails.lastName);
                    String email = personalDetails.email;
                    // The section is shown if any of first name, last name or email is non-empty;
                    // an account with all three empty falls through to the hide below.
                    if (!firstNameEmpty || !lastNameEmpty || !StringUtils2.isEmpty(email)) {
                        String name = PersonalDetails.formatName(appConfiguration, personalDetails);
                        UiUtils.setTextOrHide(paymentAccountPersonalInfoFragment.nameView, name, 4);
                        AccessibilityHelper.setContentDescription(paymentAccountPersonalInfoFragment.nameView, paymentAccountPersonalInfoFragment.getResources().getString(StringIds.voiceover_user_name), name);
                        // An empty email still shows a placeholder string, so the row is never
                        // blank while the section is visible.
                        paymentAccountPersonalInfoFragment.emailView.setText(StringUtils2.isEmpty(email) ? paymentAccountPersonalInfoFragment.emailView.getContext().getString(StringIds.payment_my_account_empty_email) : email);
                        paymentAccountPersonalInfoFragment.personalInfoView.setVisibility(0);
                        return;
                    }
                }
                // Reached when loading failed, there are no personal details, or all three fields
                // are empty; 8 is View.GONE, so the section takes no space.
                paymentAccountPersonalInfoFragment.personalInfoView.setVisibility(8);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        int caseType = this.type;
        Object target = this.target;
        Object argument = this.argument;
        switch (caseType) {
            case 3:
                CytadexBannerAdView cytadexBannerAdView = (CytadexBannerAdView) target;
                AdSource adSource = (AdSource) argument;
                AtomicReference atomicReference = cytadexBannerAdView.loadingAdSource;
                // Reacts only if this source is still the one loading: it clears the field and
                // continues, or returns silently when another source has since replaced it, so a
                // late failure cannot remove a newer ad.
                while (!atomicReference.compareAndSet(adSource, null)) {
                    if (atomicReference.get() != adSource) {
                        return;
                    }
                }
                Logger.log("CytadexBannerAdView", exception, "onBannerAdLoadFailure: source=%s", new Object[]{adSource});
                // Runs only for the current source, after the loading field has already been
                // cleared.
                cytadexBannerAdView.removeAdView();
                return;
            case 7:
                ((ReceiptFragment) target).bindMyAccountButton((View) argument, null);
                return;
            case 13:
                TicketActivationDialog ticketActivationDialog = (TicketActivationDialog) target;
                // The spinner is turned off before the alert, so the dialog's view is not left in
                // a loading state.
                TicketActivationDialog.setLoading((View) argument, false);
                ticketActivationDialog.host.showAlert(ErrorCodes.createErrorAlert(ticketActivationDialog.requireContext(), null, exception));
                // dismissAllowingStateLoss lets the dialog close even if the callback arrives
                // after the host's state was saved, where a plain dismiss would throw.
                ticketActivationDialog.dismissAllowingStateLoss();
                return;
            default:
                ((AlertDialogHost) target).showAlert(ErrorCodes.createErrorAlert((CytadexActivity) argument, null, exception));
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        int caseType = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (caseType) {
            case 2:
                ((LocationSettingsFixer) target).onSettingsResult((CytadexBaseComponentActivity) argument, (LocationHelper.LocationSettingsCallback) result);
                return;
            case 4:
                SearchDelegate searchDelegate = (SearchDelegate) target;
                UUID uuid = (UUID) argument;
                SearchDelegate.SearchResult searchResult = (SearchDelegate.SearchResult) result;
                ScheduledExecutorService scheduledExecutorService = SearchDelegate.EXECUTOR;
                // The request id travels with the result so the delegate can tell which search the
                // result belongs to.
                searchDelegate.onSearchResult(uuid, searchResult);
                return;
            case 10:
                DepositViewModel depositViewModel = (DepositViewModel) target;
                PaymentMethod paymentMethod = (PaymentMethod) argument;
                DepositInstructions depositInstructions = (DepositInstructions) result;
                // Instructions are posted before the payment method, so an observer of the method
                // can read the matching instructions.
                depositViewModel.depositInstructions.j(depositInstructions);
                depositViewModel.paymentMethod.j(paymentMethod);
                return;
            case 12:
                ExecutorHolder executorHolder = (ExecutorHolder) target;
                TicketId ticketId = (TicketId) argument;
                Ticket ticket = (Ticket) result;
                // Marketing event for a successful activation, with provider id, agency name and
                // item name taken from the activated ticket.
                MarketingEvent.Builder builder = new MarketingEvent.Builder("ticket_activation_se");
                // The provider's numeric id is sent as a decimal string; id 7 becomes "7".
                String num = Integer.toString(ticketId.providerId.id);
                builder.addAttribute(num, "provider_id");
                builder.addAttribute(ticket.agency.getName(), "agency_name");
                builder.addAttribute(ticket.name, "item_name");
                builder.submit(executorHolder.executor);
                return;
            case 15:
                MotDestinationFragment motDestinationFragment = (MotDestinationFragment) target;
                MetroContext metroContext = (MetroContext) argument;
                ImmutablePair immutablePair = (ImmutablePair) result;
                MotDestinationOptions options = (MotDestinationOptions) immutablePair.first;
                MotQrCodeFareSuggestion fareSuggestion = (MotQrCodeFareSuggestion) immutablePair.second;
                // Missing destination options mean nothing can be offered, so the error state is
                // shown and no list is built.
                if (options == null) {
                    motDestinationFragment.showError();
                    return;
                }
                TransitLine transitLine = options.line;
                List<TransitStop> displayedStops = options.stops;
                MotQrCodeActivationActivity motQrCodeActivationActivity = motDestinationFragment.activity;
                // With both a live activity and a fare suggestion, stop selection is skipped
                // entirely: a STEP_SKIPPED event is logged, activation is queued, and the
                // suggested fare and line are selected. Without either one, the full list is
                // shown.
                if (motQrCodeActivationActivity != null && fareSuggestion != null) {
                    TransitLine transitLine2 = fareSuggestion.line;
                    AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.STEP_SKIPPED);
                    analyticsEventBuilder.putString(AnalyticsAttributeKey.TYPE, "mot_dest_stop_selection_step");
                    motDestinationFragment.submit(analyticsEventBuilder.build());
                    MotQrCodeActivator motQrCodeActivator = MotQrCodeActivator.instance;
                    ServerId serverId = transitLine2.serverId;
                    // Activation for the suggested line's server id runs on the SINGLE executor;
                    // its task result is not observed here.
                    Tasks.call(CytadexExecutors.SINGLE, new MotQrCodeActivationTask(motQrCodeActivator, motQrCodeActivationActivity, serverId, null));
                    // The suggestion's line and fare are used, not options.line, so the
                    // destination matches the suggested fare.
                    motQrCodeActivationActivity.selectDestination(fareSuggestion.fare, transitLine2, null, true);
                    return;
                }
                // Impression event for the full destination list; COUNT is the number of
                // selectable stops and excludes the origin and header rows.
                AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder2 = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
                analyticsEventBuilder2.putString(AnalyticsAttributeKey.TYPE, "mot_dest_stop_selection_impression");
                analyticsEventBuilder2.putBoolean(AnalyticsAttributeKey.SUCCESS, true);
                analyticsEventBuilder2.putInt(AnalyticsAttributeKey.COUNT, displayedStops.size());
                motDestinationFragment.submit(analyticsEventBuilder2.build());
                motDestinationFragment.onContentLoaded();
                RecyclerView recyclerView = motDestinationFragment.recyclerView;
                Context context = recyclerView.getContext();
                // Full-width horizontal dividers go only under the title and line rows; other view
                // types get none from this decoration.
                SparseIntArray sparseIntArray = new SparseIntArray(2);
                sparseIntArray.put(LayoutIds.mot_qr_code_activation_destination_title_list_item, DrawableResources2.divider_horizontal_full);
                sparseIntArray.put(LayoutIds.mot_qr_code_activation_destination_line_list_item, DrawableResources2.divider_horizontal_full);
                recyclerView.i(new ViewTypeDividerDecoration(context, sparseIntArray, false));
                recyclerView.i(TransitLineDecoration.create(context, 3, transitLine.getLineGroup()));
                // Capacity is the stop count plus the four fixed rows added below (handle, title,
                // line, origin); five stops give nine items.
                ArrayList items = new ArrayList(displayedStops.size() + 4);
                items.add(new MotDestinationFragment.ListItem(LayoutIds.mot_qr_code_activation_destination_handle_list_item, null, null));
                items.add(new MotDestinationFragment.ListItem(LayoutIds.mot_qr_code_activation_destination_title_list_item, null, null));
                items.add(new MotDestinationFragment.ListItem(LayoutIds.mot_qr_code_activation_destination_line_list_item, null, null));
                TransitStop transitStop = options.originStop;
                int originStopViewType = LayoutIds.mot_qr_code_activation_destination_origin_stop_list_item;
                // Origin and per-stop fares pass through checkNotNullWithMessage before they reach
                // a row, so each row built here has its stop and, for destination rows, its fare.
                Preconditions2.checkNotNullWithMessage(transitStop, "stop");
                items.add(new MotDestinationFragment.ListItem(originStopViewType, transitStop, null));
                Iterator<TransitStop> it = displayedStops.iterator();
                while (it.hasNext()) {
                    TransitStop stop = it.next();
                    // A fare is looked up by each displayed stop's server id, so every displayed
                    // stop must have an entry in options.fares.
                    MotQrCodeStationFare motQrCodeStationFare = options.fares.get(stop.serverId);
                    int stopViewType = LayoutIds.mot_qr_code_activation_destination_stop_list_item;
                    Preconditions2.checkNotNullWithMessage(motQrCodeStationFare, "fare");
                    items.add(new MotDestinationFragment.ListItem(stopViewType, stop, motQrCodeStationFare));
                }
                // The adapter is created only after every item has been built, then the view model
                // state is bound with the same options.
                recyclerView.setAdapter(motDestinationFragment.new DestinationAdapter(metroContext, items));
                motDestinationFragment.bindState(motDestinationFragment.getViewModel(), options);
                return;
            default:
                RideStateLoader rideStateLoader = (RideStateLoader) target;
                FenteTixRide fenteTixRide = (FenteTixRide) argument;
                ImmutablePair immutablePair2 = (ImmutablePair) result;
                // Default success path: the loader's pair and the ride are wrapped in a
                // RideStateUpdate and posted to the host rather than handled inline.
                rideStateLoader.host.post(new RideStateUpdate(rideStateLoader, immutablePair2, fenteTixRide));
                return;
        }
    }

    /**
     * Continuation that ignores type and forwards the task to the fetch handler's c, together with
     * 0L and the stored HashMap.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return ((ConfigFetchHandler) this.target).c(task, 0L, (HashMap) this.argument);
    }

    /**
     * Type 6 is not matched by any case, so attachCompleter takes its default branch and stores
     * the completer under the tag name + "-Surface".
     */
    public CallbackAdapter(AtomicReference atomicReference, String name) {
        this.type = 6;
        this.argument = atomicReference;
        this.target = name;
    }

    /**
     * Type 3 sends onFailure to the banner branch; only the view and the ad source are stored, and
     * the application and activity arguments are not kept.
     */
    public CallbackAdapter(CytadexBannerAdView cytadexBannerAdView, AdSource adSource, CytadexApplication cytadexApplication, ComponentActivity componentActivity) {
        this.type = 3;
        this.target = cytadexBannerAdView;
        this.argument = adSource;
    }
}
