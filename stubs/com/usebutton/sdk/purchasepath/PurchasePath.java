/*
 * Stand-in for the Button commerce SDK (com.usebutton:android-sdk), which no registry here serves.
 */
package com.usebutton.sdk.purchasepath;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

/** A link that leads to the partner's app or site. */
public final class PurchasePath {

    private final String url;

    public PurchasePath(@NonNull String url) {
        this.url = url;
    }

    /** Opens the link. */
    public void start(@NonNull Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
