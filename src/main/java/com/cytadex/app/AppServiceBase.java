/*
 * Abstract, empty class that joins the app-wide interfaces under one type. These are the app's
 * ApplicationInitializer, its data, network, analytics, worker and ad providers, and Hilt's
 * builder entry points for activity-retained and service components. A concrete subclass must
 * implement all their methods.
 */
package com.cytadex.app;

import com.cytadex.core.job.JobEntryPoint;
import com.cytadex.core.network.HttpClientProvider;
import com.cytadex.data.auth.AuthenticationProvider;
import com.cytadex.data.user.UserProvider;

import app.ads4.AdProviderHolder;
import appanalytics.AnalyticsComponent;
import appcomponents.AppComponentAccess;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import app.convert.CountProvider;
import favorites2.FavoritesDataSource;
import dagger.hilt.internal.GeneratedComponent;
import transit.metro.GtfsDataProvider;
import transit.metro.GtfsDatabaseProvider;
import app.installation.InstallationProvider;
import app.kinesis.KinesisProvider;
import workers.WorkerEntryPoint;

/**
 * ApplicationInitializer is declared in this package, so its onApplicationReady callback is one of
 * the methods the concrete subclass has to supply.
 */
public abstract class AppServiceBase implements ApplicationInitializer, AnalyticsComponent, KinesisProvider, JobEntryPoint, CountProvider, HttpClientProvider, AuthenticationProvider, InstallationProvider, FavoritesDataSource, GtfsDataProvider, GtfsDatabaseProvider, UserProvider, WorkerEntryPoint, AdProviderHolder, AppComponentAccess.AccessEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {}
