/*
 * Builds the home screen's tabbed pager of line lists and opens alert, line detail and search
 * screens from it. initPresenter reads the configuration, metro context and user account from
 * appDataParts, orders the tab ids, and passes them with a ServerIdMap of transit types to
 * LinesPagerAdapter, wrapped in PagerAdapterWrapper. The adapter picks each tab's fragment and
 * title by matching its position against the indexOf of three negative sentinel ids; any other id
 * is looked up as a transit type. initPresenter relies on the pager field that onCreateView
 * assigns, and the click and swipe handlers recover the adapter by unwrapping the pager's adapter
 * before logging analytics.
 */
package lines;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.app.ads.lines.DefaultSearchLinesPagedListAdapterDecorator;
import com.cytadex.app.home.lines.favorites.FavoriteLinesFragment;
import com.cytadex.app.linedetail.ui.LineDetailActivity;
import com.cytadex.app.reports.list.LinesReportsListActivity;
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity;
import com.cytadex.app.dordenex.ServiceAlertFragment;
import com.cytadex.app.dordenex.DordeNexActivity;
import com.cytadex.app.useraccount.manager.UserAccountManager;
import com.cytadex.commons.view.pager.ViewPager;
import com.cytadex.home.lines.search.SearchLineFragment;
import com.cytadex.home.lines.search.SearchLineItem;
import com.cytadex.network.model.ServerId;
import com.cytadex.dordenex.LineServiceAlertDigest;
import com.cytadex.transit.TransitAgency;
import com.cytadex.transit.TransitType;
import com.cytadex.util.ServerIdMap;

import app.ads.AdManager;
import app.analytics.tap.MarketingEvent;
import app.lines.alerts.DordeNexListener;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsUtils;
import collections.CollectionUtils;
import app.home.HomeToolbarFragment;
import app.resources4.MetroContext;
import app.util3.Preconditions2;
import viewpager.PagerAdapterWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import config.AppConfiguration;
import com.cytadex.app.home.lines.search.SearchLinePagerActivity;
import com.cytadex.home.lines.search.EmptySearchLineViewFactory;
import app.converters.ConfigKeys;

public class LinesPagerFragment extends HomeToolbarFragment implements DordeNexListener {

    /**
     * Assigned in onCreateView; initPresenter, the search click handler and the page listener all
     * go through it.
     */
    public ViewPager pager;

    @Override
    public final void initPresenter(@NonNull View view) {
        // These casts use the same keys that getConfigurationKeys declares as required.
        MetroContext metroContext = (MetroContext) appDataParts.get("METRO_CONTEXT");
        AppConfiguration config = (AppConfiguration) appDataParts.get("CONFIGURATION");
        // The service alerts tab is shown when the configured value is 2
        boolean hasTwitter = config.get(ConfigKeys.LINES_SERVICE_ALERTS_TAB).intValue() == 2;
        List<TransitType> transitTypes = Collections.unmodifiableList(metroContext.metroInfo.transitTypes);
        // The ServerIdMap is built from the same transit type list as the tab ids, so every
        // transit-type tab can be looked up again by its id.
        LinesPagerAdapter linesAdapter = new LinesPagerAdapter(view.getContext(), getChildFragmentManager(), getTransitTypes(transitTypes, hasTwitter), ServerIdMap.from(transitTypes));

        PagerAdapterWrapper wrappedAdapter = new PagerAdapterWrapper(linesAdapter, pager);
        pager.setAdapter(wrappedAdapter);

        // Stays -1 unless a preferred tab is found; -1 and 0 both skip the page change below.
        int position = -1;
        UserAccountManager accountManager = (UserAccountManager) appDataParts.get("USER_ACCOUNT");
        // A user with favorite lines starts on the favorites tab. With several transit types and
        // the alerts tab, tabs are [alerts, favorites, all, ...], so this gives 1.
        if (!CollectionUtils.isEmpty(Collections.unmodifiableList(accountManager.getUserAccount().favoriteLines))) {
            position = linesAdapter.tabIds.indexOf(LinesPagerAdapter.FAVORITES_ID);
        } else if (linesAdapter.tabIds.indexOf(LinesPagerAdapter.ALL_ID) > 0) {
            position = linesAdapter.tabIds.indexOf(LinesPagerAdapter.ALL_ID);
        }
        if (position > 0) {
            pager.setCurrentPage(position, false);
        }
    }

