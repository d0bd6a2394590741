/*
 * Maps a protocol itinerary quick-action constant to the app's QuickAction for an EnumConfig. Each
 * listed case gets the ITINERARY2_ prefix, and some also change their names.
 */
package app.converters;

import androidx.annotation.NonNull;

import com.cytadex.app.actions.QuickAction;
import com.telmezo.cytadex.protocol.conf.MVItineraryQuickAction;

import java.util.List;

import app.config3.EnumConfig;

public final class QuickActionConverter extends EnumConfig {

    @Override
    public Object convert(@NonNull Enum value) throws Exception {
        MVItineraryQuickAction type = (MVItineraryQuickAction) value;
        switch (type) {
            case NAVIGATE:
                return QuickAction.ITINERARY2_NAVIGATE;
            case SHARE:
                return QuickAction.ITINERARY2_SHARE;
            case REPORT:
                return QuickAction.ITINERARY2_REPORT;
            case PURCHASE_TICKET:
                return QuickAction.ITINERARY2_TICKETING;
            // Renamed: VALIDATE becomes ITINERARY2_MOT.
            case VALIDATE:
                return QuickAction.ITINERARY2_MOT;
            case NOTIFY_DRIVER:
                return QuickAction.ITINERARY2_NOTIFY_DRIVER;
            // Renamed: LIVE_LOCATION becomes ITINERARY2_TRIP_ON_MAP.
            case LIVE_LOCATION:
                return QuickAction.ITINERARY2_TRIP_ON_MAP;
            // Unlisted constants give null. A non-MVItineraryQuickAction enum fails at the cast
            // above.
            default:
                return null;
        }
    }

    public QuickActionConverter(String key, Class enumClass, List defaultValue) {
        super(key, enumClass, defaultValue);
    }
}
