/*
 * Closes the held favorite-stops selection activity whenever the view this listener is attached to
 * is clicked.
 */
package app.linedetail.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.cytadex.app.linedetail.ui.SelectFavoriteLineStopsActivity;

public final class FinishClickListener implements View.OnClickListener {

    @NonNull
    public final SelectFavoriteLineStopsActivity activity;

    public FinishClickListener(@NonNull SelectFavoriteLineStopsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not inspected, so any number of views can share one instance to
        // close the same screen.
        activity.finish();
    }
}
