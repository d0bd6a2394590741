package injection.provider;

import dagger.internal.Provider;

/**
 * Adds nothing to Provider; it is the return type of ScopedProvider.of.
 */
public interface InjectionProvider<T> extends Provider<T> {
}
