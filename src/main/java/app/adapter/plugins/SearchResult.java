package app.adapter.plugins;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * The wallet's configuration, given once to WalletManager.initialize: the providers of its entries.
 * The wallet screen's widget factories and the last argument are read only by files that are not in
 * the build yet, so they are not kept here.
 */
public final class SearchResult {
    @NonNull
    public final List<WalletProvider<?>> providers;

    public SearchResult(@NonNull List<WalletProvider<?>> providers, @NonNull List<?> walletWidgetFactories, @Nullable Object other) {
        this.providers = providers;
    }
}
