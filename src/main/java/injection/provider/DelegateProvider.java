package injection.provider;

/**
 * A provider of instances of type {@code T}.
 *
 * @param <T> the type of object this object provides
 */

public interface DelegateProvider<T> extends InjectionProvider<T> {
}
