/*
 * A Tasks continuation that appends the items produced by the preceding task to a shared
 * UpdatableList. It returns that list paired with whether the add changed it.
 */
package app.history.resolve;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.cytadex.app.history.model.HistoryItem;

import java.util.Collection;

import app.util3.ImmutablePair;
import app.util3.Preconditions2;

import collections.UpdatableList;

public final class ItemsWriteContinuation implements Continuation<Collection<HistoryItem>, ImmutablePair<Boolean, UpdatableList<HistoryItem>>> {

    @NonNull
    public final UpdatableList<HistoryItem> items;

    public ItemsWriteContinuation(@NonNull UpdatableList<HistoryItem> items) {
        Preconditions2.checkNotNull(items, "items");
        this.items = items;
    }

    @Override
    public ImmutablePair<Boolean, UpdatableList<HistoryItem>> then(@NonNull Task<Collection<HistoryItem>> task) throws Exception {
        // Wraps the upstream failure with its cause, so the continuation's own task fails.
        if (!task.isSuccessful()) {
            throw new RuntimeException("Dependency task failed!", task.getException());
        }

        Collection<HistoryItem> updates = task.getResult();

        // addAll's result becomes the change flag. There is no empty or null check here, so
        // whatever the task produced goes straight to addAll.
        Boolean changed = items.addAll(updates);

        return new ImmutablePair<>(changed, items);
    }
}
