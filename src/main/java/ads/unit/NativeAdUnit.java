/*
 * Wraps a native ad holder as an AdUnit; the underlying native ad is reached through the holder's
 * nativeAd field for response info and paid events. Native units have an interval key but no
 * validity key, and accept passes the visitor's Boolean result back.
 */
package ads.unit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.cytadex.CytadexApplication;

import app.ads.NativeAdHolder;
import app.ads.AdPaidEventListener;

import app.util3.ImmutablePair;

public final class NativeAdUnit extends AdUnit<NativeAdHolder> {

    public NativeAdUnit(boolean enabled, String adInitiator, String adUnitId, String adId, Object ad) {
        super(enabled, adInitiator, adUnitId, adId, (NativeAdHolder) ad);
    }

    @Override
    public <O> O accept(@NonNull CytadexApplication application, @NonNull AdVisitor<ImmutablePair, O> visitor, ImmutablePair input) {
        // visitNative gets this unit and the input but not the application.
        return (O) visitor.visitNative(this, input);
    }

    @Nullable
    @Override
    public String getAdapterName() {
        ResponseInfo responseInfo = ad.nativeAd.getResponseInfo();
        // Response info may be null, so it is checked before asking for the loaded adapter.
        if (responseInfo == null) {
            return null;
        }

        AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        if (adapterResponseInfo == null) {
            return null;
        }

        return adapterResponseInfo.getAdSourceName();
    }

    @Nullable
    @Override
    public String getValidityConfigKey() {
        // Native units have no validity key; callers must handle null.
        return null;
    }

    @Nullable
    @Override
    public String getIntervalConfigKey() {
        return "interval_between_update_native_ads_in_seconds";
    }

    @Override
    public void setPaidEventListener(@NonNull AdPaidEventListener paidEventListener) {
        // The listener goes on the wrapped native ad, not on the holder.
        ad.nativeAd.setOnPaidEventListener(paidEventListener);
    }
}
