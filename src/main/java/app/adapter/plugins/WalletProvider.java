/*
 * Describes one wallet source: its item type, category, loader and the handlers for binding and
 * taps, plus an id that WalletManager uses as the key for its provider map and its per-provider
 * cache.
 */
package app.adapter.plugins;

import androidx.annotation.NonNull;

import com.cytadex.payment.wallet.WalletCategory;

import java.util.concurrent.atomic.AtomicInteger;

import app.util3.Preconditions2;

public final class WalletProvider<T extends WalletItem2> {
    @NonNull
    public static final AtomicInteger idCounter = new AtomicInteger();

    public final int id;

    @NonNull
    public final Class<T> type;

    @NonNull
    public final WalletCategory category;

    @NonNull
    public final RideSource<T> loader;

    @NonNull
    public final WalletItemBinder<T> binder;

    @NonNull
    public final WalletItemReader<T> clickHandler;

    @NonNull
    public final WalletItemTapHandler<T> tapEventFactory;


    public WalletProvider(@NonNull Class<T> type,
                          @NonNull WalletCategory category,
                          @NonNull RideSource<T> loader,
                          @NonNull WalletItemBinder<T> binder,
                          @NonNull WalletItemReader<T> clickHandler,
                          @NonNull WalletItemTapHandler<T> tapEventFactory) {
        // getAndIncrement gives ids 0, 1, 2 in construction order, unique within the process even
        // across threads.
        this.id = idCounter.getAndIncrement();
        this.type = type;
        // Only category is null-checked here; WalletManager groups providers by it.
        Preconditions2.checkNotNullWithMessage(category, "category");
        this.category = category;
        this.loader = loader;
        this.binder = binder;
        this.clickHandler = clickHandler;
        this.tapEventFactory = tapEventFactory;
    }
}
