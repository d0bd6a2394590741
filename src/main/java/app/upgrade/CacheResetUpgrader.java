/*
 * Groups six unrelated migration steps behind one Upgrader. The constructor's int decides which
 * step upgrade() runs and which name toString() returns: values 0 to 4 map to steps in order, and
 * every other value, including negatives, maps to the 595-to-596 step. The steps delete a database
 * or a directory, clear shared preferences, mark four Genie entries as seen, refresh metro data
 * for one server id, or start a payment account task. Each step reads its Android context from the
 * RequestContext it is given.
 */
package app.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.appdata.UserContextLoader;
import com.cytadex.domain.user.GetUserSyncUseCase;
import com.cytadex.genies.Genie;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import app.converter.PaymentAccountManager;
import app.converter.PaymentAccountTask;
import app.io.StreamUtils;
import app.metro.MetroManager;
import app.resources4.ComponentHolder;
import app.util3.CompatUtils;
import user.info.UserInfo;
import user.session.UserSession;

import java.io.File;

/** Runs one of several upgrade steps, selected by the index given at construction. */
public final class CacheResetUpgrader implements Upgrader {
    /**
     * Both upgrade() and toString() switch on this same final value, so the reported name always
     * matches the step that runs.
     */
    public final int version;

    public CacheResetUpgrader(int i2) {
        this.version = i2;
    }

    /**
     * Deletes the mapcache database. It then calls clearDirectory on stores/navigation under
     * filesDir, but only when that path exists as a directory.
     */
    private void upgrade115To116(@NonNull RequestContext context) {
        Context context2 = context.context;
        context2.deleteDatabase("mapcache");
        File filesDir = context2.getFilesDir();
        File file = new File(new File(filesDir, "stores"), "navigation");
        if (file.isDirectory()) {
            StreamUtils.clearDirectory(file);
        }
    }

    /**
     * Clears two ride sharing shared preferences files.
     */
    private void upgrade1652To1653(@NonNull RequestContext requestContext) {
        Context context = requestContext.context;
        CompatUtils.clearSharedPreferences(context, "ride_sharing_registration");
        CompatUtils.clearSharedPreferences(context, "ride_sharing_shuttles");
    }

    private void upgrade301To302(@NonNull RequestContext context) {
        Context context2 = context.context;
        // Mode 0 is MODE_PRIVATE; the directory is deleted only if it is a directory, and the four
        // Genie entries are then marked seen whether or not it existed.
        File dir = context2.getDir("gtfs_configurations", 0);
        if (dir.isDirectory()) {
            StreamUtils.deleteDirectory(dir);
        }
        Genie.LINE_VIEW_DIRECTIONS.setSeen(context2);
        Genie.SUGGESTED_ROUTES_FIRST_ITINERARY.setSeen(context2);
        Genie.LINE_VIEW_REPORT.setSeen(context2);
        Genie.SUGGESTED_ROUTES_MULTI_ROUTES.setSeen(context2);
    }

    private void upgrade387To388(@NonNull RequestContext requestContext) {
        // Removes the embedded database file by its fixed name.
        requestContext.context.deleteDatabase("cytadex_embed.db");
    }

    private void upgrade437To438(@NonNull RequestContext context) {
        Context context2 = context.context;
        ComponentHolder componentHolder = null;
        // A holder is built only when a user context exists and user info resolves; without one,
        // the step returns and changes nothing.
        if (UserContextLoader.hasUserContext(context2)) {
            UserSession user = GetUserSyncUseCase.getUser(context2);
            UserInfo info = user != null ? UserContextLoader.getUserInfo(user) : null;
            if (info != null) {
                componentHolder = new ComponentHolder(info);
            }
        }
        if (componentHolder == null) {
            return;
        }
        UserInfo userInfo = (UserInfo) componentHolder.component;
        // Only applies to users whose server id is 362.
        if (userInfo.serverId.id != 362) {
            return;
        }
        // Gets the MetroManager from the application object's request pipeline and refreshes the
        // data for the user's server id.
        MetroManager metroManager = AppContextWrapper.fromContext(context2, CytadexApplication.class).requestPipeline.getMetroManager();
        ServerId serverId = userInfo.serverId;
        metroManager.update(context2, serverId);
    }

    private void upgrade595To596(@NonNull RequestContext context) {
        PaymentAccountManager paymentAccountManager = PaymentAccountManager.getInstance();
        // Tasks.call submits the task to the manager's executor and returns a Task that is not
        // awaited, so upgrade() finishes without waiting for the task's result.
        Tasks.call(paymentAccountManager.executor, new PaymentAccountTask(paymentAccountManager));
    }

    @Override
    public final void upgrade(@NonNull RequestContext context) {
        // For example, 3 runs upgrade387To388 and 7 runs upgrade595To596.
        switch (this.version) {
            case 0:
                upgrade115To116(context);
                return;
            case 1:
                upgrade1652To1653(context);
                return;
            case 2:
                upgrade301To302(context);
                return;
            case 3:
                upgrade387To388(context);
                return;
            case 4:
                upgrade437To438(context);
                return;
            default:
                upgrade595To596(context);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.version) {
            case 0:
                return "Upgrader115To116";
            case 1:
                return "Upgrader1652To1653";
            case 2:
                return "Upgrader301To302";
            case 3:
                return "Upgrader387To388";
            case 4:
                return "Upgrader437To438";
            default:
                return "Upgrader595To596";
        }
    }
}
