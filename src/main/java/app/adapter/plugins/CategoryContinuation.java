package app.adapter.plugins;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import collections.ListTransformer;

import java.util.List;

/**
 * Runs on the main thread once a provider's loader succeeds. It tags each entry with the provider
 * id.
 */
public final class CategoryContinuation implements SuccessContinuation {
    public final WalletManager manager;
    public final int providerId;
    public final int generation;

    public CategoryContinuation(WalletManager walletManager, int providerId) {
        manager = walletManager;
        this.providerId = providerId;
        generation = walletManager.clearGeneration;
    }

    @Override
    public final Task then(Object obj) {
        List list = (List) obj;
        int id = providerId;
        List<WalletItem> transformed = ListTransformer.transform(list, null,
                (item) -> new WalletItem(id, (WalletItem2) item));

        // Caches per provider, so a later loadCategory without reload reuses this list. A clear
        // since the load started makes the list stale, so it is not cached.
        if (generation == manager.clearGeneration) {
            manager.cachedResults.put(id, transformed);
        }

        return Tasks.forResult(transformed);
    }
}
