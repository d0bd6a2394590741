/*
 * Places direction markers along a route polyline. call first walks the polyline to find evenly
 * spaced points, each with the bearing of the segment it lies on. It then wraps each point in a
 * marker item that uses that bearing as its angle, alternating between two descriptor sets. Routes
 * whose rounded length is under 200 m give null instead of a list.
 */
package app.map.direction;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polyline;
import com.cytadex.commons.utils.Color;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.map.MarkerZoomStyle;

import app.map.layer.MarkerDescriptors;
import app.map.layer.MarkerZoomItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.resources4.MvfDrawableIds;

import app.util3.ImmutablePair;
import app.util3.MathUtils;
import app.util3.Preconditions2;

import app.geo.GeoUtils;

public final class DirectionMarkerTask implements Callable<ArrayList<MarkerZoomItem>> {

    @NonNull
    public final Polyline polyline;
    @NonNull
    public final Color markerColor;
    @NonNull
    public final Color arrowColor;

    public DirectionMarkerTask(@NonNull Polyline polyline, @NonNull Color markerColor, @NonNull Color arrowColor) {
        Preconditions2.checkNotNullWithMessage(polyline, "polyline");
        this.polyline = polyline;
        Preconditions2.checkNotNullWithMessage(markerColor, "markerColor");
        this.markerColor = markerColor;
        Preconditions2.checkNotNullWithMessage(arrowColor, "arrowColor");
        this.arrowColor = arrowColor;
    }

    @Override
    public ArrayList<MarkerZoomItem> call() throws Exception {
        Polyline polyline = this.polyline;
        // The length is rounded to whole metres; for example, 199.6 m becomes 200 and takes the
        // marker branch.
        int polylineLengthMeters = Math.round(polyline.getLengthInMeters());
        ArrayList<ImmutablePair<LatLonE6, Float>> points;
        if (polylineLengthMeters >= 200) {
            // The length is rounded up to a multiple of 400 and divided by 400 to get the target
            // point count, and the points are spaced gapsCount+1 equal intervals apart. For
            // example, 1000 m becomes 1200, giving 3 points every 250 m; 200 m gives 1 point at
            // 100 m.
            int gapsCount = MathUtils.ceilToMultiple(polylineLengthMeters, 400) / 400;
            double intervalDistance = polylineLengthMeters / (gapsCount + 1.0D);
            points = new ArrayList<>(gapsCount);
            int pointCount = polyline.getPointCount();
            int lastIndex = pointCount - 1;
            LatLonE6 current = polyline.getPoint(0);
            int index = 1;
            // Walks the polyline and places a point with its bearing every interval distance.
            walk:
            while (true) {
                // accumulated is the distance covered from the last placed point through the
                // vertices passed so far. It restarts at 0 because current is then the placed
                // point itself.
                double accumulated = 0.0;
                while (true) {
                    if (index >= pointCount || points.size() >= gapsCount) {
                        break walk;
                    }
                    LatLonE6 next = polyline.getPoint(index);
                    double distance = GeoUtils.distance(current, next) + accumulated;
                    // When the next vertex lies past the interval, the point is interpolated along
                    // this segment at the remaining distance. index is kept, so one long segment
                    // can yield several points.
                    if (distance > intervalDistance) {
                        double bearing = GeoUtils.bearing(current, next);
                        current = GeoUtils.destination(current, intervalDistance - accumulated, bearing);
                        // Normalises the bearing into 0 to 360; for example, -90 becomes 270.
                        Float angle = (float) ((bearing + 360.0) % 360.0);
                        points.add(new ImmutablePair<>(current, angle));
                        break;
                    }
                    // Stops at the final vertex if the interval isn't reached, so no point lands
                    // past the end; fewer than gapsCount points can result.
                    if (index == lastIndex) {
                        break walk;
                    }
                    // An exact hit places the point on the vertex, with the bearing of the
                    // following segment. index is below lastIndex here, so index+1 is a valid
                    // point.
                    if (distance == intervalDistance) {
                        index++;
                        Float angle = (float) ((GeoUtils.bearing(next, polyline.getPoint(index)) + 360.0) % 360.0);
                        points.add(new ImmutablePair<>(next, angle));
                        current = next;
                        break;
                    }
                    index++;
                    current = next;
                    accumulated = distance;
                }
            }
        } else {
            points = null;
        }

        if (points == null) {
            // Reached only for routes under 200 m, where points stays null.
            return null;
        }

        // Both styles tint their drawable with the marker colour and then the arrow colour; they
        // differ only in the drawable used.
        MarkerZoomStyle style1 = new MarkerZoomStyle(new ResourceImage(MvfDrawableIds.mvf_small_map_direction_marker,
                new String[]{markerColor.toColorString(), arrowColor.toColorString()}), null, 255, 1.5f, 2);
        MarkerZoomStyle style2 = new MarkerZoomStyle(new ResourceImage(MvfDrawableIds.mvf_map_direction_marker,
                new String[]{markerColor.toColorString(), arrowColor.toColorString()}), null, 255, 1.5f, 2);
        // layer1 keys 1400 to the small style and 1650 to the full style. layer2 gets no table and
        // only the full style, starting from 1650.
        SparseArray<MarkerZoomStyle> layer1Style = new SparseArray<>(2);
        layer1Style.append(1400, style1);
        layer1Style.append(1650, style2);
        MarkerDescriptors<MarkerZoomStyle> layer1 = new MarkerDescriptors<>(style2, 1400, 25600, layer1Style);
        MarkerDescriptors<MarkerZoomStyle> layer2 = new MarkerDescriptors<>(style2, 1650, 25600, null);
        int size = points.size();
        ArrayList<MarkerZoomItem> markers = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ImmutablePair<LatLonE6, Float> point = points.get(i);
            // Even indices use layer2 and odd ones use layer1; for example, 3 points get layer2,
            // layer1, layer2.
            MarkerDescriptors<MarkerZoomStyle> descriptors = (i % 2 == 0) ? layer2 : layer1;
            markers.add(new MarkerZoomItem(null, point.first, descriptors, point.second));
        }

        return markers;
    }
}
