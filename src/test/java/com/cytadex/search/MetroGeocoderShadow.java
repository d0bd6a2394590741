/*
 * A Robolectric shadow of the platform Geocoder that reports itself present and answers the
 * listener form of getFromLocationName from a static table the tests fill. A match is any address
 * stored under the exact name that lies inside the given box, up to maxResults. The matches go to
 * the listener directly, on the calling thread.
 */
package com.cytadex.search;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's geocoder service, the outermost edge of the forward geocoding: it answers a name
 * with the addresses set for it, within the bounds asked for.
 */
@Implements(Geocoder.class)
public class MetroGeocoderShadow {
    /**
     * Static, and so shared by every Geocoder instance; entries stay until a test replaces or
     * removes them.
     */
    public static final Map<String, List<Address>> answers = new HashMap<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, double lowerLeftLatitude, double lowerLeftLongitude,
                                       double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        List<Address> known = answers.get(locationName);
        if (known != null) {
            for (Address address : known) {
                // The bounds are inclusive on both ends, and once maxResults addresses are found
                // the rest are skipped; an unknown name gives an empty list, not null.
                if (address.getLatitude() >= lowerLeftLatitude && address.getLatitude() <= upperRightLatitude
                        && address.getLongitude() >= lowerLeftLongitude && address.getLongitude() <= upperRightLongitude
                        && found.size() < maxResults) {
                    found.add(address);
                }
            }
        }
        listener.onGeocode(found);
    }
}
