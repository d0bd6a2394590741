/*
 * Wraps a loaded banner view as an AdUnit, giving generic ad code a visitor hook, the serving ad
 * source's name, its config keys and paid-event listener attachment. Unlike the app-open unit, the
 * visitor's own Boolean result is passed back from accept.
 */
package ads.unit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.cytadex.CytadexApplication;

import app.ads.AdPaidEventListener;

import app.util3.ImmutablePair;

public final class BannerAdUnit extends AdUnit<AdManagerAdView> {

    public BannerAdUnit(boolean enabled, String adInitiator, String adUnitId, String adId, Object ad) {
        super(enabled, adInitiator, adUnitId, adId, (AdManagerAdView) ad);
    }

    @Override
    public <O> O accept(@NonNull CytadexApplication application, @NonNull AdVisitor<ImmutablePair, O> visitor, ImmutablePair input) {
        // visitBanner receives only the input, not this unit or the application; its Boolean is
        // cast to the caller's output type.
        return (O) visitor.visitBanner(input);
    }

    @Nullable
    @Override
    public String getAdapterName() {
        ResponseInfo responseInfo = ad.getResponseInfo();
        // The view's response info may be null, for example before any ad has loaded, so it is
        // checked before use.
        if (responseInfo == null) {
            return null;
        }

        AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        // Without a loaded adapter there is no source name to report.
        if (adapterResponseInfo == null) {
            return null;
        }

        return adapterResponseInfo.getAdSourceName();
    }

    @Nullable
    @Override
    public String getValidityConfigKey() {
        return "banner_ad_validity_max_time_in_seconds";
    }

    @Nullable
    @Override
    public String getIntervalConfigKey() {
        return "interval_between_update_banner_ads_in_seconds";
    }

    @Override
    public void setPaidEventListener(@NonNull AdPaidEventListener paidEventListener) {
        ad.setOnPaidEventListener(paidEventListener);
    }
}
