package metro.select;

import androidx.activity.ComponentActivity;

import callbacks.ActivityAvailableListener;

import com.cytadex.feature.settings.metro.select.Hilt_SelectMetroActivity;

/** Injects the members of a {@link Hilt_SelectMetroActivity} once the activity is available. */
public final class SelectMetroInjector implements ActivityAvailableListener {
    public final Hilt_SelectMetroActivity hiltActivity;

    public SelectMetroInjector(Hilt_SelectMetroActivity activity) {
        hiltActivity = activity;
    }

    /**
     * The activity passed in is ignored; injection targets the one given at construction.
     */
    @Override
    public final void onActivityAvailable(ComponentActivity activity) {
        hiltActivity.inject();
    }
}
