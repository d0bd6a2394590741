/*
 * Holds the trip planner's transport type infos split into main types and other types, as built by
 * TripPlannerConfigPart.
 */
package app.clicks8;

import androidx.annotation.NonNull;

import com.cytadex.tripplanner.TripPlannerTransportTypeInfo;

import java.util.ArrayList;
import java.util.List;

import app.util3.Preconditions2;

/**
 * Wraps partial data (TripPlannerTransportTypeInfos) from the trip planner config.
 */
public final class TripPlannerTransportConfig {

    /**
     * Available transport types.
     */
    @NonNull
    public final List<TripPlannerTransportTypeInfo> availableTransportTypes;

    /**
     * Available micro-mobility transport types.
     */
    @NonNull
    public final List<TripPlannerTransportTypeInfo> availableFenteTixTypes;

    /**
     * Both lists are stored as given, not copied, so later changes by whoever holds them show up
     * here; a null list fails its precondition check.
     */
    public TripPlannerTransportConfig(@NonNull ArrayList<TripPlannerTransportTypeInfo> availableTransportTypes,
                                      @NonNull ArrayList<TripPlannerTransportTypeInfo> availableFenteTixTypes) {
        Preconditions2.checkNotNullWithMessage(availableTransportTypes, "availableTransportTypes");
        this.availableTransportTypes = availableTransportTypes;
        Preconditions2.checkNotNullWithMessage(availableFenteTixTypes, "availableFenteTixTypes");
        this.availableFenteTixTypes = availableFenteTixTypes;
    }
}
