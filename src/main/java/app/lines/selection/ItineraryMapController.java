/*
 * Draws a selected itinerary and its alternatives onto a MapFragment, and moves the camera to
 * whole itineraries, their start or end points, or a single leg. Drawing runs leg by leg through
 * Leg.Visitor implementations. PrimaryLegVisitor puts the selected itinerary's lines and markers
 * on the primary layers, SecondaryLegVisitor puts each alternative on the secondary layers, and
 * the camera visitors fit or move the view per leg type. The visitors share the controller's
 * state: currentItinerary, set by applyLegVisitor, lets a leg's line be joined to the next leg's
 * start, and markedPoints keeps a point from getting a second marker until a show call clears it.
 * Every public show, zoom and focus method acts at once when the map is ready, and otherwise
 * queues a task object whose onMapReady calls the same method again.
 */
package app.lines.selection;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.common.collect.Sets;
import com.cytadex.app.taxi.providers.TaxiProvider;
import com.cytadex.app.taxi.providers.TaxiProvidersManager;
import com.cytadex.data.taxiconfig.model.TaxiTripPlanConfig;
import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polyline;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.commons.utils.Color;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.database.DbEntityRef;
import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.BicycleLeg;
import com.cytadex.itinerary.model.leg.BicycleRentalLeg;
import com.cytadex.itinerary.model.leg.CarLeg;
import com.cytadex.itinerary.model.leg.CarpoolLeg;
import com.cytadex.itinerary.model.leg.DocklessBicycleLeg;
import com.cytadex.itinerary.model.leg.DocklessCarLeg;
import com.cytadex.itinerary.model.leg.DocklessMopedLeg;
import com.cytadex.itinerary.model.leg.DocklessScooterLeg;
import com.cytadex.itinerary.model.leg.EventLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.PathwayWalkLeg;
import com.cytadex.itinerary.model.leg.TaxiLeg;
import com.cytadex.itinerary.model.leg.TransitLineLeg;
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg;
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.itinerary.model.leg.WalkLeg;
import com.cytadex.map.LineStyle;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MapStyles;
import com.cytadex.map.MarkerZoomStyle;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.LineColors;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.TransitStop;
import com.cytadex.transit.TransitStopPathway;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;

import app.converters2.AbstractItineraryUpdater.ItineraryCache;
import helpers.ListHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.map.layer.MarkerDescriptors;
import app.map.layer.MarkerLayer;
import app.map.layer.MarkerLocationLayer;
import app.map.layer.PolylineItem;

import app.map.direction.LayerPair;

import resources.ColorIds;
import app.resources4.DrawableIds;
import resources.StringIds;

import app.util3.CommonUtils2;
import app.util3.ImmutablePair;
import app.util3.Preconditions2;

/**
 * Owns the map layers, marker styles and visitors for one MapFragment. The visitors and tasks are
 * inner classes, so they read and change this state through ItineraryMapController.this rather
 * than through parameters.
 */
public final class ItineraryMapController {

    /**
     * Used to resolve colours, strings, dp sizes and line styles; the taxi visitor also gets the
     * application context from it to look up providers.
     */
    @NonNull
    public final Context context;

    /**
     * Every drawing and camera call goes through this fragment, and its isReady result decides
     * whether a public method acts now or queues a task.
     */
    @NonNull
    public final MapFragment mapFragment;

    /**
     * The visitors are built once and reused for every show or focus call; apart from a fixed
     * colour resource they hold nothing of their own and work on the controller's fields.
     */
    @NonNull
    public final SecondaryLegVisitor secondaryVisitor;

    @NonNull
    public final PrimaryLegVisitor primaryVisitor;

    @NonNull
    public final BicycleStationVisitor stationVisitor;

    @NonNull
    public final CameraFocusVisitor focusVisitor;

    @NonNull
    public final WalkFollowCameraVisitor walkFocusVisitor;

    /**
     * Line layers obtained with getLayerUpdates; showItineraryWithAlternatives empties both with
     * clear() before redrawing.
     */
    @NonNull
    public final MarkerLayer<PolylineItem> secondaryLineLayer;

    @NonNull
    public final MarkerLayer<PolylineItem> primaryLineLayer;

    /**
     * Pair from getOverlayState: primary transit legs are drawn into it by addOutlinedPolyline,
     * and a redraw clears its directionLayer, when present, and its polylineLayer.
     */
    @NonNull
    public final LayerPair<?, ?> markerLayer;

    /**
     * Marker layers. The secondary tag holds the alternatives' transit markers, the primary tag
     * holds the start, end and primary leg markers, and the station tag is cleared by both show
     * methods.
     */
    @NonNull
    public final MarkerLocationLayer secondaryLayerTag;

    @NonNull
    public final MarkerLocationLayer primaryLayerTag;

    @NonNull
    public final MarkerLocationLayer stationLayerTag;

    /**
     * Fixed marker styles built in the constructor; all six also feed the padding computed into
     * mapPadding.
     */
    @NonNull
    public final MarkerZoomStyle startMarkerStyle;

    @NonNull
    public final MarkerZoomStyle endMarkerStyle;

    @NonNull
    public final MarkerZoomStyle intermediateMarkerStyle;

    @NonNull
    public final MarkerZoomStyle taxiMarkerStyle;

    @NonNull
    public final MarkerZoomStyle carpoolPickupStyle;

    @NonNull
    public final MarkerZoomStyle carpoolDropoffStyle;

    /**
     * Screen padding used by every fitBounds call that does not use paddedBounds. The reference is
     * final, but the taxi visitor passes this Rect to computeMarkerPadding again for a provider
     * icon, so its contents can change after construction.
     */
    @NonNull
    public final Rect mapPadding;

    /**
     * Leg types whose whole polyline is used when zooming to start or end points.
     */
    @NonNull
    public final HashSet<Integer> fullPathLegTypes = Sets.newHashSet(1, 11, 12, 17, 16, 15, 14);

    /**
     * Taxi marker style per provider id, filled on first use by the primary taxi visit; nothing in
     * this class clears it. A null id is a valid ArrayMap key and caches whatever style was chosen
     * for it.
     */
    @NonNull
    public final ArrayMap<ServerId, MarkerZoomStyle> providerIconCache = new ArrayMap<>();

    /**
     * Scratch Rect rewritten by computePaddedBounds on each zoomTo call and passed straight to
     * fitBounds; its values hold only until the next zoomTo call.
     */
    @NonNull
    public final Rect paddedBounds = new Rect();

    /**
     * Points collected while zooming; cleared after each zoom.
     */
    @NonNull
    public final HashSet<LatLonE6> boundsPoints = new HashSet<>();

    /**
     * A collection of all points already used as markers, which should not be added again to the map.
     */
    @NonNull
    public final HashSet<LatLonE6> markedPoints = new HashSet<>();

    /**
     * Itinerary whose legs are being visited, set by applyLegVisitor and read by
     * appendNextLegStart. It is null outside a show call, so the line-drawing visitors must run
     * through applyLegVisitor or appendNextLegStart has no itinerary to read.
     */
    @Nullable
    public Itinerary currentItinerary;

