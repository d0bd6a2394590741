/*
 * A snackbar policy that allows a show only while a persisted counter is below a limit of four,
 * and adds one to that counter each time the snackbar is shown.
 */
package app.snackbar;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.policy.PolicyPreferences;
import app.policy.ShowPolicy;
import app.prefs.Preference;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.CytadexActivity;

import app.util3.Preconditions2;

public final class LimitPolicy extends SnackbarPolicy
{
    @NonNull
    public final Preference.IntPreference counter;
    public final int limit;

    public LimitPolicy(@NonNull CytadexActivity cytadexActivity, @NonNull ShowPolicy policy)
    {
        super(cytadexActivity, policy);
        Preconditions2.checkPositive(4, "limit");
        this.limit = 4;
        // Keyed by the policy name and the wrapped policy's key, so the count starts at 0 and is
        // kept apart from counters for other wrapped policies.
        this.counter = new Preference.IntPreference(uniqueKey(), 0);
    }

    @Override
    public final String getPolicyName()
    {
        return "limit_policy";
    }

    @Override
    public final boolean isPolicySatisfied()
    {
        SharedPreferences sharedPreferences = PolicyPreferences.getPreferences(this.activity);
        // Counts 0 to 3 pass, so with onShown called for each show, the snackbar appears at most
        // four times.
        return this.counter.read(sharedPreferences).intValue() < this.limit;
    }

    @Override
    public final void onShown(@NonNull Snackbar snackbar)
    {
        super.onShown(snackbar);
        SharedPreferences preferences = PolicyPreferences.getPreferences(this.activity);
        Preference.IntPreference preference = this.counter;
        preference.write(preferences, preference.read(preferences).intValue() + 1);
    }
}
