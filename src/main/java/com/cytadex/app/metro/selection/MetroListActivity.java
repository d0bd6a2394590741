/*
 * Shows the metro areas from the "SUPPORTED_METROS" app data part in two lists: an expandable list
 * grouped by country, and a flat search list of (country, area) pairs built in onReady.
 * createOptionsMenu wires the search view so that non-empty text hides the grouped list, shows the
 * flat list and filters it, while empty text restores the grouped list. A click in either list
 * goes through onCountryListItemClicked, which stores selectedCountry and selectedArea, hands the
 * area to the abstract onMetroSelected and refreshes the grouped list. Both adapters read those
 * two fields when binding rows to mark the selection. The search listener relies on views and
 * adapters set up in onReady.
 */
package com.cytadex.app.metro.selection;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.arriva.glimble.R;
import com.cytadex.app.CytadexAppActivity;
import com.cytadex.design.view.AlertMessageView;
import com.cytadex.design.view.list.AbstractListItemView;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.metro.selection.Country;
import com.cytadex.metro.selection.MetroArea;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adapters.FilterableListAdapter;
import adapters.GroupListAdapter;
import adapters.SimpleListAdapter;

import mapping.ItemMapper;

import search.SearchFilter;

import utils.ObjectUtils;
import utils.Pair;
import app.util3.StringUtils2;

/**
 * Lists the supported metro areas grouped by country and lets the user search and select one.
 */
public abstract class MetroListActivity extends CytadexAppActivity {

    public static final int NO_SELECTION = 0;

    public ExpandableListView countriesList;
    public ListView searchList;
    public List<Country> countries;
    public AlertMessageView emptyView;
    /**
     * Holds every area paired with its country, in country order and then each country's area
     * order; it backs the search adapter and is searched by checkSelectedItem.
     */
    public ArrayList<Pair<Country, MetroArea>> allMetroAreas;
    /**
     * Both fields stay null until a row is clicked, and the adapters treat null as nothing
     * selected.
     */
    public Country selectedCountry;
    public MetroArea selectedArea;

    public abstract void onMetroSelected(@NonNull MetroArea metroArea);

    @Override
    public void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        setContentLayout(R.layout.metro_list_activity);
        initToolbar(R.id.tool_bar);

        countriesList = findViewById(R.id.countries_list);
        searchList = findViewById(R.id.search_list);

        // Get the metro areas from the loaded app data
        //noinspection unchecked
        countries = (List<Country>) appDataParts.get("SUPPORTED_METROS");

        // For example, two countries with 2 and 3 areas give 5 pairs, the first country's two
        // coming first.
        allMetroAreas = new ArrayList<>();
        for (Country country : countries) {
            for (MetroArea metroArea : country.metroAreas) {
                allMetroAreas.add(new Pair<>(country, metroArea));
            }
        }

        CountryListAdapter countryListAdapter = new CountryListAdapter(countries);
        countriesList.setAdapter(countryListAdapter);

        // Collapsing every other group whenever one expands keeps at most one country open at a
        // time.
        countriesList.setOnGroupExpandListener(groupPosition -> {
            for (int i = 0; i < countryListAdapter.getGroupCount(); i++) {
                if (i != groupPosition) {
                    countriesList.collapseGroup(i);
                }
            }
        });

