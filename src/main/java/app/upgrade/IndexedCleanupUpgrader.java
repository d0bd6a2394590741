/*
 * Covers six upgrade steps, chosen by the index given at construction. upgrade and toString switch
 * on the same index, so each index pairs one cleanup routine with one label. Indexes 0 to 4 pick
 * specific steps, and every other value, negative ones included, falls to the default case, which
 * reloads the user info and refreshes the user context. The routines delete files, preference
 * sets, databases and Braze data through the Android Context held by the request context.
 */
package app.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.braze.Braze;
import com.cytadex.appdata.UserContextLoader;
import com.cytadex.database.DatabaseHelper;
import com.cytadex.maintenance.MaintenanceManager;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;
import app.resources4.ComponentHolder;
import files.StreamUtils;
import tables.DatabaseTables;
import user.UserInfo;
import usercontext.UserContextUpdater;
import app.util3.CompatUtils;

import java.io.File;

public final class IndexedCleanupUpgrader implements Upgrader {

    /**
     * Set once in the constructor and never range-checked, so any value outside 0 to 4 takes the
     * default branch in both switches.
     */
    public final int index;

    public IndexedCleanupUpgrader(final int index) {
        this.index = index;
    }

    /**
     * For example, index 3 returns "Upgrader428To429", while index 7 returns "Upgrader579To580",
     * the same as any other index above 4.
     */
    @Override
    public final String toString() {
        //noinspection SwitchIntDef
        switch(index) {
            case 0: return "Upgrader1631To1632";
            case 1: return "Upgrader296To297";
            case 2: return "Upgrader380To381";
            case 3: return "Upgrader428To429";
            case 4: return "Upgrader481To482";
            default: return "Upgrader579To580";
        }
    }

    @Override
    public final void upgrade(RequestContext rc) {
        //noinspection SwitchIntDef
        switch(index) {
            case 0: cleanupUserProfile(rc); break;
            case 1: cleanupProfiling(rc); break;
            case 2: cleanupTripPlanPrefs(rc); break;
            case 3: cleanupDatabase(rc); break;
            case 4: cleanupBraze(rc); break;
            default: updateUserContext(rc); break;
        }
    }

    private static void cleanupUserProfile(@NonNull RequestContext rc) {
        Context context = rc.context;
        context.deleteFile("user_profile.dat");
    }

    private static void cleanupProfiling(@NonNull RequestContext rc) {
        final Context context = rc.context;
        // StreamUtils removes the whole "profilers" directory under the files directory; the
        // deleteFile calls that follow name single files stored directly in that directory.
        File profiles = new File(context.getFilesDir(), "profilers/");
        StreamUtils.delete(profiles);
        context.deleteFile("arrivaWorld_activity_profiler_config_file_name");
        context.deleteFile("arrivaWorld_bt_profiler_config_file_name");
        context.deleteFile("arrivaWorld_charge_profiler_config_file_name");
        context.deleteFile("arrivaWorld_places_profiler_config_file_name");
        context.deleteFile("arrivaWorld_wifi_profiler_config_file_name");
        context.deleteFile("arrivaWorld_wifi_scans_profiler_config_file_name");
        CompatUtils.clearSharedPreferences(context, "profiler_results_uploader");
        CompatUtils.clearSharedPreferences(context, "profilers_state_service_prefs");
        context.deleteFile("location_status_info_file_name");
    }

    private static void cleanupTripPlanPrefs(@NonNull RequestContext rc) {
        final Context context = rc.context;

        // clear the trip plan prefs of every server id stored in the database
        for (ServerId serverId : DatabaseTables.instance.getServerIds(DatabaseHelper.get(context).getReadableDatabase())) {
            // For example, when serverId.a is 12, the cleared preference file is
            // "trip_plan_prefs_12".
            CompatUtils.clearSharedPreferences(context, "trip_plan_prefs_" + Integer.toString(serverId.a));
        }
    }

    private static void cleanupDatabase(@NonNull RequestContext rc) {
        Context context = rc.context;
        context.deleteDatabase("cytadex_app.db");
        MaintenanceManager.run(context);
    }

    private static void cleanupBraze(@NonNull RequestContext rc) {
        Context context = rc.context;
        CompatUtils.clearSharedPreferences(context, "com.cytadex.braze.profile");
        Braze.wipeData(context);
        context.deleteFile("payment_account.dat");
    }

    private static void updateUserContext(@NonNull RequestContext rc) {
        final Context context = rc.context;

          UserInfo userInfo = UserContextLoader.loadUserInfo(context);
          // When no user info can be loaded, the user context is left as it is and the step ends
          // without an error.
          if (userInfo != null) {
              UserContextUpdater.update(context, new ComponentHolder(userInfo));
          }
    }
}
