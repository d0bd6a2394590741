package androidx.camera.core.impl;

import com.google.common.util.concurrent.ListenableFuture;

import futures.Futures;
import futures.ImmediateFuture;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An {@link Observable} that holds a value or an error ({@link a_2}). Observers added through
 * {@link #b(Executor, Observable.Observer)} are notified through an {@link ObserverWrapper},
 * which only passes on a value when its version is newer than what it has already seen.
 *
 * @param <T> The type for holding this state.
 */
public abstract class StateObservable<T> implements Observable<T> {

    // Guards e and f.
    public final Object a = new Object();

    // A mapping between registered observers and their wrappers.
    public final HashMap<Observable.Observer<? super T>, ObserverWrapper<T>> e = new HashMap<>();

    // The set of wrappers to notify.
    public final CopyOnWriteArraySet<ObserverWrapper<T>> f = new CopyOnWriteArraySet<>();

    // The storage for holding the current value or error.
    public final AtomicReference<Object> b;

    public int c = 0;

    public boolean d = false;

    /** Wrapper around an {@link Observable.Observer} which tracks version id. */
    public static final class ObserverWrapper<T> implements Runnable {
        // Marks that no value has been delivered yet.
        public static final Object h = new Object();

        // Whether this wrapper is still registered.
        public final AtomicBoolean c = new AtomicBoolean(true);
        /**
         * This is the observable's shared reference, so run() reads the latest value instead of a
         * copy.
         */
        public final AtomicReference<Object> d;
        public final Executor a;
        public final Observable.Observer<? super T> b;
        // The last delivered value.
        public Object e = ObserverWrapper.h;
        // The latest version posted.
        public int f = -1;
        // Whether a run is scheduled.
        public boolean g = false;

        public ObserverWrapper(AtomicReference<Object> value, Executor executor,
                Observable.Observer<? super T> observer) {
            this.d = value;
            this.a = executor;
            this.b = observer;
        }

        /** Posts value notifications with its corresponding version id to this observer. */
        public final void a(int version) {
            synchronized (this) {
                // Checks and updates of f and g happen under this wrapper's lock, so concurrent
                // posts cannot schedule twice.
                if (!c.get()) {
                    // Don't notify because it is inactive
                    return;
                }
                if (version <= f) {
                    // Don't notify because of version out of synchronization
                    return;
                }
                // Later versions overwrite earlier ones; a single run delivers only the newest
                // value, so intermediate values may be skipped.
                f = version;

                if (g) {
                    // Don't schedule because it is already scheduled and will handle the version.
                    return;
                }
                g = true;
            }
            try {
                // Try to schedule notification
                a.execute(this);
            } catch (Throwable t) {
                synchronized (this) {
                    // Clearing g lets a newer version schedule again. f keeps the failed version,
                    // so posting that same version again is dropped.
                    g = false;
                }
            }
        }

        @Override
        public final void run() {
            Object value;
            int version;
            synchronized (this) {
                if (!c.get()) {
                    g = false;
                    // Nothing to do because it is not active.
                    return;
                }
                value = d.get();
                version = f;
            }

            while (true) {
                // Equal values are not delivered twice. The sentinel h equals nothing else, so the
                // first value reaches the observer even when it is null.
                if (!Objects.equals(e, value)) {
                    e = value;
                    if (value instanceof a_2) {
                        // Callbacks run outside the lock, so an observer may post or unregister
                        // without deadlock.
                        b.onError(((a_2) value).a());
                    } else {
                        @SuppressWarnings("unchecked") // value is put in from a caller of type T
                        T t = (T) value;
                        b.a(t);
                    }
                }

                synchronized (this) {
                    // Fetch the value again if a newer version has been posted
                    if (version != f && c.get()) {
                        value = d.get();
                        version = f;
                        continue;
                    }
                    // No more updates to notify
                    g = false;
                    return;
                }
            }
        }
    }

    /** Holds an error in place of a value. */
    public abstract static class a_2 {
        public abstract Throwable a();
    }

    /**
     * Creates an observable which will distribute updates to its observers.
     *
     * @param value initial value of the observable
     */
    public StateObservable(Object value) {
        b = new AtomicReference<>(value);
    }

    @Override
    public final ListenableFuture<T> a() {
        // A stored error makes the future fail with that error, and any other value completes it.
        Object currentValue = b.get();
        if (currentValue instanceof a_2) {
            Throwable error = ((a_2) currentValue).a();
            return new ImmediateFuture.FailedFuture<>(error);
        } else {
            @SuppressWarnings("unchecked") // currentValue is put in from a caller of type T
            T t = (T) currentValue;
            return Futures.immediateFuture(t);
        }
    }

    @Override
    public final void b(Executor executor, Observable.Observer<? super T> callback) {
        ObserverWrapper<T> wrapper;
        synchronized (a) {
            // Registering the same observer again replaces its previous wrapper.
            ObserverWrapper<T> prevWrapper = e.remove(callback);
            if (prevWrapper != null) {
                // The old wrapper is deactivated before removal, so a run already scheduled for it
                // delivers nothing more.
                prevWrapper.c.set(false);
                f.remove(prevWrapper);
            }
            wrapper = new ObserverWrapper<>(b, executor, callback);
            e.put(callback, wrapper);
            f.add(wrapper);
        }
        // A new wrapper starts at version -1, so version 0 delivers the current value at once.
        // This is done outside the lock because it may schedule work.
        wrapper.a(0);
    }

    @Override
    public final void c(Observable.Observer<? super T> callback) {
        synchronized (a) {
            // Removing an observer that is not registered does nothing.
            ObserverWrapper<T> wrapper = e.remove(callback);
            if (wrapper != null) {
                wrapper.c.set(false);
                f.remove(wrapper);
            }
        }
    }
}
