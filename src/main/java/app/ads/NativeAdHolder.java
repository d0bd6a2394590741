/*
 * Holds a loaded native ad and checks at construction that it is non-null, so the final field can
 * be read without further checks.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import app.util3.Preconditions2;
import config.AdConfig;

/**
 * Holder class for native ad.
 */
public final class NativeAdHolder {

    @NonNull
    public final NativeAd nativeAd;

    public NativeAdHolder(@NonNull NativeAd nativeAd, @NonNull AdConfig config) {
        Preconditions2.checkNotNullWithMessage(nativeAd, "nativeAd");
        this.nativeAd = nativeAd;
    }
}
