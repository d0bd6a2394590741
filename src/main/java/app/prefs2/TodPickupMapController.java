/*
 * Draws the TOD pickup view on a MapFragment. Line and shape styles and a dedicated marker layer
 * are built once in the constructor. showPickupState clears markers and polylines, then draws one
 * of two things from the state: origin and pickup markers joined by a route, or a single pickup
 * marker. Either way it schedules a follow-up runnable through runWhenMapReady. showPickupState
 * and drawRoute assert that they run on the main thread, and the route line is computed on a
 * computation executor and delivered back to the main thread.
 */
package app.prefs2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.work.w_2;

import com.facebook.internal.t_2;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.AttrIds;
import com.cytadex.app.ColorResourceIds;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.map.MapTaskDispatcher;
import com.cytadex.app.tod.bookingflow.model.FailureReason;
import com.cytadex.app.tod.bookingflow.model.TodBookingPickupLocationState;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.Color;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.map.LineStyle;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MarkerZoomStyle;
import com.cytadex.map.MapStyles;
import com.cytadex.map.ShapeStyle;
import com.cytadex.transit.LocationDescriptor;

import app.map.layer.MarkerDescriptors;
import app.map.layer.MarkerLayer;
import app.map.layer.MarkerLocationLayer;
import app.map.layer.PolylineItem;
import app.callbacks3.CallbackDispatcher;
import app.dispatch.MultiTaskRunnable2;
import app.util3.Preconditions2;

import graphics.DrawableUtils;

import java.util.List;

/**
 * Abstracting the details of a MapFragment in a TOD pickup flow.
 */
public final class TodPickupMapController {

    @NonNull
    public final MapFragment mapFragment;
    @NonNull
    public final Context context;

    @NonNull
    public final LineStyle markerLineStyle;
    @NonNull
    public final ShapeStyle zoneStyle;
    @NonNull
    public final MarkerLocationLayer markers;
    @NonNull
    public final LineStyle zoneLineStyle;

    public TodPickupMapController(@NonNull MapFragment mapFragment) {
        Preconditions2.checkNotNullWithMessage(mapFragment, "mapFragment");

        this.mapFragment = mapFragment;
        context = mapFragment.requireContext();
        zoneLineStyle = MapStyles.createLineStyle(context, Color.fromAttribute(context, AttrIds.colorSurfaceInverse));
        LineStyle.LineJoin markerLineJoin = LineStyle.LineJoin.NONE;
        Color markerColor = Color.fromAttribute(context, AttrIds.colorSurfaceInverseEmphasisMedium);
        Preconditions2.checkNotNullWithMessage(markerColor, "color");
        Bitmap ringBitmap = DrawableUtils.getBitmap(context, DrawableResources2.map_ring_inner_small);
        // Marker route line: width 10, join NONE, drawn with the small inner ring bitmap.
        markerLineStyle = new LineStyle(markerColor, 10.0F, markerLineJoin, ringBitmap, null, 0.0F, null);
        Color zoneColor = Color.fromResource(context, ColorResourceIds.tod_flow_map_polygon_color);
        // The zone fill is the polygon color with its alpha set to 18, while the stroke keeps the
        // full color.
        Color zoneFillColor = Color.withAlpha(zoneColor, 18);
        LineStyle.LineJoin zoneLineJoin = LineStyle.LineJoin.ROUND;
        Preconditions2.checkNotNullWithMessage(zoneLineJoin, "lineJoin");
        // The stroke is 2 dp converted to pixels for the current density, so it scales with screen
        // density.
        float strokeWidth = UiUtils.dpToPixels(context.getResources(), 2.0F);
        Preconditions2.checkNonNegative(strokeWidth, "strokeWidth");
        zoneStyle = new ShapeStyle(
                zoneFillColor,
                new LineStyle(zoneColor, strokeWidth, zoneLineJoin, null, null, 0.0F, null));
        // This layer holds only the markers from showLocations, and showLocations clears and
        // refills it.
        markers = mapFragment.layers.createMarkerLayer(1100);
    }

    /**
     * Runs at once when the map is ready, and otherwise queues the runnable in a
     * MapTaskDispatcher. Callers therefore cannot rely on it having run when this returns.
     */
    public final void runWhenMapReady(@NonNull Runnable runnable) {
        if (!mapFragment.isReady()) {
            mapFragment.runWhenReady(new MapTaskDispatcher(2, this, runnable));
        } else {
            runnable.run();
        }
    }

