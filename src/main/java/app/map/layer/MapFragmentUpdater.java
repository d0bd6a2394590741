/*
 * Map-ready callback whose behavior is picked by an integer type fixed at construction: it either
 * refreshes a map view or brings a taxi fragment's map overlays up to date. For the taxi fragment
 * it first reconciles the taxi floating button with configuration, user preference and
 * availability, reports exposure, and hands the button to the coordinator. It then either restarts
 * the initial zoom task or updates the camera. The object passed in must match the type, since it
 * is cast without checks.
 */
package app.map.layer;

import android.content.Context;
import android.view.ViewGroup;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.taxi.TaxiUtils;
import com.cytadex.app.taxi.providers.TaxiAppInfo;
import com.cytadex.app.taxi.providers.TaxiFabConfig;
import com.cytadex.app.taxi.providers.TaxiProvider;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MapFragmentView;
import com.cytadex.map.MapOverlaysLayout;

import app.analytics2.AnalyticsEvent;
import app.component.ComponentContextWrapper;
import config.AppConfiguration;
import app.converters.ConfigKeys;
import app.favorites.FavoritesProvider;
import app.location.UserLocationManager;
import logging.Logger;
import app.aldetor.InitialZoomTask;
import app.aldetor.AldeTorCoordinator;
import app.aldetor.TaxiFragment;
import app.request.CytadexAppContext;
import app.resources4.MetroContext;
import app.settings.listeners.MapSettingsPrefs;
import app.taxi.TaxiFabView;
import app.util3.CommonUtils2;

import java.util.Collections;

public final class MapFragmentUpdater implements MapFragment.MapRefreshCallback {

    public final Object object;

    public final int type;

    public MapFragmentUpdater(Object object, int type) {
        this.type = type;
        this.object = object;
    }

