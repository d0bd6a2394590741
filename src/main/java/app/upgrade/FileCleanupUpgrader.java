/*
 * Bundles seven cleanup and migration steps behind one Upgrader. The constructor's int selects the
 * step: values 0 to 5 map to steps in order, and every other value maps to the 601-to-602 step,
 * with toString() using the same mapping. Most steps delete leftover files, a directory or a
 * preferences file. One step moves per-server search line history into SearchLineHistory, and
 * another pushes user and payment account properties to analytics.
 */
package app.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.appdata.UserContextLoader;
import com.cytadex.domain.user.GetUserSyncUseCase;
import com.cytadex.home.lines.search.SearchLineItem;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import app.analytics2.AnalyticsUserProperties;
import app.converter.PaymentAccountManager;
import app.io.StreamUtils;
import app.lines.alerts.SearchLineHistory;
import logging.Logger;
import app.resources4.ComponentHolder;
import app.util3.ArrayUtils;
import app.util3.CompatUtils;
import app.util4.ListStore;
import user.info.UserInfo;
import user.session.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** Runs one of several upgrade steps, selected by the index given at construction. */
public final class FileCleanupUpgrader implements Upgrader {
    /**
     * Both upgrade() and toString() switch on this value, so the reported name matches the step
     * that runs.
     */
    public final int version;

    public FileCleanupUpgrader(int i2) {
        this.version = i2;
    }

    /** Moves the file based search line history of each server id into {@link SearchLineHistory}. */
    private void upgrade119To120(@NonNull RequestContext requestContext) {
        ServerId serverId;
        Context context = requestContext.context;
        File filesDir = context.getFilesDir();
        // Each child of stores/search_line_history is named after a server id, which
        // ServerId.parse reads back from the file name.
        File file = new File(new File(filesDir, "stores"), "search_line_history");
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // An empty listing skips both the migration and the deletion of the directory.
            if (!ArrayUtils.isEmpty(listFiles)) {
                for (File file2 : listFiles) {
                    serverId = ServerId.parse(file2.getName());
                    // The old store must be loaded and verified before its items are read.
                    ListStore store = new ListStore(context, "search_line_history", serverId, SearchLineItem.WRITER, SearchLineItem.READER);
                    store.load();
                    store.verifyLoaded();
                    // The stored items are converted to an id list and reversed; for example, the
                    // list a, b, c becomes c, b, a before it is written.
                    ArrayList serverIds = ServerId.toList((Collection) store.items);
                    Collections.reverse(serverIds);
                    SearchLineHistory searchLineHistory = new SearchLineHistory(context, serverId);
                    // The new history is loaded before setAll so that save() writes a loaded
                    // instance; setAll replaces its line ids with the migrated list.
                    searchLineHistory.load();
                    searchLineHistory.verifyLoaded();
                    searchLineHistory.lineIds.setAll(serverIds);
                    searchLineHistory.save();
                }
                // Reached only when the loop ends without throwing, so a failure on any file
                // leaves the old directory on disk.
                StreamUtils.deleteDirectory(file);
            }
        }
    }

    private void upgrade1662To1663(@NonNull RequestContext requestContext) {
        Context context = requestContext.context;
        // Any exception from the deletion is logged and not rethrown, so this step never fails the
        // upgrade.
        try {
            context.deleteFile("mobile_ads_manager_proximity_targeting_data.dat");
        } catch (Exception e2) {
            Logger.d("Upgrader1662To1663", e2, "Unable to delete proximity tags file.");
        }
    }

    private void upgrade323To324(@NonNull RequestContext context) {
        // Removes the survey answers file from the app's private files.
        context.context.deleteFile("survey_answers");
    }

    private void upgrade391To392(@NonNull RequestContext requestContext) {
        // Clears the user_creation_failure shared preferences.
        CompatUtils.clearSharedPreferences(requestContext.context, "user_creation_failure");
    }

    private void upgrade445To446(@NonNull RequestContext requestContext) {
        // Deletes the same file as step 4 of NotificationSyncUpgrader.
        requestContext.context.deleteFile("payment_account.dat");
    }

    private void upgrade499To500(@NonNull RequestContext context) {
        Context context2 = context.context;
        ComponentHolder componentHolder = null;
        // Analytics properties are set only when a user context exists and user info resolves.
        if (UserContextLoader.hasUserContext(context2)) {
            UserSession user = GetUserSyncUseCase.getUser(context2);
            UserInfo userInfo = user != null ? UserContextLoader.getUserInfo(user) : null;
            if (userInfo != null) {
                componentHolder = new ComponentHolder(userInfo);
            }
        }
        if (componentHolder != null) {
            AnalyticsUserProperties.setUserProperties(context2, componentHolder);
            // The payment account id comes from the PaymentAccountManager singleton.
            AnalyticsUserProperties.setPaymentAccountId(context2, PaymentAccountManager.getInstance().getPaymentAccountId());
        }
    }

    private void upgrade601To602(@NonNull RequestContext context) {
        Context context2 = context.context;
        File filesDir = context2.getFilesDir();
        // Unlike upgrade119To120, this step deletes the directory without checking first that it
        // is a directory.
        StreamUtils.deleteDirectory(new File(new File(filesDir, "stores"), "smart_location_tracking"));
    }

    @Override
    public final void upgrade(@NonNull RequestContext requestContext) {
        // For example, 5 runs upgrade499To500 and 9 runs upgrade601To602.
        switch (this.version) {
            case 0:
                upgrade119To120(requestContext);
                return;
            case 1:
                upgrade1662To1663(requestContext);
                return;
            case 2:
                upgrade323To324(requestContext);
                return;
            case 3:
                upgrade391To392(requestContext);
                return;
            case 4:
                upgrade445To446(requestContext);
                return;
            case 5:
                upgrade499To500(requestContext);
                return;
            default:
                upgrade601To602(requestContext);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.version) {
            case 0:
                return "Upgrader119To120";
            case 1:
                return "Upgrader1662To1663";
            case 2:
                return "Upgrader323To324";
            case 3:
                return "Upgrader391To392";
            case 4:
                return "Upgrader445To446";
            case 5:
                return "Upgrader499To500";
            default:
                return "Upgrader601To602";
        }
    }
}
