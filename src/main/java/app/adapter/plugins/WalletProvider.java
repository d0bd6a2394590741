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
    public final WalletItemBinder<T> parser;

    @NonNull
    public final WalletItemReader<T> reader;

    @NonNull
    public final WalletItemTapHandler<T> writer;


    public WalletProvider(@NonNull Class<T> cls,
                          @NonNull WalletCategory category,
                          @NonNull RideSource<T> loader,
                          @NonNull WalletItemBinder<T> parser,
                          @NonNull WalletItemReader<T> reader,
                          @NonNull WalletItemTapHandler<T> writer) {
        // Ids come from a process-wide counter starting at 0, so each provider gets a unique key
        // for WalletManager's SparseArrays.
        this.id = idCounter.getAndIncrement();
        this.type = cls;
        // Category is the only argument checked here. The others are only annotated.
        Preconditions2.checkNotNullWithMessage(category, "category");
        this.category = category;
        this.loader = loader;
        this.parser = parser;
        this.reader = reader;
        this.writer = writer;
    }
}