    @Override
    public final void onMapReady() {
        // type 0 refreshes a map view, any other type sets up the taxi fragment's map
        switch (this.type) {
            case 0:
                ((MapFragmentView) this.object).refresh();
                return;
            default:
                TaxiFragment taxiFragment = (TaxiFragment) this.object;
                // Nothing happens until the fragment has both an activity and a configuration;
                // these checks guard the taxi button steps and the zoom steps alike.
                if (taxiFragment.cytadexActivity != null) {
                    AppConfiguration appConfiguration = taxiFragment.configuration;
                    if (appConfiguration != null) {
                        TaxiProvider taxiProvider = taxiFragment.taxiProvider;
                        // A missing provider or a disabled taxi button config skips only the
                        // button steps; the zoom step below still runs.
                        if (taxiProvider != null && appConfiguration.get(ConfigKeys.TAXI_FAB_ENABLED).booleanValue()) {
                            Context context = taxiFragment.getContext();
                            TaxiFabConfig taxiFabConfig = taxiProvider.fabConfig;
                            if (context != null && taxiFabConfig != null) {
                                // The current location feeds the availability check below.
                                LatLonE6 location = LatLonE6.fromLocation(taxiFragment.getCurrentLocation());
                                MapSettingsPrefs mapSettingsPrefs = MapSettingsPrefs.getInstance(context);
                                // The button is removed when the user preference hides it or the
                                // provider is not available at this location; otherwise it is
                                // created if missing, and an existing button is kept as is.
                                if (!MapSettingsPrefs.TAXI_FAB_VISIBLE.get(mapSettingsPrefs.preferences) || !TaxiUtils.isTaxiAvailable(context, taxiProvider, taxiFabConfig.availability, null, location)) {
                                    TaxiFabView taxiFab = taxiFragment.taxiFab;
                                    if (taxiFab != null) {
                                        // Removal detaches the view, clears its click listener and
                                        // nulls the field, so a later ready call can build a fresh
                                        // one.
                                        taxiFragment.getMapFragment().overlaysLayout.removeView(taxiFragment.taxiFab);
                                        taxiFragment.taxiFab.setOnClickListener(null);
                                        taxiFragment.taxiFab = null;
                                    }
                                } else if (taxiFragment.taxiFab == null) {
                                    // A new button is wired to the fragment's click listener
                                    // before it is added to the overlays layout.
                                    taxiFragment.taxiFab = new TaxiFabView((ComponentContextWrapper) context, taxiProvider.serverId, taxiFabConfig);
                                    taxiFragment.taxiFab.setOnClickListener(taxiFragment.taxiFabClickListener);
                                    ViewGroup viewGroup = taxiFragment.getMapFragment().overlaysLayout;
                                    TaxiFabView newTaxiFab = taxiFragment.taxiFab;
                                    viewGroup.getClass();
                                    viewGroup.addView(newTaxiFab, new MapOverlaysLayout.LayoutParams(8388693));
                                }
                                // The exposure event fires on every ready call while a button
                                // exists, not only when one is created. It records the provider
                                // key and whether the provider's app package is installed.
                                if (taxiFragment.taxiFab != null) {
                                    TaxiAppInfo taxiAppInfo = taxiProvider.appInfo;
                                    AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.TAXI_EXPOSED);
                                    analyticsEventBuilder.put(AnalyticsAttributeKey.PROVIDER, taxiProvider.analyticsKey);
                                    analyticsEventBuilder.putBoolean(AnalyticsAttributeKey.TAXI_APP_INSTALLED, CommonUtils2.isPackageInstalled(context, taxiAppInfo.packageName));
                                    taxiFragment.submitEvent(analyticsEventBuilder.build());
                                }
                                AldeTorCoordinator aldeTorCoordinator = taxiFragment.aldeTorCoordinator;
                                // The coordinator receives the current button, which may be null
                                // after removal, and then shows or hides it to match whether its
                                // sheet is hidden.
                                aldeTorCoordinator.taxiButton = taxiFragment.taxiFab;
                                if (aldeTorCoordinator.sheetHidden) {
                                    aldeTorCoordinator.hideTaxiButton();
                                } else {
                                    aldeTorCoordinator.showTaxiButton();
                                }
                            }
                        }
                        // A pending initial zoom cancels any running task and resets state before
                        // a new task is started; without a pending zoom, the camera is updated
                        // directly instead.
                        if (taxiFragment.pendingInitialZoom) {
                            taxiFragment.cancelInitialZoomTask();
                            taxiFragment.resetInitialZoom();
                            CytadexAppActivity cytadexAppActivity = taxiFragment.cytadexActivity;
                            MetroContext metroContext = taxiFragment.metroContext;
                            if (cytadexAppActivity != null && metroContext != null) {
                                AppConfiguration appConfiguration2 = taxiFragment.configuration;
                                // If the activity, metro context, configuration or favorites
                                // provider is missing, no task is started, even though the old one
                                // was already cancelled.
                                if (appConfiguration2 != null && taxiFragment.favoritesProvider != null) {
                                    Logger.debug("NearbyHomeFragment", "initialZoomLevel");
                                    MapFragment mapFragment = taxiFragment.getMapFragment();
                                    UserLocationManager locationManager = AppContextWrapper.fromContext(cytadexAppActivity, CytadexAppApplication.class).locationManager;
                                    CytadexAppContext cytadexAppContext = (CytadexAppContext) cytadexAppActivity.getSystemService("request_manager");
                                    FavoritesProvider favoritesProvider = taxiFragment.favoritesProvider;
                                    com.cytadex.tracing.Tracer tracer = taxiFragment.cytadexActivity.getTracer();
                                    InitialZoomTask initialZoomTask = new InitialZoomTask(metroContext, appConfiguration2, cytadexAppContext, mapFragment, favoritesProvider, tracer, locationManager, taxiFragment);
                                    // The task gets unmodifiable views of the primary and
                                    // secondary group items, so it cannot change those lists
                                    // through them. It also gets the visible map area for the
                                    // current viewport.
                                    initialZoomTask.executeOnExecutor(taxiFragment.executor, null, new InitialZoomTask.Input(Collections.unmodifiableList(taxiFragment.primaryGroup.items), Collections.unmodifiableList(taxiFragment.secondaryGroup.items)), mapFragment.mapDelegate.getVisibleArea(mapFragment.getViewport()));
                                    taxiFragment.initialZoomTask = initialZoomTask;
                                }
                            }
                        } else {
                            taxiFragment.updateCamera(null);
                        }
                    }
                }
                return;
        }
    }
}
