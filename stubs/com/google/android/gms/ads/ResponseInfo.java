/*
 * Stand-in for the Google Mobile Ads SDK API (play-services-ads-api), which no registry here serves.
 * No ad network is asked: a response names no adapter. Only the members the app calls are here.
 */
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public final class ResponseInfo {

    /** The adapter that loaded the ad; with no ad network, none. */
    @Nullable
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