    /**
     * Selection handed in with the itinerary being visited; it is set and reset together with
     * currentItinerary.
     */
    @Nullable
    public ItineraryCache currentSelection;

    /**
     * mapPadding can only be computed once all six styles exist, so the padding step comes last.
     * Nothing here draws: the layers are only looked up.
     */
    public ItineraryMapController(@NonNull Context context, @NonNull MapFragment mapFragment) {
        this.context = context;
        Preconditions2.checkNotNullWithMessage(mapFragment, "mapFragment");
        this.mapFragment = mapFragment;
        secondaryVisitor = new SecondaryLegVisitor();
        primaryVisitor = new PrimaryLegVisitor();
        stationVisitor = new BicycleStationVisitor();
        focusVisitor = new CameraFocusVisitor();
        walkFocusVisitor = new WalkFollowCameraVisitor();
        // Layers are looked up on the fragment by fixed ids, the line layers through
        // getLayerUpdates and the marker layers through getLayerById.
        secondaryLineLayer = mapFragment.getLayerUpdates(101);
        secondaryLayerTag = mapFragment.getLayerById(102);
        primaryLineLayer = mapFragment.getLayerUpdates(103);
        markerLayer = mapFragment.getOverlayState();
        primaryLayerTag = mapFragment.getLayerById(105);
        stationLayerTag = mapFragment.getLayerById(106);
        startMarkerStyle = new MarkerZoomStyle(new ResourceImage(DrawableIds.ic_trip_start_16_on_surface_emphasis_high));
        // The end and label styles come from MapStyles; the two carpool label styles are built
        // from localized strings.
        endMarkerStyle = MapStyles.createEndMarkerStyle();
        intermediateMarkerStyle = new MarkerZoomStyle(new ResourceImage(DrawableIds.ic_map_intermediate_36_surface_inverse_emphasis_high));
        taxiMarkerStyle = new MarkerZoomStyle(new ResourceImage(DrawableIds.ic_map_taxi_32));
        carpoolPickupStyle = MapStyles.createLabelMarkerStyle(context, context.getString(StringIds.carpool_pickup_label));
        carpoolDropoffStyle = MapStyles.createLabelMarkerStyle(context, context.getString(StringIds.carpool_dropoff_label));
        Rect padding = new Rect();
        // Fills the fresh Rect from all six marker styles; the filled Rect becomes mapPadding.
        MapStyles.computeMarkerPadding(context, padding,
                startMarkerStyle, endMarkerStyle, intermediateMarkerStyle, taxiMarkerStyle, carpoolPickupStyle, carpoolDropoffStyle);
        mapPadding = padding;
        // The app's map draws its markers itself, so no marker adapter is set; ItineraryMapListener,
        // the map listener added here, is in no source and nothing shows what it does.
    }

    /**
     * Fits the box with the plain mapPadding and false as the last fitBounds argument, whereas the
     * zoomTo methods use paddedBounds and true. It is static and takes the controller explicitly;
     * the focus visitor uses it for transit legs.
     */
    public static void zoomToBox(@NonNull ItineraryMapController itineraryMapController, @NonNull BoxE6 boundingBox) {
        itineraryMapController.mapFragment.fitBounds(itineraryMapController.mapPadding, boundingBox, false);
    }

    /**
     * @param itineraries all itineraries for zooming into.
     * @param paddingRect padding computed by the {@link ItineraryMapController} will be adjusted by this
     *                    rectangle's values.
     */
    public final void zoomToItineraries(@NonNull List<Itinerary> itineraries, @Nullable Rect paddingRect) {
        // When ready, every point of every itinerary's polyline goes into the shared boundsPoints
        // set, the bounding box of those points is fitted inside paddedBounds, and the set is
        // cleared so the next zoom starts empty. Points shared by several itineraries count once
        // in the set. getPolyline() is cast to Polylon to read its points list.
        if (mapFragment.isReady()) {
            for (Itinerary itinerary : itineraries) {
                boundsPoints.addAll(Collections.unmodifiableList(((Polylon) itinerary.getPolyline()).points));
            }
            computePaddedBounds(paddingRect);
            BoxE6 bbox = BoxE6.fromPoints(boundsPoints);
            mapFragment.fitBounds(paddedBounds, bbox, true);
            boundsPoints.clear();
        } else {
            // Map not ready: the task calls this same method from onMapReady, holding the same
            // list and padding Rect objects.
            mapFragment.runWhenReady(new ZoomToItinerariesTask(itineraries, paddingRect));
        }
    }

    /**
     * @param itineraries all itineraries for zooming into.
     * @param paddingRect padding computed by the {@link ItineraryMapController} will be adjusted by this
     *                    rectangle's values.
     */
    public final void zoomToStartPoints(@NonNull List<Itinerary> itineraries, @Nullable Rect paddingRect) {
        if (mapFragment.isReady()) {
            for (Itinerary itinerary : itineraries) {
                // Only the first leg of each itinerary counts; a first leg with no polyline adds
                // nothing to the box.
                Leg leg = itinerary.getFirstLeg();
                if (leg.getPolyline() == null) {
                    continue;
                }
                Integer legType = leg.getType();

                // some legs are more important then others so we add all points
                if (fullPathLegTypes.contains(legType)) {
                    // For a leg type in fullPathLegTypes the whole path goes in, so the box spans
                    // that first leg's full route rather than just its first point.
                    boundsPoints.addAll(leg.getPolyline().getPoints());
                } else {
                    // Otherwise only the first point goes in; for example, three itineraries whose
                    // first legs are not in the set give a box spanning just their three start
                    // points.
                    boundsPoints.add(leg.getPolyline().getPoint(0));
                }
            }
            // computePaddedBounds must run before fitBounds because it rewrites the shared
            // paddedBounds that fitBounds receives.
            computePaddedBounds(paddingRect);
            BoxE6 bbox = BoxE6.fromPoints(boundsPoints);
            mapFragment.fitBounds(paddedBounds, bbox, true);
            boundsPoints.clear();
        } else {
            mapFragment.runWhenReady(new ZoomToStartPointsTask(itineraries, paddingRect));
        }
    }

    /**
     * @param itineraries all itineraries for zooming into.
     * @param rect padding computed by the {@link ItineraryMapController} will be adjusted by this
     *             rectangle's values.
     */
    public final void zoomToEndPoints(@NonNull List<Itinerary> itineraries, @Nullable Rect rect) {
        if (mapFragment.isReady()) {
            for (Itinerary itinerary : itineraries) {
                // Mirror of zoomToStartPoints for the last leg: the polyline's final point stands
                // for the end unless the leg type asks for the full path.
                Leg leg = itinerary.getLastLeg();
                Polyline polyline = leg.getPolyline();
                if (polyline == null) {
                    continue;
                }
                Integer legType = leg.getType();

                // some legs are more important then others so we add all points
                if (fullPathLegTypes.contains(legType)) {
                    boundsPoints.addAll(polyline.getPoints());
                } else {
                    // getPointCount() - 1 is the index of the final point; for a two-point
                    // polyline that is index 1.
                    boundsPoints.add(polyline.getPoint(polyline.getPointCount() - 1));
                }
            }

            computePaddedBounds(rect);
            BoxE6 bbox = BoxE6.fromPoints(boundsPoints);
            mapFragment.fitBounds(paddedBounds, bbox, true);
            // Clearing after the fit keeps this call's points out of the next zoom, since all
            // three zoom methods share the set.
            boundsPoints.clear();
        } else {
            mapFragment.runWhenReady(new ZoomToEndPointsTask(itineraries, rect));
        }
    }

