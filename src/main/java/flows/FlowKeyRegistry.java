package flows;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsFlowKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The analytics flow key of each screen part that records a flow, by the part's class name. A part
 * with no key records no flow.
 */
public final class FlowKeyRegistry {

    @NonNull
    public final Map<String, AnalyticsFlowKey> flowKeys = new ConcurrentHashMap<>();
}
