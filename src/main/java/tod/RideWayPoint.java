package tod;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;

import java.util.Objects;

/**
 * A stop on an on-demand ride's route, as its real-time information lists them: what happens there
 * (0 before the pickup, 1 the pickup, 2 on the ride, 3 the drop-off), where it is, the direction it
 * is named by, the vehicle's bearing there (0 to 360 degrees), and how many passengers get on and off.
 */
public final class RideWayPoint {

    public final int type;
    @NonNull
    public final ServerId id;
    @NonNull
    public final LatLonE6 location;
    public final String directionName;
    public final float bearing;
    public final int pickupCount;
    public final int dropOffCount;

    public RideWayPoint(int type, @NonNull ServerId id, @NonNull LatLonE6 location, String directionName,
                        float bearing, int pickupCount, int dropOffCount) {
        this.type = type;
        this.id = id;
        this.location = location;
        this.directionName = directionName;
        this.bearing = bearing;
        this.pickupCount = pickupCount;
        this.dropOffCount = dropOffCount;
    }

    // A route is asked for again when its waypoints change, so two equal way points are the same in
    // every field.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RideWayPoint)) return false;
        RideWayPoint other = (RideWayPoint) o;
        return type == other.type && Float.compare(bearing, other.bearing) == 0 && pickupCount == other.pickupCount
                && dropOffCount == other.dropOffCount && id.equals(other.id) && location.equals(other.location)
                && Objects.equals(directionName, other.directionName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id, location, directionName, bearing, pickupCount, dropOffCount);
    }

    @NonNull
    @Override
    public String toString() {
        return "RideWayPoint{type=" + type + ", id=" + id + ", location=" + location + "}";
    }
}
