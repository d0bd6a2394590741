package com.cytadex.app.home.lines.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import com.cytadex.CytadexActivity
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ads.lines.DefaultSearchLinesPagedListAdapterDecorator
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.reports.list.LinesReportsListActivity
import com.cytadex.dordenex.LineServiceAlertDigest
import com.cytadex.commons.view.pager.ViewPager
import com.cytadex.home.lines.search.EmptySearchLineViewFactory
import com.cytadex.home.lines.search.SearchLineFragment
import com.cytadex.home.lines.search.SearchLineItem
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitAgency
import com.cytadex.transit.TransitType
import app.lines.alerts.DordeNexListener
import com.google.android.material.tabs.TabLayout
import component.GeneratedComponentOwner
import kotlinx.coroutines.launch
import viewpager.PagerAdapterWrapper

/**
 * The line search screen: line search pages, one per transit type of the user's metro after the
 * page of every type's lines, under tabs; or, with the pager hidden, the one page of the transit
 * type it was opened for. The query typed on a page goes with the user to the page turned to.
 */
class SearchLinePagerActivity : CytadexActivity(), DordeNexListener {

    lateinit var pager: ViewPager

    lateinit var tabs: TabLayout

    private var searchPagerAdapter: SearchPagerAdapter? = null

    /** Whether the screen shows every transit type's page under tabs, not just its own one. */
    val isPagerShown: Boolean
        get() = intent.getBooleanExtra(EXTRA_SHOW_PAGER, false)