    /**
     * Sends the leg to walkFocusVisitor when walk is true and to focusVisitor otherwise; the two
     * differ only for WalkLeg. The camera visitors never read currentItinerary, so no
     * applyLegVisitor call is needed here.
     */
    public final void focusLeg(@NonNull Leg leg, boolean walk) {
        if (mapFragment.isReady()) {
            leg.accept(walk ? walkFocusVisitor : focusVisitor);
        } else {
            mapFragment.runWhenReady(new LegFocusTask(leg, walk));
        }
    }

    /**
     * Redraws from scratch: it empties the primary, station, direction and secondary layers,
     * places the start and end markers, draws the main itinerary with the primary visitor and each
     * alternative with the secondary visitor, then resets the shared state.
     */
    public final void showItineraryWithAlternatives(@NonNull Itinerary mainItinerary, @NonNull List<Itinerary> alternativeItineraries, @Nullable ItineraryCache selection) {
        if (mapFragment.isReady()) {
            mapFragment.clearLayer(primaryLayerTag);
            mapFragment.clearLayer(stationLayerTag);
            if (mapFragment.isReady()) {
                primaryLineLayer.clear();
            }

            {
                // The pair may have no direction layer, so that layer is cleared only when
                // present; the pair's polyline layer holds the primary transit lines drawn last
                // time.
                MarkerLayer directionLayer = markerLayer.directionLayer;
                if (directionLayer != null) {
                    mapFragment.clearLayer(directionLayer);
                }
                if (mapFragment.isReady()) {
                    markerLayer.polylineLayer.clear();
                }
            }

            mapFragment.clearLayer(secondaryLayerTag);
            if (mapFragment.isReady()) {
                secondaryLineLayer.clear();
            }

            Leg leg;
            LatLonE6 p;

            // Start marker, unless the first leg ends at a nearby bicycle stop
            leg = mainItinerary.getFirstLeg();
            Polyline polyline = leg.getPolyline();
            // The start marker is skipped when the first leg has no polyline, or when that leg
            // ends at a bicycle stop less than 100.0F from its origin by distanceTo. Example: a
            // first leg ending at a bicycle stop 60 away gets no start marker, while one 150 away
            // does.
            if (polyline != null && (!(leg.getDestination().type == LocationDescriptor.LocationType.BICYCLE_STOP)
                    || !(leg.getOrigin().getLocation().distanceTo(leg.getDestination().getLocation()) < 100.0F))) {
                p = polyline.getPoint(0);
            } else {
                p = null;
            }
            // The start and end points are recorded in markedPoints so the leg visitors skip them.
            if (p != null) {
                markedPoints.add(p);
                mapFragment.addMarker(p, null, new MarkerDescriptors<>(startMarkerStyle), primaryLayerTag);
            }

            // End marker, unless the last leg ends at a bicycle stop
            leg = mainItinerary.getLastLeg();
            polyline = leg.getPolyline();
            // Unlike the start marker, the end marker is skipped for any bicycle-stop destination,
            // whatever the distance.
            if (polyline != null && !(leg.getDestination().type == LocationDescriptor.LocationType.BICYCLE_STOP)) {
                p = polyline.getPoint(polyline.getPointCount() - 1);
            } else {
                p = null;
            }
            if (p != null) {
                markedPoints.add(p);
                mapFragment.addMarker(p, null, new MarkerDescriptors<>(endMarkerStyle), primaryLayerTag);
            }

            // The main itinerary is visited before the alternatives, so the points its primary
            // visitor marks are already in markedPoints when the secondary transit markers check
            // for them.
            applyLegVisitor(mainItinerary, selection, primaryVisitor);
            for (Itinerary itinerary : alternativeItineraries) {
                applyLegVisitor(itinerary, null, secondaryVisitor);
            }
            // Reset after both passes. Clearing markedPoints lets the next show start with no
            // points marked.
            currentItinerary = null;
            currentSelection = null;
            markedPoints.clear();
        } else {
            // Map not ready: the task replays this call with the same arguments from onMapReady.
            mapFragment.runWhenReady(new ItineraryShowTask(mainItinerary, alternativeItineraries, selection));
        }
    }

    /**
     * Sets currentItinerary and currentSelection before visiting so the visitors can find
     * neighbouring legs, and leaves them set afterwards for the show methods to reset. Legs are
     * visited in list order, which is the order in which addPolyline and addMarker are called.
     */
    public final void applyLegVisitor(@NonNull Itinerary itinerary, @Nullable ItineraryCache selection, @NonNull Leg.Visitor<Void> visitor) {
        Preconditions2.checkNotNullWithMessage(itinerary, "itinerary");
        currentItinerary = itinerary;
        currentSelection = selection;
        for (Leg leg : Collections.unmodifiableList(itinerary.legs)) {
            leg.accept(visitor);
        }
    }

    /**
     * Redraws the station layer for one itinerary. Every visit of the station visitor as shown
     * returns null, so the call clears the station layer, walks the legs and places nothing;
     * markedPoints and the current fields are still reset afterwards.
     */
    public final void showItinerary(@NonNull Itinerary itinerary, @Nullable ItineraryCache selection) {
        if (mapFragment.isReady()) {
            Preconditions2.checkNotNullWithMessage(itinerary, "itinerary");
            currentItinerary = itinerary;
            currentSelection = selection;
            mapFragment.clearLayer(stationLayerTag);
            applyLegVisitor(itinerary, selection, stationVisitor);
            currentItinerary = null;
            currentSelection = null;
            markedPoints.clear();
        } else {
            mapFragment.runWhenReady(new SingleItineraryShowTask(itinerary, selection));
        }
    }

    /**
     * Computes the marker padding enlarged by 16dp on each side.
     *
     * @param extraPadding optional padding added on top of the computed padding.
     */
    public final void computePaddedBounds(@Nullable Rect extraPadding) {
        // Starts from mapPadding's values and writes only the shared paddedBounds, so mapPadding
        // itself is left unchanged. Example: mapPadding left 10, top 20, right 10, bottom 30, at a
        // density where 16dp is 32 pixels, gives 42, 52, 42, 62; an extraPadding with top 100 then
        // makes top 152.
        Rect mapPadding = this.mapPadding;
        Rect paddedBounds = this.paddedBounds;
        paddedBounds.set(mapPadding);

        // adjust each side with a small extra padding
        int paddingOffset = UiUtils.dpToPixelSize(context, 16.0F);
        // Each compound assignment updates the field and keeps the new value in a local, so the
        // extra padding below is added to the value already offset by 16dp.
        int bottom = paddedBounds.bottom += paddingOffset;
        int top = paddedBounds.top += paddingOffset;
        int left = paddedBounds.left += paddingOffset;
        int right = paddedBounds.right += paddingOffset;

        // With a null extraPadding, the result is just the marker padding enlarged by 16dp on each
        // side.
        if (extraPadding != null) {
            paddedBounds.bottom = bottom + extraPadding.bottom;
            paddedBounds.top = top + extraPadding.top;
            paddedBounds.left = left + extraPadding.left;
            paddedBounds.right = right + extraPadding.right;
        }
    }

