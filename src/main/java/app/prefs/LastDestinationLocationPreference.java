package app.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.Location;

import androidx.annotation.NonNull;

/**
 * Stores a Location under keys prefixed "last_destination_location_pref". With no isSet marker,
 * read returns the null default.
 */
public final class LastDestinationLocationPreference extends FlaggedPreference {

    @NonNull
    public final StringPreference providerPref = new StringPreference(keyFor("last_destination_location_pref", "provider"), null);

    @NonNull
    public final DoublePreference latPref = new DoublePreference(keyFor("last_destination_location_pref", "lat"));

    @NonNull
    public final DoublePreference lonPref = new DoublePreference(keyFor("last_destination_location_pref", "lon"));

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
        super("last_destination_location_pref", null);
    }

    @Override
    public final Object readFields(SharedPreferences sharedPreferences) {
        // The provider is null if none was stored, because its default is null.
        Location location = new Location(this.providerPref.read(sharedPreferences));

        Preference preference = this.latPref;
        // Latitude, longitude and time are read unconditionally; missing keys give 0.0 and 0.
        location.setLatitude(((DoublePreference) preference).read(sharedPreferences));

        Preference preference2 = this.lonPref;
        location.setLongitude(((DoublePreference) preference2).read(sharedPreferences));

        location.setTime(this.timePref.read(sharedPreferences));

        Preference preference3 = this.accuracyPref;
        // Optional fields are set only when their key exists. Calling a setter would make Location
        // report the field as present, so unset fields must stay unset.
        if(sharedPreferences.contains(((FloatPreference)preference3).name)) {
            location.setAccuracy(((FloatPreference)preference3).read(sharedPreferences));
        }

        Preference preference4 = this.altitudePref;
        if(sharedPreferences.contains(((DoublePreference)preference4).name)) {
            location.setAltitude(((DoublePreference)preference4).read(sharedPreferences));
        }

        Preference preference5 = this.speedPref;
        if(sharedPreferences.contains(((FloatPreference)preference5).name)) {
            location.setSpeed(((FloatPreference)preference5).read(sharedPreferences));
        }

        Preference preference6 = this.bearingPref;
        if(sharedPreferences.contains(((FloatPreference)preference6).name)) {
            location.setBearing(((FloatPreference)preference6).read(sharedPreferences));
        }

        return location;
    }

    @Override
    public final void clearFields(@NonNull Editor editor) {
        // Must remove every key writeFields can write, so removeKey leaves no field behind.
        this.providerPref.removeKey(editor);
        editor.remove(((DoublePreference)this.latPref).name);
        editor.remove(((DoublePreference)this.lonPref).name);
        editor.remove(((LongPreference)this.timePref).name);
        editor.remove(((FloatPreference)this.accuracyPref).name);
        editor.remove(((DoublePreference)this.altitudePref).name);
        editor.remove(((FloatPreference)this.speedPref).name);
        editor.remove(((FloatPreference)this.bearingPref).name);
    }

    @Override
    public final void writeFields(Editor editor, Object obj) {
        Location location = (Location)obj;

        Preference preference = this.providerPref;
        ((StringPreference)preference).write(editor, location.getProvider());

        // Latitude and longitude are stored as raw double bits in long keys by DoublePreference.
        Double lat = location.getLatitude();
        Preference preference2 = this.latPref;
        ((DoublePreference)preference2).write(editor, lat);

        Double lon = location.getLongitude();
        Preference preference3 = this.lonPref;
        ((DoublePreference)preference3).write(editor, lon);

        long time = location.getTime();
        Preference preference4 = this.timePref;
        // Written with putLong directly under the key LongPreference reads, which is the same
        // format.
        editor.putLong(((LongPreference)preference4).name, time);

        // Optional values are written only when the Location reports having them. Their absence is
        // how readFields knows to leave them unset.
        boolean hasAccuracy = location.hasAccuracy();
        if(hasAccuracy) {
            Float accuracy = location.getAccuracy();
            Preference preference5 = this.accuracyPref;
            ((FloatPreference)preference5).write(editor, accuracy);
        }

        boolean hasAltitude = location.hasAltitude();
        if(hasAltitude) {
            Double altitude = location.getAltitude();
            Preference preference6 = this.altitudePref;
            ((DoublePreference)preference6).write(editor, altitude);
        }

        boolean hasSpeed = location.hasSpeed();
        if(hasSpeed) {
            Float speed = location.getSpeed();
            Preference preference7 = this.speedPref;
            ((FloatPreference)preference7).write(editor, speed);
        }

        boolean hasBearing = location.hasBearing();
        if(hasBearing) {
            Float bearing = location.getBearing();
            Preference preference8 = this.bearingPref;
            ((FloatPreference)preference8).write(editor, bearing);
        }
    }
}
