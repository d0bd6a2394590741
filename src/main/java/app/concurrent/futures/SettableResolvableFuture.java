/*
 * Final subclass of the androidx resolvable future base; its only member overrides setException.
 */
package app.concurrent.futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class SettableResolvableFuture<V> extends AbstractResolvableFuture<V> {
    @Override
    public final boolean setException(Throwable throwable) {
        throw null;
    }
}
