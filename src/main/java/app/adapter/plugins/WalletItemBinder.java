package app.adapter.plugins;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ticketholder.SparseViewHolder;

/**
 * Creates and binds the list views of a provider's wallet entries. Its members come in with the
 * wallet lists that call them; no file in the build calls one yet.
 */
public interface WalletItemBinder<T> {
    @NonNull
    SparseViewHolder createViewHolder(@NonNull ViewGroup parent);

    /** Binds the entry; clickListener records the click and hands it to the provider's click handler. */
    void bindViewHolder(@NonNull SparseViewHolder holder, @NonNull T item, @NonNull Runnable clickListener);
}
