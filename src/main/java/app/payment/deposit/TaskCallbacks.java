/*
 * Groups three task callbacks in one class with four Object slots whose meaning depends on the
 * constructor and kind. As a success listener it adds the MOT ride and certificate rows to a
 * MotActivationFragment; as a success continuation it starts a create-deposit request on the IO
 * executor (kind 0) or a QR scan task on the computation executor; as a continuation it reloads
 * configuration when the earlier task failed. Slots are cast in each method, so arguments must
 * match the path that runs.
 */
package app.payment.deposit;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.o0_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.metrics.Trace;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.PluralIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ads.reward.MultiActionClickListener;
import com.cytadex.app.home.dashboard.ClaimClickListener;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationStationInfo;
import com.cytadex.app.mot.purchase.model.MotQrCodeScanResult;
import com.cytadex.database.DbEntityRef;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.payment.account.deposit.DepositInstructions;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PaymentAccountProfile;
import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.registration.steps.cc.WebInstruction;
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus;
import com.cytadex.request.RequestContext;
import com.cytadex.transit.TransitAgency;
import com.cytadex.transit.TransitStop;

import app.analytics2.AnalyticsEvent;
import app.converter.ProfileCertificateHelper;
import app.converters.ConfigKeys;
import app.crypto.adapters.MotActivationFragment;
import app.ids.ConfigLoader;
import app.mot.activation2.MotQrCodeScanTask;
import app.resources4.MigrationInfo;

import certificate.CertificateStatusFormatter;
import config.AppConfiguration;
import collections.CollectionUtils;

import java.util.List;
import java.util.Set;