    /**
     * Shared drawing for both itinerary visitors. Walk, bicycle and bicycle rental legs are drawn
     * through drawLine with colorRes, multi-line legs are reduced to their primary transit leg,
     * and wait and event legs draw nothing. Subclasses choose the target layer in drawLine and
     * handle the transit, car, taxi, carpool, dockless and pathway legs.
     */
    public abstract class LegMapVisitor implements Leg.Visitor {

        /**
         * Colour resource for the walk, bicycle and rental lines; the secondary visitor also uses
         * it for all its other lines.
         */
        @ColorRes
        public final int colorRes;

        public LegMapVisitor(@ColorRes int colorRes) {
            this.colorRes = colorRes;
        }

        /**
         * Adds the line to the subclass's layer; every line drawn by the visitors goes through
         * here except the primary transit line, which uses addOutlinedPolyline.
         */
        public abstract void drawLine(@NonNull Polyline line, @NonNull LineStyle style);

        /**
         * Draws the leg via {@link #drawBicycleLeg(BicycleLeg)}.
         */
        @Override
        public Object visit(@NonNull BicycleLeg leg) {
            drawBicycleLeg(leg);
            return null;
        }

        public Void drawBicycleLeg(@NonNull BicycleLeg leg) {
            // The line is extended to the next leg's first point, so the drawn line reaches where
            // the next leg starts.
            Polyline polyline = appendNextLegStart(leg, leg.polyline);

            Context context = ItineraryMapController.this.context;
            drawLine(polyline, MapStyles.createBicycleLineStyle(context, Color.fromResource(context, colorRes)));

            return null;
        }

        /**
         * Draws the leg via {@link #drawWalkLeg(WalkLeg)}.
         */
        @Override
        public Object visit(@NonNull WalkLeg leg) {
            drawWalkLeg(leg);
            return null;
        }

        /**
         * The walk style takes the colour resource id itself, whereas the bicycle style takes a
         * Color resolved from it.
         */
        public Void drawWalkLeg(@NonNull WalkLeg leg) {
            Context context = ItineraryMapController.this.context;

            drawLine(
                    appendNextLegStart(leg, leg.polyline),
                    MapStyles.createWalkLineStyle(context, colorRes));

            return null;
        }

        /**
         * Draws the rental leg in the provider's color, or in the visitor's color if none is known.
         */
        @Override
        public final Object visit(@NonNull BicycleRentalLeg leg) {
            // The older leg holds its nearby stations' ids only, not its station and provider, so
            // the line takes the visitor's colour.
            Context context = ItineraryMapController.this.context;

            Color color = Color.fromResource(context, colorRes);

            Polyline polyline = appendNextLegStart(leg, leg.polyline);

            drawLine(polyline, MapStyles.createBicycleLineStyle(context, color));

            return null;
        }

        @Override
        public final Object visit(@NonNull MultiTransitLinesLeg leg) {
            // Forwards only the primary leg to the TransitLineLeg overload, which resolves to the
            // subclass's transit visit; the other lines of the leg are not drawn.
            return visit(leg.getPrimaryLeg());
        }

        /**
         * Wait and event legs draw nothing; these methods are final, so neither subclass can draw
         * them.
         */
        @Override
        public final Object visit(@NonNull WaitToMultiTransitLinesLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull WaitToTransitLineLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull WaitToTaxiLeg leg) {
            return null;
        }

        @Override
        public final Object visit(@NonNull EventLeg leg) {
            return null;
        }

        /**
         * Returns {@code polyline} extended by the first point of the leg after {@code leg}, if
         * that leg has a polyline.
         */
        @NonNull
        public final Polyline appendNextLegStart(Leg leg, Polyline polyline) {
            // Relies on currentItinerary being set by applyLegVisitor. The leg is found with
            // indexOf, which compares with equals, and the element one past it is taken. For legs
            // walk, bus, walk, the first walk's line gains the bus line's first point. When
            // elementAt returns null or the next leg has no polyline, the same polyline object
            // comes back unchanged.
            Itinerary itinerary = currentItinerary;
            List<Leg> legs = Collections.unmodifiableList(itinerary.legs);
            Leg nextLeg = ListHelper.elementAt(legs.indexOf(leg) + 1, legs);
            Polyline nextPolyline = nextLeg != null ? nextLeg.getPolyline() : null;
            if (nextPolyline != null) {
                // The points are copied into a new list and wrapped in a new Polylon, so the leg's
                // own polyline keeps its points.
                List<LatLonE6> list = new ArrayList<>(polyline.getPoints());
                list.add(nextPolyline.getPoint(0));

                polyline = new Polylon(list, true);
            }
            return polyline;
        }

    }

    /**
     * Draws the alternative itineraries.
     */
    public final class SecondaryLegVisitor extends LegMapVisitor {

        public SecondaryLegVisitor() {
            super(ColorIds.on_map_secondary_color);
        }

        /**
         * Draws a plain line in the secondary colour; every non-walk, non-bicycle leg of an
         * alternative goes through here, so alternatives show one colour whatever the mode.
         */
        public final void drawSecondaryLeg(Polyline polyline) {
            Context context = ItineraryMapController.this.context;
            drawLine(polyline, MapStyles.createLineStyle(context, Color.fromResource(context, colorRes)));
        }

        @Override
        public final void drawLine(@NonNull Polyline polyline, @NonNull LineStyle style) {
            ItineraryMapController itineraryMapController = ItineraryMapController.this;
            // Alternative lines go to secondaryLineLayer, which showItineraryWithAlternatives
            // clears at the start of each redraw.
            MapFragment.addPolyline(polyline, style, itineraryMapController.secondaryLineLayer);
        }

        @Override
        public Object visit(@NonNull CarLeg leg) {
            drawSecondaryLeg(leg.polyline);
            return null;
        }

        @Override
        public Object visit(@NonNull DocklessCarLeg leg) {
            drawSecondaryLeg(leg.polyline);
            return null;
        }

