/*
 * Applies the consent-management provider type stored in the current user's metro configuration.
 * It first builds the user's components from the synced session, then loads that metro's
 * configuration from the local database. Any failure there goes to the crash reporter, and the
 * step then ends with nothing changed. A defined provider type is pushed to CmpManager, and a
 * GOOGLE type also wipes the stored personalized ads consent.
 */
package app.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.cmp.CmpManager;
import com.cytadex.app.cmp.LormeVoType;
import com.cytadex.appdata.UserContextLoader;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.database.DatabaseHelper;
import com.cytadex.domain.user.GetUserSyncUseCase;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;

import app.converters.ConfigKeys;
import app.resources4.ComponentHolder;
import config.AppConfiguration;
import configuration.ConfigurationLoader;
import crash.CrashReporter;
import user.UserInfo;
import user.session.UserSession;

public final class LormeVoUpgrader implements Upgrader {
    @Override
    public final void upgrade(@NonNull RequestContext requestContext) throws BadResponseException, ServerException, IOException {
        Context context = requestContext.context;
        AppConfiguration appConfiguration = null;
        try {
            ComponentHolder applicationComponentsSync = null;
            // Without a user context, or when no session or user info is available, the holder
            // stays null and no configuration is loaded.
            if (UserContextLoader.hasUserContext(context)) {
                UserSession userSession = GetUserSyncUseCase.getUser(context);
                UserInfo userInfo = (userSession != null) ? UserContextLoader.toUserInfo(userSession) : null;
                applicationComponentsSync = (userInfo != null) ? new ComponentHolder(userInfo) : null;
            }
            if (applicationComponentsSync != null) {
                CytadexApplication application = AppContextWrapper.fromContext(context, CytadexApplication.class);
                ConfigurationLoader cmpManager = application.requestPipeline.getConfigurationLoader();
                ServerId serverId = applicationComponentsSync.component.metroId;
                // getClass() on the loader throws NullPointerException if it is null, and the
                // catch below reports that like any other failure.
                cmpManager.getClass();
                appConfiguration = ConfigurationLoader.load(DatabaseHelper.get(context).getReadableDb(), serverId);
            }
        } catch (Throwable th) {
            CrashReporter.getInstance().report(new ApplicationBugException("Failed to upgrade cmp provider", th));
        }

        if (appConfiguration != null) {
            LormeVoType liveType = appConfiguration.get(ConfigKeys.CMP_PROVIDER_TYPE);
            if (liveType != LormeVoType.UNDEFINED) {
                CmpManager.getInstance().setProviderType(liveType);
            }
            if (liveType == LormeVoType.GOOGLE) {
                // Mode 0 is Context.MODE_PRIVATE. For GOOGLE both actions run: the type is set
                // above and this whole preferences file is cleared.
                SharedPreferences adsPrefs = context.getSharedPreferences("personalized_ads_consent", 0);
                adsPrefs.edit().clear().apply();
            }
        }
    }

    @Override
    @NonNull
    public final String toString() {
        return "Upgrader1612To1613";
    }
}
