package app.search.menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.cytadex.search.SearchAction;
import com.cytadex.search.SearchLocationActivity;

import app.callbacks4.SearchRequest;

/**
 * Listener that is used for handling search details menu click
 */
public final class SearchDetailsMenuListener implements MenuItem.OnMenuItemClickListener {

    @NonNull
    public final SearchLocationActivity activity;
    @NonNull
    public final SearchRequest option;

    /**
     * Constructs a new {@link SearchDetailsMenuListener} object.
     *
     * @param activity the current activity
     * @param option the chosen option
     */
    public SearchDetailsMenuListener(@NonNull SearchLocationActivity activity, @NonNull SearchRequest option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.performSearchAction(option, SearchAction.SHOW_DETAILS, 0, null);
        // True marks the menu click as consumed, so no further handling runs for it.
        return true;
    }
}
