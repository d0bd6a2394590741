/*
 * Lets the user pick one transit stop from a searchable list and hands it to a
 * StopSelectionListener. onCreate reads the MotStopSelectionStep argument and maps its stations
 * into a StopListAdapter. It wraps that adapter in a StopSearchFilter driven by a name-based
 * QueryFilter, restoring the query and selected position from saved state. onViewCreated wires the
 * title, the SearchView (through SearchQueryListener, which rewrites the filter query), the
 * RecyclerView and the continue button, and onSaveInstanceState writes query and selection back.
 * Analytics go out as an impression in onStart, a search summary from searchTracker in onStop and
 * a click event on continue.
 */
package com.cytadex.app.mot.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.CytadexFragment2;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.ViewIds;
import com.cytadex.app.mot.model.MotStopSelectionStep;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.transit.TransitStop;
import com.cytadex.transit.TransitType;

import java.util.ArrayList;
import java.util.Collections;

import collections.ListTransformer;

import app.util4.QueryFilter;
import ticketholder.BaseListAdapter;
import ticketholder.SparseViewHolder;
import listviews.FilteredAdapter;
import decoration.TicketDividerDecoration;
import searchanalytics.SearchAnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.util3.StringUtils2;

public class MotStopChooserStepFragment extends CytadexFragment2<CytadexAppActivity> {

    public TransitType transitType;

    /**
     * Copied from the step's note and sent as the REASON attribute of the impression event.
     */
    public String reason;

    /**
     * Taken from stopSelectionStep.isSelectable and passed unchanged as the autoSelection argument
     * of onStopSelected.
     */
    public boolean isOrigin;

    /**
     * Holds the filtering wrapper; its filter is always the QueryFilter and its adapter always the
     * StopListAdapter built in onCreate, which is why the rest of the file casts them back.
     */
    public StopSearchFilter stopsManager; // must be initialized in onCreate

    public Button continueButton;

    public RecyclerView listView;

    @NonNull
    public final HideKeyboardScrollListener keyboardHider = new HideKeyboardScrollListener();

    /**
     * Added to the list as a scroll listener too; it is marked started in onStart and turned into
     * an event in onStop.
     */
    @NonNull
    public final SearchAnalyticsTracker searchTracker = new SearchAnalyticsTracker();

