/*
 * Checks that createHandleIntent builds its "url" extra from the configuration's
 * HANDLE_URL_FORMAT, with the handle form-encoded into the %s slot without its leading "@". The
 * "t" extra keeps the handle exactly as given.
 */
package app.social;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import config.AppConfiguration;

@RunWith(RobolectricTestRunner.class)
public class HandleIntentFactoryTest {

    @Test
    public void handleWithAtKeepsItInTheTitleAndDropsItFromTheEncodedAddress() {
        AppConfiguration conf = new AppConfiguration(Collections.singletonMap("HANDLE_URL_FORMAT", "https://social.example/%s"));
        Intent intent = HandleIntentFactory.createHandleIntent(RuntimeEnvironment.getApplication(), conf, "@bus line");
        // The space becomes "+", so "@bus line" yields "bus+line" in the address.
        assertEquals("https://social.example/bus+line", intent.getStringExtra("url"));
        assertEquals("@bus line", intent.getCharSequenceExtra("t").toString());
    }
}
