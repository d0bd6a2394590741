/*
 * Persists one android.location.Location as a flagged group of keys under
 * "last_destination_location_pref": provider, latitude, longitude, time, and the optional
 * accuracy, altitude, speed and bearing. The inherited write calls writeFields before it sets the
 * marker key, and read calls readFields only after it finds that marker, so a Location is rebuilt
 * only from a saved group. Optional fields are stored only when the Location reports having them
 * and restored only when their keys exist, so the has* flags survive a round trip.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.Location;

import androidx.annotation.NonNull;

public final class LastDestinationLocationPreference extends FlaggedPreference {

    @NonNull
    public final StringPreference providerPref = new StringPreference(keyFor("last_destination_location_pref", "provider"), null);

    @NonNull
    public final DoublePreference latPref = new DoublePreference(keyFor("last_destination_location_pref", "lat"));

    @NonNull
    public final DoublePreference lonPref = new DoublePreference(keyFor("last_destination_location_pref", "lon"));

    /**
     * Time is read through this preference but written with editor.putLong directly; both use the
     * same key, so the values agree.
     */
    @NonNull
    public final LongPreference timePref = new LongPreference(keyFor("last_destination_location_pref", "et"), 0);

    @NonNull
    public final FloatPreference accuracyPref = new FloatPreference(keyFor("last_destination_location_pref", "acc"));

    @NonNull
    public final DoublePreference altitudePref = new DoublePreference(keyFor("last_destination_location_pref", "alt"));

    @NonNull
    public final FloatPreference speedPref = new FloatPreference(keyFor("last_destination_location_pref", "speed"));

    @NonNull
    public final FloatPreference bearingPref = new FloatPreference(keyFor("last_destination_location_pref", "bearing"));

    public LastDestinationLocationPreference() {
        // Default value null: read returns null until a location has been written.
        super("last_destination_location_pref", null);
    }

    @Override
    public final Object readFields(SharedPreferences sharedPreferences) {
        Location location = new Location(this.providerPref.read(sharedPreferences));

        location.setLatitude(this.latPref.read(sharedPreferences));

        location.setLongitude(this.lonPref.read(sharedPreferences));

        location.setTime(this.timePref.read(sharedPreferences));

        // Checks for the key rather than reading with the 0 default, so accuracy is not marked
        // present when it was never saved; the same applies to the three checks below.
        if(sharedPreferences.contains(this.accuracyPref.name)) {
            location.setAccuracy(this.accuracyPref.read(sharedPreferences));
        }

        if(sharedPreferences.contains(this.altitudePref.name)) {
            location.setAltitude(this.altitudePref.read(sharedPreferences));
        }

        if(sharedPreferences.contains(this.speedPref.name)) {
            location.setSpeed(this.speedPref.read(sharedPreferences));
        }

        if(sharedPreferences.contains(this.bearingPref.name)) {
            location.setBearing(this.bearingPref.read(sharedPreferences));
        }

        return location;
    }

    @Override
    public final void clearFields(@NonNull Editor editor) {
        this.providerPref.removeKey(editor);
        editor.remove(this.latPref.name);
        editor.remove(this.lonPref.name);
        editor.remove(this.timePref.name);
        editor.remove(this.accuracyPref.name);
        editor.remove(this.altitudePref.name);
        editor.remove(this.speedPref.name);
        editor.remove(this.bearingPref.name);
    }

    @Override
    public final void writeFields(Editor editor, Object obj) {
        Location location = (Location)obj;

        this.providerPref.write(editor, location.getProvider());

        Double lat = location.getLatitude();
        this.latPref.write(editor, lat);

        Double lon = location.getLongitude();
        this.lonPref.write(editor, lon);

        long time = location.getTime();
        editor.putLong(this.timePref.name, time);

        boolean hasAccuracy = location.hasAccuracy();
        if(hasAccuracy) {
            Float accuracy = location.getAccuracy();
            this.accuracyPref.write(editor, accuracy);
        }

        boolean hasAltitude = location.hasAltitude();
        if(hasAltitude) {
            Double altitude = location.getAltitude();
            this.altitudePref.write(editor, altitude);
        }

        boolean hasSpeed = location.hasSpeed();
        if(hasSpeed) {
            Float speed = location.getSpeed();
            this.speedPref.write(editor, speed);
        }

        boolean hasBearing = location.hasBearing();
        if(hasBearing) {
            Float bearing = location.getBearing();
            this.bearingPref.write(editor, bearing);
        }
    }
}
