/*
 * Stand-in for the Button commerce SDK (com.usebutton:android-sdk), which no registry here serves.
 * The SDK is never configured here (it has no app id), so there is no configured instance.
 */
package com.usebutton.sdk.internal;

import androidx.annotation.Nullable;

import com.usebutton.sdk.Button;

/** The SDK's configured instance. */
public final class ButtonPrivate {

    private ButtonPrivate() {
    }

    /** Null while the SDK is not configured, as it never is here. */
    @Nullable
    public static Button getButton() {
        return null;
    }
}
