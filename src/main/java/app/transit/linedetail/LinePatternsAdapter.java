/*
 * Pager adapter for a transit line: one page per pattern, each page a RecyclerView listing that
 * pattern's stops through its own LineStopsAdapter, or a single empty-message page when there are
 * no patterns. The constructor builds every pattern adapter up front, along with a map from
 * pattern server id to page position, and stores both as unmodifiable views. createView makes a
 * bare page; bindView then attaches the layout manager, the shared pool, the pattern's adapter and
 * the decorations. notifyDataSetChanged passes the refresh on to every pattern adapter.
 */
package app.transit.linedetail;

import app.clicks.ViewClickListener;
import app.pager.ViewPagerAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.view.k0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.Preconditions2;

import com.cytadex.app.LayoutIds;
import com.cytadex.database.DbEntityRef;
import com.cytadex.design.view.AlertMessageView;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitPattern;
import com.cytadex.transit.TransitPatternTrips;
import com.cytadex.transit.TransitStop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LinePatternsAdapter extends ViewPagerAdapter<View> {

    @NonNull
    public final TransitLine line;
    public final List<RecyclerView.m_2> itemDecorations;
    public final PatternListener listener;

    @NonNull
    public final RecyclerView.RecycledViewPool recycledViewPool;

    @NonNull
    public final List<LineStopsAdapter> patternAdapters;
    /**
     * Maps each pattern's server id to its index in patterns. If two patterns share an id, the
     * later index is kept.
     */
    @NonNull
    public final Map<ServerId, Integer> positionByPattern;

    public LinePatternsAdapter(
            @NonNull Context context,
            @NonNull TransitLine line,
            @NonNull List<TransitPatternTrips> patterns,
            Map<ServerId, ServerId> tripsByPattern,
            Map<ServerId, ServerId> stopsByPattern,
            List<RecyclerView.m_2> itemsDecorations,
            @NonNull RecyclerView.RecycledViewPool pool,
            @NonNull LineStopsAdapter.ScheduleProvider provider,
            PatternListener patternListener) {
        this.line = line;
        this.itemDecorations = itemsDecorations;
        Preconditions2.checkNotNullWithMessage(pool, "pool");
        this.recycledViewPool = pool;
        this.listener = patternListener;
        int countPatterns = patterns.size();
        List<LineStopsAdapter> patternAdapters = new ArrayList<>(countPatterns);
        ArrayMap<ServerId, Integer> positionByPattern = new ArrayMap<>(countPatterns);

        for (int i = 0; i < countPatterns; ++i) {

            TransitPatternTrips patternTrips = (TransitPatternTrips) patterns.get(i);
            TransitPattern pattern = patternTrips.pattern;
            // The stop id mapped to this pattern, or null when stopsByPattern has no entry, is
            // passed to getStopIndexes; only the first index returned is used below.
            int[] stopIndexes = pattern.getStopIndexes(stopsByPattern.get(pattern.serverId));
            ServerId patternId = pattern.serverId;
            List stopRefs = pattern.stopRefs;

            // The stop at the first index found in the pattern, if that index is valid
            DbEntityRef stopRef = null;
            if (stopIndexes.length != 0) {
                int stopIndex = stopIndexes[0];
                // An index outside stopRefs, such as -1 or one equal to its size, leaves stopRef
                // null, so the pattern adapter receives a null stop.
                if (stopIndex >= 0 && stopIndex < stopRefs.size()) {
                    stopRef = (DbEntityRef) stopRefs.get(stopIndex);
                }
            }

            TransitStop stop = stopRef != null ? (TransitStop) stopRef.get() : null;

            patternAdapters.add(new LineStopsAdapter(
                    context,
                    line,
                    DbEntityRef.getEntities(stopRefs),
                    patternTrips,
                    tripsByPattern.get(patternId),
                    stop,
                    provider,
                    patternListener));
            // Position i matches the adapter's index in patternAdapters, so a position found in
            // this map can be passed to getPatternAdapter.
            positionByPattern.put(patternId, i);

        }
        this.patternAdapters = Collections.unmodifiableList(patternAdapters);
        this.positionByPattern = Collections.unmodifiableMap(positionByPattern);
    }

    @Override
    public final void bindView(int position, View view) {
        // With no patterns, the only page is the AlertMessageView from createView, so there is
        // nothing to bind.
        if (!patternAdapters.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) view;
            // While patterns exist, getCount equals their number, so a pager position is in range
            // and the adapter is non-null.
            LineStopsAdapter adapter = getPatternAdapter(position);
            // Keep a few stops visible above the selected one
            int scrollPosition = Math.max(0, adapter.selectedPosition - 3);

            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            // Every page shares one pool, so pages of different patterns can draw on the same item
            // views.
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setAdapter(adapter);
            recyclerView.j0(scrollPosition);
            // The shared decorations are passed to i in list order, before the pattern adapter's
            // own decorator.
            for (RecyclerView.m_2 itemDecoration : itemDecorations) {
                recyclerView.i(itemDecoration);
            }
            recyclerView.i(adapter.decorator);
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
    public final View createView(ViewGroup parent, int position) {
        View patternView;
        if (!patternAdapters.isEmpty()) {
            RecyclerView recyclerView = new RecyclerView(parent.getContext(), null);
            k0_2.d_2.m(recyclerView, false);
            patternView = recyclerView;
        } else {
            AlertMessageView emptyView = (AlertMessageView) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.line_detail_empty_view, parent, false);
            emptyView.setPositiveButtonClickListener(new ViewClickListener(this, 25));
            patternView = emptyView;
        }
        // For example, the page at position 2 gets the tag "item#2".
        patternView.setTag("item#" + position);
        return patternView;
    }

    @Override
    public final int getCount() {
        // Never 0: no patterns gives 1 (the empty page), and three patterns give 3.
        return Math.max(1, patternAdapters.size());
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Each page keeps its own adapter attached, so each one is refreshed along with the pager.
        for (LineStopsAdapter patternAdapter : patternAdapters) {
            patternAdapter.notifyDataSetChanged();
        }
    }

    public interface PatternListener extends LineStopsAdapter.Listener {
    }

    @Nullable
    public final LineStopsAdapter getPatternAdapter(int position) {
        // Returns null for any out-of-range position, which includes every position when there are
        // no patterns.
        if (position < 0 || position >= patternAdapters.size()) return null;
        return patternAdapters.get(position);
    }

}