    @NonNull
    @Override
    public final Toolbar getToolbar() {
        // getView is only non-null between onCreateView and view destruction, so this must not be
        // called outside that window.
        return (Toolbar) getView().findViewById(ViewIds.tool_bar);
    }

    @Override
    public final boolean handleUri(@NonNull Uri uri) {
        // Either check is enough. A URI whose host is lines matches, and so does one whose path is
        // exactly /lines. Both comparisons ignore case.
        return "lines".equalsIgnoreCase(uri.getHost()) || "/lines".equalsIgnoreCase(uri.getPath());
    }

    @NonNull
    private ArrayList<ServerId> getTransitTypes(List<TransitType> list, boolean hasTwitter) {
        // The order built here fixes every tab position used by the adapter and by initPresenter.
        ArrayList<ServerId> tabStops = new ArrayList<>();

        if (hasTwitter) {
            tabStops.add(LinesPagerAdapter.SERVICE_ALERTS_ID);
        }

        // With two or more transit types, favorites comes before all and one tab per type follows.
        // With one or zero types only all and favorites are added, and all comes first.
        if (list.size() > 1) {
            tabStops.add(LinesPagerAdapter.FAVORITES_ID);
            tabStops.add(LinesPagerAdapter.ALL_ID);
            Iterator<TransitType> iterator = list.iterator();
            while (iterator.hasNext()) {
                tabStops.add(iterator.next().id);
            }
        } else {
            tabStops.add(LinesPagerAdapter.ALL_ID);
            tabStops.add(LinesPagerAdapter.FAVORITES_ID);
        }
        return tabStops;
    }

    @Override
    public final void showDordeNex(@NonNull SearchLineItem item, @NonNull LineServiceAlertDigest alerts, TransitType tt, TransitAgency agency, boolean isDet) {
        ServerId lineId = alerts.affectedLine.lineId;
        List<String> alertIds = alerts.alertIds;
        // No alerts opens nothing. Several open the reports list for the line. Exactly one opens
        // that alert's details.
        if (alertIds.isEmpty()) {
            return;
        } else if (alertIds.size() > 1) {
            startActivity(LinesReportsListActivity.createStartIntent(host, null, null, lineId));
        } else {
            startActivity(ServiceAlertDetailsActivity.createStartIntent(host, lineId, alertIds.get(0)));
        }
    }

    @Override
    public final void showLineAlerts(@NonNull SearchLineItem item, TransitType tt, TransitAgency agency, boolean isDet) {
        // Opens the line detail for the item's line, passing null for the other three arguments.
        startActivity(LineDetailActivity.createStartIntent(getContext(), item.lineId, null, null, null));
    }

