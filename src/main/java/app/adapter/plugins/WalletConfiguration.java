package app.adapter.plugins;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * The wallet's configuration, given once to WalletManager.initialize: the providers of its entries
 * and the factories of the widgets the wallet screen (WalletFragment2) shows, in order. The last
 * argument is read only by files that are not in the build yet, so it is not kept here.
 */
public final class WalletConfiguration {
    @NonNull
    public final List<WalletProvider<?>> providers;

    @NonNull
    public final List<? extends FragmentCreator> walletWidgetFactories;

    public WalletConfiguration(@NonNull List<WalletProvider<?>> providers, @NonNull List<? extends FragmentCreator> walletWidgetFactories, @Nullable Object other) {
        this.providers = providers;
        this.walletWidgetFactories = walletWidgetFactories;
    }
}
