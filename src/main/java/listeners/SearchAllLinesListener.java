package listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.home.lines.search.SearchLinePagerActivity;
import com.cytadex.home.lines.search.SearchLineFragment;
import com.cytadex.transit.TransitType;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsUtils;

/**
 * The "search all lines" button of a transit type's page that found nothing: it reports the click
 * with the page's query and, where the search screen shows its pager, turns to the page of every
 * transit type's lines (the one without a transit type), where the query is searched again.
 */
public final class SearchAllLinesListener implements View.OnClickListener {

    @NonNull
    public final SearchLineFragment fragment;

    @NonNull
    public final TransitType transitType;

    @NonNull
    public final SearchLinePagerActivity activity;

    /** The click's number among the search screen's clicks, as its callers pass it (1). */
    public final int caseIndex;

    public SearchAllLinesListener(@NonNull SearchLineFragment fragment, @NonNull TransitType transitType, @NonNull SearchLinePagerActivity activity, int caseIndex) {
        this.fragment = fragment;
        this.transitType = transitType;
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public void onClick(View view) {
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
        builder.putString(AnalyticsAttributeKey.TYPE, "search_all_clicked");
        builder.putString(AnalyticsAttributeKey.TRANSIT_TYPE, AnalyticsUtils.getTransitTypeName(transitType));
        builder.putString(AnalyticsAttributeKey.QUERY_STRING, fragment.query);
        fragment.logScreenEvent(builder.build());
        // Without the pager there is no other page to turn to: only the click is reported.
        if (activity.isPagerShown()) {
            SearchLinePagerActivity.SearchPagerAdapter adapter = activity.getPagerAdapter();
            if (adapter != null) {
                int position = adapter.transitTypes.indexOf(null);
                if (position >= 0) {
                    activity.pager.setCurrentPage(position, true);
                }
            }
        }
    }
}
