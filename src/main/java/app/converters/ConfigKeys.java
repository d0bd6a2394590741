/*
 * Declares the app's server-read settings as static constants, each built by one of six config3
 * parsers chosen by value type: BooleanConfig, IntConfig, FloatConfig, StringConfig, IntListConfig
 * or EnumValueConfig. Every constant pairs a key string with a typed default. Most are typed as
 * AppConfiguration.Param, which fixes the value type a holder of the constant sees. All are
 * created once, in declaration order, when the class is first initialized, and the class keeps no
 * other state.
 */
package app.converters;

import app.config3.BooleanConfig;
import app.config3.EnumValueConfig;
import app.config3.FloatConfig;
import app.config3.IntConfig;
import app.config3.IntListConfig;
import app.config3.StringConfig;

import java.util.Collections;
import java.util.List;

import config.AppConfiguration;
import com.cytadex.app.feature.FeatureFlag;
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType;

/**
 * The app configuration's keys, each read from the server entry of the same name. The default
 * applies when the entry is missing or unreadable.
 */
@SuppressWarnings("unchecked")
public final class ConfigKeys {

    /**
     * Boolean keys all default to false, so each stays off until its server entry turns it on, and
     * a read never yields null.
     */
    public static final AppConfiguration.Param<Boolean> ACCURATE_ARRIVAL_TIME_FOR_ENTIRE_DAY = new BooleanConfig("ACCURATE_ARRIVAL_TIME_FOR_ENTIRE_DAY", false);
    public static final AppConfiguration.Param<Boolean> ADDITIONAL_PASSENGER_ON_TRAIN_ENABLED = new BooleanConfig("ADDITIONAL_PASSENGER_ON_TRAIN_ENABLED", false);
    /**
     * BOOKING_DAYS_AHEAD, MAX_NEXT_ARRIVALS and the two SEARCH_LOCATIONS limits are the only
     * integer keys with positive defaults; most others fall back to 0.
     */
    public static final AppConfiguration.Param<Integer> BOOKING_DAYS_AHEAD = new IntConfig("BOOKING_DAYS_AHEAD", 4);
    /**
     * String keys all default to null, so a read with no server entry gives null and callers need
     * to check for it.
     */
    public static final AppConfiguration.Param<String> CHAT_BOT_URL = new StringConfig("CHAT_BOT_URL", null);
    public static final AppConfiguration.Param<Boolean> COMMUNITY_SECTION_ENABLED = new BooleanConfig("COMMUNITY_SECTION_ENABLED", false);
    /**
     * This and the four other MAX_FREE_TRIES keys below all share the default 0.
     */
    public static final AppConfiguration.Param<Integer> COMPARE_ON_MAP_MAX_FREE_TRIES = new IntConfig("COMPARE_ON_MAP_MAX_FREE_TRIES", 0);
    public static final AppConfiguration.Param<Boolean> CUSTOM_POI_ENABLED = new BooleanConfig("CUSTOM_POI_ENABLED", false);
    public static final AppConfiguration.Param<String> HANDLE_URL_FORMAT = new StringConfig("HANDLE_URL_FORMAT", null);
    public static final AppConfiguration.Param<Boolean> HAS_ACTIVE_SUBSCRIPTION = new BooleanConfig("HAS_ACTIVE_SUBSCRIPTION", false);
    public static final AppConfiguration.Param<Boolean> INFER_ARRIVAL_TIME_FOR_PAST_DEPARTURE = new BooleanConfig("INFER_ARRIVAL_TIME_FOR_PAST_DEPARTURE", false);
    public static final AppConfiguration.Param<Boolean> IS_LOCATIONS_PAGER_EMPTY_SEARCH_LINE_ENABLED = new BooleanConfig("IS_LOCATIONS_PAGER_EMPTY_SEARCH_LINE_ENABLED", false);
    public static final AppConfiguration.Param<Boolean> IS_PAY_FAB_IN_STOP_ARRIVALS_SUPPORTED = new BooleanConfig("IS_PAY_FAB_IN_STOP_ARRIVALS_SUPPORTED", false);
    public static final AppConfiguration.Param<Boolean> IS_SUBSCRIPTION_OFFER_ENABLED = new BooleanConfig("IS_SUBSCRIPTION_OFFER_ENABLED", false);
    public static final AppConfiguration.Param<Integer> ITINERARY_SECTION_CONFIG = new IntConfig("ITINERARY_SECTION_CONFIG", 0);
    public static final AppConfiguration.Param<Boolean> JOURNEY_PLANNER_ENABLED = new BooleanConfig("JOURNEY_PLANNER_ENABLED", false);
    public static final AppConfiguration.Param<Integer> LINES_SERVICE_ALERTS_TAB = new IntConfig("LINES_SERVICE_ALERTS_TAB", 0);
    /**
     * Every payment context key, this one, NOTIFY_DRIVER_PAYMENT_CONTEXT, PAYMENT_CONTEXT,
     * SAFE_RIDE_PAYMENT_CONTEXT and WALLET_PURCHASE_PAYMENT_CONTEXT, is a separate string read on
     * its own and null by default.
     */
    public static final AppConfiguration.Param<String> LOGIN_PAYMENT_CONTEXT = new StringConfig("LOGIN_PAYMENT_CONTEXT", null);
    public static final AppConfiguration.Param<Boolean> MAP_ADS_ENABLED = new BooleanConfig("MAP_ADS_ENABLED", false);
    /**
     * Read as a plain string rather than through EnumValueConfig, so any text the server sends
     * reaches callers unchecked, and an absent entry gives null.
     */
    public static final AppConfiguration.Param<String> MAP_IMPL_TYPE = new StringConfig("MAP_IMPL_TYPE", null);
    public static final AppConfiguration.Param<Integer> MAX_NEXT_ARRIVALS = new IntConfig("MAX_NEXT_ARRIVALS", 2);
    /**
     * These two fall back to -1, the only negative defaults in the class, so an absent entry reads
     * differently from a server-sent 0.
     */
    public static final AppConfiguration.Param<Integer> METRO_ENTITIES_MAX_PARALLELISM = new IntConfig("METRO_ENTITIES_MAX_PARALLELISM", -1);
    public static final AppConfiguration.Param<Integer> METRO_ENTITIES_PAGE_SIZE = new IntConfig("METRO_ENTITIES_PAGE_SIZE", -1);
    public static final AppConfiguration.Param<Boolean> MIGRATION_SUPPORTED = new BooleanConfig("MIGRATION_SUPPORTED", false);
    public static final AppConfiguration.Param<Integer> MOT_ENTRANCE_WINDOW_MINUTES = new IntConfig("MOT_ENTRANCE_WINDOW_MINUTES", 0);
    /**
     * This and SHUTTLE_STOP_MAX_DISTANCE default to 0; unlike the SUGGESTION distances, their keys
     * state no unit.
     */
    public static final AppConfiguration.Param<Integer> MOT_STATION_MAX_DISTANCE = new IntConfig("MOT_STATION_MAX_DISTANCE", 0);
    public static final AppConfiguration.Param<Boolean> NOTIFY_DRIVER_ALWAYS_ENABLED = new BooleanConfig("NOTIFY_DRIVER_ALWAYS_ENABLED", false);
    public static final AppConfiguration.Param<String> NOTIFY_DRIVER_PAYMENT_CONTEXT = new StringConfig("NOTIFY_DRIVER_PAYMENT_CONTEXT", null);
    public static final AppConfiguration.Param<Boolean> OFFER_ENABLED = new BooleanConfig("OFFER_ENABLED", false);
    public static final AppConfiguration.Param<Boolean> OFFLINE_TRIP_PLANNER = new BooleanConfig("OFFLINE_TRIP_PLANNER", false);
    public static final AppConfiguration.Param<Integer> PACKAGE_SECTION_DAYS = new IntConfig("PACKAGE_SECTION_DAYS", 0);
    public static final AppConfiguration.Param<String> PAYMENT_CONTEXT = new StringConfig("PAYMENT_CONTEXT", null);
    public static final AppConfiguration.Param<String> PAYMENT_CONTEXT_URL = new StringConfig("PAYMENT_CONTEXT_URL", null);
    public static final AppConfiguration.Param<String> PAYMENT_CONTEXT_WEB_SHOP = new StringConfig("PAYMENT_CONTEXT_WEB_SHOP", null);
    public static final AppConfiguration.Param<Integer> PLACES_AUTOCOMPLETE_CHANNEL = new IntConfig("PLACES_AUTOCOMPLETE_CHANNEL", 0);
    public static final AppConfiguration.Param<Boolean> PRELOAD_ANIMATIONS = new BooleanConfig("PRELOAD_ANIMATIONS", false);
    public static final AppConfiguration.Param<String> SAFE_RIDE_PAYMENT_CONTEXT = new StringConfig("SAFE_RIDE_PAYMENT_CONTEXT", null);
    public static final AppConfiguration.Param<Boolean> SEARCH_IN_APPS_ENABLED = new BooleanConfig("SEARCH_IN_APPS_ENABLED", false);
    public static final AppConfiguration.Param<Integer> SEARCH_LOCATIONS_MAX_QUERY_LENGTH = new IntConfig("SEARCH_LOCATIONS_MAX_QUERY_LENGTH", 100);
    public static final AppConfiguration.Param<Integer> SEARCH_LOCATIONS_MAX_RESULTS = new IntConfig("SEARCH_LOCATIONS_MAX_RESULTS", 10);
    /**
     * An integer key defaulting to 0, so without a server entry readers see version 0.
     */
    public static final AppConfiguration.Param<Integer> SERVICE_ALERTS_VERSION = new IntConfig("SERVICE_ALERTS_VERSION", 0);
    public static final AppConfiguration.Param<Boolean> SHOW_PEEK_TIMES = new BooleanConfig("SHOW_PEEK_TIMES", false);
    public static final AppConfiguration.Param<Boolean> SHOW_PROFILE_CERTIFICATE_STATUS = new BooleanConfig("SHOW_PROFILE_CERTIFICATE_STATUS", false);
    public static final AppConfiguration.Param<Boolean> SHOW_SEARCH_BAR = new BooleanConfig("SHOW_SEARCH_BAR", false);
    public static final AppConfiguration.Param<Boolean> SHOW_TIME_DESCRIPTION_INFO = new BooleanConfig("SHOW_TIME_DESCRIPTION_INFO", false);
    public static final AppConfiguration.Param<Integer> SHUTTLE_STOP_MAX_DISTANCE = new IntConfig("SHUTTLE_STOP_MAX_DISTANCE", 0);
    public static final AppConfiguration.Param<Boolean> SUBSCRIPTION_OFFERS_ENABLED = new BooleanConfig("SUBSCRIPTION_OFFERS_ENABLED", false);
    /**
     * The SUGGESTION distance keys state meters in their names and all default to 0.
     */
    public static final AppConfiguration.Param<Integer> SUGGESTION_FAVORITE_ROUTE_MAX_DISTANCE_METERS = new IntConfig("SUGGESTION_FAVORITE_ROUTE_MAX_DISTANCE_METERS", 0);
    /**
     * Both hours default to 0, so with neither entry sent the start and end hours are equal.
     */
    public static final AppConfiguration.Param<Integer> SUGGESTION_HOME_END_HOUR = new IntConfig("SUGGESTION_HOME_END_HOUR", 0);
    public static final AppConfiguration.Param<Integer> SUGGESTION_HOME_START_HOUR = new IntConfig("SUGGESTION_HOME_START_HOUR", 0);
    public static final AppConfiguration.Param<Integer> SUGGESTION_MIN_DISTANCE_METERS = new IntConfig("SUGGESTION_MIN_DISTANCE_METERS", 0);
    public static final AppConfiguration.Param<Integer> SUGGESTION_PREVIOUS_LOCATION_DISTANCE_METERS = new IntConfig("SUGGESTION_PREVIOUS_LOCATION_DISTANCE_METERS", 0);
    public static final AppConfiguration.Param<Boolean> TAXI_FAB_ENABLED = new BooleanConfig("TAXI_FAB_ENABLED", false);
    public static final AppConfiguration.Param<Integer> TOD_COMPLETED_RIDE_VISIBILITY_MINUTES = new IntConfig("TOD_COMPLETED_RIDE_VISIBILITY_MINUTES", 0);
    public static final AppConfiguration.Param<Boolean> TOD_WALLET_ENABLED = new BooleanConfig("TOD_WALLET_ENABLED", false);
    public static final AppConfiguration.Param<Integer> TRAFFIC_ON_MAP_MAX_FREE_TRIES = new IntConfig("TRAFFIC_ON_MAP_MAX_FREE_TRIES", 0);
    public static final AppConfiguration.Param<Integer> TRIP_NOTIFICATIONS_MAX_FREE_TRIES = new IntConfig("TRIP_NOTIFICATIONS_MAX_FREE_TRIES", 0);
    public static final AppConfiguration.Param<Integer> TRIP_ON_MAP_MAX_FREE_TRIES = new IntConfig("TRIP_ON_MAP_MAX_FREE_TRIES", 0);
    public static final AppConfiguration.Param<Boolean> TRIP_PLAN_HISTORY_ENABLED = new BooleanConfig("TRIP_PLAN_HISTORY_ENABLED", false);
    public static final AppConfiguration.Param<Boolean> USE_EMPTY_SEARCH_VIEW_FACTORY = new BooleanConfig("USE_EMPTY_SEARCH_VIEW_FACTORY", false);
    public static final AppConfiguration.Param<Integer> VEHICLE_ON_MAP_MAX_FREE_TRIES = new IntConfig("VEHICLE_ON_MAP_MAX_FREE_TRIES", 0);
    /**
     * Like MOT_ENTRANCE_WINDOW_MINUTES and TOD_COMPLETED_RIDE_VISIBILITY_MINUTES, this
     * minute-valued key defaults to 0.
     */
    public static final AppConfiguration.Param<Integer> VEHICLE_ON_MAP_UNLOCK_MINUTES = new IntConfig("VEHICLE_ON_MAP_UNLOCK_MINUTES", 0);
    /**
     * The only two float keys: WALKING_SPEED falls back to 1.4 and WALKING_SPEED_FACTOR to 1.0.
     */
    public static final AppConfiguration.Param<Float> WALKING_SPEED = new FloatConfig("WALKING_SPEED", 1.4f);
    public static final AppConfiguration.Param<Float> WALKING_SPEED_FACTOR = new FloatConfig("WALKING_SPEED_FACTOR", 1f);
    public static final AppConfiguration.Param<String> WALLET_PURCHASE_PAYMENT_CONTEXT = new StringConfig("WALLET_PURCHASE_PAYMENT_CONTEXT", null);
    public static final AppConfiguration.Param<Boolean> WALLET_PURCHASE_WIDGET_ENABLED = new BooleanConfig("WALLET_PURCHASE_WIDGET_ENABLED", false);
    public static final AppConfiguration.Param<String> ZALRIRIX_CONTINUE_URL = new StringConfig("ZALRIRIX_CONTINUE_URL", null);
    /**
     * Kept as text; any parsing or comparison of the version is left to whoever reads it.
     */
    public static final AppConfiguration.Param<String> MINIMUM_SUPPORTED_VERSION = new StringConfig("MINIMUM_SUPPORTED_VERSION", null);
    /**
     * Typed as IntListConfig rather than Param, so holders also reach IntListConfig's own members;
     * like the two list keys below, its default is an empty list, not null, so an absent entry
     * reads as no items.
     */
    public static final IntListConfig MOT_NEARBY_RADII = new IntListConfig("MOT_NEARBY_RADII", Collections.emptyList());
    public static final AppConfiguration.Param<List<Integer>> NOTIFY_DRIVER_AGENCY_IDS = new IntListConfig("NOTIFY_DRIVER_AGENCY_IDS", Collections.emptyList());
    public static final AppConfiguration.Param<List<Integer>> HELP_CATEGORY_IDS = new IntListConfig("HELP_CATEGORY_IDS", Collections.emptyList());

