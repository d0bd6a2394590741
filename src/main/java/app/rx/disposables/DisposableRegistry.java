/*
 * Contract for containers that add, remove, or remove and dispose disposables.
 */
package app.rx.disposables;

import reactive.Disposable;

public interface DisposableRegistry {

  boolean removeAndDispose(final Disposable d);

  boolean remove(final Disposable d);

  boolean add(final Disposable d);
}
