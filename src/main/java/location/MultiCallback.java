/*
 * Bundles many callback interfaces into one object that pairs a target with an integer kind. Each
 * interface method casts target, and the incoming value, to the types its caller expects.
 * dispatchResult, onSuccess and then are shared by several uses: they branch on kind and fall
 * through to a default branch when no listed kind matches. The remaining methods each serve one
 * target type. A caller must build the instance with the target type and kind that match the
 * method that will be invoked, or a ClassCastException follows.
 */
package location;

import app.dispatch.MultiTaskRunnable2;

import app.runnables.ComponentQualifier;
import app.runnables.ComponentSource;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.webkit.PermissionRequest;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.n_2;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.belsavik.justride.sdk.jobs.Job;
import com.belsavik.justride.sdk.jobs.JobResult;
import com.belsavik.justride.sdk.ui.features.ticket.TicketPresenter;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.intro.onboarding.UserOnboardingActivity;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationStationInfo;
import com.cytadex.app.mot.qr.MotQrCodeViewerFragment;
import com.cytadex.app.tod.TodPaymentCallable;
import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingActivity;
import com.cytadex.barcode.Barcode;
import com.cytadex.barcode.scan.BarcodeScannerFragment;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.database.DbEntityRef;
import com.cytadex.fentetix.FenteTixRideDetailsActivity;
import com.cytadex.network.model.ServerId;
import com.cytadex.payment.account.personalinfo.PaymentAccountEditDetailsActivity;
import com.cytadex.payment.confirmation.options.PaymentOptions;
import com.cytadex.payment.confirmation.summary.PaymentSummaryInfo;
import com.cytadex.ticketing.activation.BaseTicketActivationActivity;
import com.cytadex.transit.TransitAgency;
import com.cytadex.transit.TransitStop;
import com.cytadex.view.address.AddressInputView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

import offers.OffersViewModel;

import app.resources9.ExecutorHolder;

import app.util3.ImmutablePair;
import app.util3.ItemPredicate;

import app.analytics.tap.MarketingEvent;
import app.analytics2.AnalyticsEvent;

import broadcast.LocalBroadcaster;

import collections.CollectionUtils;
import collections.ListTransformer;

import converters.MultiConverter;

import logging.AppLogger;

import app.analytics.marketing.PostOnStartObserver;

import app.payment.confirmation.PaymentRequester;

