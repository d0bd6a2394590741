/*
 * Click handler for the route search. It asks $canSearch first and, only on true, logs
 * SEARCH_ROUTES_CLICKED, sets $resultsShown to false and sends a TripPlanAfterMapAction carrying
 * TRIP_PLAN_AFTER_MAP through $onEvent; on false nothing else happens.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.k1_2;

import analytics.AnalyticsEventListener;

import com.cytadex.core.analytics.model.AnalyticsEvent;
import com.cytadex.core.analytics.model.AnalyticsEventKey;
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchRoutesClickAction implements Function0 {
    public final AnalyticsEventListener $analytics;
    public final Function0 $canSearch;
    public final k1_2 $resultsShown;
    public final Function1 $onEvent;

    public SearchRoutesClickAction(final Function0 canSearch, final AnalyticsEventListener analytics, final Function1 onEvent, final k1_2 resultsShown) {
        this.$canSearch = canSearch;
        this.$analytics = analytics;
        this.$onEvent = onEvent;
        this.$resultsShown = resultsShown;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // $canSearch must return a Boolean, since its result is cast. It runs on every click, so
        // any side effects it has occur even when the search is refused.
        if (((Boolean) this.$canSearch.invoke()).booleanValue()) {
            this.$analytics.onEvent(new AnalyticsEvent(AnalyticsEventKey.SEARCH_ROUTES_CLICKED));
            // The flag is cleared before the event is sent, so anything reading it while the event
            // is handled sees false.
            this.$resultsShown.setValue(Boolean.FALSE);
            this.$onEvent.invoke(new TripPlanUiEvent.TripPlanAfterMapAction(TripPlanContentUiMode.TRIP_PLAN_AFTER_MAP));
        }
        return Unit.INSTANCE;
    }
}
