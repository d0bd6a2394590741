/*
 * Shows the ads preferences screen and turns each of its two alert buttons into a recorded choice:
 * a button-click analytics event, a saved personalized-ads setting, then closing the screen.
 */
package com.cytadex.app.cmp.cytadex;

import android.os.Bundle;

import app.analytics2.AnalyticsEvent;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.general.settings.privacy.PrivacySettings;
import com.cytadex.design.view.AlertMessageView;

import app.resource.TypeMarker;

/**
 * A screen allowing the user to adjust their ads preferences.
 */
@TypeMarker
public class AdjustAdsPreferencesActivity extends CytadexAppActivity {

    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);

        // The alert view is looked up only after this layout is set, because findViewById searches
        // the current content view.
        setContentViewWithWindowInsets(LayoutIds.adjust_ads_preferences_activity);
        AlertMessageView alertMessageView = findViewById(ViewIds.alert_message);
        alertMessageView.setPositiveButtonClickListener(view -> {
            submit(new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .putString(AnalyticsAttributeKey.TYPE, "accept_clicked").build());
            // Accepting stores personalized ads as enabled through an edit-then-save chain, after
            // the click event has been submitted.
            PrivacySettings.getInstance(this).edit().setPersonalizedAds(true).save();
            finish();
        });
        alertMessageView.setNegativeButtonClickListener(view -> {
            submit(new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    .put(AnalyticsAttributeKey.TYPE, "reject_clicked").build());
            PrivacySettings.getInstance(this).edit().setPersonalizedAds(false).save();
            // Rejecting stores the opposite value, and finish closes the screen, so either choice
            // ends it.
            finish();
        });
    }
}
