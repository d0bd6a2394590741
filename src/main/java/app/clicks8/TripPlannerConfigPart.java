/*
 * Registers the trip planner configuration as an app data part and, when loaded, splits the stored
 * transport type infos into two lists by transport type. getPartNames adds this part's name to the
 * superclass's names. loadPartData reads the prefs object stored under that same name from the
 * AppDataManager, then returns both filtered lists as a TripPlannerTransportConfig.
 */
package app.clicks8;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoadFailedException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.tripplanner.TripPlannerTransportType;
import com.cytadex.tripplanner.TripPlannerTransportTypeInfo;

import app.appdata.AppDataPart;
import app.tripplanner.prefs.TripPlannerPrefs;

import app.collections.CollectionFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

/**
 * {@link AppDataPart} implementation for the trip planner config.
 */
public final class TripPlannerConfigPart extends AppDataPart {

    /**
     * Serves both as the name this part registers and as the key loadPartData reads from the
     * AppDataManager.
     */
    private static final String PART_NAME = "TRIP_PLANNER_CONFIGURATION";

    @NonNull
    public static final EnumSet<TripPlannerTransportType> MAIN_TRANSPORT_TYPES = EnumSet.of(
            TripPlannerTransportType.TRAM,
            TripPlannerTransportType.SUBWAY,
            TripPlannerTransportType.TRAIN,
            TripPlannerTransportType.BUS,
            TripPlannerTransportType.FERRY,
            TripPlannerTransportType.CABLE,
            TripPlannerTransportType.GONDOLA,
            TripPlannerTransportType.FUNICULAR);

    @NonNull
    public static final EnumSet<TripPlannerTransportType> OTHER_TRANSPORT_TYPES = EnumSet.complementOf(MAIN_TRANSPORT_TYPES);

    @Override
    @NonNull
    public final HashSet<String> getPartNames(@NonNull Context context) {
        final HashSet<String> partNames = super.getPartNames(context);
        partNames.add(PART_NAME);
        return partNames;
    }

    @Override
    public final Object loadPartData(@NonNull Context context, @NonNull AppDataManager axis, @NonNull String partName)
            throws IOException, AppDataPartLoadFailedException, ServerException {
        // partName is not consulted; the data is always looked up under PART_NAME, and a missing
        // entry yields null instead of a config.
        final TripPlannerPrefs tripPlannerPrefs = (TripPlannerPrefs) axis.getData(PART_NAME);
        if (tripPlannerPrefs == null) {
            return null;
        }
        final List<TripPlannerTransportTypeInfo> transportTypes = tripPlannerPrefs.transportTypeInfos;
        // For example, infos of type BUS and TRAM go to the first list, while an info of any type
        // outside the eight main ones goes to the second.
        final ArrayList<TripPlannerTransportTypeInfo> availableTransportTypes = CollectionFilter.filter(transportTypes, tripPlannerTransportTypeInfo ->
                MAIN_TRANSPORT_TYPES.contains(tripPlannerTransportTypeInfo.getTransportType()));
        final ArrayList<TripPlannerTransportTypeInfo> availableFenteTixTypes = CollectionFilter.filter(transportTypes, input ->
                OTHER_TRANSPORT_TYPES.contains(input.getTransportType()));
        return new TripPlannerTransportConfig(availableTransportTypes, availableFenteTixTypes);
    }
}
