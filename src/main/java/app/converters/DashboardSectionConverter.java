/*
 * Maps a protocol dashboard-section enum constant to the app's DashboardSection, as the convert
 * step of an EnumConfig built from a key, an enum class and a default list. Most constants map to
 * a constant of the same name. Several are renamed, for example NO_GPS to LOCATION_SERVICES_ALERT
 * and ATAF_TICKETS to SMS_TICKETS.
 */
package app.converters;

import androidx.annotation.NonNull;

import com.cytadex.app.home.dashboard.DashboardSection;
import com.telmezo.cytadex.protocol.conf.MVDashboardSection;

import java.util.List;

import app.config3.EnumConfig;

public final class DashboardSectionConverter extends EnumConfig {

    @Override
    public Object convert(@NonNull Enum value) throws Exception {
        // The cast requires the config's enum class to be MVDashboardSection; any other enum
        // throws ClassCastException.
        MVDashboardSection type = (MVDashboardSection) value;
        switch (type) {
            case NO_GPS:
                return DashboardSection.LOCATION_SERVICES_ALERT;
            // Renamed: ACTIVE_NAVIGATION becomes NAVIGABLE.
            case ACTIVE_NAVIGATION:
                return DashboardSection.NAVIGABLE;
            case FAVORITE_LOCATIONS:
                return DashboardSection.FAVORITE_LOCATIONS;
            case WALLET:
                return DashboardSection.WALLET;
            case FAVORITE_STATIONS:
                return DashboardSection.FAVORITE_STATIONS;
            // Renamed: RECENT_ITINERARIES becomes ITINERARY_HISTORY.
            case RECENT_ITINERARIES:
                return DashboardSection.ITINERARY_HISTORY;
            case PROMOTION:
                return DashboardSection.PROMOTION;
            case MOT:
                return DashboardSection.MOT;
            case COMMUNITY:
                return DashboardSection.COMMUNITY;
            case TICKETS:
                return DashboardSection.TICKETS;
            case WEB_PAGES:
                return DashboardSection.WEB_PAGES;
            case TOD:
                return DashboardSection.TOD;
            case ADS:
                return DashboardSection.ADS;
            case SUGGESTIONS:
                return DashboardSection.SUGGESTIONS;
            // Only the word split differs: BUSITALIA_TOD becomes BUS_ITALIA_TOD.
            case BUSITALIA_TOD:
                return DashboardSection.BUS_ITALIA_TOD;
            case ATAF_TICKETS:
                return DashboardSection.SMS_TICKETS;
            case TAXI:
                return DashboardSection.TAXI;
            case TOPUP:
                return DashboardSection.TOPUP;
            case QUICK_PURCHASE:
                return DashboardSection.QUICK_PURCHASE;
            case PACKAGE:
                return DashboardSection.PACKAGE;
            case FAVORITE_ROUTES:
                return DashboardSection.FAVORITE_ROUTES;
            case INTERCITY:
                return DashboardSection.INTERCITY;
            case CONTENT_CARD:
                return DashboardSection.CONTENT_CARD;
            // Any constant not listed here yields null instead of throwing.
            default:
                return null;
        }
    }

    /**
     * All arguments pass unchanged to EnumConfig.
     */
    public DashboardSectionConverter(String key, Class enumClass, List defaultValue) {
        super(key, enumClass, defaultValue);
    }
}
