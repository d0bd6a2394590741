/*
 * Tracks the foreground activity through lifecycle callbacks. A start sets the reference, and a
 * stop clears it only if the stopping activity is still the tracked one. All other callbacks do
 * nothing.
 */
package app.resources4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Holds a reference to the most recently started Activity, cleared once that Activity stops.
 */
public final class CurrentActivityTracker implements Application.ActivityLifecycleCallbacks
{

    /**
     * The field is volatile so readers on other threads see the latest assignment. It is null from
     * a stop until the next start.
     */
    public volatile Activity currentActivity;

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle)
    {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity)
    {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity)
    {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity)
    {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity)
    {
        // When B starts before A stops, A's stop leaves B tracked instead of clearing it.
        if (currentActivity == activity)
        {
            currentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle bundle)
    {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity)
    {
    }
}