        @Override
        public Void visit(@NonNull TransitLineLeg leg) {
            Polyline polyline = leg.polyline;
            drawSecondaryLeg(polyline);

            ItineraryMapController mapController = ItineraryMapController.this;
            TripPlannerIntermediateLocationType startLocationType = leg.startLocationType;
            MarkerZoomStyle style;

            // An explicit intermediate start uses the shared intermediate style; otherwise a small
            // alternative-station style is built for this leg and serves both ends.
            if (startLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                style = mapController.intermediateMarkerStyle;
            } else {
                style = new MarkerZoomStyle(new ResourceImage(DrawableIds.ic_alternative_station_12));
            }

            // Set marker for first & last points
            LatLonE6 p = polyline.getPoint(0);
            // Points already marked by the main itinerary or the start and end markers are
            // skipped. This visitor never adds to markedPoints, so two alternatives sharing a
            // station each place a marker there.
            if (!mapController.markedPoints.contains(p)) {
                mapController.mapFragment.addMarker(p, null, new MarkerDescriptors<>(style), mapController.secondaryLayerTag);
            }

            // The end marker is placed only when the end is not an explicit intermediate location;
            // the start marker is placed in both cases.
            if (leg.endLocationType != TripPlannerIntermediateLocationType.EXPLICIT) {
                p = polyline.getPoint(polyline.getPointCount() - 1);
                if (!mapController.markedPoints.contains(p)) {
                    mapController.mapFragment.addMarker(p, null, new MarkerDescriptors<>(style), mapController.secondaryLayerTag);
                }
            }

            return null;
        }

        @Override
        public Object visit(@NonNull TaxiLeg leg) {
            drawSecondaryLeg(leg.polyline);
            return null;
        }

        @Override
        public Object visit(@NonNull CarpoolLeg leg) {
            drawSecondaryLeg(leg.getPolyline());
            return null;
        }

        @Override
        public Object visit(@NonNull DocklessBicycleLeg leg) {
            drawSecondaryLeg(leg.polyline);
            return null;
        }

        @Override
        public Object visit(@NonNull DocklessScooterLeg leg) {
            drawSecondaryLeg(leg.polyline);
            return null;
        }

        @Override
        public Object visit(@NonNull DocklessMopedLeg leg) {
            drawSecondaryLeg(leg.polyline);
            return null;
        }

        /**
         * Pathway walks of an alternative draw neither line nor marker.
         */
        @Override
        public Object visit(@NonNull PathwayWalkLeg leg) {
            return null;
        }
    }

    /**
     * This is the primary visitor, that visits the selected itinerary for drawing its markers
     * and lines on their respective layers.
     */
    public final class PrimaryLegVisitor extends LegMapVisitor {

        public PrimaryLegVisitor() {
            super(ColorIds.on_map_primary_color);
        }

        @Override
        public final void drawLine(@NonNull Polyline line, @NonNull LineStyle style) {
            ItineraryMapController itineraryMapController = ItineraryMapController.this;
            // Non-transit lines of the selected itinerary go to primaryLineLayer; transit lines go
            // to markerLayer instead.
            MapFragment.addPolyline(line, style, itineraryMapController.primaryLineLayer);
        }

        @Override
        public Void visit(@NonNull TransitLineLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            Context context = controller.context;

            // The line group's colour drives both the outlined line and the stop markers;
            // lineRef.get() resolves the line entity.
            Color routeColor = LineColors.getLineColor(context, leg.lineRef.get().getLineGroup());

            Color outlineColor = LineColors.getOutlineColor(context, routeColor);

            Polyline polyline = leg.polyline;
            LineStyle legDrawStyle = MapStyles.createLineStyle(context, routeColor);

            // The outline is derived from the style's colour, which createLineStyle made from
            // routeColor; outlineColor, derived straight from routeColor, is used for the
            // intermediate stop markers.
            Color legOutlineColor = LineColors.getOutlineColor(context, legDrawStyle.color);

            // The same polyline fills both polyline arguments of PolylineItem, and the item is
            // drawn into markerLayer rather than primaryLineLayer.
            controller.mapFragment.addOutlinedPolyline(
                    new PolylineItem(polyline, polyline, new MarkerDescriptors<>(legDrawStyle)),
                    legOutlineColor, controller.markerLayer);

            // Intermediate stops

            List stops = DbEntityRef.getEntities(leg.stopRefs);
            // One array is shared by every intermediate stop of this leg and is handed to
            // MarkerDescriptors.fromStyles.
            SparseArray stationMarkers = new SparseArray<>(2);
            stationMarkers.append(0, null);
            stationMarkers.append(1400, MapStyles.createStopMarker(routeColor, outlineColor, null));

            // Runs from index 1 to size - 2, so the first and last stops, handled below, are left
            // out. With 5 stops it marks indices 1, 2 and 3; with 2 or fewer it marks none.
            for (int i = 1; i < stops.size() - 1; ++i) {
                TransitStop stop = (TransitStop) stops.get(i);
                addStopMarker(stop.location, stop, stationMarkers);
            }

            // Origin & destination
            TripPlannerIntermediateLocationType startLocationType = leg.startLocationType;
            // An explicit intermediate origin gets the intermediate marker at the line's first
            // point, tagged with the leg; otherwise the first stop's own image marks that point,
            // tagged with the stop.
            if (startLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                addMarker(polyline.getPoint(0), leg, controller.intermediateMarkerStyle);
            } else {
                LatLonE6 p = polyline.getPoint(0);
                TransitStop stop = (TransitStop) stops.get(0);
                // MapStyles.prepareStopMarkers, in no source, is not called: the zoom styles are
                // used as made.
                stationMarkers = MarkerZoomStyle.createZoomStyles(stop.image, null, 255);
                addStopMarker(p, stop, stationMarkers);
            }

            // The end is marked with the last stop's image unless it is an explicit intermediate
            // location, in which case no end marker is placed here.
            if (leg.endLocationType != TripPlannerIntermediateLocationType.EXPLICIT) {
                LatLonE6 p = polyline.getPoint(polyline.getPointCount() - 1);
                TransitStop stop = (TransitStop) stops.get(stops.size() - 1);
                // MapStyles.prepareStopMarkers, in no source, is not called: the zoom styles are
                // used as made.
                stationMarkers = MarkerZoomStyle.createZoomStyles(stop.image, null, 255);
                addStopMarker(p, stop, stationMarkers);
            }

            return null;
        }

        /**
         * Works like addMarker, but builds the descriptors from a zoom-style array and tags the
         * marker with the stop; the first marker placed at a point wins and later ones are
         * skipped.
         */
        public final void addStopMarker(LatLonE6 p, TransitStop stop, SparseArray stationMarkers) {
            ItineraryMapController controller = ItineraryMapController.this;

            if (!controller.markedPoints.contains(p)) {
                controller.markedPoints.add(p);
                controller.mapFragment.addMarker(p, stop, MarkerDescriptors.fromStyles(stationMarkers), controller.primaryLayerTag);
            }
        }

        @Override
        public Object visit(@NonNull CarLeg leg) {
            Polyline polyline = leg.polyline;
            Context context = ItineraryMapController.this.context;

            // Car lines of the selected itinerary use the tertiary colour.
            drawLine(polyline, MapStyles.createLineStyle(context, Color.fromResource(context, ColorIds.on_map_tertiary_color)));

            LocationDescriptor desc;
            TripPlannerIntermediateLocationType startLocationType;
            // Add markers for origin and destination
            startLocationType = leg.startLocationType;

            // Origin
            desc = leg.origin;
            // An explicit intermediate origin always gets a marker, while a regular origin is
            // marked only when its descriptor carries an image.
            if (startLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                addMarker(desc.getLocation(), leg, ItineraryMapController.this.intermediateMarkerStyle);
            } else {
                Image image = desc.image;
                if (image != null) {
                    MarkerZoomStyle style = new MarkerZoomStyle(image);
                    addMarker(desc.getLocation(), leg, style);
                }
            }

            // Destination
            desc = leg.destination;
            Image image = desc.image;
            // The destination gets a marker only when it has an image and is not an explicit
            // intermediate location.
            if (image != null && leg.endLocationType != TripPlannerIntermediateLocationType.EXPLICIT) {
                MarkerZoomStyle style = new MarkerZoomStyle(image);
                addMarker(desc.getLocation(), leg, style);
            }

            return null;
        }

