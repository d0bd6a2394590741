package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.TransitStop;
import com.cytadex.util.time.Time;

/**
 * A walk inside a station, from one of its pathways (entrances, platforms) to another.
 */
public class PathwayWalkLeg extends JourneyLeg {

    @NonNull
    public final DbEntityRef<TransitStop> stopRef;
    public final ServerId originPathwayId;
    public final ServerId destinationPathwayId;

    public PathwayWalkLeg(@NonNull Time startTime, @NonNull Time endTime, LocationDescriptor origin,
                          LocationDescriptor destination, Polyline polyline, @NonNull DbEntityRef<TransitStop> stopRef,
                          ServerId originPathwayId, ServerId destinationPathwayId) {
        super(startTime, endTime, origin, destination, polyline);
        this.stopRef = stopRef;
        this.originPathwayId = originPathwayId;
        this.destinationPathwayId = destinationPathwayId;
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        return visitor.visit(this);
    }
}
