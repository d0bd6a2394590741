package com.cytadex.app.general.settings.privacy;

import android.content.Intent;
import android.os.Bundle;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.R;
import com.cytadex.app.ViewIds;
import com.cytadex.app.cmp.CmpManager;
import com.cytadex.app.cmp.LormeVoType;
import com.cytadex.app.cmp.cytadex.AdjustAdsPreferencesActivity;
import com.cytadex.app.cmp.google.GoogleCmpPrivacySettingsFragment;
import com.cytadex.design.view.list.ListItemView;

import app.analytics2.AnalyticsEvent;
import app.settings.listeners.SettingsToggleListener;

/**
 * The privacy settings: the background location tracking row, whose toggle is reported
 * ({@link SettingsToggleListener}, any type but 0), and the personalized ads row, which opens the
 * ads preferences, or, when Google's consent platform is the provider, is its fragment's row.
 */
public class PrivacySettingsActivity extends CytadexAppActivity {
    public static final int ID = 0;

    @Override
    public void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        setContentViewWithWindowInsets(R.layout.privacy_settings_activity);
        ListItemView backgroundTracking = findViewById(ViewIds.background_location_tracking);
        backgroundTracking.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        backgroundTracking.setOnClickListener(v -> backgroundTracking.toggle());
        if (CmpManager.get().getProviderType() == LormeVoType.GOOGLE) {
            findViewById(ViewIds.personalized_ads).setVisibility(android.view.View.GONE);
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(ViewIds.personalized_ads_container, new GoogleCmpPrivacySettingsFragment()).commit();
            }
            return;
        }
        findViewById(ViewIds.personalized_ads).setOnClickListener(
                v -> startActivity(new Intent(this, AdjustAdsPreferencesActivity.class)));
    }

    public void submitEvent(AnalyticsEvent event) {
        submit(event);
    }
}
