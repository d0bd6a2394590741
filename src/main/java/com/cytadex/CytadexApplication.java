package com.cytadex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.Map;

import com.cytadex.app.AppContextWrapper;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoader;
import com.cytadex.core.components.CytadexComponentApplication;
import com.cytadex.domain.user.metro.ChangeUserMetroSyncUseCase;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestManager;
import app.resources4.CurrentActivityTracker;
import app.resources9.ExecutorHolder;

/**
 * The application's core: keeps the one instance, builds the context wrapper that holds the
 * app-wide objects, and restarts the app into a given screen.
 */
public abstract class CytadexApplication<G, M, C extends AppContextWrapper> extends CytadexComponentApplication {

    /** Broadcast inside the app each time an app-data part is loaded. */
    public static final String ACTION_APP_DATA_LOADED = "com.cytadex.action.APP_DATA_LOADED";

    public static CytadexApplication<?, ?, ?> instance;

    private C appContextWrapper;

    /** Loads and keeps the app-data parts the screens wait for. */
    public AppDataManager appDataManager;

    /** The loader of each app-data part, by part id; set by injection before onCreate. */
    public Map<String, AppDataPartLoader<?>> appDataPartLoaders = Collections.emptyMap();

    /** Gives the request contexts of requests sent in the user's name. */
    public final RequestManager requestManager = new RequestManager(this);

    /** Holds the started activity; registered in onCreate. */
    private final CurrentActivityTracker activityHolder = new CurrentActivityTracker();

    public CytadexApplication() {
        // Set before onCreate, so the component built during injection can reach the application.
        instance = this;
    }

    public static CytadexApplication getInstance() {
        return instance;
    }

    /** Builds the wrapper of the app-wide objects; called once from onCreate. */
    @NonNull
    public abstract C createAppContextWrapper();

    @NonNull
    public final C getAppContextWrapper() {
        return appContextWrapper;
    }

    @NonNull
    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /** The receiver hears of each app-data part loaded from now on. */
    public static void registerAppDataLoadedReceiver(@NonNull Context context, @NonNull BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(ACTION_APP_DATA_LOADED);
        ContextCompat.registerReceiver(context.getApplicationContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContextWrapper = createAppContextWrapper();
        appDataManager = new AppDataManager(this);
        appDataManager.parts.putAll(appDataPartLoaders);
        // After an update, the data an older version left is upgraded first thing.
        appDataManager.loadTask("UPGRADER");
        registerActivityLifecycleCallbacks(activityHolder);
    }

    /** The tracker of the most recently started activity, whose currentActivity is null when none is started. */
    @NonNull
    public CurrentActivityTracker getRequireActivityHolder() {
        return activityHolder;
    }

    /**
     * Serves the loaded METRO_CONTEXT part as the "metro_context" service and the CONFIGURATION part
     * as the "user_configuration" service; null until it is loaded.
     */
    @Override
    public Object getSystemService(String name) {
        if ("metro_context".equals(name)) {
            return appDataManager != null ? appDataManager.getPart("METRO_CONTEXT") : null;
        }
        if ("user_configuration".equals(name)) {
            return appDataManager != null ? appDataManager.getPart("CONFIGURATION") : null;
        }
        return super.getSystemService(name);
    }

    /**
     * Starts intent as the root of a new task, clearing the screens above it, and finishes the
     * given activity.
     */
    public void restart(Intent intent, Activity activity) {
        restartApp(intent, activity, null);
    }

    /**
     * Stores metroId for the user through ChangeUserMetroSyncUseCase, blocking until it is stored,
     * drops the app-data parts loaded for the previous metro, then restarts the app from its launch
     * intent as restartApp does, with next on top if given.
     */
    public void switchMetro(@NonNull ServerId metroId, Activity activity, Intent next) throws InterruptedException {
        ChangeUserMetroSyncUseCase.invoke(this, metroId.toString());
        for (String partId : appDataManager.parts.keySet()) {
            appDataManager.invalidatePart(partId);
        }
        // The ticketing manager keeps the wallet loaded in the previous metro: dropped, the wallet
        // loads the tickets of the new one.
        ExecutorHolder.getInstance().invalidate();
        restartApp(null, activity, next);
    }

    public void restartApp(Intent intent, Activity activity, Intent next) {
        Context context = activity != null ? activity : this;
        Intent start = intent != null ? intent : getPackageManager().getLaunchIntentForPackage(getPackageName());
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (next != null) {
            context.startActivities(new Intent[]{start, next});
        } else {
            context.startActivity(start);
        }
        if (activity != null) {
            activity.finish();
        }
    }
}
