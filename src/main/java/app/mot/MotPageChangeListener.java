/*
 * Records an analytics SWIPE event each time the user settles on a page of the activations pager,
 * with the page index and the id of that page's activation.
 */
package app.mot;

import androidx.viewpager.widget.ViewPager;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.mot.model.MotActivation;

import app.analytics2.AnalyticsEvent;

public final class MotPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MotActivationsFragment host;

    public MotPageChangeListener(MotActivationsFragment fragment) {
        this.host = fragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        MotActivationsFragment fragment = this.host;
        // Page positions are used directly as indexes into the fragment's activations list, so the
        // pager's pages must stay in the same order as that list.
        MotActivation motActivation = fragment.activations.get(position);
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.SWIPE);
        analyticsEventBuilder.putInt(AnalyticsAttributeKey.SELECTED_INDEX, position);
        analyticsEventBuilder.putServerId(AnalyticsAttributeKey.ID, motActivation.id);
        fragment.submitEvent(analyticsEventBuilder.build());
    }
}
