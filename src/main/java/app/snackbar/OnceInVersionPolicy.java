/*
 * A snackbar policy that allows a show once per app version code: it stores the current version
 * code when shown and passes only while the stored value is below it.
 */
package app.snackbar;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.policy.PolicyPreferences;
import app.policy.ShowPolicy;
import app.prefs.Preference;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.CytadexActivity;
import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;

public final class OnceInVersionPolicy extends SnackbarPolicy
{
    public final int maxShows;
    @NonNull
    public final Preference.IntPreference versionCounter;

    public OnceInVersionPolicy(@NonNull CytadexActivity cytadexActivity, @NonNull ShowPolicy policy)
    {
        super(cytadexActivity, policy);
        // The default of -1 lets the first check pass for any version code of zero or more.
        this.versionCounter = new Preference.IntPreference(uniqueKey(), -1);
        this.maxShows = AppContextWrapper.fromContext(cytadexActivity, CytadexApplication.class).environmentManager.versionCode;
    }

    @Override
    public final String getPolicyName()
    {
        return "once_in_version_policy";
    }

    @Override
    public final boolean isPolicySatisfied()
    {
        SharedPreferences sharedPreferences = PolicyPreferences.getPreferences(this.activity);
        return this.versionCounter.read(sharedPreferences).intValue() < this.maxShows;
    }

    @Override
    public final void onShown(@NonNull Snackbar snackbar)
    {
        super.onShown(snackbar);
        SharedPreferences preferences = PolicyPreferences.getPreferences(this.activity);
        Integer value = this.maxShows;
        // Stores the version code, not a count; for example, after a show under code 42 the check
        // fails until the app runs with code 43 or higher.
        this.versionCounter.write(preferences, value);
    }
}
