/*
 * Bundles five migration steps behind one Upgrader, selected by the constructor's int. Values 0 to
 * 3 map to steps in order, and every other value maps to the 450-to-451 step, with toString()
 * using the same mapping. The steps clear cached request preferences, wipe the configuration table
 * and then resync the push subscription, refresh metro data for the current user's server, and
 * delete a payment account file. A failed configuration wipe surfaces as an IOException.
 */
package app.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.general.settings.notifications.UserNotificationSetting;
import com.cytadex.appdata.UserContextLoader;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.domain.user.GetUserSyncUseCase;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import app.metro.MetroManager;
import app.push.PushHistory;
import app.resources4.ComponentHolder;
import app.settings.NotificationSettings;
import app.util3.CompatUtils;
import user.info.UserInfo;
import user.session.UserSession;

import java.io.IOException;

/** Runs one of several upgrade steps, selected by the index given at construction. */
public final class NotificationSyncUpgrader implements Upgrader {
    /**
     * Both switch statements read this value, so the name that toString() reports matches the step
     * that upgrade() runs.
     */
    public final int version;

    public NotificationSyncUpgrader(int i2) {
        this.version = i2;
    }

    private void upgrade121To122(@NonNull RequestContext requestContext) {
        // Clears the ResourceRequest shared preferences.
        CompatUtils.clearSharedPreferences(requestContext.context, "ResourceRequest");
    }

    private void upgrade188To189(@NonNull RequestContext requestContext) throws BadResponseException, ServerException, IOException {
    }

    private void upgrade338To339(@NonNull RequestContext context) throws BadResponseException, ServerException, IOException {
        Context context2 = context.context;
        try {
            // Runs the job synchronously through call(). Any exception is wrapped in an
            // IOException, which ends the step before the subscription update.
            new ClearConfigurationJob(context2).call();
        } catch (Exception e2) {
            throw new IOException("Failed to delete configurations from db!", e2);
        }
        ComponentHolder componentHolder = null;
        // The subscription is updated only when a user context exists and user info resolves.
        if (UserContextLoader.hasUserContext(context2)) {
            UserSession user = GetUserSyncUseCase.getUser(context2);
            UserInfo userInfo = user != null ? UserContextLoader.getUserInfo(user) : null;
            if (userInfo != null) {
                componentHolder = new ComponentHolder(userInfo);
            }
        }
        if (componentHolder != null) {
            NotificationSettings notificationSettings = NotificationSettings.get(context2);
            // A missing or null setting entry counts as false, because only Boolean.TRUE equals
            // TRUE.
            PushHistory.updateSubscription(context2, Boolean.TRUE.equals(notificationSettings.getSettings().get(UserNotificationSetting.PushNotificationNewsAndUpdate)), componentHolder);
        }
    }

    private void upgrade401To402(@NonNull RequestContext context) throws BadResponseException, ServerException, IOException {
        Context context2 = context.context;
        ComponentHolder componentHolder = null;
        // Unlike step 4 of CacheResetUpgrader, this step refreshes metro data for any user's
        // server id and does not limit it to one id.
        if (UserContextLoader.hasUserContext(context2)) {
            UserSession user = GetUserSyncUseCase.getUser(context2);
            UserInfo userInfo = user != null ? UserContextLoader.getUserInfo(user) : null;
            if (userInfo != null) {
                componentHolder = new ComponentHolder(userInfo);
            }
        }
        if (componentHolder != null) {
            MetroManager metroManager = AppContextWrapper.fromContext(context2, CytadexApplication.class).requestPipeline.getMetroManager();
            // The cast holds because the holder was built from a UserInfo just above.
            ServerId serverId = ((UserInfo) componentHolder.component).serverId;
            metroManager.update(context2, serverId);
        }
    }

    private void upgrade450To451(@NonNull RequestContext requestContext) {
        // Deletes the same file as step 4 of FileCleanupUpgrader.
        requestContext.context.deleteFile("payment_account.dat");
    }

    @Override
    public final void upgrade(@NonNull RequestContext requestContext) throws BadResponseException, ServerException, IOException {
        // For example, 2 runs upgrade338To339 and 6 runs upgrade450To451.
        switch (this.version) {
            case 0:
                upgrade121To122(requestContext);
                return;
            case 1:
                upgrade188To189(requestContext);
                return;
            case 2:
                upgrade338To339(requestContext);
                return;
            case 3:
                upgrade401To402(requestContext);
                return;
            default:
                upgrade450To451(requestContext);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.version) {
            case 0:
                return "Upgrader121To122";
            case 1:
                return "Upgrader188To189";
            case 2:
                return "Upgrader338To339";
            case 3:
                return "Upgrader401To402";
            default:
                return "Upgrader450To451";
        }
    }
}
