package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.utils.WallClock;

/**
 * Supplies the WallClock with no input besides the component. Every get() goes back to
 * provideAppUtils rather than returning a stored value.
 */
public final class AppUtilsFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;

    public AppUtilsFactory(ApplicationComponent component) {
        this.component = component;
    }

    public static WallClock provideAppUtils(ApplicationComponent instance) {
        WallClock appUtils = instance.provideAppUtils();
        dagger.internal.Preconditions.checkNotNullFromProvides(appUtils);
        return appUtils;
    }

    @Override
    public WallClock get() {
        return provideAppUtils(this.component);
    }

    public static AppUtilsFactory create(ApplicationComponent component) {
        return new AppUtilsFactory(component);
    }
}
