package app.analytics.marketing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.tap.MarketingEvent;

import com.cytadex.app.AppComponent;

import app.util3.Preconditions2;

import component.GeneratedComponentOwner;

import java.util.IdentityHashMap;

/**
 * Posts a {@link MarketingEvent} event on start.
 */
public final class PostOnStartObserver implements LifecycleEventObserver {

    /**
     * Keyed by owner identity, so owners' equals is never consulted. It holds at most one observer
     * per owner, and each entry stays until that owner reports ON_DESTROY.
     */
    @NonNull
    public static final IdentityHashMap<LifecycleOwner, PostOnStartObserver> observers = new IdentityHashMap<>();

    @NonNull
    public final Context context;

    @NonNull
    public final Handler handler;

    @NonNull
    public final MarketingEvent config;

    public PostOnStartObserver(@NonNull Context context, @NonNull MarketingEvent config) {
        Preconditions2.checkNotNull(context, "context");
        this.context = context;
        // Posted work always runs on the main looper, as a later message rather than inside the
        // lifecycle callback.
        this.handler = new Handler(Looper.getMainLooper());
        this.config = config;
    }

    /**
     * Attaches a {@link MarketingEvent} event observer to the given lifecycle owner.
     * If attached multiple times with the same config, it will be attached only once.
     * @param context The current context.
     * @param lifecycleOwner The lifecycle owner.
     * @param config The marketing post config.
     */
    public static void attach(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner, @NonNull MarketingEvent config) {
        PostOnStartObserver observer = observers.get(lifecycleOwner);
        // An observer with an equal config is already attached, so repeated calls do nothing.
        if (observer != null && observer.config.equals(config)) {
            return;
        }

        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // An earlier observer with a different config is passed to removeObserver before a new one
        // takes its place.
        if (observer != null) {
            lifecycle.removeObserver(observer);
        }

        observer = new PostOnStartObserver(context, config);
        observers.put(lifecycleOwner, observer);
        lifecycle.addObserver(observer);
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            // Every ON_START posts again, so each stop and start cycle repeats the event.
            handler.post(() -> {
                // The event is tracked only when the owner is at least STARTED. Otherwise it is
                // dropped without retry.
                if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    Context app = context.getApplicationContext();
                    ((AppComponent) ((GeneratedComponentOwner) app).generatedComponent()).analyticsMarketingManagerProvider.get().onEvent(config);
                }
            });
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Drops the entry so the static map stops holding a destroyed owner.
            observers.remove(lifecycleOwner);
        }
    }
}
