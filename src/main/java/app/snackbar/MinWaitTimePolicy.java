/*
 * A snackbar policy that allows a show only when at least the given wait has passed since the last
 * show, storing the show time in preferences.
 */
package app.snackbar;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.policy.PolicyPreferences;
import app.policy.ShowPolicy;
import app.prefs.Preference;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.CytadexActivity;

public final class MinWaitTimePolicy extends SnackbarPolicy
{
    @NonNull
    public final Preference.LongPreference lastShown;
    public final long minWaitMillis;

    public MinWaitTimePolicy(@NonNull CytadexActivity cytadexActivity, @NonNull ShowPolicy policy, long minWaitMillis)
    {
        super(cytadexActivity, policy);
        // The default of -1 makes the check pass on the first run for any minWaitMillis not larger
        // than the current time.
        this.lastShown = new Preference.LongPreference(uniqueKey(), -1L);
        this.minWaitMillis = minWaitMillis;
    }

    @Override
    public final String getPolicyName()
    {
        return "min_wait_time_policy";
    }

    @Override
    public final boolean isPolicySatisfied()
    {
        SharedPreferences sharedPreferences = PolicyPreferences.getPreferences(this.activity);
        // The comparison is strict: with minWaitMillis 60000 and a last show exactly 60000 ms ago,
        // lastShown equals the bound and the show is refused.
        return this.lastShown.read(sharedPreferences).longValue() < System.currentTimeMillis() - this.minWaitMillis;
    }

    @Override
    public final void onShown(@NonNull Snackbar snackbar)
    {
        super.onShown(snackbar);
        SharedPreferences preferences = PolicyPreferences.getPreferences(this.activity);
        Long value = System.currentTimeMillis();
        this.lastShown.write(preferences, value);
    }
}
