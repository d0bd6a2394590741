/*
 * Groups several cleanup steps in one class, picked by the index given to the constructor. upgrade
 * and toString switch on that index, so each value maps to one routine and one label. Indexes 2
 * and 3 both run the crowdsourcing cleanup under different labels, and any index other than 0 to 4
 * runs the taxi provider cleanup. Each routine works through the request context's Android Context
 * to clear preferences, remove geofences, clear server data for the current user or delete a store
 * file.
 */
package app.upgrade;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationServices;
import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.appdata.UserContextLoader;
import com.cytadex.domain.user.GetUserSyncUseCase;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;
import app.resources4.ComponentHolder;
import files.StreamUtils;
import logging.Logger;
import serverdata.ServerDataCleaner;
import user.session.UserSession;
import user.UserInfo;
import app.util3.CompatUtils;
import utils.PendingIntentUtils;

import java.io.File;

public final class MiscUpgrader
        implements Upgrader {

    /**
     * Set once in the constructor; it selects both the routine that upgrade runs and the label
     * that toString returns.
     */
    public final int index;

    public MiscUpgrader(final int index) {
        this.index = index;
    }

    @Override
    public final void upgrade(RequestContext rc) {
        //noinspection SwitchIntDef
        switch(index) {
            case 0: cleanupPersonalizedAdsSchedule(rc); break;
            case 1: cleanupLocationAwareReminders(rc); break;
            case 2:
            case 3: cleanupCrowdsourcing(rc); break;
            case 4: cleanupRideHailingPreview(rc); break;
            default: cleanupTaxiProviders(rc); break;
        }
    }

    /**
     * Index 3 returns "Upgrader424To425" and index 2 returns "Upgrader378To379", although upgrade
     * runs the same cleanup for both.
     */
    @Override
    public final String toString() {
        //noinspection SwitchIntDef
        switch(index) {
            case 0: return "Upgrader1618To1619";
            case 1: return "Upgrader291To292";
            case 2: return "Upgrader378To379";
            case 3: return "Upgrader424To425";
            case 4: return "Upgrader479To480";
            default: return "Upgrader574to575";
        }
    }

    private static void cleanupPersonalizedAdsSchedule(RequestContext rc) {
        final Context context = rc.context;
        CompatUtils.clearSharedPreferences(context, "personalized_ads_consent");
    }

    private static void cleanupLocationAwareReminders(@NonNull RequestContext rc) {
        final Context context = rc.context;

        // GeofencingClient removes every geofence tied to a given PendingIntent. This builds one
        // that names the LocationTriggersManager service and its geofencing action, with request
        // code 0 and FLAG_UPDATE_CURRENT passed through PendingIntentUtils.getFlags.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, new Intent()
                .setClassName(context, "com.cytadex.app.locationtriggers.LocationTriggersManager")
                .setAction("com.cytadex.app.locationtriggers.LocationTriggersManager.action.geofencing_event"), PendingIntentUtils.getFlags(PendingIntent.FLAG_UPDATE_CURRENT));
        LocationServices.getGeofencingClient(context).removeGeofences(pendingIntent);
    }

    private static void cleanupCrowdsourcing(@NonNull RequestContext rc) {
        final Context context = rc.context;

          UserInfo user = null;
          // The server id comes from the current user session. With no user, no session or no user
          // info, cc stays null and no server data is cleared.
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
              ServerDataCleaner cleaner = AppContextWrapper.fromContext(context, CytadexApplication.class).components.getServerDataCleaner();
              ServerId serverId = cc.userInfo.serverId;
              cleaner.clear(context, serverId);
          }
    }

    private static void cleanupRideHailingPreview(@NonNull RequestContext rc) {
        final Context context = rc.context;
        CompatUtils.clearSharedPreferences(context, "ride_hailing_preview_prefs");
    }

    private static void cleanupTaxiProviders(@NonNull RequestContext rc) {
        final Context context = rc.context;

        CompatUtils.clearSharedPreferences(context, "app_infos");

        // Only the store deletion is wrapped. A Throwable here is logged under the step's label
        // instead of ending the upgrade, and the "app_infos" clear above has already taken effect.
        try {
            File filesDir = context.getFilesDir();
            File storesDir = new File(filesDir, "stores");
            StreamUtils.delete(new File(storesDir, "taxi_providers_manager_store"));
        } catch (Throwable e) {
            Logger.error("Upgrader574to575", e);
        }
    }
}
