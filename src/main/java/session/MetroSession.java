package session;

import android.content.ComponentCallbacks;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import metro.ComponentContainer;

/**
 * The components of one metro at one revision. Registered as component callbacks of the app, it
 * hands memory and configuration events on to those of its components that take them.
 */
public class MetroSession extends ComponentContainer implements ComponentCallbacks2 {

    @NonNull
    public final ServerId metroId;

    public final long timestamp;

    public MetroSession(@NonNull ServerId metroId, long timestamp) {
        this.metroId = metroId;
        this.timestamp = timestamp;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        for (Object callback : components()) {
            if (callback instanceof ComponentCallbacks) ((ComponentCallbacks) callback).onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        for (Object callback : components()) {
            if (callback instanceof ComponentCallbacks) ((ComponentCallbacks) callback).onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        for (Object callback : components()) {
            if (callback instanceof ComponentCallbacks2) {
                ((ComponentCallbacks2) callback).onTrimMemory(level);
            }
        }
    }
}
