/*
 * Fills injected fields on fragments: each inject method reads objects from the AppComponent's
 * providers and assigns them directly to public fields of the fragment passed in. Most methods set
 * the same four base fields: premium flag, theme spec, permission tracker and marketing manager.
 * The PayFab and HomeChips fragments add one extra field each, while BaseFragment receives only
 * the permission tracker. The view model factory lookup is not done here but delegated to the
 * activity-level component.
 */
package com.cytadex.app;

import com.cytadex.app.home.homepage2.homechips.HomeChipsFragment;
import com.cytadex.app.home.homepage2.homechips.HomeChipsInjector;
import com.cytadex.feature.payment.ui.PayFabFragment;
import com.cytadex.feature.payment.ui.PayFabFragmentInjector;
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionFragment;
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.resources4.BaseFragment;
import permission.BaseFragmentInjector;
import analytics.ui.CytadexBaseComposeFragment;
import ui.CytadexBaseComposeFragmentInjector;
import analytics.ui.CytadexBaseFragment;
import ui.CytadexBaseFragmentInjector;

/**
 * Injects fragments with dependencies taken from the app component.
 */
public final class InjectionBridge
        implements BaseFragmentInjector,
                HomeChipsInjector,
                CytadexBaseFragmentInjector,
                CytadexBaseComposeFragmentInjector,
                PayFabFragmentInjector,
                HistoryTripPlanCollectionInjector,
                DefaultViewModelFactories.FragmentEntryPoint,
                FragmentComponent,
                GeneratedComponent {

    /**
     * Every inject method reads from this component. Each provider get() runs at injection time,
     * so a fragment receives whatever the provider returns at that moment.
     */
    public final AppComponent component;
    /**
     * Used only to answer getHiltInternalFactoryFactory, so the view model factory comes from the
     * activity component.
     */
    public final ActivityCImpl componentRetained;

    public InjectionBridge(AppComponent component, ActivityCImpl componentRetained) {
        this.component = component;
        this.componentRetained = componentRetained;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates, so fragments injected here resolve view models through the factory owned by
        // the activity component.
        return componentRetained.getHiltInternalFactoryFactory();
    }

    /**
     * Sets exactly the fields of injectCytadexBaseFragment, so the two must change together.
     */
    @Override
    public void injectCytadexBaseComposeFragment(CytadexBaseComposeFragment fragment) {
        fragment.isPremium = component.isPremiumProvider.get();
        fragment.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
        fragment.appPermissionTracker = component.appPermissionTrackerProvider.get();
        fragment.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
    }

    /**
     * Sets the same four fields as injectCytadexBaseFragment without calling it, then adds
     * walletBridge. A field added to that base set must be added here as well.
     */
    @Override
    public void injectFragment(PayFabFragment fragment) {
        fragment.isPremium = component.isPremiumProvider.get();
        fragment.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
        fragment.appPermissionTracker = component.appPermissionTrackerProvider.get();
        fragment.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
        fragment.walletBridge = component.walletBridgeProvider.get();
    }

    /**
     * This is the reference set of four base fields. The compose, PayFab, HomeChips and history
     * collection injectors each repeat these assignments field by field instead of calling this
     * method.
     */
    @Override
    public void injectCytadexBaseFragment(CytadexBaseFragment fragment) {
        fragment.isPremium = component.isPremiumProvider.get();
        fragment.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
        fragment.appPermissionTracker = component.appPermissionTrackerProvider.get();
        fragment.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
    }

    /**
     * Sets only appPermissionTracker; BaseFragment gets none of the other base fields.
     */
    @Override
    public void injectPermissionTracker(BaseFragment fragment) {
        fragment.appPermissionTracker = component.appPermissionTrackerProvider.get();
    }

    /**
     * Sets the four base fields plus transitTypeBridge. Keep the base part in step with
     * injectCytadexBaseFragment.
     */
    @Override
    public void injectFragment(HomeChipsFragment fragment) {
        fragment.isPremium = component.isPremiumProvider.get();
        fragment.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
        fragment.appPermissionTracker = component.appPermissionTrackerProvider.get();
        fragment.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
        fragment.transitTypeBridge = component.transitTypeBridgeProvider.get();
    }

    /**
     * Sets exactly the base fields, so it must follow any change to injectCytadexBaseFragment.
     */
    @Override
    public void injectHistoryTripPlanCollectionFragment(HistoryTripPlanCollectionFragment fragment) {
        fragment.isPremium = component.isPremiumProvider.get();
        fragment.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
        fragment.appPermissionTracker = component.appPermissionTrackerProvider.get();
        fragment.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
    }
}
