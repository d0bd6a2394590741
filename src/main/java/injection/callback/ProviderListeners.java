package injection.callback;

/** Container for the provider listener interface. */
public interface ProviderListeners<T> {

    /**
     * Nested interfaces are implicitly static, so this T is independent of the outer T.
     */
    interface ProviderListener<T> {
        void onProvider(TaskHolder<T> provider);
    }
}
