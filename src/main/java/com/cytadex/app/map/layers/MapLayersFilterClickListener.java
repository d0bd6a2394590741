/*
 * Opens a popup listing the map layers a controller supports when its filter button is clicked.
 * The click first starts a popup analytics flow and logs an open-popup event. It then keeps every
 * UiMapLayer constant whose bits overlap the controller's settings and shows those layers as a
 * grid, sized to its content, at the anchor view. When no layer matches, the event is still logged
 * but no popup appears. The controller's dismiss listener is attached once the popup is shown.
 */
package com.cytadex.app.map.layers;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;

import app.analytics.MapSettingsFormatter;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsRecorder;

import java.util.ArrayList;
import java.util.EnumSet;

import maplayers.MapLayersButtonController;
import maplayers.MapLayersDismissListener;

import collections.CollectionFilter;
import collections.CollectionUtils;

/**
 * A listener for clicks on map layer settings filter button.
 */
public final class MapLayersFilterClickListener implements View.OnClickListener {

    public final MapLayersButtonController controller;

    public MapLayersFilterClickListener(MapLayersButtonController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        MapLayersButtonController controller = this.controller;
        View anchorView = controller.anchorView;
        // Without an anchor there is nothing to place the popup against, so the click is dropped
        // before any analytics are sent.
        if (anchorView == null) {
            return;
        }

        Context context = anchorView.getContext();
        Context appContext = context.getApplicationContext();
        AnalyticsRecorder analytics = controller.analytics;
        AnalyticsFlowKey flowKey = AnalyticsFlowKey.POPUP;
        analytics.startFlow(appContext, flowKey);
        AnalyticsEvent.Builder analyticsEventBuilder = new AnalyticsEvent.Builder(AnalyticsEventKey.OPEN_POPUP);
        analyticsEventBuilder.putString(AnalyticsAttributeKey.TYPE, "map_layers_filter");
        analyticsEventBuilder.putValue(AnalyticsAttributeKey.AVAILABLE_MAP_SETTINGS, MapSettingsFormatter.format(controller.getSettings(), false));
        // The set settings are the supported ones that are also on in the holder's flags:
        // supported 0b0110 and flags 0b0011 give 0b0010.
        analyticsEventBuilder.putValue(AnalyticsAttributeKey.SET_MAP_SETTINGS, MapSettingsFormatter.format(controller.getSettings() & controller.settingsHolder.getFlags(), false));
        analytics.submitEvent(flowKey, analyticsEventBuilder.build());
        int controllerSettings = controller.getSettings();
        // find map layers that are relevant to this controller
        ArrayList<MapLayersSettingsAdapter.UiMapLayer> mapLayers = CollectionFilter.filter(EnumSet.allOf(MapLayersSettingsAdapter.UiMapLayer.class), new MapLayerMaskPredicate(controllerSettings));

        // if there are no map layers, don't show popup window
        PopupWindow popupWindow = null;
        if (!CollectionUtils.isEmpty(mapLayers)) {
            View view = View.inflate(context, LayoutIds.map_settings_popup, null);

            int layersCount = mapLayers.size();
            // At most two columns: one layer gets a single column, and three layers get two
            // columns.
            int spanCount = Math.min(layersCount, 2);
            RecyclerView recyclerView = view.findViewById(ViewIds.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            recyclerView.setAdapter(new MapLayersSettingsAdapter(context, mapLayers));

            // calculate popup size
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Measuring with an unspecified spec lets the layout take its natural size, which then
            // becomes the popup's width and height; before a measure pass the measured sizes are
            // not set.
            view.measure(spec, spec);
            popupWindow = new PopupWindow(view.getContext());
            popupWindow.setContentView(view);
            popupWindow.setWidth(view.getMeasuredWidth());
            popupWindow.setHeight(view.getMeasuredHeight());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOverlapAnchor(false);
        }

        if (popupWindow != null) {
            // The negative y offset lifts the drop-down by the anchor's height, so the popup's top
            // lines up with the anchor's top rather than its bottom.
            popupWindow.showAsDropDown(anchorView, 0, -anchorView.getHeight());
            popupWindow.setOnDismissListener(new MapLayersDismissListener(controller, appContext));
        }
    }
}
