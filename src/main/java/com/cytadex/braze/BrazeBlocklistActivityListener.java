package com.cytadex.braze;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.cytadex.core.components.CytadexComponentActivity;

import java.util.HashSet;

/*
 * Blocks In-App message registration on every activity that is not a
 * CytadexComponentActivity, and requests a pending In-App message whenever
 * an activity resumes.
 */
public final class BrazeBlocklistActivityListener extends BrazeActivityLifecycleCallbackListener {
    /**
     * Only ever grows: classes are added and never removed.
     */
    @NonNull public final HashSet<Class<?>> blocklistedActivities;

    public BrazeBlocklistActivityListener() {
        super(true, true, null, null);
        blocklistedActivities = new HashSet<>();
    }

    @Override
    public void onActivityPreCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        super.onActivityPreCreated(activity, savedInstanceState);
        if (!(activity instanceof CytadexComponentActivity)) {
            Class<?> cls = activity.getClass();
            // add() is false for a class already seen, so Braze receives the blocklist again only
            // when a new class joins it.
            if (blocklistedActivities.add(cls)) {
                setInAppMessagingRegistrationBlocklist(blocklistedActivities);
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        BrazeInAppMessageManager manager = BrazeInAppMessageManager.getInstance(); // Only request a display while no In-App message is shown
        if (!manager.isCurrentlyDisplayingInAppMessage()) {
            manager.requestDisplayInAppMessage();
        }
    }
}
