/*
 * Bundles six unrelated cleanup steps, selected by a constructor index. upgrade and toString
 * switch on the same value, so each index gets one routine and one label, and any index outside 0
 * to 4 falls to the carpool crowdsourcing cleanup. The routines clear a preference set, report an
 * event when a user exists, delete a database, store files and a tracking key, or clear server
 * data for the current user's server id.
 */
package app.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.tracking.TrackingEvent;
import com.cytadex.appdata.UserContextLoader;
import com.cytadex.domain.user.GetUserSyncUseCase;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;
import app.resources4.ComponentHolder;
import files.StreamUtils;
import reporting.EventReporter;
import serverdata.ServerDataCleaner;
import user.session.UserSession;
import user.UserInfo;
import app.util3.CompatUtils;

import java.io.File;

public final class MixedCleanupUpgrader
        implements Upgrader {

    /**
     * Any int is accepted. Only 0 to 4 map to distinct steps, and every other value shares the
     * default branch.
     */
    public final int index;

    public MixedCleanupUpgrader(int index) {
        this.index = index;
    }

    @Override
    public final void upgrade(RequestContext rc) {
        //noinspection SwitchIntDef
        switch(index) {
            case 0: cleanupConfiguration(rc); break;
            case 1: cleanupDailyForecastLastTracked(rc); break;
            case 2: cleanupNavigationVoices(rc); break;
            case 3: cleanupDeleteLastGcmIndex(rc); break;
            case 4: cleanupFenteTix(rc); break;
            default: cleanupCarpoolCrowdsourcing(rc); break;
        }
    }

    /**
     * Index 1 returns "Upgrader298To299", the same string that cleanupDailyForecastLastTracked
     * passes to EventReporter.report.
     */
    @Override
    public final String toString() {
        //noinspection SwitchIntDef
        switch(index) {
            case 0: return "Upgrader1646To1647";
            case 1: return "Upgrader298To299";
            case 2: return "Upgrader385To386";
            case 3: return "Upgrader430To431";
            case 4: return "Upgrader486To487";
            default: return "Upgrader583to584";
        }
    }

    private static void cleanupConfiguration(@NonNull RequestContext rc) {
        Context context = rc.context;
        CompatUtils.clearSharedPreferences(context, "configuration_loader_prefs");
    }

    private static void cleanupDailyForecastLastTracked(RequestContext rc) {
        final Context context = rc.context;
          if (UserContextLoader.hasUser(context)) {
              // The event is named with this step's own label. When no user exists, nothing is
              // reported and nothing else happens.
              EventReporter.report("Upgrader298To299", null, -1L);
          }
    }

    private static void cleanupNavigationVoices(RequestContext rc) {
        final Context context = rc.context;
        // This removes the whole "cytadex.db" database, which is separate from "cytadex_app.db"
        // deleted in IndexedCleanupUpgrader.
        context.deleteDatabase("cytadex.db");

        File filesDir = context.getFilesDir();
        File storesDir = new File(filesDir, "stores");
        StreamUtils.delete(new File(storesDir, "twitter_sa_handles"));

        // Only the prefs key of this one tracking event is removed from "events_tracker_store";
        // other events keep their entries.
        TrackingEvent event = TrackingEvent.TRIP_PLAN_TRANSPORT_TYPE_DIALOG_DISPLAYED;
        context.getSharedPreferences("events_tracker_store", Context.MODE_PRIVATE)
                .edit()
                .remove(event.getPrefsKey())
                .apply();
    }

    private static void cleanupDeleteLastGcmIndex(RequestContext rc) {
        Context context = rc.context;
        // deleteFile looks up the name in the app's private files directory and returns false when
        // the file is absent, so a rerun does not fail here.
        context.deleteFile("app_gcm_actions_state.dat");
    }

    private static void cleanupFenteTix(RequestContext rc) {
        File filesDir = rc.context.getFilesDir();
        File storesDir = new File(filesDir, "stores");
        // No try/catch surrounds this delete, so any exception thrown by StreamUtils.delete
        // propagates out of upgrade.
        StreamUtils.delete(new File(storesDir, "micro_mobility_user_wallet_store"));
    }

    private static void cleanupCarpoolCrowdsourcing(RequestContext rc) {
        final Context context = rc.context;
          UserInfo user = null;
          // With no user, no session or no user info, cc stays null and no server data is cleared.
          if (UserContextLoader.hasUser(context)) {
              UserSession session = GetUserSyncUseCase.getUser(context);
              UserInfo userInfo = null;
              if (session != null) {
                  userInfo = UserContextLoader.createUserInfo(session);
              }
              if (userInfo != null) {
                  user = userInfo;
              }
          }
          ComponentHolder cc = null;
          if (user != null) {
              cc = new ComponentHolder(user);
          }
          if (cc != null) {
              // The cleaner is taken from the components of the CytadexApplication that
              // AppContextWrapper.fromContext returns for this context.
              ServerDataCleaner cleaner = AppContextWrapper.fromContext(context, CytadexApplication.class).components.getServerDataCleaner();
              ServerId serverId = cc.userInfo.serverId;
              cleaner.clear(context, serverId);
          }
    }
}
