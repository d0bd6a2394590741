package com.cytadex.app;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexApplication;
import com.cytadex.request.RequestManager;

import geolocation.LocationSource;

/** Base of the app's own screens that wait for app-data parts. */
public abstract class CytadexAppActivity extends CytadexActivity {

    /** The application's request manager, through which the screen sends its requests. */
    public RequestManager requestManager;

    /** The screen's location, from {@link #getHighAccuracyLocationUpdates()}; null for screens that need none. */
    @Nullable
    public LocationSource locationSource;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        requestManager = ((CytadexApplication<?, ?, ?>) getApplication()).requestManager;
        locationSource = getHighAccuracyLocationUpdates();
        super.onCreate(savedInstanceState);
    }

    /** The location a screen follows; screens that follow none keep this null. */
    @Nullable
    public LocationSource getHighAccuracyLocationUpdates() {
        return null;
    }

    public void startLocationUpdates() {
        if (locationSource != null) {
            locationSource.start();
        }
    }

    public void stopLocationUpdates() {
        if (locationSource != null) {
            locationSource.stop();
        }
    }
}
