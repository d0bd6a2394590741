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

/**
 * The settings screen the home menu opens: one row per settings screen, each row opening the screen
 * its id names.
 */
public class SettingsActivity extends CytadexAppActivity implements View.OnClickListener {

    @Override
    public void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        setContentViewWithWindowInsets(R.layout.settings_activity);
        findViewById(ViewIds.map_settings).setOnClickListener(this);
        findViewById(ViewIds.privacy_settings).setOnClickListener(this);
        findViewById(ViewIds.trip_plan_settings).setOnClickListener(this);
        findViewById(ViewIds.accessibility).setOnClickListener(this);
        findViewById(ViewIds.metro_area_settings).setOnClickListener(this);
        findViewById(ViewIds.metro_language_setting).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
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
        } else {
            return;
        }
        startActivity(new Intent(this, screen));
    }
}
