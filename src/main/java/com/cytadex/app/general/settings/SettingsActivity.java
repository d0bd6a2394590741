/*
 * In onReady, every fixed row gets this activity as its click listener, and the payment account
 * row gets it only once the account has loaded. onClick then maps the tapped view's id to a screen
 * class and starts it with a bare intent. Any row whose id is not matched does nothing.
 */
package com.cytadex.app.general.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.R;
import com.cytadex.app.ViewIds;
import com.cytadex.app.general.settings.map.MapSettingsActivity;
import com.cytadex.app.general.settings.privacy.PrivacySettingsActivity;
import com.cytadex.feature.accessibility.AccessibilityPreferencesActivity;
import com.cytadex.feature.settings.language.ChangeMetroLanguageActivity;
import com.cytadex.feature.settings.metro.change.ChangeMetroActivity;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesActivity;
import com.cytadex.payment.account.settings.PaymentAccountSettingsActivity;

import app.converter.PaymentAccountManager;

/**
 * The settings screen the home menu opens: one row per settings screen, each row opening the screen
 * its id names.
 */
public class SettingsActivity extends CytadexAppActivity implements View.OnClickListener {

    @Override
    public void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        // The layout must be set before the rows below are looked up.
        setContentViewWithWindowInsets(R.layout.settings_activity);
        findViewById(ViewIds.map_settings).setOnClickListener(this);
        findViewById(ViewIds.privacy_settings).setOnClickListener(this);
        findViewById(ViewIds.trip_plan_settings).setOnClickListener(this);
        findViewById(ViewIds.accessibility).setOnClickListener(this);
        findViewById(ViewIds.metro_area_settings).setOnClickListener(this);
        findViewById(ViewIds.metro_language_setting).setOnClickListener(this);
        // The payment account's settings row shows once the account loads with settings to show (its
        // marketing consent, the one setting its screen holds); it is never hidden again here.
        PaymentAccountManager.getInstance().getPaymentAccount(false).addOnSuccessListener(this, account -> {
            View button = findViewById(ViewIds.payment_account_settings);
            // With no account, or no marketing consent, the row keeps the visibility and click
            // handling the layout gives it.
            if (account != null && account.marketingConsent != null) {
                // The click listener is attached only here, together with showing the row.
                button.setOnClickListener(this);
                button.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The if chain compares the tapped view's id against each row's id in turn, so a new row
        // needs a branch here as well as a listener in onReady.
        int id = view.getId();
        Class<?> screen;
        if (id == ViewIds.map_settings) {
            screen = MapSettingsActivity.class;
        } else if (id == ViewIds.privacy_settings) {
            screen = PrivacySettingsActivity.class;
        } else if (id == ViewIds.trip_plan_settings) {
            screen = TripPlanPreferencesActivity.class;
        } else if (id == ViewIds.accessibility) {
            screen = AccessibilityPreferencesActivity.class;
        } else if (id == ViewIds.metro_area_settings) {
            screen = ChangeMetroActivity.class;
        } else if (id == ViewIds.metro_language_setting) {
            screen = ChangeMetroLanguageActivity.class;
        } else if (id == ViewIds.payment_account_settings) {
            screen = PaymentAccountSettingsActivity.class;
        } else {
            // An id that matches no row starts nothing.
            return;
        }
        // Each screen opens with no extras, so it must need nothing from this one.
        startActivity(new Intent(this, screen));
    }
}
