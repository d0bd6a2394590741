package com.cytadex.app.map.layers;

import collections.Callback2;

/**
 * Accepts map layers that share at least one bit with the given mask.
 */
public final class MapLayerMaskPredicate implements Callback2 {

    public final int mask;

    public MapLayerMaskPredicate(int mask) {
        this.mask = mask;
    }

    @Override
    public final boolean test(Object uiMapLayer) {
        // A layer with bits 0b0101 passes mask 0b0100. A mask of 0 accepts no layer.
        return (((MapLayersSettingsAdapter.UiMapLayer) uiMapLayer).mapLayers & mask) != 0;
    }
}
