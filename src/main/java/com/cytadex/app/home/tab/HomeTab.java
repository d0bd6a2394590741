package com.cytadex.app.home.tab;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.home.HomeActivity;

/**
 * The tabs of the home screen. Each names the fragment that shows it by default, by class name, so
 * a tab whose fragment is not part of the build is left out until the fragment comes in.
 */
public enum HomeTab {
    DASHBOARD("com.cytadex.app.home.dashboard.DashboardFragment"),
    NEARBY("nearby.NearbyFragment"),
    LINES("lines.LinesFragment"),
    EXPLORE("app.explore.ExploreHomeFragment"),
    UNIFIED_WALLET("wallet.WalletHomeFragment"),
    TRIP_PLANNER("com.cytadex.app.home.dashboard.TripPlannerDefaultTab"),
    TRANSIT_TYPE_STATIONS("stations.TransitTypeStationsFragment"),
    TRANSIT_TYPE_LINES("lines.LinesPagerFragment"),
    ZALRIRIX("app.home.ZalririxHomeFragment"),
    DASHBOARD_MAP("com.cytadex.app.home.homepage2.HomepageFragment"),
    // Opened only under another tab, never shown as a tab of its own.
    CURTAIN(null);

    @Nullable
    public final String fragmentClassName;

    HomeTab(@Nullable String fragmentClassName) {
        this.fragmentClassName = fragmentClassName;
    }

    /** Opens the home screen on this tab. */
    @NonNull
    public TabLaunch launchTabUri(@NonNull Context context) {
        return new TabLaunch(context, this);
    }

    /** A start of the home screen on one tab. */
    public static final class TabLaunch {
        @NonNull
        public final Context context;

        @NonNull
        public final HomeTab tab;

        public TabLaunch(@NonNull Context context, @NonNull HomeTab tab) {
            this.context = context;
            this.tab = tab;
        }

        /**
         * The intent that opens the tab; with newTask it starts a fresh task, so it can be the first
         * of a stack of screens.
         */
        @NonNull
        public Intent launchIntent(boolean newTask) {
            Intent intent = HomeActivity.createStartIntent(context, null, tab, 0);
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            return intent;
        }
    }
}
