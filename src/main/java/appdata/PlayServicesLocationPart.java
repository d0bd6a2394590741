/*
 * Gates location setup on Google Play Services through loadPart, its only loading entry point. The
 * availability check must pass first, so the location helper is told only after success. The
 * performance step then runs under the monitor's lock. It leaves state alone when the app instance
 * isn't ready or collection is deactivated in config.
 */
package appdata;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoadFailedException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.location.LocationHelper;

import perf.PerformanceMonitor;
import perfconfig.CollectionEnabledKey;
import perfconfig.PerfConfig;
import perflog.PerfLogger;
import app.core.CoreApp;

import java.io.IOException;
import java.util.HashSet;

/**
 * Fails when Google Play Services are unavailable; otherwise notifies the location helper
 * and enables performance collection.
 */
public final class PlayServicesLocationPart extends AppDataPart {

    /**
     * Doesn't depend on the user context.
     */
    @NonNull
    @Override
    public HashSet<String> getRequiredParts(@NonNull Context context) {
        HashSet<String> parts = super.getRequiredParts(context);
        parts.remove("USER_CONTEXT");
        return parts;
    }

    @Override
    public Object loadPart(@NonNull Context context,
                           @NonNull AppDataManager appDataManager, @NonNull String name) throws IOException, AppDataPartLoadFailedException, ServerException {
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int resultCode = googleApi.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            // Any code other than SUCCESS aborts the load; the code and Play's matching error
            // string travel in the exception.
            throw new AppDataPartLoadFailedException(resultCode,
                    googleApi.getErrorString(resultCode), null);
        }
        LocationHelper.get(context).onGooglePlayServicesAvailable();

        // Enable performance collection.
        PerformanceMonitor performanceMonitor = PerformanceMonitor.getInstance();
        Boolean enabled = Boolean.TRUE;
        // The labelled block lets the catch below skip the rest of the performance setup with
        // break, while the method still returns TRUE.
        enableCollection:
        {
            // Reads and writes of the monitor's config and enabled state happen under its lock.
            synchronized (performanceMonitor) {
                try {
                    // An IllegalStateException here means the app instance isn't available, so
                    // collection is left as it is.
                    CoreApp.getInstance();
                } catch (IllegalStateException e) {
                    break enableCollection;
                }
                // When collection is deactivated in config, neither the cached setting nor the
                // monitor's flag is changed.
                if (performanceMonitor.configResolver.isCollectionDeactivated()) {
                    PerfLogger logger = PerformanceMonitor.logger;
                    if (logger.enabled) {
                        logger.delegate.getClass();
                    }
                } else {
                    PerfConfig config = performanceMonitor.configResolver;
                    if (!config.isCollectionDeactivated()) {
                        CollectionEnabledKey.getInstance().getClass();
                        // Persists the enabled setting under "isEnabled" in the device cache
                        // before the in-memory flag is updated.
                        config.deviceCache.setValue("isEnabled", enabled.equals(enabled));
                    }
                    performanceMonitor.collectionEnabled = enabled;
                    if (enabled.equals(enabled)) {
                        PerfLogger logger = PerformanceMonitor.logger;
                        if (logger.enabled) {
                            logger.delegate.getClass();
                        }
                    } else if (Boolean.FALSE.equals(performanceMonitor.collectionEnabled)) {
                        PerfLogger logger = PerformanceMonitor.logger;
                        if (logger.enabled) {
                            logger.delegate.getClass();
                        }
                    }
                }
            }
        }
        return Boolean.TRUE;
    }
}
