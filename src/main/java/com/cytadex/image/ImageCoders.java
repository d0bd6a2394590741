/*
 * Builds the coder registries for image values and image references and fills three lookup tables
 * keyed by int resource id: names, anchor points and legacy numeric ids. The constructor works in
 * a fixed order. It creates the empty name table and hands it to the resource coders, then builds
 * both registries and links the partial-params coder back to its own registry. After that it fills
 * and freezes the names, fills the anchor points, and fills and freezes the legacy-id table. It
 * ends by checking that every legacy-id resource also has a name, throwing ApplicationBugException
 * otherwise. A shared instance is read through the static AtomicReference by getInstance, which
 * throws when none has been stored.
 */
package com.cytadex.image;

import app.dispatch3.MultiContinuation;

import android.content.Context;
import android.graphics.PointF;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.cytadex.app.DrawableResources2;
import com.cytadex.app.CytadexAppApplication;
import app.resources4.ColorRes;
import app.resources4.DrawableIds;
import app.resources4.MvfDrawableIds;
import app.util3.FreezableMap;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.core.model.image.ImageConverterTask;
import com.cytadex.image.model.ImageRefWithPartialParams;
import com.cytadex.image.model.ImageSet;
import com.cytadex.core.model.image.RemoteImage;
import com.cytadex.core.model.image.RemoteImageRef;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.image.model.ResourceImageRef;
import com.cytadex.core.model.image.UriImage;
import image.serialization.ImageRefMap;
import com.telmezo.cytadex.protocol.clientimages.MVClientImage;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import coders.CoderRegistry;

/**
 * Holds the coders of the image related classes, together with the mappings of image resource ids
 * to natural names, anchor points and legacy numeric ids.
 */
public abstract class ImageCoders {

    /**
     * Shared slot that getInstance reads; no code shown here writes it, and the constructor does
     * not store itself into it. Because it is an AtomicReference, a value stored by one thread is
     * visible to getInstance on another thread without extra locking.
     */
    public static final AtomicReference<ImageCoders> instance = new AtomicReference<>();

    /**
     * Registry holding ResourceImage, RemoteImage and UriImage, each added under its own integer
     * key. The same object is passed in both argument positions of ImageSetCoder, so image sets
     * are given exactly this class table.
     */
    @NonNull
    public final CoderRegistry resourceCoder;

    /**
     * Built from resourceCoder in both argument positions, right after that registry is built, so
     * adding or removing an image class in resourceCoder changes what this coder is given.
     */
    @NonNull
    public final ImageSet.ImageSetCoder imageSetCoder;

    /**
     * Registry for image references. It contains the partial-params coder, and after build that
     * coder's delegateCoder field is set to this same registry, so the two objects refer to each
     * other.
     */
    @NonNull
    public final CoderRegistry imageRefCoder;

    /**
     * Built from imageRefCoder in both argument positions, and only after delegateCoder has been
     * set, so it receives a registry whose link to the partial-params coder is already complete.
     */
    @NonNull
    public final ImageRefMap.ImageRefMapSerializer collectionCoder;

