/*
 * Stand-in for the Google Mobile Ads SDK API (play-services-ads-api), which no registry here serves.
 * No ad network is asked: no response names an adapter, so none is ever made. Only the members the
 * app calls are here.
 */
package com.google.android.gms.ads;

public abstract class AdapterResponseInfo {

    public abstract String getAdSourceName();
}