        countriesList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            onCountryListItemClicked(groupPosition, childPosition);
            // Returning true reports the child click as handled.
            return true;
        });

        // The filter has no query here; createOptionsMenu sets it as the user types.
        SearchFilter<Pair<Country, MetroArea>> filter = new SearchFilter<>(new ItemMapper(5));

        searchList.setAdapter(new FilterableMetroAdapter(new MetroSearchResultAdapter(this, allMetroAreas), filter));

        searchList.setOnItemClickListener((parent, view, position, id) -> {
            @SuppressWarnings("unchecked")
            Pair<Country, MetroArea> countryMetroAreaPair =
                    (Pair<Country, MetroArea>) parent.getItemAtPosition(position);

            // Maps the clicked pair back to group and child indices, so search clicks share the
            // same selection path as grouped-list clicks.
            onCountryListItemClicked(
                    countries.indexOf(countryMetroAreaPair.first),
                    countries.get(countries.indexOf(countryMetroAreaPair.first)).metroAreas
                            .indexOf(countryMetroAreaPair.second));
        });

        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    public final void performDefaultSetup() {
        // Intentionally does nothing.
    }

    /**
     * Does nothing until both selectedCountry and selectedArea are set.
     */
    public final void checkSelectedItem() {
        if ((selectedCountry != null) && (selectedArea != null)) {
            // find the position of the selected country
            int groupIndex = countries.indexOf(selectedCountry);
            // A flat list position exists only for children of an expanded group, so the grouped
            // list is checked only when the selected country is open.
            if (countriesList.isGroupExpanded(groupIndex)) {
                int childIndex = countries.get(groupIndex).metroAreas.indexOf(selectedArea);
                int i = countriesList.getFlatListPosition(
                        ExpandableListView.getPackedPositionForChild(groupIndex, childIndex));
                countriesList.setItemChecked(i, true);
            }

            // This finds the entry only if Pair equality compares its two members rather than
            // object identity.
            int searchIndex = allMetroAreas.indexOf(new Pair<>(selectedCountry, selectedArea));
            searchList.setItemChecked(searchIndex, true);
        }
    }

    /**
     * The fields are stored before onMetroSelected is called, so a subclass reading them there
     * sees the new choice.
     */
    private boolean onCountryListItemClicked(int groupIndex, int childIndex) {
        selectedCountry = countries.get(groupIndex);
        selectedArea = selectedCountry.metroAreas.get(childIndex);
        onMetroSelected(selectedArea);
        ((CountryListAdapter) countriesList.getExpandableListAdapter()).notifyDataSetChanged();
        return true;
    }

    @Override
    @NonNull
    public Set<String> getRequiredAppDataParts() {
        @SuppressWarnings("unchecked")
        HashSet<String> requiredResources = (HashSet<String>) super.getRequiredAppDataParts();
        requiredResources.add("SUPPORTED_METROS");
        // This screen adds the metro list and drops the validator part from what the parent
        // requires.
        requiredResources.remove("ARRIVA_METRO_VALIDATOR");

        return requiredResources;
    }

    @Override
    public final boolean createOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_metro_list, menu);

        //Search filter From Here
        SearchView searchItem = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Queries typed into the search field reach u below; b0 only returns true.
        searchItem.setOnQueryTextListener(new SearchView.m_2() {

            @Override
            public boolean b0() {
                return true;
            }

            @Override
            public void u(String filterString) {
                // in case nothing is written
                if (StringUtils2.isEmpty(filterString)) {
                    countriesList.setVisibility(View.VISIBLE);
                    searchList.setEmptyView(null);
                    searchList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                } else {

                    countriesList.setVisibility(View.GONE);
                    searchList.setVisibility(View.VISIBLE);
                    // With the empty view attached, the alert shows whenever the filter leaves no
                    // matching rows.
                    searchList.setEmptyView(emptyView);

                    // search
                    FilterableMetroAdapter adapter = (FilterableMetroAdapter) searchList.getAdapter();
                    // The query must be set before applyFilter, which filters using the query the
                    // filter currently holds.
                    adapter.filter.setQuery(filterString);
                    adapter.applyFilter();
                }
            }
        });

        return true;
    }

    public final class CountryListAdapter extends GroupListAdapter {

        public CountryListAdapter(@NonNull List<Country> multiLevelList) {
            super(multiLevelList);
        }

        @Override
        public int countChildren(@NonNull Object group) {
            // A group's child count is its number of metro areas, matching the indices childAt
            // accepts.
            return ((Country) group).metroAreas.size();
        }

        @NonNull
        @Override
        public Object childAt(int childIndex, @NonNull Object group) {
            return ((Country) group).metroAreas.get(childIndex);
        }

        @NonNull
        @Override
        public View createChildView(@NonNull Object child, View recyclableView, @NonNull ViewGroup parent) {
            MetroArea metroArea = (MetroArea) child;
            // A recycled view is reused as is; only a null one causes a new inflate.
            AbstractListItemView listItemView = (ListItemView) recyclableView;
            if (listItemView == null) {
                listItemView = (ListItemView) LayoutInflater.from(MetroListActivity.this)
                        .inflate(R.layout.metro_list_metro_list_item, parent, false);
            }
            // Selection is matched by id rather than by reference, so an equal-id area object
            // still shows as checked.
            boolean isChecked = (selectedArea != null && metroArea.id.equals(selectedArea.id));
            listItemView.setTitle(metroArea.name);
            listItemView.setChecked(isChecked);
            View accessoryView = listItemView.getAccessoryView();
            // The accessory's checked state is kept in step with the row, but only when the
            // accessory implements Checkable.
            if (accessoryView instanceof Checkable) {
                ((Checkable) accessoryView).setChecked(isChecked);
            }

            return listItemView;
        }

        @NonNull
        @Override
        public View createGroupView(@NonNull Object group, boolean isExpanded, View recyclableView,
                                    @NonNull ViewGroup parent) {
            Country country = (Country) group;
            Context context = parent.getContext();
            // The country holding the current selection gets a bold title below.
            boolean isChecked = ObjectUtils.equals(selectedCountry, country);
            AbstractListItemView listItemView = (ListItemView) recyclableView;
            if (listItemView == null) {
                listItemView = (ListItemView) LayoutInflater.from(context)
                        .inflate(R.layout.metro_list_country_list_item, parent, false);
            }

            listItemView.setIcon(country.icon);
            listItemView.setTitle(country.name);
            // The arrow points up when the group is expanded and down when it is collapsed.
            listItemView.setAccessoryDrawable(isExpanded ? R.drawable.ic_arrow_up_12_on_surface_emphasis_low :
                    R.drawable.ic_arrow_down_12_on_surface_emphasis_low);

            TextView titleView = listItemView.getTitleView();
            Typeface typeface = isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
            titleView.setTypeface(typeface);

            return listItemView;
        }
    }

    public final class FilterableMetroAdapter
            extends FilterableListAdapter<Pair<Country, MetroArea>, SearchFilter<Pair<Country, MetroArea>>> {

        public FilterableMetroAdapter() {
            super(null, null);
            // Always fails; instances need an adapter and a filter.
            throw null;
        }

        public FilterableMetroAdapter(MetroSearchResultAdapter dataAdapter,
                                      SearchFilter<Pair<Country, MetroArea>> searchCriteria) {
            super(dataAdapter, searchCriteria);
        }
    }

    public final class MetroSearchResultAdapter extends SimpleListAdapter {

        public MetroSearchResultAdapter(@NonNull MetroListActivity context,
                                        @NonNull ArrayList<Pair<Country, MetroArea>> data) {
            // The same row layout is passed for both layout arguments, so search rows look like
            // grouped-list child rows.
            super(context, R.layout.metro_list_metro_list_item, R.layout.metro_list_metro_list_item, data);
        }

        @Override
        public void bindView(@NonNull View view, @NonNull Object item, int position, @NonNull ViewGroup parent) {
            AbstractListItemView listItemView = (ListItemView) view;

            // The raw Pair cast relies on the adapter's data being the allMetroAreas pairs.
            Pair pair = (Pair) item;
            Country country = (Country) pair.first;
            MetroArea metroArea = (MetroArea) pair.second;

            // Uses the same id comparison as child rows in the grouped list, so both lists agree
            // on which area is checked.
            boolean isChecked = selectedArea != null && (metroArea.id.equals(selectedArea.id));
            listItemView.setIcon(country.icon);
            listItemView.setTitle(metroArea.name);
            listItemView.setSubtitle(country.name);
            listItemView.setChecked(isChecked);
            View accessoryView = listItemView.getAccessoryView();
            if (accessoryView instanceof Checkable) {
                ((Checkable) accessoryView).setChecked(isChecked);
            }
        }
    }
}
