package app.resources4;

import android.content.ContextWrapper;
import android.location.Location;

import com.cytadex.CytadexActivity;
import com.cytadex.navigation.LocationNavigator;

import location.LocationCallback;

/** Forwards location updates to a CytadexActivity or to a LocationNavigator, chosen by type. */
public final class LocationForwarder implements LocationCallback
{

    public final int type;

    public final ContextWrapper target;

    public LocationForwarder(ContextWrapper target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // Type 0 requires a CytadexActivity target. Any other value expects a LocationNavigator,
        // and a mismatched target fails its cast on the first update.
        switch (type)
        {
            case 0:
                CytadexActivity activity = (CytadexActivity) target;
                activity.onLocationUpdate(location);
                break;
            default:
                LocationNavigator locationNavigator = (LocationNavigator) target;
                locationNavigator.updateLocation(location);
                break;
        }
    }
}
