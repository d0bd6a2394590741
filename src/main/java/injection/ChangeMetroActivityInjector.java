package injection;

import com.cytadex.feature.settings.metro.change.ChangeMetroActivity;

/** Injects the members of a {@link ChangeMetroActivity}; the activity component implements it. */
public interface ChangeMetroActivityInjector {
    void injectChangeMetroActivity(ChangeMetroActivity activity);
}
