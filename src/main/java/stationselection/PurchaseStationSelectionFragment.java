/*
 * Lets the user choose a station in a ticket purchase flow by typing into a search box and picking
 * from a sectioned list. The first view creation and every text change call runSearch, which takes
 * the station list from cachedResult or loads it from the step on a background executor, runs a
 * continuation with the query, and passes the outcome to success and failure listeners bound to
 * the activity. filterHelper is given each query, marked started in onStart and turned into a
 * reported event in onStop. StationAdapter shows each PurchaseStation as a ListItemView row, and
 * all rows share one click listener.
 */
package stationselection;

import android.os.Bundle;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import successlisteners.IndexedSuccessListener;

import continuations.IndexedContinuation;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.ticketing.purchase.station.PurchaseStation;
import com.cytadex.ticketing.purchase.station.PurchaseStationSelectionStep;
import com.cytadex.ticketing.purchase.station.PurchaseStationSelectionStepResult;

import functions.IndexedFunction;

import callables.IndexedCallable;

import tracking.ItinerariesStateHolder;

import java.util.ArrayList;

import sections.SectionedAdapter;
import sections.SparseDividerDecoration;

import caching.BoundedCache;

import app.resources9.AttributeIds;
import app.resources9.DrawableIds;
import app.resources9.Layouts;
import app.resources9.ViewIds;

import app.util3.StringUtils2;

import matching.TextMatcher;

import failurelisteners.IndexedFailureListener;

import tasklisteners.IndexedTaskSuccessListener;

import app.clicks2.DispatchingClickListener;

import textwatchers.SimpleTextWatcher;

import ticketholder.SparseViewHolder;

import purchase.PurchaseStepFragment;

public class PurchaseStationSelectionFragment extends PurchaseStepFragment<PurchaseStationSelectionStep, PurchaseStationSelectionStepResult> {

    @NonNull
    public final StationAdapter adapter = new StationAdapter();

    @NonNull
    public final ItinerariesStateHolder filterHelper = new ItinerariesStateHolder();

    @NonNull
    public final TextMatcher<PurchaseStation> stationMatcher = new TextMatcher<>(new IndexedFunction(18));
    public View divider;
    public RecyclerView recyclerView;
    /**
     * runSearch uses this as the ready station list when it is non-null and starts a load only
     * when it is null.
     */
    public StationSearchState cachedResult;
    public EditText searchView;

    public final class StationAdapter extends SectionedAdapter {

        /**
         * One listener instance is shared by all rows; rows differ only by the PurchaseStation
         * stored as the view tag during binding, so the tag must be set before the listener can
         * fire.
         */
        public final DispatchingClickListener clickListener = new DispatchingClickListener(this, 28);

        @Override // sections.SectionedAdapter
        public final void onBindItemViewHolder(RecyclerView.ViewHolder holder, int sectionIndex, int position) {
            // position counts from the start of this section, not the whole list, so it indexes
            // the section's own items directly.
            PurchaseStation item = (PurchaseStation) getSection(sectionIndex).getItem(position);
            ListItemView itemView = (ListItemView) holder.itemView;
            itemView.setTag(item);
            itemView.setOnClickListener(this.clickListener);
            itemView.setText(item.name);
            itemView.setIcon(item.icon);
        }

        @Override // sections.SectionedAdapter
        public final void onBindSectionViewHolder(RecyclerView.ViewHolder holder, int sectionIndex) {
            SectionedAdapter.Section section = getSection(sectionIndex);

            ListItemView listItemView = (ListItemView) holder.itemView;

            listItemView.setTitle(section.getName());
        }

        @Override // sections.SectionedAdapter
        public final RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false lets the layout's own params be resolved
            // against the RecyclerView while leaving the RecyclerView to attach the view itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(Layouts.purchase_ticket_station_item, parent, false);

            SparseViewHolder itemViewHolder = new SparseViewHolder(inflate);
            return itemViewHolder;
        }

        @Override // sections.SectionedAdapter
        public final RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
            ListItemView listItemView = new ListItemView(parent.getContext(), null, AttributeIds.listItemSectionHeaderSmallVariantStyle);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: a header spans the full row width and
            // is as tall as its content. RecyclerView.LayoutParams are needed because this view is
            // built in code rather than inflated into a parent.
            listItemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new SparseViewHolder((View) listItemView);
        }
    }

    /**
     * Pairs the full station list with a BoundedCache of String keys to station lists, created
     * with a capacity argument of 10. A new cache is made for each state, so its entries never
     * outlive the list they came from.
     */
    public static final class StationSearchState {

        @NonNull
        public final BoundedCache<String, ArrayList<PurchaseStation>> cache;
        @NonNull
        public final ArrayList<PurchaseStation> stations;

        public StationSearchState(@NonNull ArrayList<PurchaseStation> stations) {
            this.stations = stations;
            this.cache = new BoundedCache<>(10);
        }
    }

    /**
     * Builds a new task chain on each call: a finished task for cachedResult, or else a task run
     * on COMPUTATION with step whose result first goes to a fragment listener; then a continuation
     * on SINGLE that receives the query; then success and failure listeners that also receive it.
     */
    public final void runSearch(@NonNull String search) {
        // Listeners registered with requireActivity() are removed when that activity stops, so a
        // result that finishes afterwards is not delivered; requireActivity() throws if the
        // fragment is detached when runSearch is called.
        PurchaseStationSelectionStep step = this.step;
        StationSearchState result = this.cachedResult;

        // Stations are loaded once and reused for later searches.
        ((result != null)
                ? Tasks.forResult(result)
                : Tasks.call(CytadexExecutors.COMPUTATION, new IndexedCallable(step, 4))
                .addOnSuccessListener(requireActivity(), new IndexedTaskSuccessListener(this, 2)))
                .onSuccessTask(CytadexExecutors.SINGLE, new IndexedContinuation(7, this, search))
                .addOnSuccessListener(requireActivity(), new IndexedSuccessListener(5, this, search))
                .addOnFailureListener(requireActivity(), new IndexedFailureListener(6, this, search));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflater2 = inflater;
        View rootView = inflater2.inflate(Layouts.purchase_ticket_station_selection_fragment, container, false);
        this.searchView = (EditText) rootView.findViewById(ViewIds.search_view);
        // Each edit records the query in filterHelper before searching and starts its own chain;
        // earlier chains are not cancelled.
        this.searchView.addTextChangedListener(new SimpleTextWatcher() {
            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                String str = StringUtils2.stringOf(editable);
                PurchaseStationSelectionFragment.this.filterHelper.onQueryChanged(str);
                PurchaseStationSelectionFragment.this.runSearch(str);
            }
        });
        this.divider = rootView.findViewById(ViewIds.divider);
        this.recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
        // View type 1 gets the horizontal divider.
        SparseIntArray dividers = new SparseIntArray(1);
        dividers.append(1, DrawableIds.divider_horizontal);
        this.recyclerView.i(new SparseDividerDecoration(inflater2.getContext(), dividers, false));
        this.recyclerView.j(this.filterHelper);
        return rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // Nothing in this class clears started, and onStop reports an event on every stop, so a
        // fragment that stops several times reports several times.
        this.filterHelper.started = true;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        reportEvent(this.filterHelper.buildEvent());
    }

    /**
     * Runs after onCreateView has assigned searchView, so its text can be read here; it seeds
     * filterHelper with the starting query and runs the first search before the user types
     * anything.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String str = StringUtils2.stringOf(this.searchView.getText());
        this.filterHelper.setInitialQuery(str);
        runSearch(str);
    }
}
