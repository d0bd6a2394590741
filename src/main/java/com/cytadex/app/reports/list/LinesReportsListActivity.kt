/*
 * Shows a line group's reports. It builds a LineDetailViewModel for the group id taken from the
 * intent, fills the title row from the view model's loaded state, and loads the group's reports
 * through the base screen. onCreate sets up the view model before calling super. bindEntity, which
 * the base calls once the screen is ready, reads it. createStartIntent builds the intent with the
 * base's createIntent.
 */
package com.cytadex.app.reports.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cytadex.app.R
import com.cytadex.app.linedetail.ui.LineDetailViewModel
import com.cytadex.app.reports.service.ReportEntityType
import com.cytadex.design.view.list.ListItemView
import com.cytadex.network.model.ServerId
import kotlinx.coroutines.launch
import model.ReportsQuery

/**
 * A line group's reports list, opened for the group's id (an alerted line's id is its group's). Its
 * title row shows the group, read from the user's metro GTFS data: number and caption; the list below,
 * the group's reports from the server.
 */
class LinesReportsListActivity : ReportsListActivity() {

    lateinit var viewModel: LineDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id is read as an int, or 0 when the extra is missing. It is turned into its decimal
        // string for the view model factory, so 1234 becomes "1234".
        val lineGroupId = intent.getIntExtra(EXTRA_ENTITY_ID, 0).toString()
        // Assigned before super.onCreate, so the lateinit field is set before any base-class setup
        // that may lead to bindEntity.
        viewModel = ViewModelProvider(this, LineDetailViewModel.factory(application, lineGroupId, null))[LineDetailViewModel::class.java]
        super.onCreate(savedInstanceState)
        setTitle(R.string.line_reports_title)
    }

    override fun bindEntity(entity: Parcelable?) {
        val title = requireViewById<ListItemView>(R.id.reports_list_title)
        // Collects the state only while the screen is at least STARTED. repeatOnLifecycle stops
        // collecting below that state and starts again when the screen returns to it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (state is LineDetailViewModel.State.Loaded) {
                        // Only a Loaded state changes the title row; other states leave it as it
                        // was.
                        title.title = state.lineGroup.lineNumber
                        // When the group has no primary caption, the subtitle falls back to the
                        // agency's name.
                        title.subtitle = state.lineGroup.primaryCaption ?: state.lineGroup.agency.name
                    }
                }
            }
        }
        // The entity argument is not used. Reports are loaded by the entityId the base read from
        // the same intent extra, as type LINE, with showAll set.
        loadReports(ReportsQuery().apply {
            entityId = this@LinesReportsListActivity.entityId
            entityType = ReportEntityType.LINE
            showAll = true
        })
    }

    companion object {
        /**
         * Lets Java callers call this as a static method.
         */
        @JvmStatic
        fun createStartIntent(context: Context, entity: Parcelable?, filter: String?, lineGroupId: ServerId): Intent =
            createIntent(Intent(context, LinesReportsListActivity::class.java), entity, filter, lineGroupId)
    }
}
