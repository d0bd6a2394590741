/*
 * Reacts to map presses but acts only on long presses. It plays a keyboard-tap haptic on the map
 * view and opens a location dialog carrying the pressed coordinate. It then drops a secondary pin
 * marker there, records the coordinate in the fragment's marker state and submits an analytics
 * event.
 */
package app.aldetor;

import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.DrawableResources2;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MarkerZoomStyle;
import com.cytadex.map.MarkersState;

import app.analytics2.AnalyticsEvent;
import app.util3.Preconditions2;

public final class LocationLongPressListener implements MapFragment.MapLongPressListener {

    public final TaxiFragment fragment;

    public LocationLongPressListener(TaxiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapPress(final LatLonE6 latLon, final boolean longPress) {
        if (longPress) {
            TaxiFragment fragment = this.fragment;
            // Perform haptic feedback on long press
            View view = fragment.getMapFragment().getView();
            // The map fragment's view is null when no view exists, and then the haptic is skipped.
            if (view != null) {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            }

            // Open location dialog
            Bundle args = new Bundle();
            // A null coordinate fails here, before it goes into the dialog arguments under
            // extra_lat_lon.
            Preconditions2.checkNotNullWithMessage(latLon, "latLon");
            args.putParcelable("extra_lat_lon", latLon);
            final LocationInfoDialogFragment dialog = new LocationInfoDialogFragment();
            dialog.setArguments(args);
            dialog.show(fragment.getChildFragmentManager(), "location_dialog_tag");

            // Add pin to map
            MapFragment mapFrag = fragment.getMapFragment();
            MarkerZoomStyle style = new MarkerZoomStyle(new ResourceImage(DrawableResources2.ic_map_pin_36_secondary));
            // The returned marker handle replaces whatever the fragment held in locationPin.
            fragment.locationPin = mapFrag.addMarker(latLon, latLon, style);
            MarkersState markersState = fragment.markersState;
            // markersState can be null; in that case the coordinate is kept only as the marker.
            if (markersState != null) {markersState.locations.add(latLon);}

            fragment.submit(new AnalyticsEvent(AnalyticsEventKey.LOCATION_SHEET_SHOWN));
        }
    }
}
