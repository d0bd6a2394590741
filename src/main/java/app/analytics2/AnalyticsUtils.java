package app.analytics2;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.cytadex.transit.TransitType;
import com.cytadex.util.CurrencyAmount;

import java.util.Locale;

/**
 * Turns the app's values into the plain strings analytics attributes carry: an enum constant
 * becomes its lower-case name, a leg type its step name, an amount its plain decimal value.
 * Null stays null, so an attribute without a value stays empty.
 */
public final class AnalyticsUtils {

    /** Step names by leg type number (see Leg.getType()); unknown numbers report "unknown_step". */
    private static final String[] LEG_STEPS = {null, "walk_step", "transit_line_step", "wait_to_transit_line_step",
            "wait_to_taxi_step", "taxi_step", "carpool_step", "event_step", "path_way_walk_step",
            "multi_transit_lines_step", "wait_to_multi_transit_lines_step", "bicycle_step",
            "bicycle_rental_step", null, "dockless_bicycle_step", "dockless_scooter_step", "dockless_moped_step",
            "dockless_car_step", "car_step"};

    private AnalyticsUtils() {
    }

    @Nullable
    public static String toAnalyticsValue(@Nullable Enum<?> value) {
        return value == null ? null : value.name().toLowerCase(Locale.US);
    }

    @Nullable
    public static String toAttributeValue(@Nullable Enum<?> value) {
        return toAnalyticsValue(value);
    }

    @Nullable
    public static String embarkationTypeValue(@Nullable Enum<?> value) {
        return toAnalyticsValue(value);
    }

    @Nullable
    public static String toServiceAlertType(@Nullable Enum<?> category) {
        return toAnalyticsValue(category);
    }

    @Nullable
    public static String getServiceAlertType(@Nullable Enum<?> type) {
        return toAnalyticsValue(type);
    }

    @Nullable
    public static String getServiceAlertEventParameterTypeHelper(@Nullable Enum<?> type) {
        return toAnalyticsValue(type);
    }

    @Nullable
    public static String toAnalyticsType(@Nullable Enum<?> type) {
        return toAnalyticsValue(type);
    }

    @Nullable
    public static String locationTypeValue(@Nullable Enum<?> type) {
        return toAnalyticsValue(type);
    }

    @Nullable
    public static String getTypeName(@Nullable Enum<?> type) {
        return toAnalyticsValue(type);
    }

    @Nullable
    public static String getNetworkTypeAnalyticValue(@Nullable Enum<?> networkType) {
        return toAnalyticsValue(networkType);
    }

    /** A transit type is reported by its vehicle, which does not change with the app's language. */
    @Nullable
    public static String getTransitTypeValue(@Nullable TransitType transitType) {
        return transitType == null ? null : toAnalyticsValue(transitType.vehicleType);
    }

    @Nullable
    public static String getTransitTypeName(@Nullable TransitType transitType) {
        return getTransitTypeValue(transitType);
    }

    public static String legTypeToString(int legType) {
        String step = legType >= 0 && legType < LEG_STEPS.length ? LEG_STEPS[legType] : null;
        return step != null ? step : "unknown_step";
    }

    public static String legTypeName(int legType) {
        return legTypeToString(legType);
    }

    /** The amount without its currency (the currency code goes in its own attribute). */
    @Nullable
    public static String formatAmount(@Nullable CurrencyAmount amount) {
        return amount == null ? null : amount.amount.toPlainString();
    }

    /** The dialog button that was clicked, by its DialogInterface id. */
    public static String dialogActionType(int buttonId) {
        switch (buttonId) {
            case DialogInterface.BUTTON_POSITIVE:
                return "positive";
            case DialogInterface.BUTTON_NEGATIVE:
                return "negative";
            case DialogInterface.BUTTON_NEUTRAL:
                return "neutral";
            default:
                return "unknown";
        }
    }
}
