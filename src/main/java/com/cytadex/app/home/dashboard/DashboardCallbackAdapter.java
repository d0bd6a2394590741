/*
 * Bundles several unrelated single-method callbacks into one class. Each interface method casts
 * the three Object slots to the types it needs, so the adapter must be built with slot contents
 * that match the one method it is handed to, or a ClassCastException follows. Only then reads
 * kind, which chooses between an ad-load fallback and opening a config-update connection.
 */
package com.cytadex.app.home.dashboard;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.transition.Transition;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.cytadex.CytadexApplication;
import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.app.ads.CytadexAdView;
import com.cytadex.app.ads.loaders.LoadAdException;
import com.cytadex.app.taxi.TaxiUtils;
import com.cytadex.app.taxi.providers.TaxiDashboardConfig;
import com.cytadex.app.taxi.providers.TaxiProvider;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.payment.account.model.PaymentAccount;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import adloaders.AdLoader;
import app.ads.AdManager;
import ads.unit.AdUnit;
import callbacks.Callback2;
import app.compat.CancellationSignal2;
import glconfig.GlConfig;
import glinit.GlInitTask;
import glrendering.WebGLRenderer;
import installations.InstallationToken;
import payment.clearance.web.PostPurchaseWebStepFragment;
import app.util3.ItemPredicate;
import app.util3.StringUtils2;

public final class DashboardCallbackAdapter implements Callback2, Continuation, OnSuccessListener, ItemPredicate, CallbackToFutureAdapter.Resolver, CancellationSignal2.OnCancelListener {

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Read only by then: 1 selects the ad fallback branch, and every other value selects the
     * default connection branch.
     */
    public final int kind;

    @Override
    public boolean invoke(Object listener)
    {
        // Passes the fragment's responseId with the URL and token to the listener, then dismisses
        // the fragment; dismissAllowingStateLoss lets this run even after the host state is saved.
        // Always returns true.
        PostPurchaseWebStepFragment fragment = (PostPurchaseWebStepFragment) first;
        String returnUrl = (String) second;
        String postPurchaseWebToken = (String) third;
        ((PostPurchaseWebStepFragment.WebResultListener) listener).onResult(fragment.responseId, returnUrl, postPurchaseWebToken);
        fragment.dismissAllowingStateLoss();
        return true;
    }

    @Override
    public boolean test(Object taxiProvider) {
        // A provider passes only with a dashboard config of type TAXI that TaxiUtils reports
        // available for this context, account and start point; the null check comes first, and the
        // constant-first equals also rejects a null type.
        Context context = (Context) first;
        PaymentAccount paymentAccount = (PaymentAccount) second;
        LatLonE6 startPoint = (LatLonE6) third;
        TaxiDashboardConfig config = ((TaxiProvider) taxiProvider).dashboardConfig;
        return config != null && "TAXI".equals(config.type) && TaxiUtils.isProviderAvailable(context, (TaxiProvider) taxiProvider, config.conditions, paymentAccount, startPoint);
    }

    @Override
    public void onSuccess(final Object result) {
        final CytadexAdView adView = (CytadexAdView) first;
        final CytadexApplication app = (CytadexApplication) second;
        final CytadexBaseComponentActivity activity = (CytadexBaseComponentActivity) third;
        // The success result is the key handed to showAd together with the view's own placementId.
        final String key = (String) result;
        adView
                .showAd(app, activity, adView.placementId, key);
    }

    @Override
    public Object then(final Task task)
    {
        switch (kind){
            default:{
                // This branch ignores the task argument and uses the token task in second and the
                // ID task in third; an unfinished task counts as unsuccessful and yields a failed
                // task carrying its exception.
                com.google.firebase.remoteconfig.internal.c_2 client = (com.google.firebase.remoteconfig.internal.c_2) first;
                Task task1 = (Task) second ;
                Task task3 = (Task) third;
                if (!task1.isSuccessful())
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", task1.getException()));
                if (!task3.isSuccessful())
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", task3.getException()));
                URL url = null;
                HttpURLConnection httpURLConnection;
                try
                {
                    try
                    {
                        url = new URL(client.c(client.m));
                    }
                    catch(MalformedURLException e)
                    {
                        // url stays null
                    }
                    // Opens the connection and sets it up with the installation ID and token; an
                    // IOException here becomes a failed task, and otherwise the task carries the
                    // connection.
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    String s3 = ((InstallationToken) task1.getResult()).getToken();
                    client.i(httpURLConnection, (String) task3.getResult(), s3);
                }
                catch(IOException ioexception)
                {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", ioexception));
                }
                return Tasks.forResult(httpURLConnection);
            }
            case 1 : {
                final AdManager manager = (AdManager) first;
                final String src = (String) second;
                final AdSource source = (AdSource) third;
                final AdLoader loader = source.loader;
                // error stays null for a successful task, so a success skips the fallback and is
                // returned unchanged at the end.
                final Exception error = !task.isSuccessful() ? task.getException() : null;
                // Example: a LoadAdException with code 3, a non-empty fallback key, and a cache
                // key whose cached unit has not expired yields that unit. If the unit has expired,
                // a new load runs under the fallback key with the same cache key and loader. Any
                // other case returns the original task.
                if (error instanceof LoadAdException && ((LoadAdException) error).getErrorCode() == 3) {
                    String fallbackAdUnitIdKey = source.fallbackAdUnitIdKey;
                    if (!StringUtils2.isEmpty(fallbackAdUnitIdKey)) {
                        String cacheKey = manager.getCacheKey(source);
                        if (!StringUtils2.isEmpty(cacheKey)) {
                            AdUnit adUnit = (AdUnit) manager.cachedAdUnits.get(cacheKey);
                            if (!AdManager.isExpired(adUnit)) {
                                return Tasks.forResult(adUnit);
                            } else {
                                return manager.loadAd(src, fallbackAdUnitIdKey, cacheKey, loader);
                            }
                        }
                    }
                }
            }
        }
        return task;
    }

    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        WebGLRenderer renderer = (WebGLRenderer) first;
        GlConfig config = (GlConfig) second;
        Map map = Collections.EMPTY_MAP;
        // The completer goes to the GlInitTask; the returned string is only the label
        // CallbackToFutureAdapter uses to describe the future.
        renderer.execute(new GlInitTask(renderer, config, completer), new com.braze.ui.inappmessage.e_2(2));
        return "Init GlRenderer";
    }

    @Override
    public void onCancel() {
        // A non-null first runnable is the whole action; only without it is the transition in
        // second cancelled and the runnable in third run.
        final Runnable action;
        if ((action = ((Runnable) first)) != null)
            action.run();
        else {
            ((Transition) second).cancel();
            ((Runnable) third ).run();
        }
    }

    public DashboardCallbackAdapter(Object first, Object second, Object third, int kind)
    {
        this.kind =kind;
        this.first = first;
        this.second = second;
        this.third =third;
    }

    public DashboardCallbackAdapter(WebGLRenderer renderer, GlConfig config)
    {
        kind =5;
        Map map = Collections.EMPTY_MAP;
        first = renderer;
        second = config;
        third =map;
    }
}
