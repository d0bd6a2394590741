package metro.select;

import com.cytadex.feature.settings.metro.select.SelectMetroActivity;

/** Injects the members of a {@link SelectMetroActivity}. */
public interface SelectMetroMembersInjector {
    /**
     * Fills the members of the given activity.
     */
    void injectSelectMetroActivity(SelectMetroActivity activity);
}
