package app.adapter.plugins;

import androidx.annotation.NonNull;

import ticketholder.SparseViewHolder;

/**
 * Handles a click on a provider's wallet entry. Its members come in with the wallet lists that call
 * them; no file in the build calls one yet.
 */
public interface WalletItemReader<T> {
    void onClick(@NonNull SparseViewHolder holder, @NonNull T item);
}