    /**
     * With addText, the marker is labelled with the point's title; otherwise it shows only the
     * resource image. The style is returned so that callers can pass it to the follow-up runnable.
     */
    @NonNull
    public final MarkerZoomStyle addPickupMarker(@NonNull LocationDescriptor point, int markerRes, boolean addText) {
        MarkerZoomStyle style;
        if (addText) {
            String title = point.getTitle();
            style = MapStyles.createLabeledMarkerStyle(context, markerRes, DrawableUtils.getDrawable(context, markerRes), title);
        } else {
            style = new MarkerZoomStyle(new ResourceImage(markerRes));
        }

        mapFragment.addMarker(point.getLocation(), point, style);
        return style;
    }

    public final void showPickupState(TodBookingPickupLocationState pickupState) {
        mapFragment.clearLayer(mapFragment.layers.getMarkerLayer());
        MarkerLayer<PolylineItem> polylineLayer = mapFragment.layers.getPolylineLayer();
        Preconditions2.assertOnMainThread(1);
        // Polylines are cleared only when the map is ready, so lines queued before readiness are
        // left alone.
        if (mapFragment.isReady()) {
            polylineLayer.clear();
        }

        // A null state, or a state without a pickup location, leaves the map cleared with nothing
        // drawn.
        if (pickupState == null || pickupState.pickupLocation == null) {
            return;
        }
        LocationDescriptor origin = pickupState.selectedLocation;
        LocationDescriptor destination = pickupState.pickupLocation.location;

        boolean isValid = FailureReason.NONE.equals(pickupState.failureReason);
        boolean hasOrigin = origin != null;
        // Without an origin the distance is 0, which on its own rules out the route branch.
        float distance = hasOrigin ? origin.getLocation().distanceTo(destination.getLocation()) : 0.0f;

        // Example: an origin 20 units from the pickup in a valid state gets two markers and a
        // route. At 10 units it falls through to a single pickup marker.
        if (hasOrigin && isValid && distance >= 15.0f) {
            MarkerZoomStyle originMarker = addPickupMarker(origin, DrawableResources2.img_tod_map_selected_pickup_24, false);
            MarkerZoomStyle destinationMarker = addPickupMarker(destination, DrawableResources2.wdg_tod_img_pickup_location_24, true);
            LatLonE6 originPoint = origin.getLocation();
            LatLonE6 destinationPoint = destination.getLocation();

            drawRoute(originPoint, destinationPoint, markerLineStyle);
            runWhenMapReady(new w_2(this, originPoint, destinationPoint, originMarker, destinationMarker, 1));
        } else {
            if (isValid) {
                // If an origin exists but is under 15 units away, the pickup icon is used; with no
                // origin, the trip start icon is used.
                int drawableRes = hasOrigin ? DrawableResources2.wdg_tod_img_pickup_location_24 : DrawableResources2.img_tod_map_trip_start_24;
                LocationDescriptor addressDescriptor = destination;
                addPickupMarker(addressDescriptor, drawableRes, true);
            }
            // This runs for invalid states too, so a failed state still schedules its runnable
            // with the pickup descriptor but adds no marker.
            LocationDescriptor addressDescriptor = destination;
            runWhenMapReady(new MultiTaskRunnable2(11, this, addressDescriptor));
        }
    }

    public final void drawRoute(@NonNull LatLonE6 from, @NonNull LatLonE6 to, @NonNull LineStyle lineStyle) {
        MarkerLayer<PolylineItem> polylineLayer = mapFragment.layers.getPolylineLayer();
        Preconditions2.assertOnMainThread(1);

        if (mapFragment.isReady()) {
            polylineLayer.clear();
        }
        // The t_2 work runs on COMPUTATION. Its result reaches the CallbackDispatcher on
        // MAIN_THREAD together with lineStyle, so the line is drawn after this method returns.
        Tasks.call(CytadexExecutors.COMPUTATION, new t_2(4, from, to))
                .addOnSuccessListener(CytadexExecutors.MAIN_THREAD, new CallbackDispatcher(5, this, lineStyle));
    }

    public final void showLocations(int markerRes, @NonNull List<LocationDescriptor> locations) {
        MarkerLayer markers = this.markers;
        // Previous markers are removed first, so an empty list leaves the layer empty.
        markers.clear();

        for (LocationDescriptor location2 : locations) {
            MarkerZoomStyle markerStyle;
            Image image = location2.image;
            // A descriptor's own image takes precedence, and markerRes is only the fallback.
            if (image != null) {
                markerStyle = new MarkerZoomStyle(image);
            } else {
                markerStyle = MapStyles.createMarkerStyle(markerRes);
            }
            LatLonE6 location = location2.getLocation();
            MarkerDescriptors markerDescriptor = new MarkerDescriptors<>(markerStyle);
            mapFragment.addLayerMarker(location, location2, markerDescriptor, markers);
        }
    }

}
