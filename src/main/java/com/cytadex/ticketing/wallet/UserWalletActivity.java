/*
 * Shows the user's ticket wallet as swipeable tabs, with an action button under them whose label
 * depends on the selected tab. onReady inflates the layout and binds the views. It then loads the
 * wallet, combines it with the ticketing configuration on the computation executor, and hands the
 * result to a success listener. Selecting a page logs a swipe analytics event and relabels the
 * button, and a new intent can jump straight to a tab. walletTabs must be filled before a page is
 * selected, because the listener and updateActionButton index it without a null check.
 */
package com.cytadex.ticketing.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytadex.CytadexActivity;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.ticketing.configuration.TicketingAgencyCapability;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import builders.InitializerBuilder;
import config.TicketingConfig;
import continuations.ConfigContinuation;
import controllers.TabController;
import app.analytics2.AnalyticsEvent;
import handlers.ClickHandler;
import initializers.Initializer;
import listeners.SuccessListener;

import ticketing.TicketingIds;
import ticketing.TicketingLabels;
import ticketing.TicketingLayouts;
import app.resources9.ExecutorHolder;
import ticketing.TicketingStrings;

public class UserWalletActivity extends CytadexActivity {
    @NonNull
    public static final HashSet SUPPORTED_TABS = new HashSet<>(Arrays.asList(UserWalletTab.STORED_VALUE, UserWalletTab.AVAILABLE, UserWalletTab.EXPIRED));

    public List<UserWalletTab> walletTabs;
    public TabLayout tabLayout;
    public com.cytadex.commons.view.pager.ViewPager viewPager;
    public View shadowView;
    public Button actionButton;
    /**
     * A single instance whose callback reads viewPager and walletTabs from the enclosing activity.
     */
    public final PageChangeListener pageChangeListener = new PageChangeListener();

    @NonNull
    public static Intent newIntent(@NonNull Context context) {
        Intent intent = new Intent(context, UserWalletActivity.class);
        // The extra holds null, so onNewIntentReady gets a null tab. indexOf(null) then gives -1
        // unless the list holds null, so the pager stays where it is.
        intent.putExtra("tab", (Parcelable) null);
        return intent;
    }

    @Override
    public final TabController createTabController() {
        int viewPagerId = TicketingIds.view_pager;
        Initializer fragmentInitializer = new InitializerBuilder(this).build();
        // 30 seconds becomes 30000 milliseconds.
        fragmentInitializer.setTimeout(TimeUnit.SECONDS.toMillis(30L));
        // The controller gets exactly one initializer entry for the view pager.
        List tabInitializers = Collections.singletonList(fragmentInitializer.entry);
        return new TabController(this, viewPagerId, tabInitializers);
    }

    @Override
    @NonNull
    public final Set<String> getRequiredConfigKeys() {
        Set<String> config = super.getRequiredConfigKeys();
        // Relies on the parent returning a mutable set. This key is the one onReady and
        // updateActionButton later read from appDataParts.
        config.add("TICKETING_CONFIGURATION");
        return config;
    }

    @Override
    public final void onNewIntentReady(Intent intent) {
        // Stores the new intent so later getIntent calls see it rather than the launch intent.
        setIntent(intent);
        UserWalletTab tab = intent.getParcelableExtra("tab");

        // With tabs [STORED_VALUE, AVAILABLE, EXPIRED] and tab EXPIRED, the index is 2 and the
        // pager moves to logical item 2. A missing or null tab gives -1, and the guard below skips
        // it. The guard also skips the move when the pager isn't bound yet.
        int index = walletTabs != null ? walletTabs.indexOf(tab) : -1;
        if (viewPager != null && index >= 0) {
            viewPager.setCurrentLogicalItem(index);
        }
    }

    @Override
    public final void onReady(Bundle savedInstanceState) {
        // The parent setup runs before the layout and views are set here.
        super.onReady(savedInstanceState);

        setContentLayout(TicketingLayouts.user_wallet_activity);

        Toolbar toolBar = findViewById(TicketingIds.tool_bar);
        setSupportActionBar(toolBar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.q(true);
            actionBar.o(true);
        }

        tabLayout = findViewById(TicketingIds.tabs);
        viewPager = findViewById(TicketingIds.view_pager);
        shadowView = findViewById(TicketingIds.shadow);

        actionButton = findViewById(TicketingIds.action_button);
        actionButton.setOnClickListener(new ClickHandler(this, 8));

        // The cast assumes the part stored under this key is a TicketingConfig.
        TicketingConfig config = (TicketingConfig) appDataParts.getPart("TICKETING_CONFIGURATION");

        // The wallet load is chained with a continuation that receives the config. The success
        // listener is registered with this activity as its scope.
        ExecutorHolder.getInstance().loadWallet(false)
                .continueWith(CytadexExecutors.COMPUTATION, new ConfigContinuation(config, 8))
                .addOnSuccessListener(this, new SuccessListener(this, 3));
    }

    /**
     * tabIndex is a logical index into walletTabs. An index outside the list throws.
     */
    public final void updateActionButton(int tabIndex) {
        TicketingConfig config = (TicketingConfig) appDataParts.getPart("TICKETING_CONFIGURATION");
        Set<TicketingAgencyCapability> capabilities = config.capabilities;
        UserWalletTab tab = walletTabs.get(tabIndex);

        // Label of the action button for the selected tab, 0 when the agency lacks the capability
        int label;
        switch (tab) {
            case VALIDATION:
                label = TicketingLabels.getValidationLabel(config);
                break;
            case STORED_VALUE:
                // An agency without the STORED_VALUE capability gets label 0 on this tab.
                label = capabilities.contains(TicketingAgencyCapability.STORED_VALUE) ? TicketingStrings.tickets_center_stored_topup_bottom_btn : 0;
                break;
            case AVAILABLE:
            // AVAILABLE and EXPIRED fall through to share the buy-ticket label, which needs the
            // TICKETS capability.
            case EXPIRED:
                label = capabilities.contains(TicketingAgencyCapability.TICKETS) ? TicketingStrings.tickets_center_action_buy_ticket : 0;
                break;
            default:
                label = 0;
                break;
        }

        UiUtils.setTextOrHide(actionButton, label);
        // Runs after the text is set, so the shadow is synced with the button's updated state.
        UiUtils.syncVisibility(actionButton, shadowView);
    }

    private final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public final void onPageSelected(int position) {
            // Converts the raw pager position to a logical index before indexing walletTabs. The
            // same index is logged and passed to updateActionButton.
            int index = viewPager.getLogicalPosition(position);
            UserWalletTab tab = walletTabs.get(index);
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.SWIPE);
            builder.putInt(AnalyticsAttributeKey.SELECTED_INDEX, index);
            builder.putString(AnalyticsAttributeKey.TYPE, tab.analyticsType);
            submitEvent(builder.build());

            updateActionButton(index);
        }
    }
}
