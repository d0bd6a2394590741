package app.adapter.plugins;

/**
 * Creates and binds the list views of a provider's wallet entries. Its members come in with the
 * wallet lists that call them; no file in the build calls one yet.
 */
public interface WalletItemBinder<T> {
}
