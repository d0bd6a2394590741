/*
 * Wraps one pending request in a shared reference count so that several holders can each cancel
 * their part, while the underlying request is cancelled only when the count drops to zero. Each
 * holder gets a CacheEntryCancelable, which first removes its listener from the owner's cache and
 * then releases one reference through the outer cancel.
 */
package app.async.cancel;

import app.request.CytadexAppContext;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class is a reference-counted {@link Cancelable}.
 *
 */
public final class RefCountedCancelable implements Cancelable {
    public final CytadexAppContext.PendingRequest cancelable;
    public final AtomicInteger refCount;

    public RefCountedCancelable(final CytadexAppContext.PendingRequest cancelable) {
        this.cancelable = cancelable;
        this.refCount = new AtomicInteger(0);
    }

    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        // The request is cancelled only when this decrement lands exactly on zero; with a count of
        // 2, the first call gives 1 and returns false, and the second gives 0 and cancels the
        // request.
        if (refCount.decrementAndGet() == 0) {
            return cancelable.cancel(mayInterruptIfRunning);
        }

        return false;
    }

    /**
     * This is an inner class, so each instance releases references on the RefCountedCancelable
     * that created it.
     */
    public final class CacheEntryCancelable implements Cancelable {
        public CytadexAppContext.ListenerRegistration entry;
        public boolean cancelled;

        public CacheEntryCancelable(final CytadexAppContext.ListenerRegistration entry) {
            this.cancelled = false;
            this.entry = entry;
        }

        /**
         * Removes the registered listener from the cache and releases one reference.
         */
        @Override
        public synchronized final boolean cancel(final boolean mayInterruptIfRunning) {
            // Returns false on a repeat call, so one entry never releases more than one reference.
            if (cancelled) {
                return false;
            }

            if (entry != null) {
                final CytadexAppContext.ListenerCache cache = entry.owner.cache;
                final String key = entry.key;
                final CytadexAppContext.Listener value = entry.listener;
                // The key/listener pair is removed from both maps while holding the cache's lock,
                // so other code that locks the cache never sees it in only one map.
                synchronized (cache) {
                    cache.primary.remove(key, value);
                    cache.secondary.remove(key, value);
                }
            }

            entry = null;
            // The reference is released only after the listener is unregistered; the result is
            // true only when this release cancels the underlying request.
            final boolean ret = RefCountedCancelable.this.cancel(mayInterruptIfRunning);
            cancelled = true;
            return ret;
        }
    }
}
