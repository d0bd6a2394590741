/*
 * Rebuilds a list of history items as a Callable, with this object acting as the visitor that
 * decides each item's fate. A trip plan keeps only the itineraries that pass MultiTypeAdapter(9),
 * and it is dropped when none remain. Offline trip plans pass through unchanged. Surviving items
 * keep their input order.
 */
package app.history.resolve;

import androidx.annotation.NonNull;

import com.cytadex.app.history.model.HistoryItem;
import com.cytadex.app.history.model.OfflineTripPlanHistoryItem;
import com.cytadex.app.history.model.TripPlanHistoryItem;
import com.cytadex.app.suggestedroutes.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.util3.Preconditions2;

import collections.CollectionFilter;

public final class HistoryFilterCallable implements Callable<List<HistoryItem>>, HistoryItem.Visitor {

    @NonNull
    public final List<? extends HistoryItem> items;

    public HistoryFilterCallable(@NonNull List<? extends HistoryItem> items) {
        Preconditions2.checkNotNull(items, "items");
        this.items = items;
    }

    @Override
    public List<HistoryItem> call() throws Exception {
        // Presized to the input count, which is the largest possible result because each item
        // yields at most one entry.
        List<HistoryItem> result = new ArrayList<>(items.size());

        for (HistoryItem item : items) {
            // accept dispatches to the matching visit method; a null return drops the item from
            // the result.
            HistoryItem updatedItem = (HistoryItem) item.accept(this);
            if (updatedItem != null) {
                result.add(updatedItem);
            }
        }

        return result;
    }

    @Override
    public HistoryItem visitTripPlan(@NonNull TripPlanHistoryItem item) {
        List suggestions = CollectionFilter
                .filter(item.itineraries, new MultiTypeAdapter(9));

        if (!suggestions.isEmpty()) {
            // Builds a new item with the same id, timestamp, journey, config and options but only
            // the kept itineraries, so the input item is not changed.
            return new TripPlanHistoryItem(
                    item.id, item.timestamp, item.journey, item.config, item.options, suggestions);
        }

        // A null return tells call() to drop a trip plan with no remaining itineraries.
        return null;
    }

    @Override
    public HistoryItem visitOfflineTripPlan(@NonNull OfflineTripPlanHistoryItem item) {
        return item;
    }
}
