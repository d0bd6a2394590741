package app.lifecycle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    @NonNull
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public final void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Only warns when an observer is already active; the extra observer is still registered.
        if (hasActiveObservers())
            Logger.warn("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        // Each observer is wrapped, so delivery is gated by the shared pending flag.
        SingleEventObserver<T> fixedObserver = new SingleEventObserver<>(this, observer);
        super.observe(owner, fixedObserver);
    }

    @MainThread
    @Override
    public final void setValue(T value) {
        // Raised before super.setValue so that any wrapper called during super.setValue finds it set.
        this.pending.set(true);
        super.setValue(value);
    }
}