public final class MultiCallback implements OnSuccessListener, activityresult.ActivityResultHandler, SuccessContinuation,
        app.runnables.ContextMenuHost, OnCompleteListener, Job,
        OnFailureListener, CallbackToFutureAdapter.Resolver, futures.PermissionListener,
        AddressInputView.SaveResultListener, ItemPredicate {
    /**
     * Selects the branch in dispatchResult, onSuccess and then, and the single-use methods ignore
     * it.
     */
    public final int kind;
    /**
     * Receiver of the callback, whose runtime type must match the branch that kind selects.
     */
    public final Object target;
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispatchResult(Object value) {
        // Kinds 1 and 2 handle activity results, and any other kind treats value as a map of
        // runtime-permission grants answering a web permission request.
        switch (kind) {
            case 1:
                app.clicks8.UserOnboardingFragment fragment = (app.clicks8.UserOnboardingFragment)target;
                ActivityResult result = (ActivityResult)value;
                UserOnboardingActivity activity = (UserOnboardingActivity)fragment.hostActivity;
                // Only RESULT_OK shows the toast and notifies the host activity, so any other
                // result code is ignored.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(activity.getBaseContext(), StringResourceIds.favorite_location_added, 1).show();
                    ((UserOnboardingActivity)fragment.hostActivity).onFavoriteLocationAdded();
                }
                return;
            case 2:
                TodShuttleBookingActivity activity2 = (TodShuttleBookingActivity)target;
                ActivityResult result2 = (ActivityResult)value;
                int initialStepIndex = TodShuttleBookingActivity.INITIAL_STEP_INDEX;
                // -1 is the value of Activity.RESULT_OK, and the null check keeps a missing result
                // from being dereferenced before the activity reports success and closes.
                if (result2 != null && result2.getResultCode() == (-1)) {
                    activity2.setResult(Activity.RESULT_OK);
                    activity2.finish();
                }
                return;
        }
        // WebView asks for video capture, the runtime permission is the camera one
        Map<String, Boolean> grants = (Map)value;
        // getAndSet(null) takes the pending request out atomically, so a second delivery finds
        // null and cannot grant the same request twice.
        PermissionRequest request = ((app.web.WebChromeDelegate)target).pendingPermission.getAndSet((PermissionRequest)null);
        if (request != null) {
            int len;
            String[] requested = request.getResources();
            // Maps each web resource to the runtime permission that was asked for while keeping
            // positions aligned, so [VIDEO_CAPTURE, X] becomes [CAMERA, X].
            String[] pp = new String[len=requested.length];
            for (int i = 0; i < requested.length; ++i) {
                String perm = requested[i];
                pp[i] = perm.equals("android.webkit.resource.VIDEO_CAPTURE") ? "android.permission.CAMERA" : perm;
            }

            ArrayList<String> granted = new ArrayList<>(len);
            for (int i = 0; i < len; ++i) {
                String perm = pp[i];
                // Boolean.TRUE.equals treats an absent or null map entry as denied.
                if (Boolean.TRUE.equals(grants.get(perm))) {
                    // Maps back to web resource names, so with CAMERA granted and X denied the
                    // grant is [VIDEO_CAPTURE].
                    granted.add(perm.equals("android.permission.CAMERA")? "android.webkit.resource.VIDEO_CAPTURE" : perm);
                }
            }

            // When nothing was granted, an empty array is passed.
            request.grant(granted.toArray(new String[granted.size()]));
        }
        return;
    }

    @Override
    public n_2 apply(Object value) throws InterruptedException, ExecutionException {
        n_2 future = (n_2)target;
        OffersViewModel model = (OffersViewModel)value;
        // get() blocks the calling thread until the target future completes and may throw the
        // declared InterruptedException or ExecutionException.
        return ((OffersViewModel)future.get()).getFuture();
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraImpl cameraImpl = (Camera2CameraImpl)target;

        try {
            // The check runs as a MultiTaskRunnable2 task of kind 18 that carries the completer.
            cameraImpl.c.execute(new MultiTaskRunnable2(18, cameraImpl, completer));
        } catch (RejectedExecutionException exception) {
            // If the executor rejects the task, the future fails at once instead of staying
            // pending forever.
            completer.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
        }
        // CallbackToFutureAdapter uses the returned string as the future's debug label.
        return "isMeteringRepeatingAttached";
    }

    public void handleSaveResult(boolean hasActualChanges) {
        PaymentAccountEditDetailsActivity activity = (PaymentAccountEditDetailsActivity)target;
        int resultCode = PaymentAccountEditDetailsActivity.RESULT_CODE;
        // Only a save with actual edits is reported to the activity, and a save without changes
        // does nothing.
        if (hasActualChanges) {
            activity.onDetailsChanged();
        }
    }

    @Override
    public JobResult execute() {
        return TicketPresenter.d((TicketPresenter)target);
    }

    @Override
    public Object fetchRemoteConfig(ComponentSource request) {
        ComponentQualifier snapshotCallback = (ComponentQualifier)target;
        return RemoteConfigRegistrar.a(snapshotCallback, request);
    }

    @Override
    public boolean invoke(Object op) {
        Barcode barcode = (Barcode)target;
        BarcodeScannerFragment.BarcodeReadListener listener = (BarcodeScannerFragment.BarcodeReadListener)op;
        String tag = BarcodeScannerFragment.TAG;
        // Delivers the captured barcode to the listener passed in as op, and the predicate answers
        // false for every op.
        listener.onBarcodeScanned(barcode);
        return false;
    }

    @Override
    public void onComplete(Task result) {
        BaseTicketActivationActivity activity = (BaseTicketActivationActivity)target;
        int resultCode = BaseTicketActivationActivity.RESULT_CODE;
        // onComplete fires for both success and failure, so the progress state is cleared in
        // either case.
        activity.setInProgress(false);
    }

    @Override
    public void onFailure(Exception error) {
        FenteTixRideDetailsActivity activity = (FenteTixRideDetailsActivity) target;
        int resultCode = FenteTixRideDetailsActivity.RESULT_CODE;
        // Logs the failure with the activity name as tag and the method name as context, then
        // closes the activity.
        AppLogger.logException("FenteTixRideDetailsActivity", error, "onRideLoadFailed()");
        activity.finish();
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 0 comes from LastLocationSource.updateLastKnownLocation. A non-null location
        // updates both the instance value and the shared static, and a null result leaves both
        // unchanged.
        if (kind == 0) {
            LastLocationSource provider = (LastLocationSource)target;
            Location location = (Location)result;
            if (location != null) {
                provider.value = location;
                LastLocationSource.lastLocation = location;
            }
            return;
        }
        if (kind == 4) {
            ExecutorHolder holder = (ExecutorHolder)target;
            Void ticketStatation = (Void)result;
            // Kind 4 ignores the Void result and sends a fixed update action through the local
            // broadcaster tied to the holder's context.
            Intent intent = new Intent("com.cytadex.ticketing.action.updated");
            LocalBroadcaster.getInstance(holder.context).sendBroadcast(intent);
            return;
        }
        if (kind == 10) {
            activation.MotFareSelectionFragment fareSelectionFragment = (activation.MotFareSelectionFragment)target;
            ImmutablePair pp = (ImmutablePair)result;
            // Kind 10 expects a pair and submits only its second element as an analytics event.
            fareSelectionFragment.submit(((AnalyticsEvent)pp.second));
            return;
        }

        // Any other kind treats target as the QR viewer fragment and result as its list of
        // activations.
        MotQrCodeViewerFragment qrViewerFragment = (MotQrCodeViewerFragment) target;
        List activations = (List)result;
        Activity activity = qrViewerFragment.hostActivity;
        // A fragment without a host activity skips all work.
        if (activity != null) {
            // An empty list closes the host activity, because there are no codes to show.
            if (CollectionUtils.isEmpty(activations)) {
                activity.finish();
            } else {
                qrViewerFragment.activations = activations;
                MotActivationStationInfo info = ((MotActivation)CollectionUtils.getFirst(activations)).stationInfo;
                ServerId serverId = null;
                // The station name stays null when the first activation has no station info or its
                // stop reference resolves to null.
                TransitStop transitStop = info != null ? (TransitStop)info.stopRef.get() : null;
                String stationName = transitStop != null ? transitStop.name : null;
                qrViewerFragment.qrCodesView.setStationName(stationName);
                // Each activation is converted to a QR code entry by MultiConverter of kind 10.
                ArrayList qrCodes = ListTransformer.transform(activations, null, new MultiConverter(10));
                qrViewerFragment.qrCodesView.setQrCodes(qrCodes);
                MotActivation activation = (MotActivation)CollectionUtils.getFirst(activations);
                // The impression event carries the first activation's id and agency together with
                // the total count, so three activations give COUNT 3.
                AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN);
                builder.putString(AnalyticsAttributeKey.TYPE, "mot_activation_qr_viewer_station_entrance_impression");
                builder.putServerId(AnalyticsAttributeKey.ID, activation.id);
                builder.putInt(AnalyticsAttributeKey.COUNT, activations.size());
                AnalyticsAttributeKey agencyId = AnalyticsAttributeKey.AGENCY_ID;
                DbEntityRef<TransitAgency> agency = activation.agencyRef;
                // A missing agency reference records a null agency id instead of failing.
                builder.putServerId(agencyId, agency != null ? agency.getServerId() : serverId);
                builder.putValue(AnalyticsAttributeKey.AGENCY_NAME, activation.getAgencyName());
                qrViewerFragment.submit(builder.build());
                app.analytics.tap.MarketingEvent.Builder marketingBuilder = new app.analytics.tap.MarketingEvent.Builder("train_ride_entrance_view");
                marketingBuilder.putAttribute("mot", "feature");
                MarketingEvent marketingEvent = marketingBuilder.build();
                IdentityHashMap observers = PostOnStartObserver.OBSERVERS;
                // The marketing event is handed to PostOnStartObserver together with the fragment
                // and its context.
                PostOnStartObserver.attach(qrViewerFragment.requireContext(), qrViewerFragment, marketingEvent);
            }

        }
        return;

    }

    @Override
    public Task then(Object obj) {
        // Kind 3 chains a payment step: the summary info from the previous task goes into a
        // TodPaymentCallable of kind 4 run on the computation executor, and that task is returned.
        if (kind == 3) {
            PaymentOptions options = (PaymentOptions) target;
            PaymentSummaryInfo info = (PaymentSummaryInfo) obj;
            BigDecimal amount = PaymentRequester.DEFAULT_AMOUNT;
            return Tasks.call(CytadexExecutors.COMPUTATION, new TodPaymentCallable(4, options, info));
        }

        // Otherwise target is a provider id and obj is a wallet result whose validationInfos are
        // scanned for a matching provider.
        ServerId providerId = (ServerId)target;
        com.cytadex.ticketing.wallet.TicketWalletResult result = (com.cytadex.ticketing.wallet.TicketWalletResult)obj;
        Iterable iter = result.validationInfos;
        app.fragment.FragmentProvider provider = null;
        // A null validationInfos collection is handled as no match.
        if (iter != null) {
            Iterator iterator = iter.iterator();

            while (iterator.hasNext()) {
                app.fragment.FragmentProvider temp = (app.fragment.FragmentProvider) iterator.next();
                if (providerId.equals(null)) {
                    provider = temp;
                    break;
                }
            }
        }

        // Without a match, a failed task carrying ApplicationBugException with the id in its
        // message is returned, so dependent tasks fail instead of receiving null.
        return provider != null ? Tasks.forResult(provider) : Tasks.forException(new ApplicationBugException("Couldn't find validation info of provider with id: " + providerId));
    }
}
