/*
 * A Tasks continuation that merges updated history items into a shared UpdatableList after the
 * preceding task finishes. It returns the same list instance paired with a Boolean that says
 * whether updates were applied.
 */
package app.history.resolve;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.cytadex.app.history.model.HistoryItem;

import java.util.List;

import app.util3.ImmutablePair;
import app.util3.Preconditions2;

import collections.CollectionUtils;
import collections.UpdatableList;

public final class ItemsSaveContinuation implements Continuation<List<HistoryItem>, ImmutablePair<Boolean, UpdatableList<HistoryItem>>> {

    @NonNull
    public final UpdatableList<HistoryItem> items;

    public ItemsSaveContinuation(@NonNull UpdatableList<HistoryItem> items) {
        Preconditions2.checkNotNull(items, "items");
        this.items = items;
    }

    @Override
    public ImmutablePair<Boolean, UpdatableList<HistoryItem>> then(@NonNull Task<List<HistoryItem>> task) throws Exception {
        // A failed upstream task is rethrown wrapped with its cause, so the task returned by this
        // continuation fails too.
        if (!task.isSuccessful()) {
            throw new RuntimeException("Dependency task failed!", task.getException());
        }

        List<HistoryItem> updates = task.getResult();

        ImmutablePair<Boolean, UpdatableList<HistoryItem>> result;
        // Null or empty updates leave the list untouched and report false. Otherwise updateAll
        // applies them and true is reported without checking whether any item actually changed.
        if (CollectionUtils.isEmpty(updates)) {
            result = new ImmutablePair<>(false, items);
        } else {
            items.updateAll(updates);
            result = new ImmutablePair<>(true, items);
        }

        return result;
    }
}
