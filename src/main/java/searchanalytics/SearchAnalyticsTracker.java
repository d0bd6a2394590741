package searchanalytics;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;

import java.util.Collections;
import java.util.Map;

import app.analytics2.AnalyticsEvent;

/**
 * Follows a search over a list while its screen is started: the query it began with, the query
 * typed last and the query, count and attributes of the results shown last, which
 * {@link #buildEvent()} tells. The screen adds it to its list's scroll listeners.
 */
public final class SearchAnalyticsTracker extends RecyclerView.OnScrollListener {

    /** Set once the screen is shown. */
    public boolean started;

    private String initialQuery;
    private String query;
    private String resultsQuery;
    private int resultCount = -1;
    @NonNull
    private Map<AnalyticsAttributeKey, ?> attributes = Collections.emptyMap();

    public void setInitialQuery(String query) {
        this.initialQuery = query;
        this.query = query;
    }

    public void onQueryChanged(String query) {
        this.query = query;
    }

    public void onResults(int count, String query, @NonNull Map<AnalyticsAttributeKey, ?> attributes) {
        this.resultCount = count;
        this.resultsQuery = query;
        this.attributes = attributes;
    }

    @NonNull
    public AnalyticsEvent buildEvent() {
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN);
        for (Map.Entry<AnalyticsAttributeKey, ?> attribute : attributes.entrySet()) {
            builder.put(attribute.getKey(), attribute.getValue());
        }
        builder.putNullableString(AnalyticsAttributeKey.QUERY_STRING, query != null ? query : initialQuery);
        builder.putNullableString(AnalyticsAttributeKey.RESULTS_QUERY_STRING, resultsQuery);
        builder.putInt(AnalyticsAttributeKey.NUMBER_OF_RESULTS, resultCount);
        return builder.build();
    }
}
