package com.cytadex.env;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;

import app.request.ApiRequest;

/**
 * The server environment the app talks to: the one chosen for the requests
 * ({@link ApiRequest#environmentConfig}), production while none is chosen.
 */
public final class EnvironmentProvider {

    private EnvironmentProvider() {
    }

    @NonNull
    public static Environment getServerEnvironment(@NonNull Context context) {
        EnvironmentConfig config = ApiRequest.environmentConfig;
        return config != null ? config.getEnvironment() : Environment.PROD;
    }
}
