package injection.provider;

import inject.Provider2;

/**
 * Adds nothing to Provider2; it is the return type of ScopedProvider.of.
 */
public interface InjectionProvider<T> extends Provider2<T> {
}