    @Override
    public final void showTwitterAlerts() {
        Context context = getContext();
        int title = StringResourceIds.service_alerts_twitter_feed_title;
        // Unlike the embedded alerts tab built in getItem, this standalone screen enables the
        // Twitter feed rather than line alerts.
        ServiceAlertFragment.DordeNexUiConfig config = new ServiceAlertFragment.DordeNexUiConfig();
        config.showAlerts = true;
        config.showTwitterFeed = true;
        startActivity(DordeNexActivity.createIntent(context, title, config));
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.lines_pager_home_fragment, container, false);
        rootView.findViewById(ViewIds.search_proxy).setOnClickListener(v -> {
            // search_clicked
            // The transit type is null when the pager has no wrapped lines adapter. The search
            // screen and the analytics value then get null.
            PagerAdapterWrapper pagerAdapter = (PagerAdapterWrapper) pager.getAdapter();
            LinesPagerAdapter linesAdapter = pagerAdapter == null ? null : (LinesPagerAdapter) pagerAdapter.pagerAdapter;
            // The lookup uses the pager's current logical item as the tab index. For a sentinel
            // tab it can yield null, which getItem also treats as the all-lines case.
            TransitType selectedTransitType = linesAdapter == null ? null : linesAdapter.getTransitTypeAt(pager.getCurrentLogicalItem());
            // Interim: with the configuration loaded and USE_EMPTY_SEARCH_VIEW_FACTORY on, the
            // search gets the locations empty view (LocationsPagerEmptySearchLineViewFactory), which
            // is not in the build yet; null is passed, as when the flag is off (its default).
            EmptySearchLineViewFactory linesViewFactory = null;
            Intent destination = SearchLinePagerActivity.createSearchIntent(v.getContext(), selectedTransitType, linesViewFactory, new DefaultSearchLinesPagedListAdapterDecorator(), false, false);
            startActivity(destination);
            // The tap is recorded twice, once as a marketing event and once as a screen analytics
            // event carrying the transit type.
            new MarketingEvent.Builder("lines_search_tap").send(v.getContext());
            AnalyticsEvent.Builder clickBuilder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
            clickBuilder.putString(AnalyticsAttributeKey.TYPE, "search_clicked");
            clickBuilder.putString(AnalyticsAttributeKey.TRANSIT_TYPE, AnalyticsUtils.getTransitTypeValue(selectedTransitType));
            logScreenEvent(clickBuilder.build());
        });
        // Must be assigned before the listeners below are attached and before initPresenter sets
        // the adapter.
        pager = rootView.findViewById(ViewIds.view_pager);
        pager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PagerAdapterWrapper wrappedAdapter = (PagerAdapterWrapper) pager.getAdapter();
                LinesPagerAdapter adapter = wrappedAdapter == null ? null : (LinesPagerAdapter) wrappedAdapter.pagerAdapter;
                // No adapter means initPresenter has not run yet, so nothing is logged.
                if (adapter == null) {
                    return;
                }
                List<ServerId> tabStops = adapter.tabIds;
                // The raw pager position is translated through the wrapper before it indexes
                // tabIds.
                int tabPosition = pager.getAdapterPosition(position);
                TransitType transitType = adapter.getTransitTypeAt(tabPosition);
                // indexOf gives -1 when the alerts tab was not configured, so this flag stays
                // false for any valid tab index.
                boolean isServiceAlertTab = tabPosition == tabStops.indexOf(LinesPagerAdapter.SERVICE_ALERTS_ID);
                boolean favoriteTab = tabPosition == tabStops.indexOf(LinesPagerAdapter.FAVORITES_ID);

                AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.SWIPE);
                builder.putInt(AnalyticsAttributeKey.SELECTED_INDEX, tabPosition);
                // Alert and favorites tabs log no transit type; other tabs log whatever the map
                // returns for their id.
                builder.addString(AnalyticsAttributeKey.TRANSIT_TYPE, isServiceAlertTab | favoriteTab ? null : AnalyticsUtils.getTransitTypeValue(transitType));
                builder.addBoolean(AnalyticsAttributeKey.SERVICE_ALERT_TYPE, isServiceAlertTab);
                builder.addBoolean(AnalyticsAttributeKey.IS_FAVORITE, favoriteTab);
                logScreenEvent(builder.build());
            }
        });

        TabLayout tabLayout = (TabLayout) rootView.findViewById(ViewIds.tabs);
        tabLayout.setupWithViewPager(pager);
        // This is registered before initPresenter calls setAdapter, so it observes that adapter
        // change.
        pager.addOnAdapterChangeListener(new TabAdapterChangeListener(this, tabLayout));
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The banner ad is preloaded on every start, not only on the first.
        AdManager.getInstance().preload(AdSource.LINE_SCREEN_BANNER);
    }

    @NonNull
    @Override
    public final Set<String> getConfigurationKeys() {
        // Exactly the three keys that initPresenter reads.
        Set<String> required = new HashSet<>(3);
        required.add("CONFIGURATION");
        required.add("METRO_CONTEXT");
        required.add("USER_ACCOUNT");

        return required;
    }

    /**
     * Serves one fragment per entry of tabIds and holds no other page state.
     */
    public static final class LinesPagerAdapter extends FragmentPagerAdapter {
        @NonNull
        public final Context context;
        @NonNull
        public final ArrayList<ServerId> tabIds;
        @NonNull
        public final ServerIdMap<TransitType> transitTypes;

        /**
         * These negative ids mark the tabs that are not transit types; methods find them by
         * indexOf, not by a fixed position.
         */
        @NonNull
        public static final ServerId ALL_ID = new ServerId(-1);
        @NonNull
        public static final ServerId FAVORITES_ID = new ServerId(-2);
        @NonNull
        public static final ServerId SERVICE_ALERTS_ID = new ServerId(-3);

        public LinesPagerAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager, @NonNull ArrayList<ServerId> tabIds, @NonNull ServerIdMap<TransitType> transitTypes) {
            // Behavior 0 is FragmentPagerAdapter's legacy mode, which updates the user-visible
            // hint of its fragments.
            super(fragmentManager, 0);
            // Only the context is checked here; the other arguments are stored as given.
            Preconditions2.checkNotNullWithMessage(context, "context");
            this.context = context;
            this.tabIds = tabIds;
            this.transitTypes = transitTypes;
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            TransitType transitType;
            if (position == tabIds.indexOf(SERVICE_ALERTS_ID)) {
                ServiceAlertFragment.DordeNexUiConfig config = new ServiceAlertFragment.DordeNexUiConfig();
                config.showAlerts = true;
                config.showLineAlerts = true;
                config.embedded = true;
                return ServiceAlertFragment.newInstance(config);
            } else if (position == tabIds.indexOf(FAVORITES_ID)) {
                return new FavoriteLinesFragment();
            } else {
                transitType = getTransitTypeAt(position);
                // A null transit type is passed on, and the flag tells the search fragment that
                // this tab covers all lines.
                return SearchLineFragment.newInstance(transitType, transitType == null, true, new DefaultSearchLinesPagedListAdapterDecorator());
            }
        }

        final TransitType getTransitTypeAt(int position) {
            // An out-of-range position makes tabIds.get throw; a sentinel or unknown id returns
            // whatever the map holds for it.
            return transitTypes.get(this.tabIds.get(position));
        }

        @Override
        public final int getCount() {
            return this.tabIds.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // A favorites tab in the first position is shown with an icon instead of a title
            final boolean isClearTab = position == tabIds.indexOf(FAVORITES_ID) && position == 0;
            // The drawable id only decides whether the tab gets a null title. With several types
            // and no alerts tab, favorites is at 0 and gets no text; with one type it is at 1 and
            // gets its label.
            int drawableId = isClearTab ? DrawableResources2.ic_star_24_favorite : 0;
            if (drawableId != 0) {
                return null;
            }
            boolean isServiceAlertTab = position == tabIds.indexOf(SERVICE_ALERTS_ID);
            String title;
            if (isServiceAlertTab) {
                title = this.context.getString(StringResourceIds.line_alert_tab_title);
            } else {
                if (position == tabIds.indexOf(FAVORITES_ID)) {
                    title = this.context.getString(StringResourceIds.line_favorites_label);
                } else {
                    ServerId typeId = this.tabIds.get(position);
                    if (ALL_ID.equals(typeId)) {
                        title = this.context.getString(StringResourceIds.all);
                    } else {
                        TransitType transitType = this.getTransitTypeAt(position);
                        // A transit type missing from the map leaves the tab without a title.
                        title = transitType == null ? null : this.context.getString(transitType.nameResId);
                    }
                }
            }
            return title;
        }
    }
}
