/*
 * Base for snackbar show-policy decorators, where a show needs both this layer's own condition and
 * the wrapped policy's answer.
 */
package app.snackbar;

import androidx.annotation.NonNull;

import app.policy.ShowPolicy;
import app.policy.ShowPolicyDecorator;

import com.cytadex.CytadexActivity;

public abstract class SnackbarPolicy extends ShowPolicyDecorator
{
    public SnackbarPolicy(@NonNull CytadexActivity cytadexActivity, @NonNull ShowPolicy policy)
    {
        super(cytadexActivity, policy);
    }

    public abstract String getPolicyName();

    /**
     * Each shown subclass answers from a value kept in the activity's policy preferences.
     */
    public abstract boolean isPolicySatisfied();

    @Override
    public final boolean shouldShow()
    {
        // The && skips the wrapped policy whenever this layer's own condition fails.
        return isPolicySatisfied() && wrapped.shouldShow();
    }

    // Preference key scoped to this policy and the wrapped one.
    @NonNull
    public final String uniqueKey()
    {
        return getPolicyName() + "_" + wrapped.getKey();
    }
}
