/*
 * Stand-in for the Google Mobile Ads SDK API (play-services-ads-api), which no registry here serves.
 * No ad network is asked: no ad is paid for, so the listener is never called. Only the members the
 * app calls are here.
 */
package com.google.android.gms.ads;

public interface OnPaidEventListener {

    void onPaidEvent(AdValue value);
}
