/*
 * Fires work for an analytics event when a fragment's lifecycle reaches a chosen state. observe
 * keeps one non-sticky trigger per owner in an identity map. observeSticky adds untracked
 * triggers. onStateChanged maps the target state to its matching event, posts work to the
 * main-thread executor when that event arrives, and drops the owner's map entry on ON_DESTROY.
 */
package app.analytics2;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.d1_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cytadex.CytadexComponentFragment;
import com.cytadex.CytadexExecutors;
import com.cytadex.CytadexFragment;

import java.util.IdentityHashMap;

import util.ArgChecks;

public final class LifecycleTrigger implements LifecycleEventObserver {
    // One trigger per lifecycle owner, dropped once the owner is destroyed
    @NonNull
    public static final IdentityHashMap INSTANCES_BY_OWNER = new IdentityHashMap();

    @NonNull
    public final Lifecycle.State lifecycleState;

    @NonNull
    public final AnalyticsEvent payload;
    public final boolean sticky;

    @NonNull
    public final Target target;

    /**
     * Exactly one of the two fields is set, depending on the constructor; the other stays null.
     */
    public static final class Target {
        public final CytadexFragment<?> fragmentOwner;
        public final CytadexComponentFragment<?> owner;

        public Target(@NonNull CytadexComponentFragment<?> componentFragment) {
            this.owner = componentFragment;
            this.fragmentOwner = null;
        }

        public Target(@NonNull CytadexFragment<?> cytadexFragment) {
            this.owner = null;
            this.fragmentOwner = cytadexFragment;
        }
    }

    public static void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Target target, @NonNull Lifecycle.State state, @NonNull AnalyticsEvent analyticsEvent) {
        LifecycleTrigger lifecycleTrigger = (LifecycleTrigger) INSTANCES_BY_OWNER.get(lifecycleOwner);
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycleTrigger != null) {
            // An equal payload keeps the existing trigger; re-adding an observer would make
            // androidx replay events up to the current state.
            if (lifecycleTrigger.payload.equals(analyticsEvent)) {
                return;
            }
            // The old trigger is detached before its replacement is added, so only one tracked
            // trigger per owner reacts.
            lifecycle.removeObserver(lifecycleTrigger);
        }
        LifecycleTrigger lifecycleTrigger2 = new LifecycleTrigger(target, state, analyticsEvent, false);
        INSTANCES_BY_OWNER.put(lifecycleOwner, lifecycleTrigger2);
        lifecycle.addObserver(lifecycleTrigger2);
    }

    public static void observeSticky(@NonNull CytadexComponentFragment<?> componentFragment, @NonNull Lifecycle.State state, @NonNull AnalyticsEvent analyticsEvent) {
        // Not recorded in INSTANCES_BY_OWNER, so each call adds one more observer.
        componentFragment.getLifecycle().addObserver(new LifecycleTrigger(new Target(componentFragment), state, analyticsEvent, true));
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        Lifecycle.Event event2;
        // Example: RESUMED maps to ON_RESUME; INITIALIZED maps to null, which no event equals, so
        // such a trigger never fires.
        if (this.lifecycleState == Lifecycle.State.CREATED) {
            event2 = Lifecycle.Event.ON_CREATE;
        } else if (this.lifecycleState == Lifecycle.State.STARTED) {
            event2 = Lifecycle.Event.ON_START;
        } else if (this.lifecycleState == Lifecycle.State.RESUMED) {
            event2 = Lifecycle.Event.ON_RESUME;
        } else if (this.lifecycleState != Lifecycle.State.DESTROYED) {
            event2 = null;
        } else {
            event2 = Lifecycle.Event.ON_DESTROY;
        }
        if (event == event2) {
            // Posted to the main-thread executor rather than run inside the callback.
            CytadexExecutors.MAIN_THREAD.execute(new d1_2(11, this, lifecycleOwner));
        }
        // Runs whether or not the event matched, and for sticky triggers too, so destroyed owners
        // leave the map.
        if (event == Lifecycle.Event.ON_DESTROY) {
            INSTANCES_BY_OWNER.remove(lifecycleOwner);
        }
    }

    public LifecycleTrigger(@NonNull Target target, @NonNull Lifecycle.State state, @NonNull AnalyticsEvent analyticsEvent, boolean z5) {
        this.target = target;
        // Only the state is checked here; target and event are stored as given.
        ArgChecks.checkNotNullWithMessage(state, "lifecycleState");
        this.lifecycleState = state;
        this.payload = analyticsEvent;
        this.sticky = z5;
    }
}
