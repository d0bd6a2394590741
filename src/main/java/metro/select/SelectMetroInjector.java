package metro.select;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.cytadex.feature.settings.metro.select.Hilt_SelectMetroActivity;

/** Injects the members of a {@link Hilt_SelectMetroActivity} once the activity is available. */
public final class SelectMetroInjector implements OnContextAvailableListener {
    public final Hilt_SelectMetroActivity hiltActivity;

    public SelectMetroInjector(Hilt_SelectMetroActivity activity) {
        hiltActivity = activity;
    }

    /**
     * The context passed in is ignored; injection targets the one given at construction.
     */
    @Override
    public final void onContextAvailable(Context context) {
        hiltActivity.inject();
    }
}