    /**
     * Does all the setup work in one pass and throws ApplicationBugException in two cases: when
     * the partial-params coder already has a delegate, or when a resource id with a legacy id has
     * no name. In either case no instance is returned. Because ImageCoders is abstract, this runs
     * as the superclass part of a subclass's construction.
     */
    public ImageCoders(@NonNull CytadexAppApplication application) {
        // Keeps the context from getApplicationContext rather than the Application argument
        // itself; on the platform this is the process-wide application context, not one tied to an
        // Activity.
        context = application.getApplicationContext();

        // define the map from resource id to image name
        imageNames = new FreezableMap<>();
        // Created next to imageNames but filled only after imageNames is frozen. A SparseArray
        // maps primitive int keys to values without boxing each key, and put on an existing key
        // replaces its value.
        anchorPoints = new SparseArray<>();

        // add calls the builder with an integer key, the class, and the same coder object twice.
        // build must come after every add, because resourceCoder is the result of that single
        // build call.
        CoderRegistry.CoderRegistryBuilder<Image> resourceCoderRegistry = new CoderRegistry.CoderRegistryBuilder<>();

        // The resource image coder is given imageNames while the map is still empty. Every name is
        // put later in this constructor, before it returns.
        ResourceImage.ResourceImageCoder resourceImageCoder = new ResourceImage.ResourceImageCoder(imageNames);
        // One ResourceImageCoder instance fills both coder positions, so both roles use the same
        // object and the imageNames map it was constructed with.
        resourceCoderRegistry.add(1, ResourceImage.class, resourceImageCoder, resourceImageCoder);
        // RemoteImage and UriImage are registered with their static CODER fields, the same objects
        // for every ImageCoders instance. The ResourceImage coder, by contrast, is created per
        // instance because it takes this instance's imageNames.
        resourceCoderRegistry.add(3, RemoteImage.class, RemoteImage.CODER, RemoteImage.CODER);
        resourceCoderRegistry.add(4, UriImage.class, UriImage.CODER, UriImage.CODER);

        // build runs after all three add calls, and the result is passed to ImageSetCoder on the
        // next line, so the set coder is given the finished registry.
        resourceCoder = resourceCoderRegistry.build();
        imageSetCoder = new ImageSet.ImageSetCoder(resourceCoder, resourceCoder);

        // Declared with the raw builder type (no type argument), so the add and build calls on it
        // below are unchecked.
        final CoderRegistry.CoderRegistryBuilder imageRefCoderRegistry = new CoderRegistry.CoderRegistryBuilder<>();

        // Like the ResourceImage coder above, this reference coder receives the shared imageNames
        // map before any name has been put into it.
        final ResourceImageRef.ResourceImageRefCoder resourceImageRefCoder = new ResourceImageRef.ResourceImageRefCoder(imageNames);
        imageRefCoderRegistry.add(1, ResourceImageRef.class, resourceImageRefCoder, resourceImageRefCoder);
        // These keys (1, 2 and 3) belong to this builder only; they are separate from the 1, 3 and
        // 4 used in the image-value builder, since each builder produces its own registry.
        imageRefCoderRegistry.add(2, RemoteImageRef.class, RemoteImageRef.CODER, RemoteImageRef.CODER);
        // Constructed without any reference to imageRefCoder, which does not exist yet. Its
        // delegateCoder field is assigned only after build, once the registry it must point at has
        // been created.
        final ImageRefWithPartialParams.PartialParamsImageRefCoder partialParamsImageRefCoder = new ImageRefWithPartialParams.PartialParamsImageRefCoder(0, ImageRefWithPartialParams.class);
        // Registering the coder before build places it inside imageRefCoder; the later assignment
        // to delegateCoder then points that coder back at the registry that contains it.
        imageRefCoderRegistry.add(3, ImageRefWithPartialParams.class, partialParamsImageRefCoder, partialParamsImageRefCoder);

        // The assignment to delegateCoder must come after this line, because the value it stores
        // is the object this build call returns.
        imageRefCoder = imageRefCoderRegistry.build();
        // The field must still be null here. If anything has already set it, the constructor
        // throws instead of overwriting it, so this code assigns the field at most once per coder.
        if (partialParamsImageRefCoder.delegateCoder != null) {
            throw new ApplicationBugException("delegate coder may not be re-set");
        }
        // Completes the mutual link. No code outside the constructor can hold imageRefCoder before
        // this line runs, so the registry is never handed out with delegateCoder unset.
        partialParamsImageRefCoder.delegateCoder = imageRefCoder;

        collectionCoder = new ImageRefMap.ImageRefMapSerializer(imageRefCoder, imageRefCoder);

        // maps image resource ids to legacy numeric image ids
        resourceIdMap = new FreezableMap<>();
        // Reads the valueToId HashMap of resourceIdMap while the map is still empty. It is used
        // only in the consistency check at the end, where its values are cast to Integer and
        // compared with the resource-id keys of imageNames.
        final HashMap<?, ?> foo = resourceIdMap.valueToId;

        // Each put stores one name for a resource id. For example, img_map_station_blank is stored
        // as station_fallback_17, and putAlias later gives that id a second name,
        // station_fallback_18. Every put and putAlias on imageNames in this constructor comes
        // before the freeze further down.
        imageNames.put(DrawableIds.img_map_station_blank, "station_fallback_17");
        imageNames.put(DrawableIds.img_map_station_bus, "station_bus_17");
        imageNames.put(DrawableIds.img_map_station_cablecar, "station_cablecar_17");
        imageNames.put(DrawableIds.img_map_station_ferry, "station_ferry_17");
        imageNames.put(DrawableIds.img_map_station_funicular, "station_funicular_17");
        imageNames.put(DrawableIds.img_map_station_gondola, "station_gondola_17");
        imageNames.put(DrawableIds.img_map_station_rail, "station_rail_17");
        imageNames.put(DrawableIds.img_map_station_subway, "station_subway_17");
        imageNames.put(DrawableIds.img_map_station_tram, "station_tram_17");

        // The transit-type ids come in pairs per mode, a 24 and a 16 variant. The 24 id gets a
        // name ending in _l and the 16 id one ending in _s: for example,
        // ic_transit_type_bus_24_on_surface maps to transit_type_bus_l and its 16 twin to
        // transit_type_bus_s.
        imageNames.put(DrawableIds.ic_transit_type_bus_24_on_surface, "transit_type_bus_l");
        imageNames.put(DrawableIds.ic_transit_type_bus_16_on_surface, "transit_type_bus_s");
        imageNames.put(DrawableIds.ic_transit_type_cable_car_24_on_surface, "transit_type_cabel_car_l");
        imageNames.put(DrawableIds.ic_transit_type_cable_car_16_on_surface, "transit_type_cable_car_s");
        imageNames.put(DrawableIds.ic_transit_type_ferry_24_on_surface, "transit_type_ferry_l");
        imageNames.put(DrawableIds.ic_transit_type_ferry_16_on_surface, "transit_type_ferry_s");
        imageNames.put(DrawableIds.ic_transit_type_funicular_24_on_surface, "transit_type_funicular_l");
        imageNames.put(DrawableIds.ic_transit_type_funicular_16_on_surface, "transit_type_funicular_s");
        imageNames.put(DrawableIds.ic_transit_type_gondola_24_on_surface, "transit_type_gondola_l");
        imageNames.put(DrawableIds.ic_transit_type_gondola_16_on_surface, "transit_type_gondola_s");
        imageNames.put(DrawableIds.ic_transit_type_rail_24_on_surface, "transit_type_rail_l");
        imageNames.put(DrawableIds.ic_transit_type_rail_16_on_surface, "transit_type_rail_s");
        imageNames.put(DrawableIds.ic_transit_type_subway_24_on_surface, "transit_type_subway_a_l");
        imageNames.put(DrawableIds.ic_transit_type_subway_16_on_surface, "transit_type_subway_s");
        imageNames.put(DrawableIds.ic_transit_type_tram_24_on_surface, "transit_type_tram_l");
        imageNames.put(DrawableIds.ic_transit_type_tram_16_on_surface, "transit_type_tram_s");
        // Both ids here are also passed to mapClientImage in the legacy section, with
        // LINE_COLOR_INDICATOR and LINE_BORDER. The names stored here are what the final check
        // looks for if those calls give the ids legacy values.
        imageNames.put(DrawableIds.mvf_transit_indicator, "transit_color_indicator");
        imageNames.put(DrawableIds.mvf_transit_border_bg, "transit_border");

        // These are the low-emphasis home, work and pin icons. The high-emphasis versions further
        // down get different names (ic_home_22dp_gray68 and so on), so the two emphasis levels
        // stay separate entries.
        imageNames.put(DrawableIds.ic_home_24_on_surface_emphasis_low, "icon_home");
        imageNames.put(DrawableIds.ic_work_24_on_surface_emphasis_low, "icon_work");
        imageNames.put(DrawableIds.ic_pin_24_on_surface_emphasis_low, "icon_default");

        // Ids from MvfDrawableIds, DrawableIds and ColorRes all go into this one map; each is an
        // int resource id, as the SparseArray puts further down require.
        imageNames.put(MvfDrawableIds.mvf_default_line, "icon_default_line");
        imageNames.put(MvfDrawableIds.mvf_transit_line, "transit_line");
        imageNames.put(MvfDrawableIds.mvf_iconified_transit_line, "iconified_transit_line");
        imageNames.put(MvfDrawableIds.mvf_multi_line_itinerary, "mvf_multi_line_itinerary");
        imageNames.put(MvfDrawableIds.mvf_station_multi_icons, "mvf_station_multi_icons");
        // Each general station id named here also gets a second name ending in _s through putAlias
        // below. For example, img_general_station_tram maps to icon_general_station_tram plus
        // icon_general_station_tram_s.
        imageNames.put(DrawableIds.img_general_station_funicular, "icon_general_station_funicular");
        imageNames.put(DrawableIds.img_general_station_gondola, "icon_general_station_gondola");
        imageNames.put(DrawableIds.img_general_station_cablecar, "icon_general_station_cable");
        imageNames.put(DrawableIds.img_general_station_ferry, "icon_general_station_ferry");
        imageNames.put(DrawableIds.img_general_station_bus, "icon_general_station_bus");
        imageNames.put(DrawableIds.img_general_station_rail, "icon_general_station_rail");
        imageNames.put(DrawableIds.img_general_station_subway, "icon_general_station_subway");
        imageNames.put(DrawableIds.img_general_station_tram, "icon_general_station_tram");
        imageNames.put(DrawableIds.img_generic_station, "icon_generic_station");
        // The location, street and city POI ids named here are the ones later passed to
        // mapClientImage with DEFAULT_SITE, DEFAULT_STREET and DEFAULT_CITY.
        imageNames.put(DrawableIds.ic_poi_location_24_on_surface_emphasis_high, "icon_general_location");
        imageNames.put(DrawableIds.ic_poi_city, "icon_poi_city");
        imageNames.put(DrawableIds.ic_poi_street_24_on_surface_emphasis_high, "icon_poi_street");
        // The stored value is the string literal, not the id's own name. Most POI names keep a
        // _20dp_gray68 suffix while their ids say _24_on_surface_emphasis_high, so renaming an id
        // constant leaves the stored name unchanged.
        imageNames.put(DrawableIds.ic_poi_business_24_on_surface_emphasis_high, "ic_poi_business_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_shopping_24_on_surface_emphasis_high, "ic_poi_shopping_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_pharm_24_on_surface_emphasis_high, "ic_poi_pharm_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_education_24_on_surface_emphasis_high, "ic_poi_education_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_airport_24_on_surface_emphasis_high, "ic_poi_airport_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_amusement_park_24_on_surface_emphasis_high, "ic_poi_amusement_park_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_bank_24_on_surface_emphasis_high, "ic_poi_bank_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_pub_24_on_surface_emphasis_high, "ic_poi_pub_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_bus_station_24_on_surface_emphasis_high, "ic_poi_bus_station_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_cafe_24_on_surface_emphasis_high, "ic_poi_cafe_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_casino_24_on_surface_emphasis_high, "ic_poi_casino_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_church_24_on_surface_emphasis_high, "ic_poi_church_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_firestation_24_on_surface_emphasis_high, "ic_poi_firestation_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_gas_station_24_on_surface_emphasis_high, "ic_poi_gas_station_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_hindu_temple_24_on_surface_emphasis_high, "ic_poi_hindu_temple_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_hospital_24_on_surface_emphasis_high, "ic_poi_hospital_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_library_24_on_surface_emphasis_high, "ic_poi_library_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_government_office_24_on_surface_emphasis_high, "ic_poi_government_office_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_mosque_24_on_surface_emphasis_high, "ic_poi_mosque_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_movie_theatre_24_on_surface_emphasis_high, "ic_poi_movie_theatre_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_museum_24_on_surface_emphasis_high, "ic_poi_museum_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_park_24_on_surface_emphasis_high, "ic_poi_park_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_parking_24_on_surface_emphasis_high, "ic_poi_parking_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_police_24_on_surface_emphasis_high, "ic_poi_police_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_post_office_24_on_surface_emphasis_high, "ic_poi_post_office_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_food_24_on_surface_emphasis_high, "ic_poi_food_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_stadium_24_on_surface_emphasis_high, "ic_poi_stadium_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_synagogue_24_on_surface_emphasis_high, "ic_poi_synagogue_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_taxi_24_on_surface_emphasis_high, "ic_poi_taxi_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_tourism_24_on_surface_emphasis_high, "ic_poi_tourism_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_train_station_24_on_surface_emphasis_high, "ic_poi_train_station_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_zoo_24_on_surface_emphasis_high, "ic_poi_zoo_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_place_of_worship_24_on_surface_emphasis_high, "ic_poi_place_of_worship_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_neighborhood_24_on_surface_emphasis_high, "ic_poi_neighborhood_20dp_grey68");
        imageNames.put(DrawableIds.ic_poi_intersection_24_on_surface_emphasis_high, "ic_poi_intersection_20dp_gray68");
        imageNames.put(DrawableIds.ic_poi_plaza_24_on_surface_emphasis_high, "ic_poi_plaza_20dp_gray68");
        imageNames.put(MvfDrawableIds.mvf_generic_colored_line_icon, "generic_colored_line_icon");
        imageNames.put(MvfDrawableIds.mvf_generic_colored_icon, "generic_colored_icon");
        imageNames.put(DrawableIds.mvf_line_color_circle, "line_color_circle");
        imageNames.put(DrawableIds.mvf_line_color_square, "line_color_square");

        // Each of these six bike-layer ids is also passed to mapClientImage below, with the
        // matching BIKES_LAYER_* constant.
        imageNames.put(DrawableIds.mvf_bikes_station_pole, "bikes_layer_pole");
        imageNames.put(DrawableIds.mvf_bikes_station_background, "bikes_layer_background");
        imageNames.put(DrawableIds.mvf_bikes_station_bike, "bikes_layer_bike");
        imageNames.put(DrawableIds.mvf_bikes_station_docking, "bikes_layer_docking");
        imageNames.put(DrawableIds.mvf_bikes_station_badge_background, "bikes_layer_badge_background");
        imageNames.put(DrawableIds.mvf_bikes_station_stroke, "bikes_layer_stroke");

        // mvf_bike_station and mvf_bicycle_station also receive the hCenter anchor further down,
        // and mvf_bike_station is passed to mapClientImage with MVF_BIKE_STATION.
        imageNames.put(MvfDrawableIds.mvf_bike_station, "bike_station");
        imageNames.put(MvfDrawableIds.mvf_bicycle_station, "bicycle_station");
        imageNames.put(MvfDrawableIds.mvf_bicycle, "bicycle");
        imageNames.put(DrawableIds.mvf_bicycle_background, "bicycle_background");
        imageNames.put(DrawableIds.mvf_bicycle_icon, "bicycle_icon");
        imageNames.put(DrawableIds.mvf_bicycle_dock_icon, "bicycle_dock_icon");
        // The bicycle background, icon, dock icon and station ids in this run each get a negative
        // literal through resourceIdMap.put below, so the final check expects a name for each of
        // them here.
        imageNames.put(DrawableIds.mvf_bicycle_station_background_large_padding, "bicycle_station_background_large_padding");
        imageNames.put(DrawableIds.mvf_bicycle_station_background_small_padding, "bicycle_station_background_small_padding");
        imageNames.put(DrawableIds.mvf_bicycle_station_icon, "bicycle_station_icon");
        imageNames.put(DrawableIds.mvf_bicycle_station_dock_icon, "bicycle_station_dock_icon");
        imageNames.put(DrawableIds.mvf_bicycle_station_pole, "bicycle_station_pole");
        // Both drive-now station ids are passed to mapClientImage later, and mvf_drive_now_station
        // also gets the hCenter anchor.
        imageNames.put(DrawableIds.mvf_drive_now_station_cluster, "drive_now_map_icon_cluster");
        imageNames.put(DrawableIds.mvf_drive_now_station, "drive_now_map_icon");
        imageNames.put(MvfDrawableIds.mvf_drive_now_cluster_station, "drive_now_cluster_station");

        // map_ring_marker and the three ring-part ids get negative literals in resourceIdMap;
        // map_ring_marker also gets the ctr anchor.
        imageNames.put(MvfDrawableIds.map_ring_marker, "map_ring_marker");
        imageNames.put(DrawableIds.map_ring_outer, "map_ring_outer");
        imageNames.put(DrawableIds.map_ring_inner, "map_ring_inner");
        imageNames.put(DrawableIds.map_ring_inner_small, "map_ring_inner_small");
        // The legacy section maps this illustration id to BIKES_PROVIDER_DEFAULT through
        // mapClientImage.
        imageNames.put(DrawableIds.img_bicycle_illustration, "bikes_illustration");
        // Seven service-logo ids are named in this run, and each of the seven also gets a negative
        // literal in the Carpooling part of resourceIdMap.
        imageNames.put(DrawableIds.waze_carpool_service_logo, "waze_carpool_service_logo");
        imageNames.put(DrawableIds.img_waze_carpool, "img_waze_carpool");
        imageNames.put(DrawableIds.klaxit_carpool_service_logo, "klaxit_carpool_service_logo");
        imageNames.put(DrawableIds.karos_carpool_service_logo, "karos_carpool_service_logo");
        imageNames.put(DrawableIds.blablalines_carpool_service_logo, "blablalines_carpool_service_logo");
        imageNames.put(DrawableIds.mobicoop_carpool_service_logo, "mobicoop_carpool_service_logo");
        imageNames.put(DrawableIds.ciligo_carpool_service_logo, "ciligo_carpool_service_logo");
        imageNames.put(DrawableIds.padam_carpool_service_logo, "padam_carpool_service_logo");
        imageNames.put(MvfDrawableIds.mvf_carpool_suggested_routes, "mvf_carpool_suggested_routes");
        // The two map_general_poi markers and their two backgrounds all share the hCenter anchor;
        // only the two background ids get negative literals in resourceIdMap.
        imageNames.put(MvfDrawableIds.map_general_poi, "map_general_poi");
        imageNames.put(MvfDrawableIds.map_general_poi_selected, "map_general_poi_selected");
        imageNames.put(DrawableIds.map_general_poi_bg, "map_general_poi_bg");
        imageNames.put(DrawableIds.map_general_poi_bg_selected, "map_general_poi_bg_selected");
        imageNames.put(DrawableIds.mvf_oval_background, "mvf_oval_background");
        imageNames.put(DrawableIds.mvf_rounded_corners_background, "mvf_rounded_corners_background");
        imageNames.put(DrawableIds.mvf_oval_border, "mvf_oval_border");
        imageNames.put(MvfDrawableIds.map_circle_marker, "map_circle_marker");
        // Stored under map_circle_marker_inner_border_40, a name that does not follow the id name,
        // so any lookup by name must use that string.
        imageNames.put(MvfDrawableIds.map_selected_circle_marker, "map_circle_marker_inner_border_40");
        imageNames.put(MvfDrawableIds.mvf_map_direction_marker, "map_direction_marker");
        imageNames.put(MvfDrawableIds.mvf_small_map_direction_marker, "small_map_direction_marker");
        // Stored under ic_arrow_upward_10dp_white rather than a name derived from the id, and this
        // id also receives a negative literal in resourceIdMap below.
        imageNames.put(DrawableIds.wdg_map_directional_arrow, "ic_arrow_upward_10dp_white");
        imageNames.put(DrawableIds.large_map_icon_bg, "large_map_icon_bg");
        imageNames.put(DrawableIds.small_map_icon_bg, "small_map_icon_bg");
        imageNames.put(DrawableIds.mvf_clock_solid_16_surface_inverse_emphasis_medium, "mvf_clock_solid_16_surface_inverse_emphasis_medium");
        imageNames.put(MvfDrawableIds.scaled_bus_stop, "scaled_bus_stop");
        imageNames.put(MvfDrawableIds.scaled_bus_stop_wo_params, "scaled_bus_stop_wo_params");

        // The three 24 pathway ids get names ending in _m and the three 16 ids, just below, names
        // ending in _s. All six share the ctr anchor regardless of size.
        imageNames.put(DrawableIds.img_pathway_entrance_24, "icon_default_pathway_entrance_m");
        imageNames.put(DrawableIds.img_pathway_exit_24, "icon_default_pathway_exit_m");
        imageNames.put(DrawableIds.img_pathway_both_24, "icon_default_pathway_both_m");

        imageNames.put(DrawableIds.img_pathway_entrance_16, "icon_default_pathway_entrance_s");
        imageNames.put(DrawableIds.img_pathway_exit_16, "icon_default_pathway_exit_s");
        imageNames.put(DrawableIds.img_pathway_both_16, "icon_default_pathway_both_s");

        imageNames.put(DrawableIds.img_gett_logo_36, "get_taxi_icon");
        imageNames.put(DrawableIds.img_uber_logo_36, "uber_icon");
        // The two plain wheelchair ids map to different names by emphasis level: the
        // _emphasis_high id to ic_wheelchair_12dp_gray68 and the plain _on_surface id to
        // ic_wheelchair_12dp_gray93.
        imageNames.put(DrawableIds.ic_taxi_box_24_on_surface_emphasis_low, "ic_taxi_box_26dp_gray_24");
        imageNames.put(DrawableIds.ic_wheelchair_16_on_surface_emphasis_high, "ic_wheelchair_12dp_gray68");
        imageNames.put(DrawableIds.ic_wheelchair_16_on_surface, "ic_wheelchair_12dp_gray93");
        imageNames.put(DrawableIds.ic_wheelchair_spannable_16_on_surface, "ic_wheelchair_12dp_gray93_spannable");
        imageNames.put(DrawableIds.ic_wheelchair_spannable_16_on_surface_emphasis_high, "ic_wheelchair_spannable_16_on_surface_emphasis_high");

        // These high-emphasis home, work and pin names differ from the low-emphasis ones stored
        // earlier for the same icons, so both sets can be looked up independently.
        imageNames.put(DrawableIds.ic_home_24_on_surface_emphasis_high, "ic_home_22dp_gray68");
        imageNames.put(DrawableIds.ic_work_24_on_surface_emphasis_high, "ic_work_22dp_gray68");
        imageNames.put(DrawableIds.ic_pin_24_on_surface_emphasis_high, "ic_pin_22dp_gray68");
        imageNames.put(DrawableIds.ic_favorite_24_on_surface_emphasis_high, "ic_favorite_22dp_gray68");
        imageNames.put(DrawableIds.ic_recent_24_surface_inverse_emphasis_high, "ic_recent_22dp_gray68");

        imageNames.put(DrawableIds.wait_mutli_transit_lines_titles_icon_seperator, "wait_mutli_transit_lines_titles_icon_seperator");
        imageNames.put(DrawableIds.ic_clock_24_on_surface_emphasis_high, "ic_clock_25dp_gray68");
        imageNames.put(DrawableIds.ic_bicycle_24_on_surface, "ic_bike_26dp_gray93");
        imageNames.put(DrawableIds.ic_car_24_on_surface, "ic_car_26dp_gray93");
        imageNames.put(DrawableIds.ic_scooter_24_on_surface, "ic_scooter_26dp_gray93");
        imageNames.put(DrawableIds.ic_moped_24_on_surface, "ic_moped_26dp_gray93");
        // All three ids here also get the shared ctr anchor further down.
        imageNames.put(DrawableIds.ic_map_taxi_32, "ic_map_taxi_32");
        imageNames.put(DrawableIds.img_map_vehicle, "img_map_vehicle");
        imageNames.put(DrawableIds.img_map_autonomous_vehicle, "img_map_autonomous_vehicle");

        // This id comes from ColorRes rather than DrawableIds and is stored under the name
        // deprecated. The 23 aliases that follow the station aliases, and all the taxi and carpool
        // client images registered later, use this same id.
        imageNames.put(ColorRes.transparent, "deprecated");

        // Each putAlias in this constructor targets an id that already has a name from put above.
        // For example, img_map_station_bus keeps station_bus_17 and gains station_bus_18, matching
        // the MAP_*_STOP_18 client images registered later for the same eight station ids.
        imageNames.putAlias(DrawableIds.img_map_station_blank, "station_fallback_18");
        imageNames.putAlias(DrawableIds.img_map_station_bus, "station_bus_18");
        imageNames.putAlias(DrawableIds.img_map_station_cablecar, "station_cablecar_18");
        imageNames.putAlias(DrawableIds.img_map_station_ferry, "station_ferry_18");
        imageNames.putAlias(DrawableIds.img_map_station_funicular, "station_funicular_18");
        imageNames.putAlias(DrawableIds.img_map_station_gondola, "station_gondola_18");
        imageNames.putAlias(DrawableIds.img_map_station_rail, "station_rail_18");
        imageNames.putAlias(DrawableIds.img_map_station_subway, "station_subway_18");
        imageNames.putAlias(DrawableIds.img_map_station_tram, "station_tram_18");
        // The next 23 aliases are all attached to ColorRes.transparent, so every one of these
        // names belongs to the one id whose primary name is deprecated.
        imageNames.putAlias(ColorRes.transparent, "icon_volunteer");
        imageNames.putAlias(ColorRes.transparent, "icon_help");
        imageNames.putAlias(ColorRes.transparent, "color_black");
        imageNames.putAlias(ColorRes.transparent, "color_lux");
        imageNames.putAlias(ColorRes.transparent, "color_suv");
        imageNames.putAlias(ColorRes.transparent, "color_van");
        imageNames.putAlias(ColorRes.transparent, "color_x");
        imageNames.putAlias(ColorRes.transparent, "color_xl");
        imageNames.putAlias(ColorRes.transparent, "mono_black");
        imageNames.putAlias(ColorRes.transparent, "mono_lux");
        imageNames.putAlias(ColorRes.transparent, "mono_suv");
        imageNames.putAlias(ColorRes.transparent, "mono_van");
        imageNames.putAlias(ColorRes.transparent, "mono_x");
        imageNames.putAlias(ColorRes.transparent, "mono_xl");
        imageNames.putAlias(ColorRes.transparent, "map_black");
        imageNames.putAlias(ColorRes.transparent, "map_suv");
        imageNames.putAlias(ColorRes.transparent, "map_x");
        imageNames.putAlias(ColorRes.transparent, "map_xl");
        imageNames.putAlias(ColorRes.transparent, "map_van");
        imageNames.putAlias(ColorRes.transparent, "uber_map");
        imageNames.putAlias(ColorRes.transparent, "carpool_station");
        imageNames.putAlias(ColorRes.transparent, "carpool_station_cluster");
        imageNames.putAlias(ColorRes.transparent, "carpool_ride_cluster");
        // These _s aliases sit on the same general station ids that the UI_*_STOP_S client images
        // are registered against at the end of the constructor.
        imageNames.putAlias(DrawableIds.img_general_station_funicular, "icon_general_station_funicular_s");
        imageNames.putAlias(DrawableIds.img_general_station_gondola, "icon_general_station_gondola_s");
        imageNames.putAlias(DrawableIds.img_general_station_cablecar, "icon_general_station_cable_s");
        imageNames.putAlias(DrawableIds.img_general_station_ferry, "icon_general_station_ferry_s");
        imageNames.putAlias(DrawableIds.img_general_station_bus, "icon_general_station_bus_s");
        imageNames.putAlias(DrawableIds.img_general_station_rail, "icon_general_station_rail_s");
        imageNames.putAlias(DrawableIds.img_general_station_subway, "icon_general_station_subway_s");
        imageNames.putAlias(DrawableIds.img_general_station_tram, "icon_general_station_tram_s");

        // The freeze is written while holding the map's own monitor, so any thread that later
        // synchronizes on imageNames sees it as true. Every put and alias above happens first, so
        // the name table is complete before the consistency check reads its idToValue.
        synchronized (imageNames) {
            imageNames.frozen = true;
        }

        // The x coordinate is 0.5 in every anchor point set here, and y lies between 0.5 and 1.
        // Named points such as ctr, hCenter, stationPosition, anchorPointF and bottom are single
        // PointF objects shared by many ids. PointF fields are public and mutable, so changing a
        // point fetched for one id changes it for every id that shares it.
        final PointF ctr = new PointF(0.5f, 0.5f);
        // hCenter, at (0.5, 0.9), is shared by the pin, the favorite-station marker, the general
        // POI markers and backgrounds, both scaled bus stops, and the bike, bicycle and drive-now
        // station ids.
        final PointF hCenter = new PointF(0.5f, 0.9f);

        // stationPosition, at (0.5, 0.939), is used by exactly the nine img_map_station_* ids
        // below, including img_map_station_blank, and by no other id.
        final PointF stationPosition = new PointF(0.5f, 0.939f);

        anchorPoints.put(DrawableIds.img_map_station_bus, stationPosition);
        anchorPoints.put(DrawableIds.img_map_station_cablecar, stationPosition);
        anchorPoints.put(DrawableIds.img_map_station_ferry, stationPosition);
        anchorPoints.put(DrawableIds.img_map_station_funicular, stationPosition);
        anchorPoints.put(DrawableIds.img_map_station_gondola, stationPosition);
        anchorPoints.put(DrawableIds.img_map_station_rail, stationPosition);
        anchorPoints.put(DrawableIds.img_map_station_subway, stationPosition);
        anchorPoints.put(DrawableIds.img_map_station_tram, stationPosition);
        anchorPoints.put(DrawableIds.img_map_station_blank, stationPosition);

        // ic_map_favorite_station uses hCenter, unlike the eight 44-size favorite, home, work and
        // recent markers that share anchorPointF at (0.5, 0.96).
        anchorPoints.put(DrawableIds.ic_map_favorite_station, hCenter);
        final PointF anchorPointF = new PointF(0.5f, 0.96f);
        anchorPoints.put(DrawableIds.ic_map_favorite_44_surface_dark, anchorPointF);
        anchorPoints.put(DrawableIds.ic_map_favorite_44_secondary, anchorPointF);
        anchorPoints.put(DrawableIds.ic_map_favorite_home_44_surface_dark, anchorPointF);
        anchorPoints.put(DrawableIds.ic_map_favorite_home_44_secondary, anchorPointF);
        anchorPoints.put(DrawableIds.ic_map_favorite_work_44_surface_dark, anchorPointF);
        anchorPoints.put(DrawableIds.ic_map_favorite_work_44_secondary, anchorPointF);
        anchorPoints.put(DrawableIds.ic_map_recent_44_on_surface_dark_emphasis_low, anchorPointF);
        anchorPoints.put(DrawableIds.ic_map_recent_44_secondary, anchorPointF);
        // ctr, at (0.5, 0.5), is shared by the user, center, ring, circle and direction markers,
        // the pathway icons, the trip start, the alternative station, and the taxi and vehicle
        // icons.
        anchorPoints.put(DrawableIds.img_map_user_marker, ctr);
        anchorPoints.put(DrawableIds.img_map_user_marker_arrow, ctr);
        anchorPoints.put(DrawableIds.img_map_center_marker, ctr);
        anchorPoints.put(MvfDrawableIds.map_ring_marker, ctr);
        anchorPoints.put(MvfDrawableIds.scaled_bus_stop, hCenter);
        anchorPoints.put(MvfDrawableIds.scaled_bus_stop_wo_params, hCenter);
        anchorPoints.put(MvfDrawableIds.map_general_poi, hCenter);
        anchorPoints.put(MvfDrawableIds.map_general_poi_selected, hCenter);
        anchorPoints.put(DrawableIds.map_general_poi_bg, hCenter);
        anchorPoints.put(DrawableIds.map_general_poi_bg_selected, hCenter);
        anchorPoints.put(MvfDrawableIds.map_circle_marker, ctr);
        anchorPoints.put(MvfDrawableIds.map_selected_circle_marker, ctr);
        anchorPoints.put(MvfDrawableIds.mvf_map_direction_marker, ctr);
        anchorPoints.put(MvfDrawableIds.mvf_small_map_direction_marker, ctr);
        // The 16 and 24 pathway ids all take ctr, so switching between the two sizes does not move
        // the anchor.
        anchorPoints.put(DrawableIds.img_pathway_entrance_16, ctr);
        anchorPoints.put(DrawableIds.img_pathway_entrance_24, ctr);
        anchorPoints.put(DrawableIds.img_pathway_exit_16, ctr);
        anchorPoints.put(DrawableIds.img_pathway_exit_24, ctr);
        anchorPoints.put(DrawableIds.img_pathway_both_16, ctr);
        anchorPoints.put(DrawableIds.img_pathway_both_24, ctr);

        anchorPoints.put(DrawableIds.ic_map_pin_36_secondary, hCenter);
        // The trip start uses the shared centre point, while the pin just above uses hCenter.
        anchorPoints.put(DrawableIds.ic_trip_start_16_on_surface_emphasis_high, ctr);

        // The end-trip and intermediate markers, and the on-demand destination later, each get a
        // new PointF(0.5, 0.91666). The three are equal in value but separate objects, so changing
        // one leaves the others as they are.
        anchorPoints.put(DrawableIds.ic_map_end_trip_36_secondary, new PointF(0.5f, 0.91666f));
        anchorPoints.put(DrawableIds.ic_map_intermediate_36_surface_inverse_emphasis_high, new PointF(0.5f, 0.91666f));

        anchorPoints.put(DrawableIds.ic_alternative_station_12, ctr);
        anchorPoints.put(DrawableIds.ic_map_taxi_32, ctr);
        anchorPoints.put(DrawableIds.img_map_vehicle, ctr);
        anchorPoints.put(DrawableIds.img_map_autonomous_vehicle, ctr);
        anchorPoints.put(MvfDrawableIds.mvf_bike_station, hCenter);
        anchorPoints.put(MvfDrawableIds.mvf_bicycle_station, hCenter);
        anchorPoints.put(DrawableIds.mvf_drive_now_station, hCenter);
        anchorPoints.put(MvfDrawableIds.mvf_drive_now_cluster_station, hCenter);
        // SparseArray.put replaces any value already stored for a key, so this second put for
        // mvf_drive_now_station still leaves a single mapping to hCenter.
        anchorPoints.put(DrawableIds.mvf_drive_now_station, hCenter);

        // Transportation on demand
        final PointF bottom = new PointF(0.5f, 1f);
        // These ids come from DrawableResources2. The destination gets its own point; the seven
        // 24-size pickup, drop-off, trip and selected ids after it share bottom at (0.5, 1), the
        // largest y used in this constructor.
        anchorPoints.put(DrawableResources2.wdg_tod_img_destination_36, new PointF(0.5f, 0.91666f));
        anchorPoints.put(DrawableResources2.wdg_tod_img_pickup_location_24, bottom);
        anchorPoints.put(DrawableResources2.wdg_tod_img_drop_off_24, bottom);
        anchorPoints.put(DrawableResources2.img_tod_map_trip_start_24, bottom);
        anchorPoints.put(DrawableResources2.img_tod_map_trip_end_24, bottom);
        anchorPoints.put(DrawableResources2.img_tod_map_pickup_stop_24, bottom);
        anchorPoints.put(DrawableResources2.img_tod_map_drop_off_stop_24, bottom);
        anchorPoints.put(DrawableResources2.img_tod_map_selected_pickup_24, bottom);


        // ============================================================================================
        // Legacy ids: images are mapped to client image values, or to negative ids where there is none

        resourceIdMap.put(DrawableIds.img_map_station_blank, -4242);
        // Each mapClientImage call receives a client image constant, the still-unfrozen
        // resourceIdMap and a resource id, in that order. The size-18 station constants for these
        // same ids go through ImageConverterTask.registerClientImage further down, and
        // img_map_station_blank, which has no constant in this group, gets its value directly
        // through put just above.
        MultiContinuation.mapClientImage(MVClientImage.MAP_BUS_STOP_17, resourceIdMap, DrawableIds.img_map_station_bus);
        MultiContinuation.mapClientImage(MVClientImage.MAP_CABLE_CAR_STOP_17, resourceIdMap, DrawableIds.img_map_station_cablecar);
        MultiContinuation.mapClientImage(MVClientImage.MAP_FERRY_STOP_17, resourceIdMap, DrawableIds.img_map_station_ferry);
        MultiContinuation.mapClientImage(MVClientImage.MAP_FUNICULAR_STOP_17, resourceIdMap, DrawableIds.img_map_station_funicular);
        MultiContinuation.mapClientImage(MVClientImage.MAP_GONDOLA_STOP_17, resourceIdMap, DrawableIds.img_map_station_gondola);
        MultiContinuation.mapClientImage(MVClientImage.MAP_RAIL_STOP_17, resourceIdMap, DrawableIds.img_map_station_rail);
        MultiContinuation.mapClientImage(MVClientImage.MAP_SUBWAY_STOP_17, resourceIdMap, DrawableIds.img_map_station_subway);
        MultiContinuation.mapClientImage(MVClientImage.MAP_TRAM_STOP_17, resourceIdMap, DrawableIds.img_map_station_tram);

        // Each transit-type constant pairs with the matching 24 id, and each _S constant with the
        // 16 id: for example, UI_BUS goes with ic_transit_type_bus_24_on_surface and UI_BUS_S with
        // ic_transit_type_bus_16_on_surface.
        MultiContinuation.mapClientImage(MVClientImage.UI_TRAM, resourceIdMap, DrawableIds.ic_transit_type_tram_24_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_TRAM_S, resourceIdMap, DrawableIds.ic_transit_type_tram_16_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_SUBWAY, resourceIdMap, DrawableIds.ic_transit_type_subway_24_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_SUBWAY_S, resourceIdMap, DrawableIds.ic_transit_type_subway_16_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_RAIL, resourceIdMap, DrawableIds.ic_transit_type_rail_24_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_RAIL_S, resourceIdMap, DrawableIds.ic_transit_type_rail_16_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_BUS, resourceIdMap, DrawableIds.ic_transit_type_bus_24_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_BUS_S, resourceIdMap, DrawableIds.ic_transit_type_bus_16_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_FERRY, resourceIdMap, DrawableIds.ic_transit_type_ferry_24_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_FERRY_S, resourceIdMap, DrawableIds.ic_transit_type_ferry_16_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_CABLE, resourceIdMap, DrawableIds.ic_transit_type_cable_car_24_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_CABLE_S, resourceIdMap, DrawableIds.ic_transit_type_cable_car_16_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_GONDOLA, resourceIdMap, DrawableIds.ic_transit_type_gondola_24_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_GONDOLA_S, resourceIdMap, DrawableIds.ic_transit_type_gondola_16_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_FUNICULAR, resourceIdMap, DrawableIds.ic_transit_type_funicular_24_on_surface);
        MultiContinuation.mapClientImage(MVClientImage.UI_FUNICULAR_S, resourceIdMap, DrawableIds.ic_transit_type_funicular_16_on_surface);

        // The UI_*_STOP constants map to the general station ids, the same ids the UI_*_STOP_S
        // constants are registered against at the end of this section.
        MultiContinuation.mapClientImage(MVClientImage.UI_TRAM_STOP, resourceIdMap, DrawableIds.img_general_station_tram);
        MultiContinuation.mapClientImage(MVClientImage.UI_SUBWAY_STOP, resourceIdMap, DrawableIds.img_general_station_subway);
        MultiContinuation.mapClientImage(MVClientImage.UI_RAIL_STOP, resourceIdMap, DrawableIds.img_general_station_rail);
        MultiContinuation.mapClientImage(MVClientImage.UI_FERRY_STOP, resourceIdMap, DrawableIds.img_general_station_ferry);
        MultiContinuation.mapClientImage(MVClientImage.UI_BUS_STOP, resourceIdMap, DrawableIds.img_general_station_bus);
        MultiContinuation.mapClientImage(MVClientImage.UI_CABLE_STOP, resourceIdMap, DrawableIds.img_general_station_cablecar);
        MultiContinuation.mapClientImage(MVClientImage.UI_GONDOLA_STOP, resourceIdMap, DrawableIds.img_general_station_gondola);
        MultiContinuation.mapClientImage(MVClientImage.UI_FUNICULAR_STOP, resourceIdMap, DrawableIds.img_general_station_funicular);

        MultiContinuation.mapClientImage(MVClientImage.DEFAULT_SITE, resourceIdMap, DrawableIds.ic_poi_location_24_on_surface_emphasis_high);
        MultiContinuation.mapClientImage(MVClientImage.DEFAULT_STREET, resourceIdMap, DrawableIds.ic_poi_street_24_on_surface_emphasis_high);
        MultiContinuation.mapClientImage(MVClientImage.DEFAULT_CITY, resourceIdMap, DrawableIds.ic_poi_city);

        // The line constants map to a mix of DrawableIds and MvfDrawableIds entries; every id used
        // in this block has a name stored earlier in imageNames.
        MultiContinuation.mapClientImage(MVClientImage.LINE_COLOR_INDICATOR, resourceIdMap, DrawableIds.mvf_transit_indicator);
        MultiContinuation.mapClientImage(MVClientImage.LINE_BORDER, resourceIdMap, DrawableIds.mvf_transit_border_bg);
        MultiContinuation.mapClientImage(MVClientImage.LINE_MVF, resourceIdMap, MvfDrawableIds.mvf_transit_line);
        MultiContinuation.mapClientImage(MVClientImage.ICONIFIED_LINE_MVF, resourceIdMap, MvfDrawableIds.mvf_iconified_transit_line);
        MultiContinuation.mapClientImage(MVClientImage.MULTI_ROUTE_UNIFIED_MVF, resourceIdMap, MvfDrawableIds.mvf_multi_line_itinerary);
        MultiContinuation.mapClientImage(MVClientImage.DEFAULT_LINE, resourceIdMap, MvfDrawableIds.mvf_default_line);
        MultiContinuation.mapClientImage(MVClientImage.UI_GENERAL_COLOR_LINE_ICON, resourceIdMap, MvfDrawableIds.mvf_generic_colored_line_icon);
        MultiContinuation.mapClientImage(MVClientImage.UI_GENERAL_COLOR_ICON, resourceIdMap, MvfDrawableIds.mvf_generic_colored_icon);
        MultiContinuation.mapClientImage(MVClientImage.TRANSIT_LINE_CIRCLE, resourceIdMap, DrawableIds.mvf_line_color_circle);
        MultiContinuation.mapClientImage(MVClientImage.TRANSIT_LINE_SQUARE, resourceIdMap, DrawableIds.mvf_line_color_square);

        // The six bike-layer constants map one-to-one to the six mvf_bikes_station_* ids named
        // earlier; BIKES_LAYER_BADGE_STROKE goes with mvf_bikes_station_stroke.
        MultiContinuation.mapClientImage(MVClientImage.BIKES_LAYER_POLE, resourceIdMap, DrawableIds.mvf_bikes_station_pole);
        MultiContinuation.mapClientImage(MVClientImage.BIKES_LAYER_BACKGROUND, resourceIdMap, DrawableIds.mvf_bikes_station_background);
        MultiContinuation.mapClientImage(MVClientImage.BIKES_LAYER_BIKE, resourceIdMap, DrawableIds.mvf_bikes_station_bike);
        MultiContinuation.mapClientImage(MVClientImage.BIKES_LAYER_DOCKING, resourceIdMap, DrawableIds.mvf_bikes_station_docking);
        MultiContinuation.mapClientImage(MVClientImage.BIKES_LAYER_BADGE_BACKGROUND, resourceIdMap, DrawableIds.mvf_bikes_station_badge_background);
        MultiContinuation.mapClientImage(MVClientImage.BIKES_LAYER_BADGE_STROKE, resourceIdMap, DrawableIds.mvf_bikes_station_stroke);

        MultiContinuation.mapClientImage(MVClientImage.MVF_BIKE_STATION, resourceIdMap, MvfDrawableIds.mvf_bike_station);
        MultiContinuation.mapClientImage(MVClientImage.DRIVE_NOW_CLUSTER_STATION, resourceIdMap, DrawableIds.mvf_drive_now_station_cluster);
        MultiContinuation.mapClientImage(MVClientImage.DRIVE_NOW_STATION, resourceIdMap, DrawableIds.mvf_drive_now_station);
        MultiContinuation.mapClientImage(MVClientImage.DRIVE_NOW_CLUSTER_STATION_MVF, resourceIdMap, MvfDrawableIds.mvf_drive_now_cluster_station);
        MultiContinuation.mapClientImage(MVClientImage.STOP_MULTI_AGENCY_MVF, resourceIdMap, MvfDrawableIds.mvf_station_multi_icons);
        // Ids without a client image constant get a negative literal written straight into
        // resourceIdMap, interleaved with the mapClientImage calls. Each literal in this section
        // is different from every other one.
        resourceIdMap.put(MvfDrawableIds.map_ring_marker, -1000000);
        resourceIdMap.put(DrawableIds.map_ring_outer, -1000001);
        resourceIdMap.put(DrawableIds.map_ring_inner, -1000002);
        // The bicycle illustration is mapped through a client image constant even though the ring
        // ids around it use literals.
        MultiContinuation.mapClientImage(MVClientImage.BIKES_PROVIDER_DEFAULT, resourceIdMap, DrawableIds.img_bicycle_illustration);
        resourceIdMap.put(MvfDrawableIds.scaled_bus_stop, -1000003);
        resourceIdMap.put(MvfDrawableIds.scaled_bus_stop_wo_params, -1000004);

        // Direct puts continue for the carpool routes, bicycle parts, backgrounds and markers.
        // Each id given a literal here was named earlier in imageNames.
        resourceIdMap.put(MvfDrawableIds.mvf_carpool_suggested_routes, -1000006);
        resourceIdMap.put(DrawableIds.mvf_bicycle_background, -1000007);
        resourceIdMap.put(DrawableIds.mvf_bicycle_icon, -1000008);
        resourceIdMap.put(DrawableIds.mvf_bicycle_dock_icon, -100009);
        resourceIdMap.put(DrawableIds.mvf_bicycle_station_background_large_padding, -1000010);
        resourceIdMap.put(DrawableIds.mvf_bicycle_station_background_small_padding, -1000011);
        resourceIdMap.put(DrawableIds.mvf_bicycle_station_icon, -1000012);
        resourceIdMap.put(DrawableIds.mvf_bicycle_station_dock_icon, -1000013);
        resourceIdMap.put(DrawableIds.mvf_bicycle_station_pole, -1000014);
        resourceIdMap.put(DrawableIds.mvf_oval_background, -1000015);
        resourceIdMap.put(DrawableIds.map_general_poi_bg_selected, -1000016);
        resourceIdMap.put(DrawableIds.map_general_poi_bg, -1000017);
        resourceIdMap.put(DrawableIds.mvf_oval_border, -1000018);
        resourceIdMap.put(DrawableIds.wdg_map_directional_arrow, -1000019);
        // Carpooling
        resourceIdMap.put(DrawableIds.waze_carpool_service_logo, -1000020);
        // The service logos and a few background and marker ids share one run of literals, so the
        // numeric order does not follow the grouping by kind.
        resourceIdMap.put(DrawableIds.klaxit_carpool_service_logo, -1000021);
        resourceIdMap.put(DrawableIds.karos_carpool_service_logo, -1000022);
        resourceIdMap.put(DrawableIds.blablalines_carpool_service_logo, -1000023);
        resourceIdMap.put(DrawableIds.mvf_rounded_corners_background, -1000024);
        resourceIdMap.put(DrawableIds.map_ring_inner_small, -1000025);
        resourceIdMap.put(DrawableIds.large_map_icon_bg, -1000026);
        resourceIdMap.put(DrawableIds.small_map_icon_bg, -1000027);
        resourceIdMap.put(DrawableIds.mobicoop_carpool_service_logo, -1000028);
        resourceIdMap.put(DrawableIds.ciligo_carpool_service_logo, -1000029);
        resourceIdMap.put(DrawableIds.mvf_clock_solid_16_surface_inverse_emphasis_medium, -1000030);
        resourceIdMap.put(DrawableIds.padam_carpool_service_logo, -1000031);

        // map icons
        ImageConverterTask.registerClientImage(MVClientImage.MAP_BUS_STOP_18, resourceIdMap, DrawableIds.img_map_station_bus);
        // These size-18 station constants use the same eight station ids as the size-17 constants
        // mapped earlier, so two client images point at each of those ids, matching their _17
        // names and _18 aliases.
        ImageConverterTask.registerClientImage(MVClientImage.MAP_CABLE_CAR_STOP_18, resourceIdMap, DrawableIds.img_map_station_cablecar);
        ImageConverterTask.registerClientImage(MVClientImage.MAP_FERRY_STOP_18, resourceIdMap, DrawableIds.img_map_station_ferry);
        ImageConverterTask.registerClientImage(MVClientImage.MAP_FUNICULAR_STOP_18, resourceIdMap, DrawableIds.img_map_station_funicular);
        ImageConverterTask.registerClientImage(MVClientImage.MAP_GONDOLA_STOP_18, resourceIdMap, DrawableIds.img_map_station_gondola);
        ImageConverterTask.registerClientImage(MVClientImage.MAP_RAIL_STOP_18, resourceIdMap, DrawableIds.img_map_station_rail);
        ImageConverterTask.registerClientImage(MVClientImage.MAP_SUBWAY_STOP_18, resourceIdMap, DrawableIds.img_map_station_subway);
        ImageConverterTask.registerClientImage(MVClientImage.MAP_TRAM_STOP_18, resourceIdMap, DrawableIds.img_map_station_tram);

        // Taxi
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_COLOR_BLACK, resourceIdMap, ColorRes.transparent);
        // All 18 taxi-product constants in this block, and the 3 carpool constants after it, are
        // registered against ColorRes.transparent, so 21 client images share that single id.
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_COLOR_LIX, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_COLOR_SUV, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_COLOR_VAN, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_COLOR_X, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_COLOR_XL, resourceIdMap, ColorRes.transparent);

        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MONO_BLACK, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MONO_LIX, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MONO_SUV, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MONO_VAN, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MONO_X, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MONO_XL, resourceIdMap, ColorRes.transparent);

        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MAP_BLACK, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MAP_SUV, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MAP_VAN, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MAP_X, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MAP_XL, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.TAXI_PRODUCT_MAP_GENERAL, resourceIdMap, ColorRes.transparent);

        // Carpooling
        ImageConverterTask.registerClientImage(MVClientImage.CARPOOL_RIDE, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.CARPOOL_RIDE_CLUSTER, resourceIdMap, ColorRes.transparent);
        ImageConverterTask.registerClientImage(MVClientImage.CARPOOL_RIDE_CLUSTER_MVF, resourceIdMap, ColorRes.transparent);

        // ------------------------------------------------------------------------------
        // Icons used for small leg image

        ImageConverterTask.registerClientImage(MVClientImage.UI_TRAM_STOP_S, resourceIdMap, DrawableIds.img_general_station_tram);
        // Like the UI_*_STOP constants earlier, these _S variants are registered against the
        // general station ids, so each of those ids carries both a full-size and a small constant.
        ImageConverterTask.registerClientImage(MVClientImage.UI_SUBWAY_STOP_S, resourceIdMap, DrawableIds.img_general_station_subway);
        ImageConverterTask.registerClientImage(MVClientImage.UI_RAIL_STOP_S, resourceIdMap, DrawableIds.img_general_station_rail);
        ImageConverterTask.registerClientImage(MVClientImage.UI_BUS_STOP_S, resourceIdMap, DrawableIds.img_general_station_bus);
        ImageConverterTask.registerClientImage(MVClientImage.UI_FERRY_STOP_S, resourceIdMap, DrawableIds.img_general_station_ferry);
        ImageConverterTask.registerClientImage(MVClientImage.UI_CABLE_STOP_S, resourceIdMap, DrawableIds.img_general_station_cablecar);
        ImageConverterTask.registerClientImage(MVClientImage.UI_GONDOLA_STOP_S, resourceIdMap, DrawableIds.img_general_station_gondola);
        ImageConverterTask.registerClientImage(MVClientImage.UI_FUNICULAR_STOP_S, resourceIdMap, DrawableIds.img_general_station_funicular);

        // end of legacy ids
        // ============================================================================================

        synchronized (resourceIdMap) {
            // Frozen under the map's own monitor, after every direct put and every mapClientImage
            // or registerClientImage call above; those calls receive the map only before this
            // point, and the consistency check after this reads its final contents.
            resourceIdMap.frozen = true;
        }

        // every image with a legacy id must also have a name, otherwise it can't be externalized
        final HashMap<?, ?> bar = imageNames.idToValue;
        // If every value in foo is a key of bar (that is, every id with a legacy value also has a
        // name), idsLeft is Collections.emptyList(), which is immutable. Otherwise it is a mutable
        // HashSet copy of foo's values. removeAll below runs only under that same failing
        // condition, so it never touches the immutable list.
        final Collection<Object> idsLeft = bar.keySet().containsAll(foo.values()) ? Collections.emptyList() : new HashSet<Object>(foo.values());
        // Example: if a resource id R appears among foo's values but not among bar's keys,
        // containsAll is false. idsLeft then starts as all of foo's values, and removeAll strips
        // every id that has a name, leaving just R.
        if (!bar.keySet().containsAll(foo.values())) {
            // Removing the named ids leaves exactly the resource ids that have a legacy value but
            // no entry in imageNames.
            idsLeft.removeAll(bar.keySet());
            final Collection<Object> namesLeft = new HashSet<>();
            for (Object id : idsLeft) {
                // Each leftover id is looked up with resourceIdMap.get. A HashSet also accepts a
                // null result, so each distinct lookup result adds one element even when get
                // returns nothing.
                namesLeft.add(resourceIdMap.get((Integer) id));
            }

            // idsLeft is never empty inside this branch, so namesLeft always holds at least one
            // element here, and the constructor throws rather than finishing with an id that has a
            // legacy value but no name.
            if (!namesLeft.isEmpty()) {
                // getClass() returns the concrete subclass, since ImageCoders is abstract, so the
                // message names that subclass, then ImageCoders, then the collected leftover
                // entries.
                throw new ApplicationBugException(getClass().getSimpleName() + " defines images that can't be externalized by " + ImageCoders.class.getSimpleName() + ": " + namesLeft);
            }
        }
    }

    /**
     * Set from application.getApplicationContext at the very start of the constructor, before any
     * coder or table is built.
     */
    @NonNull
    public final Context context;

    /** An {@link FreezableMap} from image resource ids to natural names */
    @NonNull
    public final FreezableMap<String> imageNames;

    /** An {@link SparseArray} from image resource ids to anchor points */
    @NonNull
    public final SparseArray<PointF> anchorPoints;

    /** An {@link FreezableMap} from image resource ids to legacy numeric image ids */
    @NonNull
    public final FreezableMap<Integer> resourceIdMap;

    /**
     * @return The image coder singleton instance.
     */
    @NonNull
    public static ImageCoders getInstance() {
        // Reads the reference once into a local, so the null check and the return use the same
        // value even if another thread changes instance between them.
        ImageCoders coders = instance.get();
        if (coders == null) {
            // Thrown whenever instance holds null, including before anything has been stored; it
            // signals a setup-order problem rather than a condition to retry.
            throw new ApplicationBugException("Have you initialized ImageCoders?");
        }
        return coders;
    }
}
