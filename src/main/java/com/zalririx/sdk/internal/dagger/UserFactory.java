package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.api.services.User;
import com.zalririx.sdk.internal.adapters.https.adapters.UserApiAdapter;
import com.zalririx.sdk.internal.services.station.StationLookup;
import com.zalririx.sdk.internal.services.user.UserService;
import com.zalririx.sdk.internal.utils.TokenStorage;

/**
 * Supplies the User service from the user API adapter, token storage, user service and station
 * lookup.
 */
public final class UserFactory implements cc0.d_2 {
    private final ApplicationComponent component;
    private final gd0.a_2 apiProvider;
    private final gd0.a_2 stationServiceProvider;
    private final gd0.a_2 userServiceProvider;
    private final gd0.a_2 utilsProvider;

    /**
     * Fields are declared alphabetically but assigned by parameter role. The casts in get() are
     * what tie each provider to its role.
     */
    public UserFactory(ApplicationComponent component, gd0.a_2 api, gd0.a_2 utils, gd0.a_2 userService, gd0.a_2 stationService) {
        this.component = component;
        this.apiProvider = api;
        this.utilsProvider = utils;
        this.userServiceProvider = userService;
        this.stationServiceProvider = stationService;
    }

    @Override
    public User get() {
        // Each call reads all four providers again, and this class caches no User between calls.
        return provideUser(this.component, (UserApiAdapter) this.apiProvider.get(), (TokenStorage) this.utilsProvider.get(), (UserService) this.userServiceProvider.get(), (StationLookup) this.stationServiceProvider.get());
    }

    public static UserFactory create(ApplicationComponent component, gd0.a_2 api, gd0.a_2 utils, gd0.a_2 userService, gd0.a_2 stationService) {
        return new UserFactory(component, api, utils, userService, stationService);
    }

    public static User provideUser(ApplicationComponent instance, UserApiAdapter userApiAdapter, TokenStorage utils, UserService userService, StationLookup stationService) {
        User user = instance.provideUser(userApiAdapter, utils, userService, stationService);
        af0.b_2.k(user);
        return user;
    }
}
