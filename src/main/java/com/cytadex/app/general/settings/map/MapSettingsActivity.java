package com.cytadex.app.general.settings.map;

import android.os.Bundle;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.R;
import com.cytadex.app.ViewIds;
import com.cytadex.design.view.list.ListItemView;

import app.settings.listeners.MapSettingsPrefs;
import app.settings.listeners.SettingsToggleListener;

/**
 * The map settings: whether the taxi button shows on the map, stored in {@link MapSettingsPrefs}
 * as the row is toggled ({@link SettingsToggleListener}, type 0).
 */
public class MapSettingsActivity extends CytadexAppActivity {
    public static final int ID = 0;

    @Override
    public void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        setContentViewWithWindowInsets(R.layout.map_settings_activity);
        ListItemView taxiButton = findViewById(ViewIds.taxi_floating_button_settings);
        taxiButton.setChecked(MapSettingsPrefs.taxiFloatingButtonKey.read(MapSettingsPrefs.getInstance(this).prefs));
        taxiButton.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        taxiButton.setOnClickListener(v -> taxiButton.toggle());
    }
}
