/*
 * Checks the start path: the running application is the app's own class, and the package's
 * launcher intent resolves first to HomeActivity. Started through HomeStart, that activity stays
 * open with its first tab current.
 */
package com.cytadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cytadex.app.home.HomeActivity;
import com.cytadex.app.home.HomeStart;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's application, then the launcher intent, reaches the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIntentOpensHomeThroughTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CytadexAppApplication);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // Only the first match is checked; get(0) throws when the manifest declares no launcher
        // activity.
        assertEquals(HomeActivity.class.getName(), launchers.get(0).activityInfo.name);
        // Naming the resolved component makes the intent start that activity, as a launcher would.
        launch.setComponent(new ComponentName(app, launchers.get(0).activityInfo.name));

        HomeActivity home = HomeStart.startHome(launch).get();

        assertFalse(home.isFinishing());
        assertFalse(home.tabs.isEmpty());
        // The current tab must be the first entry's tab, not merely some tab.
        assertEquals(home.tabs.get(0).tab, home.currentTab);
    }
}
