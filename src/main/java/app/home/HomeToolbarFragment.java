/*
 * Base class for home-screen fragments that own a toolbar. Each subclass supplies the toolbar and
 * may claim deep-link URIs through handleUri, which by default handles none. On create it looks up
 * an analytics flow key by its concrete class name, and that flow is started with an open-activity
 * event in onResume and ended with a close-activity event in onPause. On resume it also installs
 * the toolbar as the action bar, picks the edge-to-edge style, and may point a tooltip at a
 * red-badged toolbar icon.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import badges.RedBadgeManager;

import com.cytadex.CytadexFragment2;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.AttrIds;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.home.HomeActivity;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.genies.Genie;

import flows.FlowKeyRegistry;

import tooltips.GenieTooltip;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsRecorder;

import analytics.ui.DarkModeConfigs;

import app.util3.AttributeUtils;
import app.util3.LocationUtils;

public abstract class HomeToolbarFragment extends CytadexFragment2<HomeActivity> {
    public AnalyticsFlowKey flowKey;

    public abstract Toolbar getToolbar();

    @NonNull
    public AnalyticsEvent.AnalyticsEventBuilder createOpenActivityEvent(@NonNull Context context) {
        AnalyticsEvent.AnalyticsEventBuilder openActivityEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.OPEN_ACTIVITY);
        openActivityEventBuilder.putBoolean(AnalyticsAttributeKey.GPS_STATUS, LocationUtils.isAnyProviderEnabled(context, "gps", "network"));
        openActivityEventBuilder.putInt(AnalyticsAttributeKey.RED_BADGE_COUNT, RedBadgeManager.get(context).getBadgeCount());
        return openActivityEventBuilder;
    }

    public boolean handleUri(@NonNull Uri uri) {
        return false;
    }

    public HomeToolbarFragment() {
        super(HomeActivity.class);
    }

    @Override
    public final AnalyticsFlowKey getFlowKey() {
        return flowKey;
    }

    @Override
    public final void logScreenEvent(@NonNull AnalyticsEvent analyticsEvent) {
        // Uses getContext rather than requireContext, so an event that arrives after the fragment
        // detaches is dropped instead of throwing. An event for a class with no registered flow
        // key is dropped too.
        Context context = getContext();
        if (context == null || flowKey == null) {
            return;
        }
        AppContextWrapper.fromContext(context, CytadexAppApplication.class).networkManager.submitEvent(flowKey, analyticsEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlowKeyRegistry flowKeyRegistry = AppContextWrapper.fromContext(requireContext(), CytadexAppApplication.class).networkManager.flowKeyRegistry;
        // This is null when no flow key is registered under the class name, and a null key turns
        // off every analytics submission in this class.
        this.flowKey = flowKeyRegistry.flowKeys.get(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Context context = requireContext();
        AnalyticsFlowKey analyticsFlowKey = this.flowKey;
        if (analyticsFlowKey == null) {
            return;
        }
        AnalyticsRecorder recorder = AppContextWrapper.fromContext(context, CytadexAppApplication.class).networkManager;
        AnalyticsEvent.AnalyticsEventBuilder closeActivityEvent = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CLOSE_ACTIVITY);
        closeActivityEvent.putBoolean(AnalyticsAttributeKey.GPS_STATUS, LocationUtils.isAnyProviderEnabled(context, "gps", "network"));
        recorder.submitEvent(analyticsFlowKey, closeActivityEvent.build());
        // Ending the flow here pairs with startFlow in onResume, so each resume and pause cycle
        // opens and closes one flow.
        recorder.endFlow(context, analyticsFlowKey, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeActivity activity = requireCytadexActivity();
        Toolbar toolbar = getToolbar();
        activity.setSupportActionBar(toolbar);
        // A nonzero isTopAppBarAlwaysDark attribute in the toolbar's theme selects the fallback
        // config. A missing toolbar or a zero value selects the dark mode config.
        if (toolbar != null && AttributeUtils.resolveAttribute2(toolbar.getContext(), AttrIds.isTopAppBarAlwaysDark).data != 0) {
            activity.setEdgeToEdge(DarkModeConfigs.fallbackConfig);
        } else {
            activity.setEdgeToEdge(DarkModeConfigs.darkModeConfig);
        }
        AnalyticsFlowKey analyticsFlowKey = this.flowKey;
        if (analyticsFlowKey != null) {
            AnalyticsRecorder recorder = AppContextWrapper.fromContext(activity, CytadexAppApplication.class).networkManager;
            recorder.startFlow(activity, analyticsFlowKey);
            recorder.submitEvent(this.flowKey, createOpenActivityEvent(activity).build());
        }
        Context context = getContext();
        // With no badges, no tooltip is considered. Otherwise the loop below returns at the first
        // visible red-badged icon, so at most one tooltip is shown.
        if (context == null || !RedBadgeManager.get(context).hasBadges()) {
            return;
        }
        // Anchor the drawer badge genie to the first toolbar icon showing a red badge
        ViewGroup toolbar2 = getToolbar();
        if (toolbar2 != null) {
            int childCount = toolbar2.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = toolbar2.getChildAt(i);
                if (childAt instanceof ImageView) {
                    Drawable drawable = ((ImageView) childAt).getDrawable();
                    if ((drawable instanceof RedBadgeDrawable) && ((RedBadgeDrawable) drawable).visible) {
                        Genie genie = Genie.DRAWER_BADGE;
                        // The tooltip is offset by 7 dp horizontally and by minus 14 dp vertically
                        // from the icon, with both values converted to pixels for the current
                        // screen density.
                        int offsetX = (int) UiUtils.dpToPixels(getContext(), 7.0f);
                        int offsetY = (int) UiUtils.dpToPixels(getContext(), 14.0f);
                        GenieTooltip.INSTANCE.show(genie, childAt, this.host, offsetX, -offsetY);
                        return;
                    }
                }
            }
        }
    }
}
