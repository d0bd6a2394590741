/*
 * Flips a map layer's checked row on click and writes the new state into the adapter's shared
 * settings flags, setting or clearing that layer's bits.
 */
package com.cytadex.app.map.layers;

import android.view.View;
import android.widget.CheckedTextView;

import mapsettings.MapSettingsHolder;

public final class MapLayerToggleListener implements View.OnClickListener {

    public final MapLayersSettingsAdapter adapter;
    public final MapLayersSettingsAdapter.UiMapLayer layer;

    public MapLayerToggleListener(MapLayersSettingsAdapter adapter, MapLayersSettingsAdapter.UiMapLayer layer) {
        this.adapter = adapter;
        this.layer = layer;
    }

    @Override
    public final void onClick(View v) {
        CheckedTextView checkedTextView = (CheckedTextView) v;
        MapSettingsHolder settingsHolder = adapter.settingsHolder;

        // The state is read before the toggle, so true means the row was on and is now being
        // turned off.
        boolean checked = checkedTextView.isChecked();
        checkedTextView.setChecked(!checked);
        if (!checked) {
            // Flags 0b0101 with layer bits 0b0010 become 0b0111; unchecking later clears them back
            // to 0b0101.
            settingsHolder.setFlags(settingsHolder.getFlags() | layer.mapLayers);

        } else {
            settingsHolder.setFlags(settingsHolder.getFlags() & ~layer.mapLayers);
        }
    }
}
