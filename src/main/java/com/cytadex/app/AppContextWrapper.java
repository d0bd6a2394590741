/*
 * Wraps the application context and builds, once per instance, the shared objects the app reaches
 * through it: launch info, preferences, the analytics recorder, a service accessor with its
 * registered providers, the location manager, the request queue and the event uploader. It also
 * keeps a locked cache of per-metro sessions keyed by metro id and update time. Each session is
 * built on first request through createComponent and registered for the context's component
 * callbacks. fromContext finds the instance through the application object.
 */
package com.cytadex.app;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestQueue;

import java.util.HashMap;

import analytics.AnalyticsDispatcher;
import app.analytics2.AnalyticsRecorder;
import appservices.AppDataProvider;
import appservices.AppServiceProvider;
import app.history.LatestItineraryCache;
import app.history.TripPlanHistoryCache;
import extras.ExtraServiceProvider;
import app.resources4.AppLaunchInfo;
import location.AppLocationManager;
import metro.LabelsManager;
import metro.MetroConfig;
import metro.MetroManager;
import app.migration.MetroDescriptor;
import preferences.PreferenceStore;
import app.service.ServerTimedId;
import app.service.ServiceAccessor;
import session.MetroSession;
import app.util3.ImmutablePair;
import com.cytadex.core.aws.kinesis.KinesisManager;
import upload.EventUploader;

public final class AppContextWrapper extends ContextWrapper {

    /**
     * The {@link AppContextWrapper} depends on the {@link CytadexAppApplication} object.
     *
     * @param cytadexApp {@link CytadexAppApplication} object to depend on.
     */
    public AppContextWrapper(@NonNull CytadexAppApplication cytadexApp) {
        // The field initializers for requestQueue and eventUploader run right after this super
        // call and before any line below. They are already set when this is handed to
        // AppLaunchInfo, but the fields assigned later in this body are still null at that moment.
        super(cytadexApp);

        // 5 for a developer environment, 1 otherwise
        int environmentType = cytadexApp.getSharedPreferences("environment_provider", Context.MODE_PRIVATE).getBoolean("isDeveloper", false) ? 5 : 1;

        environmentManager = new AppLaunchInfo(this, environmentType);

        preferenceStore = new PreferenceStore(cytadexApp);

        networkManager = new AnalyticsRecorder(new AnalyticsDispatcher());

        // Every provider receives the same accessor that it is then registered into. The field is
        // assigned only after all five registrations finish.
        ServiceAccessor requestPipeline = new ServiceAccessor();
        requestPipeline.register(new AppServiceProvider(requestPipeline));
        requestPipeline.register(new AppDataProvider(requestPipeline));
        requestPipeline.register(new TripPlanHistoryCache(requestPipeline));
        requestPipeline.register(new ExtraServiceProvider(requestPipeline));
        requestPipeline.register(new LatestItineraryCache(requestPipeline));
        this.requestPipeline = requestPipeline;

        // The map starts with an initial capacity of 2 and grows as needed. Every read and insert
        // in getComponent locks on this map.
        componentCache = new HashMap<>(2);
        locationManager = new AppLocationManager(cytadexApp);
    }

    @NonNull
    public final AppLaunchInfo environmentManager;

    @NonNull
    public final PreferenceStore preferenceStore;

    @NonNull
    public final AnalyticsRecorder networkManager;

    @NonNull
    public final ServiceAccessor requestPipeline;

    @NonNull
    public final HashMap<ImmutablePair<ServerId, Long>, MetroSession> componentCache;

    @NonNull
    public final AppLocationManager locationManager;

    /** Sends the requests that no screen waits for. */
    @NonNull
    public final RequestQueue requestQueue = new RequestQueue();

    /** Uploads the kept analytics records through the app's Kinesis sender. */
    @NonNull
    public final EventUploader eventUploader = new EventUploader(new KinesisManager());

    @NonNull
    public static ServerTimedId createComponent(@NonNull ServerId metroId, long metroUpdateTime) {
        // Each of the three managers is built around the new id, has its callback set to null, and
        // is registered into the id before it is returned. A caller therefore gets the id with all
        // three already attached.
        ServerTimedId serverTimedId = new ServerTimedId(metroId, metroUpdateTime);
        MetroManager metroManager = new MetroManager(serverTimedId);
        metroManager.callback = null;
        serverTimedId.register(metroManager);

        LabelsManager labelsManager = new LabelsManager(serverTimedId);
        labelsManager.callback = null;
        serverTimedId.register(labelsManager);

        MetroConfig config = new MetroConfig(serverTimedId);
        config.callback = null;
        serverTimedId.register(config);
        return serverTimedId;
    }

    @NonNull
    public static AppContextWrapper fromContext(@NonNull Context context, @NonNull Class<?> applicationClass) {
        // Class.cast throws ClassCastException when the application context is not an instance of
        // applicationClass. The result is then cast to CytadexApplication, which must match as
        // well.
        CytadexApplication application = (CytadexApplication) applicationClass.cast(context.getApplicationContext());
        return application.getAppContextWrapper();
    }

    @NonNull
    public final MetroSession getComponent(@NonNull ServerId metroId, long metroUpdateTime) {
        MetroSession metroSession;
        // Lookup, creation and insertion share one lock, so no caller can slip in between a miss
        // and the put. For example, two calls with the same id but update times 100 and 101 use
        // different keys, so each builds its own session. A session is registered for component
        // callbacks only once, when it is created; a hit returns the cached session without
        // registering again.
        synchronized (componentCache) {
            ImmutablePair<ServerId, Long> session = new ImmutablePair<>(metroId, metroUpdateTime);
            metroSession = componentCache.get(session);
            if (metroSession == null) {
                metroSession = createComponent(metroId, metroUpdateTime);
                registerComponentCallbacks(metroSession);

                componentCache.put(session, metroSession);
            }
        }
        return metroSession;
    }

    @NonNull
    public final MetroSession getComponentFor(@NonNull MetroDescriptor descriptor) {
        return getComponent(descriptor.metroId, descriptor.updateTime);
    }
}
