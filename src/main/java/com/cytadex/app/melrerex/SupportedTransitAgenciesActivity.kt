/*
 * Shows a metro name as a header above a list of transit agency names, both read from the starting
 * intent's extras. onCreate sets the layout, fills the header from metroName and gives the
 * agencies list to an AgencyAdapter, which binds one row per agency. Screen analytics are recorded
 * under the supported transit agencies flow key.
 */
package com.cytadex.app.melrerex

import app.analytics2.ActivityAnalyticsModel
import app.analytics2.AnalyticsRecordable
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.CytadexAppActivity2
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.commons.extension.getParcelableList
import com.cytadex.design.view.list.AbstractListItemView
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.transit.TransitAgency
import decoration.TicketDividerDecoration
import kotlin.LazyThreadSafetyMode
import ticketholder.SparseViewHolder

class SupportedTransitAgenciesActivity : CytadexAppActivity2(), AnalyticsRecordable {

    override val analyticsRecorder = createAnalyticsRecorder(ScreenAnalyticsModel(this) { AnalyticsFlowKey.SUPPORTED_TRANSIT_AGENCIES_ACTIVITY })

    /**
     * The lazy value is not synchronized, and it is read only from onCreate; checkNotNull throws
     * IllegalStateException with this message when the extra is missing.
     */
    private val metroName: String by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(intent?.getStringExtra(EXTRA_METRO_NAME)) { "Have you used SupportedTransitAgenciesActivity.createStartIntent(...)?" }
    }

    /**
     * The same lazy rule applies here: if getParcelableList gives null, checkNotNull throws.
     */
    private val agencies: ArrayList<TransitAgency> by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(intent?.getParcelableList(EXTRA_AGENCIES, TransitAgency::class.java)) { "Have you used SupportedTransitAgenciesActivity.createStartIntent(...)?" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewWithWindowInsets(LayoutIds.supported_transit_agencies_activity)
        initializeDefaultActionBar()

        // The view is looked up as a ListItemView and held as its base type to set the title and
        // subtitle; !! throws if the layout has no such id.
        val title: AbstractListItemView<*, *, *> = findViewById<ListItemView>(ViewIds.title)!!
        title.title = metroName
        title.subtitle = getString(StringResourceIds.live_location_more_info_data_explanation)

        findViewById<RecyclerView>(ViewIds.recycler_view)!!.apply {
            addItemDecoration(TicketDividerDecoration(this@SupportedTransitAgenciesActivity, DrawableResources2.divider_horizontal))
            // This is the first read of agencies, so the extra lookup happens here.
            adapter = AgencyAdapter(agencies)
        }
    }

    private inner class AgencyAdapter(agencies: ArrayList<TransitAgency>) : RecyclerView.Adapter<SparseViewHolder>() {
        /**
         * The list is held as a read-only List, and the adapter only reads from it.
         */
        private val agencies: List<TransitAgency> = agencies

        override fun getItemCount() = agencies.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.stop_arrivals_supported_agency_item, parent, false)
            return SparseViewHolder(view)
        }

        /**
         * Each row shows only the agency name, and the cast expects the inflated item root to be a
         * ListItemView.
         */
        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
            (holder.itemView as ListItemView).apply {
                setTitle(agencies[position].name)
            }
        }
    }

    class ScreenAnalyticsModel(activity: Activity, function: () -> Any?) : ActivityAnalyticsModel(activity, function)

    companion object {
        private const val EXTRA_METRO_NAME = "metroName"
        private const val EXTRA_AGENCIES = "agencies"
    }
}
