/*
 * Shows full-screen ads by visiting an ad unit with a pair of the hosting activity and the ad
 * source. App-open and interstitial units get a callback built from the application, activity,
 * source and unit, and are then shown in that activity. Native, rewarded and banner units are not
 * displayed here and yield FALSE.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cytadex.CytadexApplication;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.core.components.CytadexComponentActivity;

import ads.unit.AdUnit;
import ads.unit.AppOpenAdUnit;
import ads.unit.InterstitialAdUnit;
import ads.unit.NativeAdUnit;
import app.util3.ImmutablePair;

/**
 * Class to handle the display logic of an ad.
 */
public final class AdDisplayHandler implements AdUnit.AdVisitor<ImmutablePair<CytadexComponentActivity, AdSource>, Boolean> {

    @NonNull
    @Override
    public Boolean visitNative(@NonNull NativeAdUnit source, @NonNull ImmutablePair<CytadexComponentActivity, AdSource> arg) {
        // Native units are not shown through this visitor, so the answer is always FALSE.
        return Boolean.FALSE;
    }

    @Override
    public void visitAppOpen(@NonNull CytadexApplication app, @NonNull AppOpenAdUnit source,
                             @NonNull ImmutablePair<CytadexComponentActivity, AdSource> arg) {
        final CytadexComponentActivity appOpenActivity = arg.first;
        final FullScreenContentCallback fullScreenContentCallback = new AdFullScreenCallback(app, appOpenActivity, arg.second, source);
        AppOpenAd ad = source.ad;
        // The callback is attached before show so that the events of this showing reach
        // AdFullScreenCallback, which also holds the ad source and unit.
        ad.setFullScreenContentCallback(fullScreenContentCallback);
        ad.show(appOpenActivity);
    }

    @NonNull
    @Override
    public Boolean visitRewarded(@NonNull ImmutablePair<CytadexComponentActivity, AdSource> arg) {
        // Rewarded and banner visits return FALSE without touching the activity.
        return Boolean.FALSE;
    }

    @Override
    public void visitInterstitial(@NonNull CytadexApplication app, @NonNull InterstitialAdUnit source,
                                  @NonNull ImmutablePair<CytadexComponentActivity, AdSource> arg) {
        final CytadexComponentActivity interstitialActivity = arg.first;
        final FullScreenContentCallback fullScreenContentCallback = new AdFullScreenCallback(app, interstitialActivity, arg.second, source);
        InterstitialAd ad = source.ad;
        // Same order as the app-open path: callback first, then show.
        ad.setFullScreenContentCallback(fullScreenContentCallback);
        ad.show(interstitialActivity);
    }

    @Override
    public Boolean visitBanner(ImmutablePair<CytadexComponentActivity, AdSource> arg) {
        return Boolean.FALSE;
    }
}
