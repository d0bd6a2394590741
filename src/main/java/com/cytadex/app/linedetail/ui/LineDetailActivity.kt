package com.cytadex.app.linedetail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.cytadex.CytadexActivity
import com.cytadex.app.R
import com.cytadex.network.model.ServerId
import com.cytadex.util.time.Time
import serialization.BinarySerializer

/**
 * A line group's detail screen, opened for a line group and optionally one of its lines, the stop
 * the user came from and a departure time. It shows the group from the user's metro GTFS data
 * through [LineDetailFragment], and its title follows the line shown.
 */
class LineDetailActivity : CytadexActivity(), LineDetailFragment.LineDetailListener {

    lateinit var viewModel: LineDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        val lineGroupId = intent.getIntExtra(EXTRA_LINE_GROUP_ID, 0).toString()
        val lineId = if (intent.hasExtra(EXTRA_LINE_ID)) intent.getIntExtra(EXTRA_LINE_ID, 0).toString() else null
        viewModel = ViewModelProvider(this, LineDetailViewModel.factory(application, lineGroupId, lineId))[LineDetailViewModel::class.java]
        super.onCreate(savedInstanceState)
        setTitle(R.string.line_detail_activity_title)
        setContentView(R.layout.line_detail_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.line_detail_content, LineDetailFragment())
                .commit()
        }
    }

    /** The metro context, whose loader stores the metro revision and language the GTFS data waits for. */
    override fun getAppDataPartDependencies(): Set<String> =
        super.getAppDataPartDependencies().apply { add("METRO_CONTEXT") }

    override fun onLineDetailChanged() {
        val loaded = viewModel.state.value as? LineDetailViewModel.State.Loaded ?: return
        title = loaded.lineGroup.lineNumber
    }

    companion object {
        const val EXTRA_LINE_GROUP_ID = "lineGroupId"
        const val EXTRA_LINE_ID = "lineId"
        const val EXTRA_STOP_ID = "stopId"
        const val EXTRA_TIME = "time"

        /**
         * The line group to show; the line, stop and time are optional. Ids travel as their int
         * value, whose decimal form is the GTFS data's id.
         */
        @JvmStatic
        fun createStartIntent(context: Context, lineGroupId: ServerId, lineId: ServerId?, stopId: ServerId?, time: Time?): Intent {
            val intent = Intent(context, LineDetailActivity::class.java)
                .putExtra(EXTRA_LINE_GROUP_ID, lineGroupId.value)
            if (lineId != null) intent.putExtra(EXTRA_LINE_ID, lineId.value)
            if (stopId != null) intent.putExtra(EXTRA_STOP_ID, stopId.value)
            if (time != null) intent.putExtra(EXTRA_TIME, BinarySerializer.toBytes(time, Time.CODER))
            return intent
        }
    }
}
