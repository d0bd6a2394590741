/*
 * Wraps a loaded interstitial ad as an AdUnit, exposing a visitor hook, the serving ad source's
 * name, its config keys and paid-event listener attachment. The constructor narrows an untyped ad
 * object to InterstitialAd; accept runs the visitor's interstitial branch for its side effects.
 */
package ads.unit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cytadex.CytadexApplication;

import app.ads.AdPaidEventListener;

import app.util3.ImmutablePair;

public final class InterstitialAdUnit extends AdUnit<InterstitialAd> {

    public InterstitialAdUnit(boolean enabled, String adInitiator, String adUnitId, String adId, Object ad) {
        // A non-InterstitialAd object throws ClassCastException here; null passes the cast and
        // reaches the superclass check.
        super(enabled, adInitiator, adUnitId, adId, (InterstitialAd) ad);
    }

    @Override
    public <O> O accept(@NonNull CytadexApplication application, @NonNull AdVisitor<ImmutablePair, O> visitor, ImmutablePair input) {
        visitor.visitInterstitial(application, this, input);
        // visitInterstitial returns nothing, so every call yields Boolean.TRUE, whatever the
        // visitor did.
        return (O) Boolean.TRUE;
    }

    @Nullable
    @Override
    public String getAdapterName() {
        ResponseInfo responseInfo = ad.getResponseInfo();
        AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        // No adapter recorded as loaded means no source name is reported.
        if (adapterResponseInfo == null) {
            return null;
        }

        return adapterResponseInfo.getAdSourceName();
    }

    @Nullable
    @Override
    public String getValidityConfigKey() {
        return "interstitial_ad_validity_max_time_in_seconds";
    }

    @Nullable
    @Override
    public String getIntervalConfigKey() {
        return "interval_between_update_interstitial_ads_in_seconds";
    }

    @Override
    public void setPaidEventListener(@NonNull AdPaidEventListener paidEventListener) {
        ad.setOnPaidEventListener(paidEventListener);
    }
}
