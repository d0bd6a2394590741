/*
 * Supplies the User service, which the component builds from a UserApiAdapter, TokenStorage, a
 * UserService and a StationLookup. get() reads the four raw providers in that order, casts each
 * value and passes them through provideUser. Its Dagger check throws NullPointerException on a
 * null result.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.api.services.User;
import com.zalririx.sdk.internal.adapters.https.adapters.UserApiAdapter;
import com.zalririx.sdk.internal.services.station.StationLookup;
import com.zalririx.sdk.internal.services.user.UserService;
import com.zalririx.sdk.internal.utils.TokenStorage;

public final class UserFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    private final javax.inject.Provider apiProvider;
    /**
     * Named stationServiceProvider but cast to StationLookup in get().
     */
    private final javax.inject.Provider stationServiceProvider;
    private final javax.inject.Provider userServiceProvider;
    /**
     * Named utilsProvider but cast to TokenStorage in get().
     */
    private final javax.inject.Provider utilsProvider;

    /**
     * Order is api, utils, userService, stationService. Keep callers in step, since the raw
     * Provider types let a swap compile and fail only at get().
     */
    public UserFactory(ApplicationComponent component, javax.inject.Provider api, javax.inject.Provider utils, javax.inject.Provider userService, javax.inject.Provider stationService) {
        this.component = component;
        this.apiProvider = api;
        this.utilsProvider = utils;
        this.userServiceProvider = userService;
        this.stationServiceProvider = stationService;
    }

    @Override
    public User get() {
        return provideUser(this.component, (UserApiAdapter) this.apiProvider.get(), (TokenStorage) this.utilsProvider.get(), (UserService) this.userServiceProvider.get(), (StationLookup) this.stationServiceProvider.get());
    }

    public static UserFactory create(ApplicationComponent component, javax.inject.Provider api, javax.inject.Provider utils, javax.inject.Provider userService, javax.inject.Provider stationService) {
        return new UserFactory(component, api, utils, userService, stationService);
    }

    /**
     * The component receives the values unchanged.
     */
    public static User provideUser(ApplicationComponent instance, UserApiAdapter userApiAdapter, TokenStorage utils, UserService userService, StationLookup stationService) {
        User user = instance.provideUser(userApiAdapter, utils, userService, stationService);
        dagger.internal.Preconditions.checkNotNullFromProvides(user);
        return user;
    }
}
