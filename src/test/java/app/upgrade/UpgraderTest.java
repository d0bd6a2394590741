/*
 * Runs SkippableUpgrader with different numbers and checks what each one removes. With 0 the
 * payment account file stays; with 3 it is deleted and the step names itself Upgrader470To471;
 * with 2 the "shown" flag leaves the on_boarding preferences. Each step gets a RequestContext
 * built from the application alone.
 */
package app.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UpgraderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private File paymentAccountFile() throws Exception {
        // Creates an empty file by opening and closing a stream, then returns a new File for the
        // same path so exists() is read from disk.
        new FileOutputStream(new File(context.getFilesDir(), "payment_account.dat")).close();
        return new File(context.getFilesDir(), "payment_account.dat");
    }

    @Test
    public void skippableStepsDropWhatTheirVersionLeftBehind() throws Exception {
        RequestContext rc = new RequestContext(context, null, null);

        File file = paymentAccountFile();
        Upgrader noOp = new SkippableUpgrader(0);
        noOp.upgrade(rc);
        assertTrue(file.exists());
        Upgrader paymentAccount = new SkippableUpgrader(3);
        paymentAccount.upgrade(rc);
        assertFalse(file.exists());
        assertEquals("Upgrader470To471", paymentAccount.toString());

        // commit writes synchronously, so the flag is stored before the upgrader runs.
        context.getSharedPreferences("on_boarding", Context.MODE_PRIVATE).edit().putBoolean("shown", true).commit();
        new SkippableUpgrader(2).upgrade(rc);
        assertFalse(context.getSharedPreferences("on_boarding", Context.MODE_PRIVATE).contains("shown"));
    }
}