    /** The pages' adapter, once the pages are known. */
    fun getPagerAdapter(): SearchPagerAdapter? = searchPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search_line_pager_activity)
        pager = requireViewById<ViewPager>(R.id.view_pager)
        tabs = requireViewById<TabLayout>(R.id.tabs)
        tabs.visibility = if (isPagerShown) View.VISIBLE else View.GONE
        // Opened to search, the keyboard comes up for the page's search box.
        if (intent.getBooleanExtra(EXTRA_FOCUS_SEARCH, false)) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        val transitType = IntentCompat.getParcelableExtra(intent, EXTRA_TRANSIT_TYPE, TransitType::class.java)
        if (!isPagerShown) {
            showPages(listOf(transitType), 0)
            return
        }
        // The transit types are those of the metro's searchable line groups, in display order.
        lifecycleScope.launch {
            val component = (applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent
            val types = component.searchLineGroupsUseCaseProvider.get()(null, "")
                .distinctBy { it.transitTypeId }
                .map { TransitType(ServerId.parse(it.transitTypeId), it.transitTypeName, 0, null, TransitType.ViewType.DEFAULT) }
            val transitTypes = listOf<TransitType?>(null) + types
            showPages(transitTypes, transitTypes.indexOf(transitType).coerceAtLeast(0))
        }
    }

    /** A line clicked on a page opens its details, as on the lines tab. */
    override fun showLineAlerts(lineItem: SearchLineItem, transitType: TransitType?, transitAgency: TransitAgency?, hideRelatedLines: Boolean) {
        startActivity(LineDetailActivity.createStartIntent(this, lineItem.lineId, null, null, null))
    }

    /** A line's service status clicked opens its one alert's details (several: the line's reports list), as on the lines tab. */
    override fun showDordeNex(srcLineItem: SearchLineItem, digest: LineServiceAlertDigest, transitType: TransitType?, transitAgency: TransitAgency?, hideRelatedLines: Boolean) {
        val lineId = srcLineItem.lineId
        if (digest.alertIds.size > 1) {
            startActivity(LinesReportsListActivity.createStartIntent(this, null, null, lineId))
        } else if (digest.alertIds.size == 1) {
            startActivity(ServiceAlertDetailsActivity.createStartIntent(this, lineId, digest.alertIds[0]))
        }
    }

    private fun showPages(transitTypes: List<TransitType?>, position: Int) {
        val adapter = SearchPagerAdapter(this, supportFragmentManager, transitTypes)
        searchPagerAdapter = adapter
        pager.adapter = PagerAdapterWrapper(adapter, pager)
        tabs.setupWithViewPager(pager)
        pager.setCurrentPage(position, false)
        pager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            private var shown = position

            override fun onPageSelected(position: Int) {
                val left = adapter.pages[shown]
                shown = pager.getAdapterPosition(position)
                val page = adapter.pages[shown]
                if (left != null && page?.view != null && page.query != left.query) page.searchInput.setText(left.query)
            }
        })
    }

    /** The pages: a line search page for each transit type, null standing for every type's lines. */
    class SearchPagerAdapter(
        private val activity: SearchLinePagerActivity,
        fragmentManager: FragmentManager,
        @JvmField val transitTypes: List<TransitType?>,
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /** The pages made, by position. */
        @JvmField
        val pages = HashMap<Int, SearchLineFragment>()

        override fun getCount(): Int = transitTypes.size

        override fun getItem(position: Int): Fragment {
            val transitType = transitTypes[position]
            val intent = activity.intent
            // The rows name their transit type on the page of every type; with the pager, a
            // blank query lists the page's lines, as the lines tab does.
            return SearchLineFragment.newInstance(
                transitType,
                transitType == null,
                activity.isPagerShown,
                IntentCompat.getParcelableExtra(intent, EXTRA_DECORATOR, DefaultSearchLinesPagedListAdapterDecorator::class.java),
                IntentCompat.getParcelableExtra(intent, EXTRA_EMPTY_VIEW_FACTORY, EmptySearchLineViewFactory::class.java),
            )
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { pages[position] = it as SearchLineFragment }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            pages.remove(position)
            super.destroyItem(container, position, `object`)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            val transitType = transitTypes[position] ?: return activity.getString(StringResourceIds.all)
            return if (transitType.nameResId != 0) activity.getString(transitType.nameResId) else transitType.name
        }
    }

    companion object {
        private const val EXTRA_TRANSIT_TYPE = "transitType"
        private const val EXTRA_EMPTY_VIEW_FACTORY = "emptySearchLineViewFactory"
        private const val EXTRA_DECORATOR = "adapterDecorator"
        private const val EXTRA_SHOW_PAGER = "showPager"
        private const val EXTRA_FOCUS_SEARCH = "focusSearch"

        /**
         * Opens the line search on the transit type's page (on every type's lines when it is
         * null): with showPager, every transit type's page under tabs; else that page alone.
         * showFavorites asks for the favourite lines, which this screen has no page for: the
         * favourite lines are the lines tab's.
         */
        @JvmStatic
        fun createStartIntent(
            context: Context,
            transitType: TransitType?,
            emptyViewFactory: EmptySearchLineViewFactory?,
            decorator: DefaultSearchLinesPagedListAdapterDecorator?,
            showPager: Boolean,
            showFavorites: Boolean,
        ): Intent = Intent(context, SearchLinePagerActivity::class.java)
            .putExtra(EXTRA_TRANSIT_TYPE, transitType)
            .putExtra(EXTRA_EMPTY_VIEW_FACTORY, emptyViewFactory)
            .putExtra(EXTRA_DECORATOR, decorator)
            .putExtra(EXTRA_SHOW_PAGER, showPager)

        /** As createStartIntent, opened to type a query: the keyboard comes up. */
        @JvmStatic
        fun createSearchIntent(
            context: Context,
            transitType: TransitType?,
            emptyViewFactory: EmptySearchLineViewFactory?,
            decorator: DefaultSearchLinesPagedListAdapterDecorator?,
            showPager: Boolean,
            showFavorites: Boolean,
        ): Intent = createStartIntent(context, transitType, emptyViewFactory, decorator, showPager, showFavorites)
            .putExtra(EXTRA_FOCUS_SEARCH, true)
    }
}
