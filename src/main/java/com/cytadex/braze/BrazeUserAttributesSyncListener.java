/*
 * Fills the Braze user profile when a BrazeProfileTask reaches onSuccess, the listener method that
 * the base class registers. It first sets the installation's unique id as both alias and
 * attribute. It then adds user details only when a user is logged in and a USER_CONTEXT is cached,
 * and metro details only when a METRO_CONTEXT is cached. The installed-app set is sent last. The
 * alias is written through the task's SharedPreferences editor, which is not committed here.
 */
package com.cytadex.braze;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.braze.BrazeUser;
import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.domain.core.installation.GetBrazeUniqueIdSyncUseCase;

import java.util.Set;

import app.resources4.MetroContext;
import appcontext.UserContext;
import config.AppConfig;
import login.LoginUtils;
import login.UserInfo;
import app.migration.MetroDescriptor;
import prefs.AppPrefs;
import app.util3.CommonUtils2;
import app.util3.InstalledAppsFinder;

public class BrazeUserAttributesSyncListener extends BrazeUserSyncListener {

    public BrazeUserAttributesSyncListener(CytadexApplication<?, ?, ?> application) {
        super(application);
    }

    @Override
    public void onSuccess(@NonNull BrazeProfileManager.BrazeProfileTask brazeTask) {
        CytadexApplication<?, ?, ?> application = this.application;
        AppDataManager appDataManager = application.appDataManager;
        AppPrefs.Pref pref = LoginUtils.PREF;
        String brazeUniqueId = GetBrazeUniqueIdSyncUseCase.execute(application);
        BrazeProfileManager.AliasKey aliasKey = BrazeProfileManager.ALIAS;
        SharedPreferences preferences = brazeTask.preferences;
        // Creates the editor lazily and stores it back on the task, so later steps on the same
        // task reuse one editor.
        if (brazeTask.editor == null) {
            brazeTask.editor = preferences.edit();
        }
        SharedPreferences.Editor editor = brazeTask.editor;
        BrazeUser brazeUser = brazeTask.user;
        String aliasPreferenceKey = aliasKey.preferenceKey;
        // Register the alias only when it differs from the stored one
        if (!CommonUtils2.areEqual(preferences.getString(aliasPreferenceKey, null), brazeUniqueId)
                && brazeUser.addAlias(brazeUniqueId, aliasKey.label)) {
            // The alias is stored only if addAlias returned true, so a failed registration is
            // tried again on the next sync.
            editor.putString(aliasPreferenceKey, brazeUniqueId);
        }
        // Set on every sync, whether or not the alias changed.
        brazeTask.setAttribute(BrazeProfileManager.UNIQUE_ID, brazeUniqueId);
        // User attributes need both a logged-in user and a cached USER_CONTEXT; if either is
        // missing, the whole block is skipped.
        UserContext userContext = LoginUtils.getLoggedInUser(application) == null ? null : (UserContext) appDataManager.get("USER_CONTEXT", false);
        if (userContext != null) {
            UserInfo userInfo = userContext.user;
            brazeTask.setAttribute(BrazeProfileManager.USER_ID, userInfo.id);
            PackageInfo packageInfo;
            try {
                packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // A failed lookup of the app's own package is rethrown unchecked, which aborts the
                // rest of this sync, including the metro and installed-app attributes.
                throw new IllegalStateException(e);
            }
            brazeTask.setAttribute(BrazeProfileManager.FIRST_INSTALL_TIME, packageInfo.firstInstallTime);
            brazeTask.setAttribute(BrazeProfileManager.USER_KEY, userInfo.key);
            brazeTask.setAttribute(BrazeProfileManager.ENVIRONMENT, ((AppContextWrapper) application.getAppContext()).environmentManager.environment);
            brazeTask.setAttribute(BrazeProfileManager.APP_CONFIG_VERSION, AppConfig.getInstance().version);
        }
        // Metro attributes do not depend on login; they are set whenever a METRO_CONTEXT is
        // cached.
        MetroContext metroContext = (MetroContext) appDataManager.get("METRO_CONTEXT", false);
        if (metroContext != null) {
            MetroDescriptor metro = metroContext.metroInfo;
            brazeTask.setAttribute(BrazeProfileManager.METRO_ID, metro.id.value);
            brazeTask.setAttribute(BrazeProfileManager.METRO_NAME, metro.name);
            brazeTask.setAttribute(BrazeProfileManager.COUNTRY_CODE, metro.country.code);
        }
        // Sent on every sync, even when no user or metro attributes were set.
        Set<String> installedApps = InstalledAppsFinder.getInstalledApps(application);
        brazeTask.setAttribute(BrazeProfileManager.INSTALLED_APPS, installedApps);
    }
}
