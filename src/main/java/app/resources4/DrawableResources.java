/*
 * Maps each name to a fixed int through public static fields, with no methods to look anything up.
 * The fields are not final, so they are not compile-time constants. They cannot serve as switch
 * case labels, they are read at run time, and an assignment anywhere changes what every later
 * reader sees. Going down the list, the names run in ASCII order and the values only rise. Each
 * step adds one, except at the skipped numbers noted below.
 */
package app.resources4;

public final class DrawableResources {
    /**
     * The first value is 2130903041. The next field gets 2130903042, and each step down adds one
     * unless a gap is noted.
     */
    public static int blablalines_carpool_service_logo = 2130903041;
    /**
     * ca_states and ca_states_code hold adjacent values, 2130903042 and 2130903043. us_states and
     * us_states_code follow the same pattern with 2130903196 and 2130903197.
     */
    public static int ca_states = 2130903042;
    public static int ca_states_code = 2130903043;
    public static int ciligo_carpool_service_logo = 2130903044;
    /**
     * The three fields ending in emphasis_low are not contiguous. ic_home and ic_pin take
     * 2130903045 and 2130903046, while ic_work lands at 2130903102, after the ic_poi and
     * ic_transit_type runs, because a field's position follows name order.
     */
    public static int ic_home_24_on_surface_emphasis_low = 2130903045;
    public static int ic_pin_24_on_surface_emphasis_low = 2130903046;
    public static int ic_poi_airport_24_on_surface_emphasis_high = 2130903047;
    public static int ic_poi_amusement_park_24_on_surface_emphasis_high = 2130903048;
    public static int ic_poi_bank_24_on_surface_emphasis_high = 2130903049;
    public static int ic_poi_bus_station_24_on_surface_emphasis_high = 2130903050;
    public static int ic_poi_business_24_on_surface_emphasis_high = 2130903051;
    public static int ic_poi_cafe_24_on_surface_emphasis_high = 2130903052;
    public static int ic_poi_casino_24_on_surface_emphasis_high = 2130903053;
    public static int ic_poi_church_24_on_surface_emphasis_high = 2130903054;
    /**
     * ic_poi_city is the only ic_poi name without the 24_on_surface_emphasis_high suffix, yet it
     * keeps the run's plus-one step at 2130903055.
     */
    public static int ic_poi_city = 2130903055;
    public static int ic_poi_education_24_on_surface_emphasis_high = 2130903056;
    public static int ic_poi_firestation_24_on_surface_emphasis_high = 2130903057;
    public static int ic_poi_food_24_on_surface_emphasis_high = 2130903058;
    public static int ic_poi_gas_station_24_on_surface_emphasis_high = 2130903059;
    public static int ic_poi_government_office_24_on_surface_emphasis_high = 2130903060;
    public static int ic_poi_hindu_temple_24_on_surface_emphasis_high = 2130903061;
    public static int ic_poi_hospital_24_on_surface_emphasis_high = 2130903062;
    public static int ic_poi_intersection_24_on_surface_emphasis_high = 2130903063;
    public static int ic_poi_library_24_on_surface_emphasis_high = 2130903064;
    public static int ic_poi_location_24_on_surface_emphasis_high = 2130903065;
    public static int ic_poi_mosque_24_on_surface_emphasis_high = 2130903066;
    public static int ic_poi_movie_theatre_24_on_surface_emphasis_high = 2130903067;
    public static int ic_poi_museum_24_on_surface_emphasis_high = 2130903068;
    public static int ic_poi_neighborhood_24_on_surface_emphasis_high = 2130903069;
    public static int ic_poi_park_24_on_surface_emphasis_high = 2130903070;
    public static int ic_poi_parking_24_on_surface_emphasis_high = 2130903071;
    public static int ic_poi_pharm_24_on_surface_emphasis_high = 2130903072;
    public static int ic_poi_place_of_worship_24_on_surface_emphasis_high = 2130903073;
    public static int ic_poi_plaza_24_on_surface_emphasis_high = 2130903074;
    public static int ic_poi_police_24_on_surface_emphasis_high = 2130903075;
    public static int ic_poi_post_office_24_on_surface_emphasis_high = 2130903076;
    public static int ic_poi_pub_24_on_surface_emphasis_high = 2130903077;
    public static int ic_poi_shopping_24_on_surface_emphasis_high = 2130903078;
    public static int ic_poi_stadium_24_on_surface_emphasis_high = 2130903079;
    public static int ic_poi_street_24_on_surface_emphasis_high = 2130903080;
    public static int ic_poi_synagogue_24_on_surface_emphasis_high = 2130903081;
    public static int ic_poi_taxi_24_on_surface_emphasis_high = 2130903082;
    public static int ic_poi_tourism_24_on_surface_emphasis_high = 2130903083;
    public static int ic_poi_train_station_24_on_surface_emphasis_high = 2130903084;
    public static int ic_poi_zoo_24_on_surface_emphasis_high = 2130903085;
    /**
     * The sixteen ic_transit_type fields pair a 16 name and a 24 name for each of eight kinds, and
     * each pair holds consecutive values. For example, bus 16 is 2130903086 and bus 24 is
     * 2130903087.
     */
    public static int ic_transit_type_bus_16_on_surface = 2130903086;
    public static int ic_transit_type_bus_24_on_surface = 2130903087;
    public static int ic_transit_type_cable_car_16_on_surface = 2130903088;
    public static int ic_transit_type_cable_car_24_on_surface = 2130903089;
    public static int ic_transit_type_ferry_16_on_surface = 2130903090;
    public static int ic_transit_type_ferry_24_on_surface = 2130903091;
    public static int ic_transit_type_funicular_16_on_surface = 2130903092;
    public static int ic_transit_type_funicular_24_on_surface = 2130903093;
    public static int ic_transit_type_gondola_16_on_surface = 2130903094;
    public static int ic_transit_type_gondola_24_on_surface = 2130903095;
    public static int ic_transit_type_rail_16_on_surface = 2130903096;
    public static int ic_transit_type_rail_24_on_surface = 2130903097;
    public static int ic_transit_type_subway_16_on_surface = 2130903098;
    public static int ic_transit_type_subway_24_on_surface = 2130903099;
    public static int ic_transit_type_tram_16_on_surface = 2130903100;
    public static int ic_transit_type_tram_24_on_surface = 2130903101;
    public static int ic_work_24_on_surface_emphasis_low = 2130903102;
    public static int img_bicycle_illustration = 2130903103;
    /**
     * The eight img_general_station fields (2130903104 to 2130903111) list the same kinds in the
     * same order as the img_map_station fields from bus to tram (2130903114 to 2130903121). So
     * each kind's two values are ten apart, for example 2130903104 and 2130903114 for bus.
     */
    public static int img_general_station_bus = 2130903104;
    public static int img_general_station_cablecar = 2130903105;
    public static int img_general_station_ferry = 2130903106;
    public static int img_general_station_funicular = 2130903107;
    public static int img_general_station_gondola = 2130903108;
    public static int img_general_station_rail = 2130903109;
    public static int img_general_station_subway = 2130903110;
    public static int img_general_station_tram = 2130903111;
    public static int img_generic_station = 2130903112;
    /**
     * img_map_station_blank, at 2130903113, has no img_general_station counterpart. It sits just
     * after img_generic_station at 2130903112, between the two station runs.
     */
    public static int img_map_station_blank = 2130903113;
    public static int img_map_station_bus = 2130903114;
    public static int img_map_station_cablecar = 2130903115;
    public static int img_map_station_ferry = 2130903116;
    public static int img_map_station_funicular = 2130903117;
    public static int img_map_station_gondola = 2130903118;
    public static int img_map_station_rail = 2130903119;
    public static int img_map_station_subway = 2130903120;
    public static int img_map_station_tram = 2130903121;
    /**
     * 2130903122 is skipped: img_map_station_tram holds 2130903121 and karos_carpool_service_logo
     * holds 2130903123.
     */
    public static int karos_carpool_service_logo = 2130903123;
    public static int klaxit_carpool_service_logo = 2130903124;
    public static int large_map_icon_bg = 2130903125;
    /**
     * Five values, 2130903126 to 2130903130, are skipped between large_map_icon_bg at 2130903125
     * and map_general_poi_bg at 2130903131.
     */
    public static int map_general_poi_bg = 2130903131;
    public static int map_general_poi_bg_selected = 2130903132;
    public static int map_ring_inner = 2130903133;
    public static int map_ring_inner_small = 2130903134;
    public static int map_ring_marker = 2130903135;
    public static int map_ring_outer = 2130903136;
    public static int mobicoop_carpool_service_logo = 2130903137;
    /**
     * 2130903138 is skipped between mobicoop_carpool_service_logo at 2130903137 and mvf_bicycle at
     * 2130903139.
     */
    public static int mvf_bicycle = 2130903139;
    public static int mvf_bicycle_background = 2130903140;
    public static int mvf_bicycle_dock_icon = 2130903141;
    public static int mvf_bicycle_icon = 2130903142;
    public static int mvf_bicycle_station = 2130903143;
    public static int mvf_bicycle_station_background_large_padding = 2130903144;
    public static int mvf_bicycle_station_background_small_padding = 2130903145;
    public static int mvf_bicycle_station_dock_icon = 2130903146;
    public static int mvf_bicycle_station_icon = 2130903147;
    public static int mvf_bicycle_station_pole = 2130903148;
    public static int mvf_bike_station = 2130903149;
    public static int mvf_bikes_station_background = 2130903150;
    public static int mvf_bikes_station_badge_background = 2130903151;
    public static int mvf_bikes_station_bike = 2130903152;
    public static int mvf_bikes_station_docking = 2130903153;
    public static int mvf_bikes_station_pole = 2130903154;
    public static int mvf_bikes_station_stroke = 2130903155;
    public static int mvf_carpool_suggested_routes = 2130903156;
    public static int mvf_clock_solid_16_surface_inverse_emphasis_medium = 2130903157;
    public static int mvf_default_line = 2130903158;
    public static int mvf_drive_now_cluster_station = 2130903159;
    public static int mvf_drive_now_station = 2130903160;
    public static int mvf_drive_now_station_cluster = 2130903161;
    public static int mvf_generic_colored_icon = 2130903162;
    public static int mvf_generic_colored_line_icon = 2130903163;
    public static int mvf_iconified_transit_line = 2130903164;
    public static int mvf_line_color_circle = 2130903165;
    public static int mvf_line_color_square = 2130903166;
    public static int mvf_multi_line_itinerary = 2130903167;
    public static int mvf_oval_background = 2130903168;
    public static int mvf_oval_border = 2130903169;
    public static int mvf_rounded_corners_background = 2130903170;
    public static int mvf_station_multi_icons = 2130903171;
    public static int mvf_transit_border_bg = 2130903172;
    public static int mvf_transit_indicator = 2130903173;
    public static int mvf_transit_line = 2130903174;
    /**
     * Six values, 2130903175 to 2130903180, are skipped between mvf_transit_line at 2130903174 and
     * scaled_bus_stop at 2130903181.
     */
    public static int scaled_bus_stop = 2130903181;
    public static int scaled_bus_stop_wo_params = 2130903182;
    public static int small_map_icon_bg = 2130903183;
    /**
     * Six more values, 2130903184 to 2130903189, are skipped after small_map_icon_bg at
     * 2130903183. The six upgrade fields then take 2130903190 to 2130903195 in V1ToV2 to V6ToV7
     * order.
     */
    public static int upgradeV1ToV2 = 2130903190;
    public static int upgradeV2ToV3 = 2130903191;
    public static int upgradeV3ToV4 = 2130903192;
    public static int upgradeV4ToV5 = 2130903193;
    public static int upgradeV5ToV6 = 2130903194;
    public static int upgradeV6ToV7 = 2130903195;
    public static int us_states = 2130903196;
    public static int us_states_code = 2130903197;
    public static int waze_carpool_service_logo = 2130903198;
    /**
     * This field holds the highest value, 2130903199, so every value in this class lies between
     * 2130903041 and 2130903199.
     */
    public static int wdg_map_directional_arrow = 2130903199;
}
