/*
 * Shows the confirmation screen after one or more MOT activations, reading the activations, a line
 * and a destination stop id from the intent. loadIntentExtras fills these fields and is called
 * both when the screen's analytics event is built and in onReady. The rest of the class then reads
 * activation and activations from those fields. The screen shows the first activation with its
 * date and time in bold, a subtitle and a QR action worded by the activation count, a
 * live-navigation button only when a line was passed, and a close action. Button clicks and the
 * live button's display are reported as analytics events.
 */
package com.cytadex.app.mot.activation;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.PluralIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotQrCodeEstimation;
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity;
import com.cytadex.app.mot.view.MotActivationView;
import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.braze.BrazeScreen;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.commons.view.FormatTextView;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitLine;

import app.analytics2.AnalyticsEvent;
import app.ads.AdManager;
import app.resource.TypeMarker;
import app.util3.CsvUtils;
import app.util3.StringUtils2;
import collections.ListTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@BrazeScreen
@TypeMarker
public class MotActivationConfirmationActivity extends CytadexAppActivity {
    /**
     * Used as the list index of the activation to show; 0 picks the first one.
     */
    public static final int DEFAULT_VALUE = 0;
    public MotActivation activation;
    public ArrayList activations;
    public TransitLine line;
    public ServerId destinationId;

    /**
     * Reports an event for the live-direction button, tagged with the line's own server id and the
     * given stop id; called both when the button is shown and when it is clicked.
     */
    public final void trackLiveDirectionEvent(@NonNull AnalyticsEventKey eventKey, @NonNull TransitLine line, ServerId selectedStopId) {
        AnalyticsEvent.Builder analyticsEventBuilder = new AnalyticsEvent.Builder(eventKey);
        analyticsEventBuilder.putString(AnalyticsAttributeKey.TYPE, "live_direction_button_type");
        analyticsEventBuilder.putId(AnalyticsAttributeKey.LINE_ID, line.serverId);
        analyticsEventBuilder.putServerId(AnalyticsAttributeKey.STOP_ID, selectedStopId);
        submit(analyticsEventBuilder.build());
    }