        @Override
        public Object visit(@NonNull DocklessCarLeg leg) {
            Polyline polyline = leg.polyline;
            Context context = ItineraryMapController.this.context;

            // Dockless vehicles and taxis share the vehicle line style.
            drawLine(polyline, MapStyles.createVehicleLineStyle(context));

            TripPlannerIntermediateLocationType startLocationType = leg.startLocationType;
            MarkerZoomStyle style;

            // Only the origin is marked: either with the intermediate style or with the vehicle's
            // map icon from leg.info.
            if (startLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                style = ItineraryMapController.this.intermediateMarkerStyle;
            } else {
                style = new MarkerZoomStyle(leg.info.mapIcon);
            }

            addMarker(leg.origin.getLocation(), leg, style);

            return null;
        }

        @Override
        public Object visit(@NonNull CarpoolLeg leg) {
            Polyline polyline = leg.getPolyline();
            Context context = ItineraryMapController.this.context;

            drawLine(polyline, MapStyles.createLineStyle(context, Color.fromResource(context, ColorIds.on_map_tertiary_color)));

            // Pickup and drop-off always get the labelled styles, whatever the intermediate
            // location types; markedPoints still blocks a second marker at an already marked
            // point.
            addMarker(leg.getOrigin().getLocation(), leg, carpoolPickupStyle);
            addMarker(leg.getDestination().getLocation(), leg, carpoolDropoffStyle);

            return null;
        }

        @Override
        public Object visit(@NonNull TaxiLeg leg) {
            Polyline polyline = leg.polyline;
            Context context = ItineraryMapController.this.context;
            ItineraryMapController controller = ItineraryMapController.this;
            drawLine(polyline, MapStyles.createVehicleLineStyle(context));

            ServerId providerId = leg.providerId;
            MarkerZoomStyle taxiMarkerStyle;

            // See if this is an explicit intermediate taxi leg.
            if (leg.startLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                taxiMarkerStyle = controller.intermediateMarkerStyle;
            } else {
                // Check if cached
                MarkerZoomStyle cachedTaxiMarkerStyle = controller.providerIconCache.get(providerId);
                // A cached style for this provider id is reused, so the provider lookup chain
                // below runs once per id for the life of the controller.
                if (cachedTaxiMarkerStyle != null) {
                    taxiMarkerStyle = cachedTaxiMarkerStyle;
                } else {
                    // Fall back trying to use provider icon
                    TaxiProvidersManager manager;
                    TaxiProvider provider;
                    TaxiTripPlanConfig tripPlanConfig;
                    Image icon;
                    // Each step in the chain may give null; a null at any step, or a null
                    // providerId, falls back to the default taxi style.
                    if (providerId != null && (manager = TaxiProvidersManager.getInstance(context.getApplicationContext())) != null
                            && (provider = manager.getProvider(providerId)) != null
                            && (tripPlanConfig = provider.tripPlanConfig) != null
                            && (icon = tripPlanConfig.getMapMarkerImage()) != null) {

                        taxiMarkerStyle = new MarkerZoomStyle(icon);
                        // mapPadding is passed to computeMarkerPadding with this icon's style, the
                        // same call that filled it in the constructor; the result shows in every
                        // later fit that uses mapPadding or paddedBounds.
                        MapStyles.computeMarkerPadding(context, controller.mapPadding, taxiMarkerStyle);
                    } else {
                        // Finally, fall back to default.
                        taxiMarkerStyle = controller.taxiMarkerStyle;
                    }

                    // The chosen style is cached under the id even when it is the default or the
                    // id is null, so the chain does not run again for that id.
                    controller.providerIconCache.put(providerId, taxiMarkerStyle);
                }
            }

            // The taxi marker is placed at the route's first point.
            addMarker(polyline.getPoint(0), leg, taxiMarkerStyle);

            return null;
        }

        @Override
        public Object visit(@NonNull DocklessBicycleLeg leg) {
            Polyline polyline = leg.polyline;
            ItineraryMapController controller = ItineraryMapController.this;
            Context context = controller.context;

            drawLine(polyline, MapStyles.createVehicleLineStyle(context));

            MarkerZoomStyle style;
            // Same marker rule as the dockless car: the intermediate style or the vehicle's map
            // icon, placed at the origin only.
            if (leg.startLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                style = controller.intermediateMarkerStyle;
            } else {
                style = new MarkerZoomStyle(leg.info.mapIcon);
            }
            addMarker(leg.origin.getLocation(), leg, style);

            return null;
        }

        @Override
        public Object visit(@NonNull DocklessScooterLeg leg) {
            Polyline polyline = leg.polyline;
            ItineraryMapController controller = ItineraryMapController.this;
            Context context = controller.context;

            drawLine(polyline, MapStyles.createVehicleLineStyle(context));

            MarkerZoomStyle style;
            if (leg.startLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                style = controller.intermediateMarkerStyle;
            } else {
                style = new MarkerZoomStyle(leg.info.mapIcon);
            }
            addMarker(leg.origin.getLocation(), leg, style);

            return null;
        }

        @Override
        public Object visit(@NonNull DocklessMopedLeg leg) {
            Polyline polyline = leg.polyline;
            ItineraryMapController controller = ItineraryMapController.this;
            Context context = controller.context;

            drawLine(polyline, MapStyles.createVehicleLineStyle(context));

            MarkerZoomStyle style;
            if (leg.startLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                style = controller.intermediateMarkerStyle;
            } else {
                style = new MarkerZoomStyle(leg.info.mapIcon);
            }
            addMarker(leg.origin.getLocation(), leg, style);

            return null;
        }

        @Override
        public Void visit(@NonNull PathwayWalkLeg leg) {
            // Only the pathways of the stop referenced by the leg are examined; each one whose
            // serverId equals the origin or destination pathway id, compared null-safely, gets a
            // marker.
            TransitStop fromStop = leg.stopRef.get();
            ServerId fromId = leg.originPathwayId;
            ServerId toId = leg.destinationPathwayId;

            for (TransitStopPathway pathway : fromStop.pathways) {
                ServerId serverId = pathway.serverId;
                boolean isFrom = CommonUtils2.equalsNullSafe(fromId, serverId);
                boolean isTo = CommonUtils2.equalsNullSafe(toId, serverId);

                if (!isFrom && !isTo) {
                    continue;
                }

                int flags = pathway.flags;

                // Flags are narrowed for the marker style. An origin pathway with the lowest flag
                // bit set uses 1, a destination pathway where isExit is true uses 2, and any other
                // match keeps its own flags; for example, an origin pathway with flags 3 becomes
                // 1.
                if (isFrom && (flags & 1) != 0) {
                    flags = 1;
                } else if (isTo && pathway.isExit()) {
                    flags = 2;
                }

                MarkerZoomStyle style = MapStyles.getPathwayMarkerStyle(flags, false);
                // The tag pairs the stop with the pathway id; addMarker skips a location that is
                // already marked.
                addMarker(pathway.location, new ImmutablePair<>(fromStop, serverId), style);
            }

            return null;
        }

