package app.module;

import android.app.Application;

import androidx.annotation.NonNull;

import app.analytics.tap.MarketingEvent;

/**
 * An abstract feature component that shares a lifecycle with the application.
 */
public abstract class FeatureModule {

    /**
     * Kept for the module's whole lifetime. Because the module shares the application's lifecycle,
     * this holds no shorter-lived context.
     */
    @NonNull
    public final Application application;

    public FeatureModule(@NonNull Application application) {
        this.application = application;
    }

    /**
     * Registers the feature.
     *
     * @param marketingEvent the event to register with.
     */
    public abstract void register(@NonNull MarketingEvent marketingEvent);

    /**
     * Unregisters the feature.
     *
     * @param marketingEvent the event to unregister from.
     */
    public abstract void unregister(@NonNull MarketingEvent marketingEvent);

    /**
     * Used for initializing a {@link FeatureModule} instance.
     *
     * @param <D> the type of feature module which will be initialized.
     */
    public interface FeatureFactory<D extends FeatureModule> {

        /**
         * Create the feature.
         *
         * @param application the parent application.
         * @return the instance of feature object.
         */
        @NonNull
        D create(@NonNull Application application);

        /**
         * Whether the feature is supported.
         *
         * @param application the application context.
         * @return true if the feature is supported, otherwise false.
         */
        boolean isSupported(@NonNull Application application);
    }
}
