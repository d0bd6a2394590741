/*
 * Interim piece: the map layers button's own logic waits for what no source holds (the layer list
 * MapLayersSettingsAdapter with its UiMapLayer bits, the button's view, and the metro
 * configuration's layers per mode). Until then it offers no layer, so no mode can be selected and
 * the map shows no layers button. Replaced when those parts come in.
 */
package maplayers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.cytadex.map.MapFragment;

import config.AppConfiguration;

/**
 * The map layers button of a map: the layers the user may show, by selected mode (-1: none).
 * Observes the lifecycle of the screen that shows the map.
 */
public final class MapLayersButtonController implements DefaultLifecycleObserver {

    @NonNull
    public final Context context;

    @NonNull
    public final AppConfiguration config;

    @NonNull
    public final MapFragment mapFragment;

    /** The selected mode, -1 when none is. */
    public int selectedMode = -1;

    public MapLayersButtonController(@NonNull Context context, @NonNull AppConfiguration config, @NonNull MapFragment mapFragment) {
        this.context = context;
        this.config = config;
        this.mapFragment = mapFragment;
    }

    /** Applies the selected mode's layers; no layer is offered yet, so there is nothing to apply. */
    public void onModeChanged() {
    }

    /** Shows the button when a layer is offered; none is yet. */
    public void refresh() {
    }
}
