/*
 * Stand-in for the Button commerce SDK (com.usebutton:android-sdk), which no registry here serves.
 */
package com.usebutton.sdk.purchasepath;

import androidx.annotation.Nullable;

/** Gets the fetched path, or the error that stopped the fetch. */
public interface PurchasePathListener {
    void onComplete(@Nullable PurchasePath purchasePath, @Nullable Throwable throwable);
}
