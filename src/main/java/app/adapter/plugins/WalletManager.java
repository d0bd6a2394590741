/*
 * Keeps the app-wide wallet state: providers registered from a configuration, the categories they
 * belong to, and two caches, one list per provider and one merged, sorted list per category.
 * loadCategory fills both caches from provider loaders. clearCategory, called by update receivers,
 * drops entries, bumps a generation counter so loads already in flight skip caching, and
 * broadcasts a per-category action that registerReceiver listens for. initialize must run before
 * getInstance; the cache methods assert the main thread, and the continuations that touch the
 * caches run on TaskExecutors.MAIN_THREAD.
 */
package app.adapter.plugins;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.payment.wallet.WalletCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

import app.util3.Preconditions2;

public final class WalletManager {
    /**
     * Set once by initialize; volatile so getInstance on any thread sees the fully built manager.
     */
    public static volatile WalletManager instance;

    @NonNull
    public final CytadexAppApplication application;

    @NonNull
    public final WalletConfiguration config;

    /**
     * Distinct categories in the order providers first declared them, sized for every enum value
     * since no more can exist.
     */
    @NonNull
    public final ArrayList<WalletCategory> categories =
            new ArrayList<>(WalletCategory.values().length);

    /**
     * Providers keyed by their id; iteration by index follows ascending id.
     */
    @NonNull
    public final SparseArray<WalletProvider<?>> providers = new SparseArray<WalletProvider<?>>();

    /**
     * Merged, sorted list per category, filled by loadCategory and dropped by clearCategory.
     */
    @NonNull
    public final EnumMap<WalletCategory, List<WalletItem>> cachedLists =
            new EnumMap<WalletCategory, List<WalletItem>>(WalletCategory.class);

    /**
     * Per-provider lists keyed by provider id, filled by CategoryContinuation.
     */
    @NonNull
    public final android.util.SparseArray<List<WalletItem>> cachedResults =
            new android.util.SparseArray<List<WalletItem>>();

    /**
     * Incremented by every clearCategory call for any category; loads compare it with the value
     * they started with before caching. Example: a load begins at 3 and an update clears to 4, so
     * the result is still returned but not cached.
     */
    int clearGeneration;

    public WalletManager(@NonNull CytadexAppApplication application,
                         @NonNull WalletConfiguration config) {
        this.application = application;
        this.config = config;

        // Each provider gets its own update receiver, and clearCategory runs once per provider, so
        // construction also sends one broadcast per provider and leaves clearGeneration equal to
        // the provider count.
        for (WalletProvider<?> provider : config.providers) {
            Preconditions2.assertOnMainThread(1);
            providers.append(provider.id, provider);

            WalletCategory category = provider.category;
            if (!categories.contains(category)) {
                categories.add(category);
            }

            WalletUpdateReceiver receiver =
                    new WalletUpdateReceiver(this,
                            category,
                            provider.id);
            provider.loader.registerUpdateReceiver(this.application, receiver);

            clearCategory(category, provider.id);
        }
    }


    @NonNull
    public static WalletManager getInstance() {
        WalletManager inst = instance;
        // Throws until initialize has stored an instance.
        if (inst == null)
            throw new IllegalStateException("you must call initialize first");

        return inst;
    }

    @NonNull
    public final Task<List<WalletItem>> loadCategory(@NonNull WalletCategory category,
                                                     boolean reload) {
        Preconditions2.assertOnMainThread(1);
        final int generation = clearGeneration;
        // Short circuit
        List<WalletItem> list = cachedLists.get(category);
        // A cached merged list is returned as is unless reload is set; an uncached category loads
        // even without reload.
        if (!reload && list != null) {
            return Tasks.forResult(list);
        }

        SparseArray<WalletProvider<?>> providers = this.providers;
        List<Task<List<WalletItem>>> subTasks = new ArrayList<Task<List<WalletItem>>>(providers.size());
        for (int i = 0, size = providers.size(); i < size; ++i) {
            WalletProvider<?> provider = providers.get(providers.keyAt(i));

            if (provider.category != category) {
                continue;
            }

            Preconditions2.assertOnMainThread(1);
            int id = provider.id;

            Task<List<WalletItem>> task;

            List<WalletItem> result = cachedResults.get(id);
            // reload bypasses the provider cache and is passed on to the loader; otherwise a
            // cached provider list is wrapped in a completed task.
            if (reload || result == null) {
                task = provider.loader.load(reload).onSuccessTask(
                        TaskExecutors.MAIN_THREAD,
                        new CategoryContinuation(this,
                                id));
            } else task = Tasks.forResult(result);

            subTasks.add(task);
        }

        // Completes only if every provider task succeeds; one failure fails the whole load and
        // nothing is cached for the category. With no matching providers the result is an empty
        // list.
        return Tasks.<List<WalletItem>>whenAllSuccess(subTasks).onSuccessTask(TaskExecutors.MAIN_THREAD,
                nestedLists -> {
                    // Merges the per-provider lists into one list.
                    List<WalletItem> flattened = new ArrayList<>();
                    for (List<WalletItem> items : nestedLists) {
                        flattened.addAll(items);
                    }
                    // Order comes from this sort, not from provider order.
                    Collections.sort(flattened);
                    // Returned until clearCategory removes it or a reload is requested.
                    if (generation == clearGeneration) {
                        cachedLists.put(category, flattened);
                    }
                    return Tasks.forResult(flattened);
                });
    }


    /**
     * Drops one provider's list and the category's merged list, so the next loadCategory reloads
     * only that provider and reuses the other providers' cached lists.
     */
    public final void clearCategory(@NonNull WalletCategory category, int providerId) {
        Preconditions2.assertOnMainThread(1);
        cachedResults.remove(providerId);
        // Bumping the shared counter stops every in-flight load from caching, even loads for other
        // categories.
        clearGeneration++;

        cachedLists.remove(category);

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(application);
        Intent intent =
                new Intent("com.cytadex.payment.wallet.updated." + category.name());
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Synchronized and idempotent: later calls, even with a different configuration, are ignored.
     * A null configuration yields a manager with no providers.
     */
    public static synchronized void initialize(@NonNull CytadexAppApplication application, WalletConfiguration config) {
        if (instance != null) {
            return;
        }

        if (config == null) {
            config = new WalletConfiguration(Collections.emptyList(), Collections.emptyList(), null);
        }

        instance = new WalletManager(application, config);
    }

    /**
     * Adds one action per category using the same prefix that clearCategory broadcasts, so the
     * receiver fires when any listed category is cleared; with no categories the filter matches
     * nothing.
     */
    public static void registerReceiver(@NonNull Application application,
                                        @NonNull BroadcastReceiver receiver,
                                        @NonNull WalletCategory... categories) {
        IntentFilter intentFilter = new IntentFilter();
        for (WalletCategory category : categories) {
            intentFilter.addAction("com.cytadex.payment.wallet.updated." + category.name());
        }

        LocalBroadcastManager.getInstance(application).registerReceiver(receiver, intentFilter);
    }

    public static void unregisterReceiver(@NonNull Application application,
                                          @NonNull BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(application).unregisterReceiver(receiver);
    }
}