public final class TaskCallbacks implements SuccessContinuation, OnSuccessListener, Continuation {
    /**
     * Only then(Object) reads kind; onSuccess and then(Task) ignore it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * For onSuccess the slots are fragment, trace, account and inflater; for then(Object) kind 0
     * they are instructions, method, web instruction and CVV, otherwise request context, migration
     * info, configuration and scan result.
     */
    public TaskCallbacks(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onSuccess(Object o) {
        MotActivationFragment fragment = (MotActivationFragment) first;
        Trace trace = (Trace) second;
        PaymentAccount account = (PaymentAccount) third;
        LayoutInflater inflater = (LayoutInflater) fourth;

        List<MotActivation> motActivations = (List<MotActivation>) o;

        // The trace is tagged and stopped before any view work, so it ends when the activations
        // arrive.
        trace.putAttribute("type", "mot_state_buy_ticket");
        trace.stop();

        PaymentAccountProfile paymentAccountProfile = ProfileCertificateHelper.getLatestAccountProfile(account);
        // A null profile gives a null status, passed as is to the analytics formatter.
        PaymentCertificateStatus paymentCertificateStatus = (paymentAccountProfile != null ? paymentAccountProfile.certificateStatus : null);

        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
        eventBuilder.put(AnalyticsAttributeKey.TYPE, "mot_state_buy_ticket");
        eventBuilder.put(AnalyticsAttributeKey.STATUS, CertificateStatusFormatter.toAnalyticsValue(paymentCertificateStatus));
        fragment.submit(eventBuilder.build());

        // Only a non-empty list adds the ride row; its first activation supplies icon, title and
        // click target.
        if (!CollectionUtils.isEmpty(motActivations)) {
            MotActivation motActivation = CollectionUtils.first(motActivations);
            // Inflated without attaching so it can be inserted at index 1 below.
            final ListItemView motActivationItem = (ListItemView) inflater.inflate(LayoutIds.mot_section_ride_item, fragment.sectionsLayout, false);

            TransitAgency transitAgency = motActivation.getAgency();

            motActivationItem.setIcon(transitAgency != null ? transitAgency.image : null);
            motActivationItem.setTitle(motActivation.title);

            Resources resources = fragment.getResources();

            MotActivation activation = CollectionUtils.first(motActivations);
            MotActivation.ActivationTransitType transitType = activation.transitType;

            CharSequence subtitle;

            // The BUS, LIGHT_RAIL and CARMELIT types all get the rides-permit text; other types
            // depend on the end stop.
            if (transitType.equals(MotActivation.ActivationTransitType.BUS))
                subtitle = resources.getText(StringResourceIds.payment_directions_mot_rides_permit);
            else if (transitType.equals(MotActivation.ActivationTransitType.LIGHT_RAIL)
                    || transitType.equals(MotActivation.ActivationTransitType.CARMELIT))
                subtitle = resources.getText(StringResourceIds.payment_directions_mot_rides_permit);
            else {
                // The end stop is reached through stationInfo and stopRef; if either is null it
                // stays null.
                MotActivationStationInfo stationInfo = activation.stationInfo;
                TransitStop motActivationTripEndStop = null;
                if (stationInfo != null) {
                    DbEntityRef<TransitStop> stopRef = stationInfo.stopRef;
                    if (stopRef != null)
                        motActivationTripEndStop = stopRef.get();
                }

                if (motActivationTripEndStop == null)
                    subtitle = resources.getText(StringResourceIds.payment_directions_mot_view_end_action);
                else {
                    // Counts activations sharing the first one's groupKey, itself included: keys
                    // [A, A, B] with first A give 2, used as both plural quantity and shown
                    // number.
                    int motRidesCount = 0;
                    for (MotActivation motActivation1 : motActivations)
                        if (motActivation1.groupKey.equals(activation.groupKey))
                            ++motRidesCount;
                    subtitle = resources.getQuantityString(PluralIds.mot_section_qr_subtitle_options, motRidesCount, motRidesCount);
                }
            }

            motActivationItem.setSubtitle(subtitle);
            motActivationItem.setOnClickListener(new ClaimClickListener(8, fragment, motActivation));

            // Index 1 puts the row after the first child; the certificate row added later, also at
            // index 1, ends up above it.
            fragment.sectionsLayout.addView(motActivationItem, 1);
        }

        // The configuration part is looked up by key and cast; its flag gates the certificate row.
        final AppConfiguration appConfiguration = (AppConfiguration) fragment.appData.getPart("CONFIGURATION");
        final boolean isBenefitEnabled = appConfiguration.get(ConfigKeys.SHOW_PROFILE_CERTIFICATE_STATUS);

        if (isBenefitEnabled && paymentAccountProfile != null) {
            PaymentCertificateStatus profileCertificateStatus = paymentAccountProfile.certificateStatus;
            // Only statuses at least PENDING get a row, with text bound by
            // ProfileCertificateHelper and a click listener holding the profile.
            if (profileCertificateStatus.isAtLeast(PaymentCertificateStatus.PENDING)) {
                TextView profileSeverityStatus = (TextView) inflater.inflate(LayoutIds.mot_section_profile_severity_status, fragment.sectionsLayout, false);

                ProfileCertificateHelper.bindStatusText(profileSeverityStatus, profileCertificateStatus);

                profileSeverityStatus.setOnClickListener(new MultiActionClickListener(14, fragment, paymentAccountProfile));

                fragment.sectionsLayout.addView(profileSeverityStatus, 1);
            }
        }
    }

    @Override
    public Task then(Object o) {
        // Kind 0 turns the incoming RequestContext into a deposit call; any other kind takes the
        // input as active activations for a QR scan.
        switch(kind) {
            case 0:
            {
                DepositInstructions depositInstructions = (DepositInstructions) first;
                PaymentMethod paymentMethod = (PaymentMethod) second;
                WebInstruction instruction2 = (WebInstruction) third;
                String cvv = (String) fourth;

                RequestContext requestContext = (RequestContext) o;

                // Tasks.call runs the request on the IO executor; the task completes with the
                // parser or fails with whatever call throws.
                return Tasks.call(CytadexExecutors.IO, new CreateDepositRequest(requestContext, depositInstructions, paymentMethod, instruction2, cvv));
            }
            default:
            {
                RequestContext requestContext = (RequestContext) first;
                MigrationInfo migrationInfo = (MigrationInfo) second;
                AppConfiguration appConfiguration = (AppConfiguration) third;
                MotQrCodeScanResult motQrCodeScanResult = (MotQrCodeScanResult) fourth;
                List<MotActivation> activeMotActivations = (List<MotActivation>) o;

                // The scan runs on the computation executor with the four stored values and the
                // previous task's activations.
                return Tasks.call(CytadexExecutors.COMPUTATION, new MotQrCodeScanTask(requestContext, migrationInfo, appConfiguration, motQrCodeScanResult, activeMotActivations));
            }
        }
    }

    /**
     * Sets kind to 3 and fills slots in a different order: fourth holds iconCode, second the
     * ticket decode option and third the region set.
     */
    public TaskCallbacks(ConfigLoader configLoader, String iconCode, String launchOptionTicketDecode, Set<String> activeTicketRegionDecodeList) {
        this.kind = 3;
        this.first = configLoader;
        this.fourth = iconCode;
        this.second = launchOptionTicketDecode;
        this.third = activeTicketRegionDecodeList;
    }

    @Override
    public Object then(@NonNull Task task) {
        final ConfigLoader configLoader = (ConfigLoader) first;
        final String iconCode = (String) fourth;
        final String launchOptionTicketDecode = (String) second;
        final Set<String> activeTicketRegionDecodeList = (Set<String>) third;

        // A successful task passes through unchanged; on failure configuration loads with false
        // and, once that succeeds, an o0_2 built from the three stored values runs on the
        // computation executor.
        return task.isSuccessful() ? task : configLoader.load(false).onSuccessTask(CytadexExecutors.COMPUTATION, new o0_2(iconCode, launchOptionTicketDecode, activeTicketRegionDecodeList, 10)
        );
    }
}