    public MotStopChooserStepFragment() {
        super(CytadexAppActivity.class);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

        // The step argument is required; without it the fragment cannot build its list, so it
        // fails fast with ApplicationBugException.
        Bundle args = requireArguments();
        MotStopSelectionStep stopSelectionStep = args.getParcelable("stopSelectionStep");
        if (stopSelectionStep == null) {
            throw new ApplicationBugException("Did you use MotStopChooserStepFragment.newInstance(...)?");
        }

        // On a fresh start the query is empty and the selection is -1, meaning no stop is chosen;
        // these keys must match the ones written in onSaveInstanceState.
        String searchQuery = savedState != null ? savedState.getString("searchQuery", "") : "";
        int selectedPosition = savedState != null ? savedState.getInt("selectedPosition", -1) : -1;

        // Each entry of stations is mapped to its station field, so the adapter's items are
        // TransitStop objects. The filter matches a stop only against a one-element list holding
        // its name.
        stopsManager = new StopSearchFilter(new StopListAdapter(ListTransformer.transform(stopSelectionStep.stations, null, station -> station.station), selectedPosition),
                new QueryFilter<TransitStop>(stop -> Collections.singletonList(stop.name)));
        ((QueryFilter) stopsManager.filter).setQuery(searchQuery);

        // The tracker's initial query comes from the filter after setQuery, so tracker and filter
        // start from the same stored value.
        searchQuery = ((QueryFilter) stopsManager.filter).query;

        searchTracker.setInitialQuery(searchQuery);

        isOrigin = stopSelectionStep.isSelectable;
        reason = stopSelectionStep.note;
        transitType = args.getParcelable("transitType");
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.mot_stop_chooser_step_fragment, container, false);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the query the filter currently holds and the adapter's selection, so a restored
        // fragment shows the same filtered list with the same row checked.
        outState.putString("searchQuery", ((QueryFilter) stopsManager.filter).query);
        outState.putInt("selectedPosition", ((StopListAdapter) stopsManager.adapter).selectedPosition);
    }

    @Override
    public final void onStart() {
        super.onStart();

        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);

        builder.putString(AnalyticsAttributeKey.TYPE, "mot_out_of_radius_stations_impression");
        builder.putNullable(AnalyticsAttributeKey.TRANSIT_TYPE, transitType != null ? transitType.id : null);
        builder.putBoolean(AnalyticsAttributeKey.IS_ORIGIN, isOrigin);
        builder.putNullableString(AnalyticsAttributeKey.REASON, reason);

        submit(builder.build());

        // Set only after the impression is submitted, so the search summary in onStop covers the
        // period the fragment was started.
        searchTracker.started = true;
    }

    @Override
    public final void onStop() {
        super.onStop();

        submit(searchTracker.buildEvent());
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the activity title; the step's own title is shown in the layout's title view
        // instead.
        requireActivity().setTitle(null);

        Bundle extras = requireArguments();
        // No null check here because onCreate already threw if the argument was missing.
        MotStopSelectionStep stopSelectionStep = extras.getParcelable("stopSelectionStep");

        TextView titleTextView = view.findViewById(ViewIds.title);
        titleTextView.setText(stopSelectionStep.title);

        SearchView searchView = view.findViewById(ViewIds.search_view);
        searchView.setQueryHint(stopSelectionStep.searchHint);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        listView = view.findViewById(ViewIds.recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.addItemDecoration(new TicketDividerDecoration(listView.getContext(), DrawableResources2.divider_horizontal));
        // The list is given the filtering wrapper rather than the StopListAdapter, so only stops
        // accepted by StopSearchFilter are shown.
        listView.setAdapter(stopsManager);
        listView.addOnScrollListener(searchTracker);
        listView.addOnScrollListener(keyboardHider);

        continueButton = view.findViewById(ViewIds.continue_button);
        continueButton.setText(stopSelectionStep.actionButtonText);
        StopListAdapter adapter = (StopListAdapter) stopsManager.adapter;
        // selectedPosition indexes adapter.items; with a restored selection of 3 the button starts
        // enabled, with -1 it starts disabled.
        TransitStop selectedStop = adapter.selectedPosition != -1 ? (TransitStop) adapter.items.get(adapter.selectedPosition) : null;
        continueButton.setEnabled(selectedStop != null);
        // The selection is read again at click time because row taps can change it after this view
        // was set up.
        continueButton.setOnClickListener(v -> {
            // No stop chosen: nothing is sent.
            TransitStop stop = adapter.selectedPosition != -1 ? (TransitStop) adapter.items.get(adapter.selectedPosition) : null;
            if (stop != null) {
                AnalyticsEvent.AnalyticsEventBuilder clicked = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                clicked.putString(AnalyticsAttributeKey.TYPE, "mot_out_of_radius_stations_continue_clicked");
                clicked.putId(AnalyticsAttributeKey.STOP_ID, stop.serverId);
                submit(clicked.build());
                // Every registered StopSelectionListener gets the chosen stop and the isOrigin
                // flag.
                notifyCallback(StopSelectionListener.class, listener -> {
                    listener.onStopSelected(stop, isOrigin);
                    return true;
                });
            }
        });
    }

    public interface StopSelectionListener {
        void onStopSelected(@NonNull TransitStop stop, boolean autoSelection);
    }

    /**
     * Decides row by row which stops the wrapped adapter exposes. An empty query accepts every
     * position; otherwise the stop at that position in the list adapter's items must satisfy
     * QueryFilter.matches against its name.
     */
    public final class StopSearchFilter extends FilteredAdapter {
        public StopSearchFilter(RecyclerView.Adapter adapter, Object filterItem) {
            super(adapter, filterItem);
        }

        @Override
        public final boolean accepts(RecyclerView.Adapter adapter, int position, Object filterItem) {
            // Assumes the wrapped adapter is a StopListAdapter and the filter item a QueryFilter,
            // as built in onCreate.
            BaseListAdapter listAdapter = (StopListAdapter) adapter;
            QueryFilter queryFilter = (QueryFilter) filterItem;
            if (StringUtils2.isEmpty(queryFilter.query)) {
                return true;
            }
            TransitStop stop = (TransitStop) listAdapter.items.get(position);
            return queryFilter.matches(stop);
        }
    }

    /**
     * Adapter over the full stop list that keeps a single checked row in selectedPosition, with -1
     * for none.
     */
    public final class StopListAdapter extends BaseListAdapter {

        /**
         * Shared by every row. It reads the position stored in the row's tag, makes it the
         * selection, rebinds the old and new rows so only one stays checked, and enables continue.
         * Example: moving from row 2 to row 5 rebinds 2 and then 5; from -1 only the new row is
         * rebound.
         */
        public final View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Integer tag = (Integer) view.getTag(ViewIds.view_tag_param1);
                if (tag == null) {
                    // A row that has not been bound yet carries no position tag, so the tap is
                    // ignored.
                    return;
                }
                StopListAdapter adapter = StopListAdapter.this;
                int oldPosition = adapter.selectedPosition;
                adapter.selectedPosition = tag;
                if (oldPosition != -1) {
                    adapter.notifyItemChanged(oldPosition);
                }
                adapter.notifyItemChanged(adapter.selectedPosition);
                // Once any row is chosen the button stays enabled, since selection can move but is
                // never cleared here.
                continueButton.setEnabled(true);
            }
        };

        public int selectedPosition;

        public StopListAdapter(@NonNull ArrayList<TransitStop> stops, int initialSelectedPosition) {
            super(stops);
            selectedPosition = initialSelectedPosition;
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each inflated row gets the same click listener; the row position comes from the tag
            // set in onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.mot_station_exit_chooser_item, parent, false);
            view.setOnClickListener(itemClickListener);
            return new SparseViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SparseViewHolder sparseHolder = (SparseViewHolder) holder;
            TransitStop stop = (TransitStop) items.get(position);

            ListItemView listItemView = (ListItemView) sparseHolder.itemView;
            // The tag is refreshed on every bind because recycled views move between positions.
            listItemView.setTag(ViewIds.view_tag_param1, position);
            // Only the row whose position equals selectedPosition is checked; all others are
            // explicitly unchecked so recycled views do not keep a stale check.
            listItemView.setChecked(selectedPosition == position);
            listItemView.setTitle(stop.name);
        }
    }
}
