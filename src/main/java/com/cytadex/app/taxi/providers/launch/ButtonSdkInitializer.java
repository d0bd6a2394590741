/*
 * Configures the Button SDK with the application context, an app id string and a
 * MultiTypeDispatcher built with 0, run through the AndroidX App Startup framework.
 */
package com.cytadex.app.taxi.providers.launch;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.usebutton.sdk.Button;

import app.config.dispatch.MultiTypeDispatcher;

import java.util.Collections;
import java.util.List;

public class ButtonSdkInitializer implements Initializer {
    @Override
    @NonNull
    public final Object create(@NonNull Context context) {
        Button.configure(context, "YOUR_BUTTON_APP_ID", new MultiTypeDispatcher(0));
        return null;
    }

    @Override
    @NonNull
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list lets App Startup run this initializer without first running any other
        // initializer.
        return Collections.emptyList();
    }
}
