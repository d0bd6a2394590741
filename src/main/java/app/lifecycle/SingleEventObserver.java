/*
 * Wraps an observer so that it fires only while the event's pending flag is set, and clears the
 * flag as it fires.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

public final class SingleEventObserver<T> implements Observer<T> {
    @NonNull
    public final SingleLiveEvent<T> liveEvent;
    @NonNull
    public final Observer<? super T> observer;

    public SingleEventObserver(@NonNull SingleLiveEvent<T> liveEvent, @NonNull Observer<? super T> observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(T t) {
        // compareAndSet lets one wrapper consume each setValue; any later wrapper sees false and
        // skips.
        if (this.liveEvent.pending.compareAndSet(true, false))
            this.observer.onChanged(t);
    }
}
