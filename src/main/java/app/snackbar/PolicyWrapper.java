/*
 * Holds an activity and a show policy that can be wrapped in further decorators.
 */
package app.snackbar;

import androidx.annotation.NonNull;

import com.cytadex.CytadexActivity;

import app.policy.ShowPolicy;
import app.util3.Preconditions2;

public final class PolicyWrapper
{
    @NonNull
    public final CytadexActivity activity;
    @NonNull
    public ShowPolicy policy;

    public PolicyWrapper(@NonNull CytadexActivity activity, @NonNull ShowPolicy policy)
    {
        Preconditions2.checkNotNullWithMessage(activity, "activity");
        this.activity = activity;
        this.policy = policy;
    }

    @NonNull
    public final void applyMinWaitTime(long minWaitMillis)
    {
        // Replaces the held policy with a wait-time layer around it; each call adds another layer.
        policy = new MinWaitTimePolicy(activity, policy, minWaitMillis);
    }
}