        /**
         * Both of these visits lead to drawBicycleLeg and drawWalkLeg, which this class overrides
         * to add the intermediate marker after the line.
         */
        @Override
        public Object visit(@NonNull BicycleLeg leg) {
            drawBicycleLeg(leg);
            return null;
        }

        @Override
        public Object visit(@NonNull WalkLeg leg) {
            drawWalkLeg(leg);
            return null;
        }

        @Override
        public final Void drawBicycleLeg(@NonNull BicycleLeg leg) {
            // The base call draws the line joined to the next leg; the marker is added after it.
            super.drawBicycleLeg(leg);

            // An explicit intermediate origin gets the intermediate marker.
            TripPlannerIntermediateLocationType startLocationType = leg.startLocationType;
            if (startLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                Polyline polyline = leg.polyline;
                addMarker(polyline.getPoint(0), leg, ItineraryMapController.this.intermediateMarkerStyle);
            }

            return null;
        }

        @Override
        public final Void drawWalkLeg(@NonNull WalkLeg leg) {
            super.drawWalkLeg(leg);

            // An explicit intermediate origin gets the intermediate marker.
            TripPlannerIntermediateLocationType startLocationType = leg.startLocationType;
            if (startLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                Polyline polyline = leg.polyline;
                addMarker(polyline.getPoint(0), leg, ItineraryMapController.this.intermediateMarkerStyle);
            }

            return null;
        }

        /**
         * Checks the point and then records it, so within one show call the first marker at a
         * point wins, including the start and end markers placed before the visit.
         */
        public final void addMarker(@NonNull LatLonE6 p, @Nullable Object tag, MarkerZoomStyle style) {
            ItineraryMapController controller = ItineraryMapController.this;
            if (!controller.markedPoints.contains(p)) {
                controller.markedPoints.add(p);
                controller.mapFragment.addMarker(p, tag, new MarkerDescriptors<>(style), controller.primaryLayerTag);
            }
        }

    }

    /**
     * A visitor that handles bicycle rental sections and adds their stations to the station layer.
     */
    public final class BicycleStationVisitor implements Leg.Visitor {

        /**
         * Only rental legs produce station markers, but the older leg's nearby stations hold
         * their ids only (no location, provider or counts), so no station marker is placed.
         */
        @Override
        public Object visit(@NonNull BicycleRentalLeg leg) {
            return null;
        }

        /**
         * No other leg type has a station to show, so all of these return null.
         */
        @Override
        public Object visit(@NonNull CarLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull DocklessCarLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull DocklessBicycleLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull DocklessScooterLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull DocklessMopedLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull PathwayWalkLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull WalkLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull BicycleLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull MultiTransitLinesLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull TransitLineLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull WaitToTransitLineLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull WaitToMultiTransitLinesLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull CarpoolLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull TaxiLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull WaitToTaxiLeg leg) {
            return null;
        }

        @Override
        public Object visit(@NonNull EventLeg leg) {
            return null;
        }

    }

    /**
     * Each visit that moves the camera first sets follow mode to NONE. Leg types with a path fit
     * their polyline's bounds inside mapPadding, wait legs move the camera to their location with
     * 18.0F, and event legs leave the camera alone.
     */
    public class CameraFocusVisitor implements Leg.Visitor {
        @Override
        public final Object visit(@NonNull CarLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            MapFragment mapFragment = controller.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            BoxE6 boundingBox = leg.polyline.getBounds();
            mapFragment.fitBounds(controller.mapPadding, boundingBox, false);
            return null;
        }

        @Override
        public final Object visit(@NonNull DocklessCarLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            MapFragment mapFragment = controller.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            BoxE6 boundingBox = leg.polyline.getBounds();
            mapFragment.fitBounds(controller.mapPadding, boundingBox, false);
            return null;
        }

        @Override
        public final Object visit(@NonNull TransitLineLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            controller.mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            // Transit legs fit through zoomToBox, which makes the same fitBounds call as the other
            // path legs.
            zoomToBox(controller, leg.polyline.getBounds());
            return null;
        }

        @Override
        public final Object visit(@NonNull MultiTransitLinesLeg leg) {
            // Only the primary leg's path is fitted, as in the drawing visitors.
            TransitLineLeg primaryLeg = leg.getPrimaryLeg();
            ItineraryMapController controller = ItineraryMapController.this;
            controller.mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            zoomToBox(controller, primaryLeg.polyline.getBounds());
            return null;
        }

        @Override
        public final Object visit(@NonNull WaitToMultiTransitLinesLeg leg) {
            // Moves the camera to the primary alternative's origin with 18.0F, like the
            // single-line wait leg.
            WaitToTransitLineLeg base = leg.getPrimaryAlternative();
            MapFragment mapFragment = ItineraryMapController.this.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            mapFragment.moveCamera(base.getOrigin().getLocation(), 18.0F);
            return null;
        }

        @Override
        public final Object visit(@NonNull WaitToTransitLineLeg leg) {
            MapFragment mapFragment = ItineraryMapController.this.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            mapFragment.moveCamera(leg.getOrigin().getLocation(), 18.0F);
            return null;
        }

        @Override
        public Object visit(@NonNull WalkLeg leg) {
            focusWalkLeg(leg);
            return null;
        }

        /**
         * WalkFollowCameraVisitor overrides this method, so walk legs are the one case where the
         * two camera visitors differ.
         */
        public Void focusWalkLeg(@NonNull WalkLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            MapFragment mapFragment = controller.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            BoxE6 boundingBox = leg.polyline.getBounds();
            mapFragment.fitBounds(controller.mapPadding, boundingBox, false);
            return null;
        }

        @Override
        public final Object visit(@NonNull PathwayWalkLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            MapFragment mapFragment = controller.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            // The pathway leg's polyline is cast to Polylon to read its bounds field, where the
            // other legs call getBounds().
            BoxE6 boundingBox = ((Polylon) leg.getPolyline()).bounds;
            mapFragment.fitBounds(controller.mapPadding, boundingBox, false);
            return null;
        }

        @Override
        public final Object visit(@NonNull BicycleRentalLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            MapFragment mapFragment = controller.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            BoxE6 boundingBox = leg.polyline.getBounds();
            mapFragment.fitBounds(controller.mapPadding, boundingBox, false);
            return null;
        }

        @Override
        public final Object visit(@NonNull BicycleLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            MapFragment mapFragment = controller.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            BoxE6 boundingBox = leg.polyline.getBounds();
            mapFragment.fitBounds(controller.mapPadding, boundingBox, false);
            return null;
        }

