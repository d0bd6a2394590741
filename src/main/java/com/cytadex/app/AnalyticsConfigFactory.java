/*
 * Builds an AppConfig from the Android OS type value and a map that gives UserType.DEVELOPER 5 and
 * UserType.REGULAR 1; createConfig and the Provider get both return a new instance on each call.
 */
package com.cytadex.app;

import com.cytadex.data.core.environment.UserType;
import com.telmezo.cytadex.protocol.users.MVPhoneOsTypes;

import javax.inject.Provider;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.userconfig.AppConfig;

public final class AnalyticsConfigFactory implements Provider<AppConfig> {
    public static AppConfig createConfig() {
        return new AppConfig(MVPhoneOsTypes.Android.getValue(), MapsKt.mapOf(TuplesKt.to(UserType.DEVELOPER, 5), TuplesKt.to(UserType.REGULAR, 1)));
    }

    @Override
    public AppConfig get() {
        return createConfig();
    }
}
