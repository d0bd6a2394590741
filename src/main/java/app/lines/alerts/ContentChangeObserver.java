/*
 * Forwards each change notification from an observable sub-list to the owning controller's
 * onContentChanged, without passing on which list changed.
 */
package app.lines.alerts;

import app.lifecycle.ObservableSubList;

import com.cytadex.home.lines.search.LinesSearchController;

public final class ContentChangeObserver implements ObservableSubList.Callback2 {
    public final LinesSearchController owner;

    public ContentChangeObserver(LinesSearchController owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(ObservableSubList list) {
        owner.onContentChanged();
    }
}
