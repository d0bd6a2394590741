/*
 * Stand-in for the Button commerce SDK (com.usebutton:android-sdk), which no registry here serves.
 */
package com.usebutton.sdk.purchasepath;

import androidx.annotation.NonNull;

/** Asks for the purchase path of one link. */
public final class PurchasePathRequest {

    private final String url;

    public PurchasePathRequest(@NonNull String url) {
        this.url = url;
    }

    @NonNull
    public String getUrl() {
        return url;
    }
}
