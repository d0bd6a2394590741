/*
 * Stand-in for the Google Mobile Ads SDK API (play-services-ads-api), which no registry here serves.
 * No ad network is asked: no ad is paid for, so no paid event is ever made. Only the members the
 * app calls are here.
 */
package com.google.android.gms.ads;

public abstract class AdValue {

    /** How exact a paid value is. */
    public interface PrecisionType {
        int UNKNOWN = 0;
        int ESTIMATED = 1;
        int PUBLISHER_PROVIDED = 2;
        int PRECISE = 3;
    }

    public abstract int getPrecisionType();

    public abstract long getValueMicros();

    public abstract String getCurrencyCode();
}
