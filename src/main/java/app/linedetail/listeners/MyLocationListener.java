/*
 * Each time the my-location control on the line-detail map is tapped, records a button-click
 * analytics event tagged as a my-location click through the fragment. The follow mode passed in is
 * not added to the event.
 */
package app.linedetail.listeners;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.linedetail.ui.LineDetailMapFragment;
import com.cytadex.extension.AnalyticsBridgeExt;
import com.cytadex.map.MapFragment;

import app.analytics2.AnalyticsEvent;

public final class MyLocationListener implements MapFragment.MyLocationClickListener {

    @NonNull
    public final LineDetailMapFragment fragment;

    public MyLocationListener(@NonNull LineDetailMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMyLocationClick(@NonNull MapFragment.MapFollowMode mapFollowMode) {
        AnalyticsEvent.AnalyticsEventBuilder builder =
                new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        // The TYPE attribute is what tells this click apart from other BUTTON_CLICK events;
        // changing its value changes what analytics receives.
        builder.addAttribute(AnalyticsAttributeKey.TYPE, "my_location_clicked");
        AnalyticsEvent analyticsEvent = builder.build();
        AnalyticsBridgeExt.recordEventInFragment(fragment, analyticsEvent);
    }
}
