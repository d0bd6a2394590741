/*
 * Runs one of several data migration steps against the app's files and preferences, chosen by the
 * type passed to the constructor; toString gives each step's name for logging. Types 0 to 3 each
 * have their own case and any other value runs the last step, so upgrade and toString must keep
 * the same mapping. Step 2 and the default step catch their own errors and log them instead of
 * failing the upgrade.
 */
package app.upgrade;

import android.content.Context;

import account.UserAccount;
import app.analytics.work.ComponentHolderStore;
import app.resources4.ComponentHolder;
import app.util3.CompatUtils;
import com.cytadex.appdata.UserContextLoader;
import com.cytadex.domain.user.GetUserSyncUseCase;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;
import io.StreamUtils;
import logging.Logger;
import push.PushHistory;
import user.UserInfo;

import java.io.File;

public final class VersionUpgrader implements Upgrader {
    /**
     * Selects the step; values outside 0 to 3 fall into the default case.
     */
    public final int type;

    public VersionUpgrader(int type) {
        this.type = type;
    }

    @Override
    public final void upgrade(RequestContext requestContext) {
        int type = this.type;
        Context context = requestContext.context;
        switch (type) {
            case 0:
                // Saves the current user info into the component holder store when a user exists,
                // then deletes old trigger and geofence state files.
                UserInfo userInfo = UserContextLoader.loadUserInfo(context);
                if (userInfo != null) {
                    ComponentHolderStore.save(context, new ComponentHolder(userInfo));
                }
                context.deleteFile("location_triggers_state.dat");
                context.deleteFile("dc_geofence_objects");
                context.deleteFile("geofence_entry_location_file");
                context.deleteFile("dynamic_geofence_file");
                return;
            case 1:
                ComponentHolder componentHolder = null;
                // Builds a holder only when a user is stored and can be loaded; the push history
                // update then runs only when that user's recorded app version equals the exact
                // string below.
                if (UserContextLoader.hasUser(context)) {
                    UserAccount user = GetUserSyncUseCase.getUser2(context);
                    UserInfo currentUserInfo = user != null ? UserContextLoader.toUserInfo(user) : null;
                    componentHolder = currentUserInfo != null ? new ComponentHolder(currentUserInfo) : null;
                }
                if (componentHolder != null && "5.24.0.373".equals(componentHolder.userInfo.appVersion)) {
                    PushHistory.update(context, null);
                }
                return;
            case 2:
                try {
                    // Deletes every private file whose name starts with the prefix, for example
                    // "taxi_config_provider_1".
                    String[] fileNames = context.fileList();
                    int length = fileNames.length;
                    for (int i = 0; i < length; i++) {
                        String fileName = fileNames[i];
                        if (fileName.startsWith("taxi_config_provider")) {
                            context.deleteFile(fileName);
                        }
                    }
                    return;
                } catch (Exception e) {
                    Logger.error("Upgrader417To418", e);
                    return;
                }
            case 3:
                CompatUtils.clearSharedPreferences(context, "com.cytadex.braze.profile");
                context.deleteFile("app_gcm_actions_state_v2.dat");
                return;
            default:
                try {
                    // Deletes files/stores/update_app_index; any throwable is logged, not
                    // rethrown.
                    File file = new File(new File(context.getFilesDir(), "stores"), "update_app_index");
                    StreamUtils.delete(file);
                    return;
                } catch (Throwable t) {
                    Logger.logThrowable("Upgrader567To568", t);
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return "Upgrader290To291";
            case 1:
                return "Upgrader372To373";
            case 2:
                return "Upgrader417To418";
            case 3:
                return "Upgrader477To478";
            default:
                return "Upgrader567To568";
        }
    }
}
