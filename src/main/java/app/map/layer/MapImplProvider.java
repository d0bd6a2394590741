/*
 * Base for pluggable map implementations: a subclass must create the MapDelegate view and report
 * its MapImplType. The availability check and the context and pause/resume hooks have defaults.
 */
package app.map.layer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytadex.map.MapDelegate;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MapImplType;

public abstract class MapImplProvider {
    /**
     * Unless overridden, every provider reports itself available.
     */
    public boolean isAvailable(@NonNull Context context) {
        return true;
    }

    @NonNull
    public abstract MapDelegate createMapView(@NonNull MapFragment mapFragment, @NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @NonNull
    public abstract MapImplType getMapImplType();

    public void onContextAttached(@NonNull Context context) {
    }

    public void onContextDetached(@NonNull Context context) {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