    /**
     * When there is no intent the fields keep whatever values they already had, which may still be
     * null.
     */
    public final void loadIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        this.activations = intent.getParcelableArrayListExtra("activations");
        // The activation shown and reported is the first entry of the list.
        this.activation = (MotActivation) this.activations.get(DEFAULT_VALUE);
        this.line = intent.getParcelableExtra("line");
        this.destinationId = intent.getParcelableExtra("destinationId");
    }

    @NonNull
    @Override
    public final AnalyticsEvent.AnalyticsEventBuilder createAnalyticsEventBuilder() {
        // Reads the extras here too, because activation.id and activations.size() are used below
        // and only loadIntentExtras sets those fields.
        loadIntentExtras();
        Intent intent = getIntent();
        boolean scanSkipped = false;
        ArrayList estimations;
        ServerId scannedLineGroupId;
        String noResultReason;
        // Without an intent every extra falls back to null and scanSkipped stays false.
        if (intent != null) {
            estimations = intent.getParcelableArrayListExtra("motQrCodeEstimations");
            scannedLineGroupId = intent.getParcelableExtra("scannedLineGroupId");
            noResultReason = intent.getStringExtra("noResultReason");
            scanSkipped = intent.getBooleanExtra("isScanSkipped", false);
        } else {
            estimations = null;
            scannedLineGroupId = null;
            noResultReason = null;
        }

        // Each estimation's predicted line (its group, as the line ids below) and source.
        List predictedLineIds = ListTransformer.transform((List<MotQrCodeEstimation>) estimations, null, estimation -> estimation.getEstimatedLine().lineGroupId.value);
        List sources = ListTransformer.transform((List<MotQrCodeEstimation>) estimations, null, MotQrCodeEstimation::getSource);

        // Starts from the superclass builder, so its base attributes are kept and these are added
        // on top.
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = super.createAnalyticsEventBuilder();
        analyticsEventBuilder.putId(AnalyticsAttributeKey.ID, activation.id);
        analyticsEventBuilder.putInt(AnalyticsAttributeKey.COUNT, activations.size());
        // Unlike trackLiveDirectionEvent, which reports line.serverId, this reports the server id
        // of the line's group, or null when no line was passed.
        analyticsEventBuilder.putServerId(AnalyticsAttributeKey.LINE_ID, line != null ? line.getLineGroup().serverId : null);
        // An empty list is reported as null rather than as an empty CSV; two estimations on groups
        // 7 and 9 give one CSV string holding both ids.
        analyticsEventBuilder.putNullableString(AnalyticsAttributeKey.PREDICTED_LINE_ID, predictedLineIds.isEmpty() ? null : CsvUtils.toCsvString(predictedLineIds));
        analyticsEventBuilder.putServerId(AnalyticsAttributeKey.SCANNED_LINE_ID, scannedLineGroupId);
        analyticsEventBuilder.putNullableString(AnalyticsAttributeKey.SOURCE, !sources.isEmpty() ? CsvUtils.toCsvString(sources) : null);
        analyticsEventBuilder.putNullableString(AnalyticsAttributeKey.REASON, noResultReason);
        // True only when the intent carried isScanSkipped set to true.
        analyticsEventBuilder.putBoolean(AnalyticsAttributeKey.AUTO_LINE_SELECTED, scanSkipped);
        return analyticsEventBuilder;
    }

    @NonNull
    @Override
    public final Set<String> getAppDataPartDependencies() {
        // Adds the validator dependency to the set returned by the superclass, so that set has to
        // accept additions.
        Set<String> analyticsFeatures = super.getAppDataPartDependencies();
        analyticsFeatures.add("MOT_SUPPORT_VALIDATOR");

        return analyticsFeatures;
    }

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);

        setContentViewWithWindowInsets(LayoutIds.mot_activation_confirmation_activity);
        initializeDefaultActionBar(ViewIds.tool_bar);

        // The fields must be filled before anything below reads activations or activation.
        loadIntentExtras();

        // the subtitle depends on the number of activations
        int activationCount = activations.size();
        ((TextView)findViewById(ViewIds.subtitle)).setText(activationCount == 1 ? StringResourceIds.payment_mot_validation_ride : StringResourceIds.payment_mot_validation_rides);
        long time = activation.activationTime;
        // The date shows the year and a numeric day, and the time leaves out the words noon and
        // midnight; both come from the same activationTime.
        String date = DateUtils.formatDateTime(this, time, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
        String hourMinute = DateUtils.formatDateTime(this, time, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT);
        String delimiter = getString(StringResourceIds.string_list_delimiter_pipe);

        // The date and the time are joined by the pipe delimiter resource into one string, and the
        // bold span covers it from index 0 to its full length.
        String dateTimeText = StringUtils2.joinWithDelimiter(delimiter, new Object[]{date, hourMinute});
        SpannableString spannableString = new SpannableString(dateTimeText);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, dateTimeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((FormatTextView)findViewById(ViewIds.time)).setSpannedArguments(new Object[]{spannableString});

        // show the first of several activations
        MotActivationView motActivationView = findViewById(ViewIds.activation_view);
        // The view shows the first; the subtitle and the QR action tell how many there are.
        motActivationView.setActivation(activation);
        final Button motLiveNavigationButton = findViewById(ViewIds.live_navigation);

        // The button shows only when a line was passed; otherwise it is hidden and no
        // content-shown event is sent.
        if (line == null) {
            motLiveNavigationButton.setVisibility(View.GONE);
        } else {
            // Reported each time onReady makes the button visible.
            trackLiveDirectionEvent(AnalyticsEventKey.CONTENT_SHOWN, line, destinationId);
            motLiveNavigationButton.setVisibility(View.VISIBLE);
            // The live navigation dialog (LiveNavigationDialogFragment) is out of the build: it waits
            // for the navigation service and check-ins, in no source. The click is only told.
            motLiveNavigationButton.setOnClickListener(v -> trackLiveDirectionEvent(AnalyticsEventKey.BUTTON_CLICK, line, destinationId));
        }

        // The dismiss click logs its event and asks for the MOT interstitial before finish()
        // closes the screen.
        findViewById(ViewIds.close_view).setOnClickListener(v -> {
            submit(new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).putString(AnalyticsAttributeKey.TYPE, "dismiss").build());
            // The interstitial is asked for while the screen still runs; it closes afterwards.
            AdManager.getInstance().showInterstitial(this, AdSource.MOT_INTERSTITIAL);
            finish();
        });

        Button showQrAction = findViewById(ViewIds.show_qr_action);
        // The quantity string uses the same count as the subtitle, so one activation and several
        // get different wording.
        showQrAction.setText(getResources().getQuantityString(PluralIds.mot_activation_qr_options, activationCount));
        showQrAction.setOnClickListener(v -> {
            submit(new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "mot_activation_confirmation_show_qr_clicked")
                    .putServerId(AnalyticsAttributeKey.ID, activation.id)
                    .putInt(AnalyticsAttributeKey.COUNT, activations.size())
                    .build());
            // Only the first activation's QR code is passed; the details screen passes the
            // activation id in this position, but this passes null.
            startActivity(MotQrCodeViewerActivity.createStartIntent(this, null, activation.qrCode));
            // Asked for once the viewer is started, so it shows over the viewer.
            AdManager.getInstance().showInterstitial(this, AdSource.MOT_INTERSTITIAL);
        });
    }

}
