/*
 * Stand-in for the Button commerce SDK (com.usebutton:android-sdk), which no registry here serves.
 * It talks to no server: a purchase path is the plain link that was asked for, and starting it
 * opens that link. Only the members the app calls are here.
 */
package com.usebutton.sdk;

import androidx.annotation.NonNull;

import com.usebutton.sdk.purchasepath.PurchasePath;
import com.usebutton.sdk.purchasepath.PurchasePathListener;
import com.usebutton.sdk.purchasepath.PurchasePathRequest;

/** The SDK's entry point. */
public final class Button {

    private static final PurchasePaths PURCHASE_PATHS = new PurchasePaths();

    private Button() {
    }

    @NonNull
    public static PurchasePaths purchasePath() {
        return PURCHASE_PATHS;
    }

    /** Fetches purchase paths. */
    public static final class PurchasePaths {

        private PurchasePaths() {
        }

        /** Hands the listener the path for the request's link at once. */
        public void fetch(@NonNull PurchasePathRequest request, @NonNull PurchasePathListener listener) {
            listener.onComplete(new PurchasePath(request.getUrl()), null);
        }
    }
}
