/*
 * Supplies SystemUtils from the component with no other inputs; get() delegates to the static
 * provideSystemUtils each time.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.utils.SystemUtils;

public final class SystemUtilsFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;

    public SystemUtilsFactory(ApplicationComponent component) {
        this.component = component;
    }

    /**
     * Any null from the component becomes a NullPointerException through Dagger's provides check.
     */
    public static SystemUtils provideSystemUtils(ApplicationComponent instance) {
        SystemUtils systemUtils = instance.provideSystemUtils();
        dagger.internal.Preconditions.checkNotNullFromProvides(systemUtils);
        return systemUtils;
    }

    @Override
    public SystemUtils get() {
        return provideSystemUtils(this.component);
    }

    /**
     * create and the constructor are interchangeable; create only wraps new.
     */
    public static SystemUtilsFactory create(ApplicationComponent component) {
        return new SystemUtilsFactory(component);
    }
}
