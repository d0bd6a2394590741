/*
 * Wraps a DelegateProvider so that its get() runs once and every later get() returns the same
 * result. of() builds the wrapper with instance set to the UNSET marker, and get() swaps that
 * marker for the factory's result under a lock on the wrapper.
 */
package injection.provider;

public final class ScopedProvider<T> implements InjectionProvider<T> {

    /**
     * A fresh private object can never equal a factory result, so a result of null is still
     * cached.
     */
    public static final Object UNSET = new Object();

    public volatile Object instance;
    public volatile DelegateProvider factory;

    public static InjectionProvider of(DelegateProvider factory) {
        // An existing ScopedProvider is returned as is, so it is never wrapped twice.
        if ((Object) factory instanceof ScopedProvider) {
            return (InjectionProvider) factory;
        }
        ScopedProvider obj = new ScopedProvider();

        obj.instance = UNSET;
        obj.factory = factory;
        return obj;
    }

    @Override
    public final T get() {
        Object _instance = (Object) this.instance;
        if (_instance == UNSET) {
            synchronized (this) {
                // Another thread may have stored the result while this one waited for the lock.
                _instance = this.instance; // Double-check.
                if (_instance == UNSET) {
                    _instance = factory.get();
                    Object check = this.instance;
                    // Java locks are reentrant, so factory.get() can reach this get() again on the
                    // same thread and store a value first; a different value there is rejected.
                    if (check != UNSET && check != _instance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results:" + " " + check + " & " + _instance + ". This is likely due to a circular dependency.");
                    }
                    this.instance = _instance;
                    // Null out the reference to the provider. We are never going to need it again, so we can make it eligible for GC.
                    this.factory = null;
                }
            }
        }
        return (T) _instance;
    }

}
