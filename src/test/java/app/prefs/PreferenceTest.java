/*
 * Round-trips enum values through Preference.EnumSetPreference and Preference.EnumPreference on a
 * private shared-preferences file. Both use an EnumCoder built over all Time.Status constants.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytadex.util.time.Time;

import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import serialization.EnumCoder;

/** Enum preferences store each constant by its code and read back the same constants; a null value reads as the default. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    private static final EnumCoder<Time.Status> CODER = new EnumCoder<>(Time.Status.class, Time.Status.values());

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);

    @Test
    public void enumSetRoundTripsThroughItsCodes() {
        Preference.EnumSetPreference<Time.Status> preference = new Preference.EnumSetPreference<>(CODER, EnumSet.noneOf(Time.Status.class));

        // The set preference is given no key, yet its codes land under "user_preferable_types",
        // which the size check below reads.
        preference.save(prefs, EnumSet.of(Time.Status.CANCELED, Time.Status.UNKNOWN));

        assertEquals(EnumSet.of(Time.Status.CANCELED, Time.Status.UNKNOWN), preference.read(prefs));
        // Two entries show that each constant is stored as its own code rather than as one joined
        // string.
        assertEquals(2, prefs.getStringSet("user_preferable_types", null).size());
    }

    @Test
    public void nullEnumReadsAsTheDefault() {
        Preference.EnumPreference<Time.Status> preference = new Preference.EnumPreference<>("status", CODER, Time.Status.UNKNOWN);

        preference.save(prefs, Time.Status.CANCELED);
        assertEquals(Time.Status.CANCELED, preference.read(prefs));

        // Saving null and reading back yields UNKNOWN, the default passed to the constructor, not
        // the CANCELED saved before.
        preference.save(prefs, null);
        assertEquals(Time.Status.UNKNOWN, preference.read(prefs));
    }
}