        @Override
        public final Object visit(@NonNull DocklessBicycleLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            MapFragment mapFragment = controller.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            BoxE6 boundingBox = leg.polyline.getBounds();
            mapFragment.fitBounds(controller.mapPadding, boundingBox, false);
            return null;
        }

        @Override
        public final Object visit(@NonNull DocklessScooterLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            MapFragment mapFragment = controller.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            BoxE6 boundingBox = leg.polyline.getBounds();
            mapFragment.fitBounds(controller.mapPadding, boundingBox, false);
            return null;
        }

        @Override
        public final Object visit(@NonNull DocklessMopedLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            MapFragment mapFragment = controller.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            BoxE6 boundingBox = leg.polyline.getBounds();
            mapFragment.fitBounds(controller.mapPadding, boundingBox, false);
            return null;
        }

        @Override
        public final Object visit(@NonNull CarpoolLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            MapFragment mapFragment = controller.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            BoxE6 boundingBox = leg.getPolyline().getBounds();
            mapFragment.fitBounds(controller.mapPadding, boundingBox, false);
            return null;
        }

        @Override
        public final Object visit(@NonNull TaxiLeg leg) {
            ItineraryMapController controller = ItineraryMapController.this;
            MapFragment mapFragment = controller.mapFragment;
            // Like the other path legs, the taxi route is fitted with following turned off.
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            BoxE6 boundingBox = leg.polyline.getBounds();
            mapFragment.fitBounds(controller.mapPadding, boundingBox, false);
            return null;
        }

        @Override
        public final Object visit(@NonNull WaitToTaxiLeg leg) {
            MapFragment mapFragment = ItineraryMapController.this.mapFragment;
            mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
            // A taxi wait moves the camera to the waiting location instead of fitting a path.
            mapFragment.moveCamera(leg.location.getLocation(), 18.0F);
            return null;
        }

        /**
         * Events change neither the camera nor follow mode.
         */
        @Override
        public final Object visit(@NonNull EventLeg leg) {
            return null;
        }
    }

    /**
     * A camera focusing visitor, for walk legs only. Selecting a walk leg sets the "follow" mode
     * to {@link MapFragment.MapFollowMode#BOTH}
     */
    public final class WalkFollowCameraVisitor extends CameraFocusVisitor {

        @Override
        public final Object visit(@NonNull WalkLeg leg) {
            focusWalkLeg(leg);
            return null;
        }

        /**
         * Sets follow mode to BOTH and does not fit the walk path; every other leg type keeps the
         * parent's behaviour of NONE plus a fit.
         */
        @Override
        public final Void focusWalkLeg(@NonNull WalkLeg leg) {
            ItineraryMapController.this.mapFragment.setFollowMode(MapFragment.MapFollowMode.BOTH);
            return null;
        }
    }

    /**
     * Holds the show arguments until the map is ready; onMapReady calls
     * showItineraryWithAlternatives again, which checks readiness once more before drawing.
     */
    public final class ItineraryShowTask implements MapFragment.MapRefreshCallback {

        @NonNull
        public final Itinerary itinerary;

        @NonNull
        public final List<Itinerary> alternatives;

        @Nullable
        public final ItineraryCache cache;

        public ItineraryShowTask(@NonNull Itinerary itinerary,
                                 @NonNull List<Itinerary> alternatives,
                                 @Nullable ItineraryCache cache) {
            Preconditions2.checkNotNullWithMessage(itinerary, "itinerary");
            this.itinerary = itinerary;
            Preconditions2.checkNotNullWithMessage(alternatives, "alternativeItineraries");
            this.alternatives = alternatives;
            this.cache = cache;
        }

        @Override
        public final void onMapReady() {
            showItineraryWithAlternatives(itinerary, alternatives, cache);
        }
    }

    /**
     * Deferred showItinerary call holding the itinerary and selection until onMapReady.
     */
    public final class SingleItineraryShowTask implements MapFragment.MapRefreshCallback {

        @NonNull
        public final Itinerary itinerary;

        @Nullable
        public final ItineraryCache cache;

        public SingleItineraryShowTask(@NonNull Itinerary itinerary,
                                       @Nullable ItineraryCache cache) {
            Preconditions2.checkNotNullWithMessage(itinerary, "itinerary");
            this.itinerary = itinerary;
            this.cache = cache;
        }

        @Override
        public final void onMapReady() {
            showItinerary(itinerary, cache);
        }
    }

    /**
     * Deferred zoomToItineraries call; the padding Rect is held by reference, so changes made to
     * it before the map is ready apply to the replayed zoom.
     */
    public final class ZoomToItinerariesTask implements MapFragment.MapRefreshCallback {

        @NonNull
        public final List<Itinerary> itineraries;

        @Nullable
        public final Rect rect;

        public ZoomToItinerariesTask(@NonNull List<Itinerary> itineraries, @Nullable Rect rect) {
            Preconditions2.checkNotNullWithMessage(itineraries, "itineraries");
            this.itineraries = itineraries;
            this.rect = rect;
        }

        @Override
        public final void onMapReady() {
            zoomToItineraries(itineraries, rect);
        }
    }

    /**
     * Deferred zoomToStartPoints call, holding the list and padding Rect by reference like the
     * other zoom tasks.
     */
    public final class ZoomToStartPointsTask implements MapFragment.MapRefreshCallback {

        @NonNull
        public final List<Itinerary> itineraries;

        @Nullable
        public final Rect rect;

        public ZoomToStartPointsTask(@NonNull List<Itinerary> itineraries, @Nullable Rect rect) {
            Preconditions2.checkNotNullWithMessage(itineraries, "itineraries");
            this.itineraries = itineraries;
            this.rect = rect;
        }

        @Override
        public final void onMapReady() {
            zoomToStartPoints(itineraries, rect);
        }
    }

    /**
     * Deferred zoomToEndPoints call, holding the list and padding Rect by reference like the other
     * zoom tasks.
     */
    public final class ZoomToEndPointsTask implements MapFragment.MapRefreshCallback {

        @NonNull
        public final List<Itinerary> itineraries;

        @Nullable
        public final Rect rect;

        public ZoomToEndPointsTask(@NonNull List<Itinerary> itineraries, @Nullable Rect rect) {
            Preconditions2.checkNotNullWithMessage(itineraries, "itineraries");
            this.itineraries = itineraries;
            this.rect = rect;
        }

        @Override
        public final void onMapReady() {
            zoomToEndPoints(itineraries, rect);
        }
    }

    /**
     * Deferred focusLeg call for a leg requested before the map was ready.
     */
    public final class LegFocusTask implements MapFragment.MapRefreshCallback {

        @NonNull
        public final Leg leg;

        /**
         * Chooses between walkFocusVisitor and focusVisitor when the focus call is replayed.
         */
        public final boolean walkFocus;

        public LegFocusTask(@NonNull Leg leg, boolean walkFocus) {
            Preconditions2.checkNotNullWithMessage(leg, "leg");
            this.leg = leg;
            this.walkFocus = walkFocus;
        }

        @Override
        public final void onMapReady() {
            focusLeg(leg, walkFocus);
        }

    }

}
