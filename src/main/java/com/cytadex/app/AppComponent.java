package com.cytadex.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import analytics.ui.AppPermissionTracker;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The application's singleton component. Built once by the application's component manager; the
 * activity, retained and view model components read their singletons from its providers.
 */
public final class AppComponent implements ApplicationInitializer, GeneratedComponent {
    public final ApplicationContextModule component;

    public final AppComponent self;

    public final Provider<WorkerFactory> workerFactoryProvider;

    public final Provider<AppPermissionTracker> appPermissionTrackerProvider;

    public AppComponent(ApplicationContextModule component) {
        this.self = this;
        this.component = component;
        this.workerFactoryProvider = new IndexedProvider<>(self, 0);
        // Singletons: each is built once, on first use, and shared.
        this.appPermissionTrackerProvider = DoubleCheck.provider(new IndexedProvider<>(self, 1));
    }

    /** Injects the application's own fields, before its onCreate runs. */
    @Override
    public void onApplicationReady(CytadexAppApplication cytadexApp) {
        cytadexApp.workerFactory = workerFactoryProvider.get();
    }

    /**
     * One class stands in for every provider of this component; the index decides what get()
     * builds.
     */
    public static final class IndexedProvider<T> implements Provider<T> {
        public final AppComponent singletonCImpl;
        public final int id;

        public IndexedProvider(AppComponent singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    // No worker takes assisted arguments, so every worker is left to WorkManager's
                    // default factory, which calls its (Context, WorkerParameters) constructor.
                    return (T) new WorkerFactory() {
                        @Override
                        public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName, @NonNull WorkerParameters workerParameters) {
                            return null;
                        }
                    };
                case 1:
                    return (T) new AppPermissionTracker((InjectingApplication) singletonCImpl.component.application);
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
