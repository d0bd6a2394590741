/*
 * Shows a bottom-anchored popup describing boarding and alighting at a stop, built from a
 * StopEmbarkation passed as the "stopEmbarkation" intent extra. Each method reads that object
 * through getStopEmbarkation, which caches it in a field after the first lookup. onReady sizes the
 * window, fills the subtitle from the pickup and drop-off types plus one detail line, and sets up
 * a single action button. The detail line, the button label and the click action share one
 * precedence: a non-empty pickupMessage is used as a phone number, otherwise a valid URL in
 * dropOffMessage.
 */
package com.cytadex;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.util.time.StopEmbarkation;
import com.cytadex.util.time.StopEmbarkationType;

import app.resources4.DrawableIds;
import app.resources4.LayoutIds;
import app.resources4.StringResources;
import app.resources4.ViewIds;
import app.util3.ButtonIconUtils;
import app.util3.StringUtils2;

/**
 * An activity that is presented as a popup, contains details about stop pickup & drop off for {@link com.cytadex.util.time.StopEmbarkation}.
 */
public class StopEmbarkationPopupActivity extends CytadexActivity {

    public static final int DEFAULT_VALUE = 0;

    public StopEmbarkation stopEmbarkation;

    @NonNull
    public final StopEmbarkation getStopEmbarkation() {
        // Only the first call reads the intent; later calls return the cached field, so a value
        // assigned to the field directly wins over the extra.
        if (stopEmbarkation == null) {
            stopEmbarkation = getIntent().getParcelableExtra("stopEmbarkation");
        }

        // Fails fast when the activity was started without the extra, so callers never receive
        // null.
        if (stopEmbarkation == null) {
            throw new IllegalStateException("Did you use createStartIntent(...)?");
        }

        return stopEmbarkation;
    }

    @NonNull
    @Override
    public final AnalyticsEvent.Builder getAnalyticsAttributes() {
        StopEmbarkation stopEmbarkation = getStopEmbarkation();
        AnalyticsEvent.Builder builder = super.getAnalyticsAttributes();
        // The same two attributes are added to the page builder below, on top of what the
        // superclass supplies.
        builder.setAttribute(AnalyticsAttributeKey.PICKUP_TYPE, AnalyticsUtils.toAttributeValue(stopEmbarkation.pickup));
        builder.setAttribute(AnalyticsAttributeKey.DROP_OFF_TYPE, AnalyticsUtils.toAttributeValue(stopEmbarkation.dropOff));
        return builder;
    }

    @NonNull
    @Override
    public final AnalyticsEvent.Builder getPageAttributes() {
        StopEmbarkation stopEmbarkation = getStopEmbarkation();
        AnalyticsEvent.Builder builder = super.getPageAttributes();
        builder.setAttribute(AnalyticsAttributeKey.PICKUP_TYPE, AnalyticsUtils.toAttributeValue(stopEmbarkation.pickup));
        builder.setAttribute(AnalyticsAttributeKey.DROP_OFF_TYPE, AnalyticsUtils.toAttributeValue(stopEmbarkation.dropOff));
        return builder;
    }

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        StopEmbarkation stopEmbarkation = getStopEmbarkation();

        Window window = getWindow();
        // Full width, content height and bottom gravity make the window sit along the bottom edge
        // like a sheet.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        setContentView(LayoutIds.stop_embarkation_popup);

        TextView infoView = findViewById(ViewIds.dialog_subtitle);

        StringBuilder infoBuilder = new StringBuilder();
        // Only the first matching case adds a sentence, and pickup is checked before drop-off:
        // pickup CONTACT_AGENCY with drop-off CONTACT_DRIVER shows only the pickup agency text.
        // The trailing space separates it from the detail text appended next.
        if (stopEmbarkation.pickup == StopEmbarkationType.CONTACT_DRIVER) {
            infoBuilder.append(getText(StringResources.pickup_drop_off_bottom_sheet_pickup_contact_driver));
            infoBuilder.append(" ");
        } else if (stopEmbarkation.pickup == StopEmbarkationType.CONTACT_AGENCY) {
            infoBuilder.append(getText(StringResources.pickup_drop_off_bottom_sheet_pickup_contact_agency));
            infoBuilder.append(" ");
        } else if (stopEmbarkation.dropOff == StopEmbarkationType.CONTACT_DRIVER) {
            infoBuilder.append(getText(StringResources.pickup_drop_off_bottom_sheet_drop_off_contact_driver));
            infoBuilder.append(" ");
        } else if (stopEmbarkation.dropOff == StopEmbarkationType.CONTACT_AGENCY) {
            infoBuilder.append(getText(StringResources.pickup_drop_off_bottom_sheet_drop_off_contact_agency));
            infoBuilder.append(" ");
        }

        // phoneNumber also decides the button icon and label further down.
        String phoneNumber = StringUtils2.isNotEmpty(getStopEmbarkation().pickupMessage) ? getStopEmbarkation().pickupMessage : null;
        if (phoneNumber != null) {
            infoBuilder.append(getString(StringResources.pickup_drop_off_phone_details, phoneNumber));
        } else {
            // Reached only without a phone number; dropOffMessage counts as a website only if
            // URLUtil accepts it.
            String website = URLUtil.isValidUrl(getStopEmbarkation().dropOffMessage)
                    ? getStopEmbarkation().dropOffMessage
                    : null;
            if (website != null) {
                infoBuilder.append(getString(StringResources.pickup_drop_off_website_details, website));
            } else {
                // A non-URL dropOffMessage is shown as plain text; the no-details string appears
                // only when it is empty too.
                String extraData = getStopEmbarkation().dropOffMessage;
                if (!StringUtils2.isEmpty(extraData)) {
                    infoBuilder.append(extraData);
                } else {
                    infoBuilder.append(getString(StringResources.pickup_drop_off_bottom_sheet_no_details));
                }
            }
        }
        UiUtils.setTextOrGone(infoView, infoBuilder);

        Button button = findViewById(ViewIds.dialog_button);
        // Re-evaluates the precedence at click time: dial pickupMessage, else open a valid
        // dropOffMessage URL, else do nothing. With an empty pickupMessage and a plain-text
        // dropOffMessage, a click has no effect.
        button.setOnClickListener(v -> {
            StopEmbarkation embarkation = getStopEmbarkation();
            if (StringUtils2.isNotEmpty(embarkation.pickupMessage)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + embarkation.pickupMessage)));
            } else if (URLUtil.isValidUrl(embarkation.dropOffMessage)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(embarkation.dropOffMessage)));
            }
        });

        int buttonIconId;
        CharSequence buttonText;
        // Mirrors the detail precedence so the label matches the click action: a phone gets the
        // phone icon and call text, a URL gets the open-url text with no icon, and anything else
        // leaves the text null.
        if (phoneNumber != null) {
            buttonIconId = DrawableIds.ic_phone_16;
            buttonText = getText(StringResources.pickup_drop_off_bottom_sheet_cta_call);
        } else {
            String website = URLUtil.isValidUrl(getStopEmbarkation().dropOffMessage)
                    ? getStopEmbarkation().dropOffMessage
                    : null;
            if (website == null) {
                buttonIconId = 0;
                buttonText = null;
            } else {
                buttonIconId = 0;
                buttonText = getText(StringResources.pickup_drop_off_bottom_sheet_cta_open_url);
            }
        }
        ButtonIconUtils.setIconFromResId(button, buttonIconId, 2);
        // View.GONE is passed alongside the possibly null text, which is null exactly when the
        // click listener has no action.
        UiUtils.setTextOrVisibility(button, buttonText, View.GONE);
    }
}
