package com.cytadex.feature.tripplan.history.collection;

/**
 * inject() casts generatedComponent() to this type, so the fragment component must implement it.
 */
public interface HistoryTripPlanCollectionInjector {
    void injectHistoryTripPlanCollectionFragment(HistoryTripPlanCollectionFragment fragment);
}
