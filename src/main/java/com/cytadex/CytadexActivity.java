package com.cytadex;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataParts;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.appdata.PartLoadListener;

import app.analytics2.AnalyticsEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Base of the app's screens that wait for app-data parts. The screen asks for the parts its
 * {@link #getAppDataPartDependencies()} names once it is created, and {@link #onReady(Bundle)} runs
 * when all of them are loaded. The start, resume, pause, stop and new-intent steps have "Ready"
 * forms that run only once the screen is ready; a start or resume before then is replayed when it
 * becomes ready.
 */
public abstract class CytadexActivity extends CytadexCompatActivity implements PartLoadListener {

    public AppDataManager appDataManager;

    /** The parts named by getAppDataPartDependencies, once all are loaded. */
    @NonNull
    public AppDataParts appDataParts = new AppDataParts(new HashMap<>());

    public boolean isReady = false;

    private final HashMap<String, Object> loadedParts = new HashMap<>();

    private final HashSet<String> pendingParts = new HashSet<>();

    @Nullable
    private Bundle readyState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDataManager = ((CytadexApplication<?, ?, ?>) getApplication()).appDataManager;
        applyDefaultSetup();
        onPrepare();
        requestCameraPermission();
        readyState = savedInstanceState;
        pendingParts.addAll(getAppDataPartDependencies());
        if (pendingParts.isEmpty()) {
            becomeReady();
            return;
        }
        for (String partId : new HashSet<>(pendingParts)) {
            appDataManager.loadPart(partId, this);
        }
    }

    @NonNull
    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /** The app-data parts this screen waits for; subclasses add to or clear the returned set. */
    @NonNull
    public Set<String> getAppDataPartDependencies() {
        return new HashSet<>();
    }

    /** Setup every screen gets before it asks for its parts. */
    public void applyDefaultSetup() {
    }

    /** Runs once created, before the parts are asked for. */
    public void onPrepare() {
    }

    /** Runs once created; the screens that use the camera ask for its permission here. */
    public void requestCameraPermission() {
    }

    /** Whether this screen blocks the app, so nothing may lead away from it. */
    public boolean isBlocking() {
        return false;
    }

    public void onReady(@Nullable Bundle savedInstanceState) {
    }

    public void onStartReady() {
    }

    public void onResumeReady() {
    }

    public void onPauseReady() {
    }

    public void onStopReady() {
    }

    public void onNewIntentReady(@NonNull Intent intent) {
    }

    /** A part could not be loaded; the screen cannot show without it. */
    public void onAppDataPartLoadFailed(@Nullable Object result, @NonNull String requestKey) {
        finish();
    }

    /** Intent extras whose keys go with the screen's analytics; subclasses add to or clear the set. */
    @NonNull
    public Set<String> getAnalyticsExtraKeys() {
        return new HashSet<>();
    }

    /** The builder of the screen's opening event; subclasses put their own attributes in it. */
    @NonNull
    public AnalyticsEvent.AnalyticsEventBuilder createAnalyticsEventBuilder() {
        return new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.OPEN_ACTIVITY);
    }

    /** The attributes that go with this screen's events; subclasses add their own. */
    @NonNull
    public AnalyticsEvent.Builder getAnalyticsAttributes() {
        return createAnalyticsEventBuilder();
    }

    /** The attributes of this screen's page; subclasses add their own. */
    @NonNull
    public AnalyticsEvent.Builder getPageAttributes() {
        return createAnalyticsEventBuilder();
    }

    /** The analytics flow this screen's events go to, or null when it records none. */
    @Nullable
    public AnalyticsFlowKey getFlowKey() {
        return null;
    }

    /** Adds the event to this screen's flow; without a flow it is dropped. */
    public void submit(@NonNull AnalyticsEvent analyticsEvent) {
        AnalyticsFlowKey flowKey = getFlowKey();
        if (flowKey != null) {
            AppContextWrapper.fromContext(this, CytadexApplication.class).networkManager.submitEvent(flowKey, analyticsEvent);
        }
    }

    /** The intent that opens this screen again after a restart. */
    @NonNull
    public Intent getRestartIntent() {
        return new Intent(getIntent());
    }

    @Override
    public void onSuccess(Object value, String partId) {
        loadedParts.put(partId, value);
        if (pendingParts.remove(partId) && pendingParts.isEmpty() && !isReady) {
            becomeReady();
        }
    }

    @Override
    public void onFailure(Object error, String partId) {
        if (!isFinishing()) {
            onAppDataPartLoadFailed(error, partId);
        }
    }

    private void becomeReady() {
        appDataParts = new AppDataParts(loadedParts);
        isReady = true;
        onReady(readyState);
        readyState = null;
        if (isStarted()) {
            onStartReady();
        }
        if (isActivityResumed()) {
            onResumeReady();
        }
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (isReady) {
            onNewIntentReady(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isReady) {
            onStartReady();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isReady) {
            onResumeReady();
        }
    }

    @Override
    protected void onPause() {
        if (isReady) {
            onPauseReady();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (isReady) {
            onStopReady();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Listeners still waiting for a part are dropped, so no result reaches a destroyed screen.
        if (appDataManager != null) {
            synchronized (appDataManager) {
                for (String partId : pendingParts) {
                    appDataManager.partListeners.remove(partId, this);
                }
            }
        }
        super.onDestroy();
    }
}