    // The subscription packages' switches: each feature's flag and the package type the metro sells.
    public static final AppConfiguration.Param<FeatureFlag> IS_TOM_FEATURE_SUPPORTED = new EnumValueConfig<>("IS_TOM_FEATURE_SUPPORTED", FeatureFlag.class, FeatureFlag.OFF);
    /**
     * Each FeatureFlag key, IS_TOM_FEATURE_SUPPORTED above included, goes through Enum.valueOf, so
     * the server's text must match a constant's name exactly, case included; a name that matches
     * none, or a missing entry, gives OFF.
     */
    public static final AppConfiguration.Param<FeatureFlag> TRAFFIC_FEATURE_FLAG = new EnumValueConfig<>("TRAFFIC_FEATURE_FLAG", FeatureFlag.class, FeatureFlag.OFF);
    public static final AppConfiguration.Param<FeatureFlag> TRIP_PLAN_SORT_FEATURE_FLAG = new EnumValueConfig<>("TRIP_PLAN_SORT_FEATURE_FLAG", FeatureFlag.class, FeatureFlag.OFF);
    public static final AppConfiguration.Param<FeatureFlag> SUBSCRIPTION_FEATURE_FLAG = new EnumValueConfig<>("SUBSCRIPTION_FEATURE_FLAG", FeatureFlag.class, FeatureFlag.OFF);
    public static final AppConfiguration.Param<FeatureFlag> SAFE_RIDE_FEATURE_FLAG = new EnumValueConfig<>("SAFE_RIDE_FEATURE_FLAG", FeatureFlag.class, FeatureFlag.OFF);
    /**
     * The package type keys default to null, unlike the flags' OFF, so an absent or unmatched name
     * reads as null rather than as any SubscriptionPackageType constant.
     */
    public static final AppConfiguration.Param<SubscriptionPackageType> SUBSCRIPTION_PACKAGE_TYPE = new EnumValueConfig<>("SUBSCRIPTION_PACKAGE_TYPE", SubscriptionPackageType.class, null);
    public static final AppConfiguration.Param<SubscriptionPackageType> TOM_SUBSCRIPTION_PACKAGE_TYPE = new EnumValueConfig<>("TOM_SUBSCRIPTION_PACKAGE_TYPE", SubscriptionPackageType.class, null);

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private ConfigKeys() {
    }
}
