/*
 * Extends the ItinerariesState ad callback so that, once an ad loads, it records analytics and
 * lays out the CytadexAdView around the ad: the remove-ads button, the container padding and the
 * view's own visibility. The listener reads that view's fields at load time, so it reflects their
 * values when the ad arrives, not when the listener was built.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.cytadex.CytadexApplication;
import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.app.ads.CytadexAdView;
import com.cytadex.extension.AnalyticsBridgeExt;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsRecorder;
import app.clicks4.MultiActionClickListener2;

public final class AdLoadedListener extends ItinerariesState {
    public final CytadexAdView adView;
    public final CytadexApplication application;

    public AdLoadedListener(CytadexAdView adView, CytadexApplication application, CytadexBaseComponentActivity activity, boolean flag, String str, AdManagerAdView adManagerAdView, CytadexApplication cytadexApplication) {
        super(application, activity, flag, str, adManagerAdView);
        this.adView = adView;
        // The field takes the last constructor argument. The second argument goes only to the
        // superclass.
        this.application = cytadexApplication;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        View view = adView.removeAdsButton;
        AnalyticsRecorder recorder = application.getServices().analyticsRecorder;
        AnalyticsEvent.Builder shownEvent = new AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN);
        shownEvent.put(AnalyticsAttributeKey.TYPE, "ads_section_shown");
        // A section-shown event is recorded on every load, before any button logic runs.
        recorder.record(application, AnalyticsFlowKey.ADS, false, shownEvent.build());
        Intent intent = adView.adIntent;
        // The button is shown only when an ad intent exists and the view allows the button. For
        // example, a null intent hides the button even when showRemoveAdsButton is true.
        boolean showRemove = intent != null && adView.showRemoveAdsButton;
        // The impression event and click listener are set only when the button is not yet visible.
        // Later loads while it is already visible record no new impression and keep the existing
        // listener.
        if (showRemove && view.getVisibility() != View.VISIBLE) {
            Context context = adView.getContext();
            AnalyticsEvent.Builder impressionEvent = new AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN);
            impressionEvent.put(AnalyticsAttributeKey.TYPE, "go_ad_free_button_impression");
            AnalyticsBridgeExt.recordEventInContext(context, impressionEvent.build());
            view.setOnClickListener(new MultiActionClickListener2(adView, context, intent));
        }
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        view.setVisibility(showRemove ? View.VISIBLE : View.GONE);
        View view2 = adView.adContainer;
        int padding = adView.adPadding;
        view2.setPadding(padding, padding, padding, padding);
        // The ad view is made visible only when controlVisibility is set; otherwise its visibility
        // is left as it is.
        if (adView.controlVisibility) {
            adView.setVisibility(View.VISIBLE);
        }
    }
}
