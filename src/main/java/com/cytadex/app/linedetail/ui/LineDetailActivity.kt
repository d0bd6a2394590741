package com.cytadex.app.linedetail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.cytadex.CytadexActivity
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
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
        val component = (application as InjectingApplication<*, *, *>).generatedComponent() as AppComponent
        val lineGroupId = intent.getStringExtra(EXTRA_LINE_GROUP_ID)!!
        val lineId = intent.getStringExtra(EXTRA_LINE_ID)
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer {
                LineDetailViewModel(
                    component.createUserMetroIdStreamUseCase(),
                    component.gtfsDataCollectionRepositoryProvider.get(),
                    lineGroupId,
                    lineId,
                )
            }
        })[LineDetailViewModel::class.java]
        super.onCreate(savedInstanceState)
        setTitle(R.string.line_detail_activity_title)
        setContentView(R.layout.line_detail_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.line_detail_content, LineDetailFragment())
                .commit()
        }
    }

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
         * The line group to show; the line, stop and time are optional. Ids travel in their
         * decimal form, which is the GTFS data's id.
         */
        @JvmStatic
        fun createStartIntent(context: Context, lineGroupId: ServerId, lineId: ServerId?, stopId: ServerId?, time: Time?): Intent {
            val intent = Intent(context, LineDetailActivity::class.java)
                .putExtra(EXTRA_LINE_GROUP_ID, lineGroupId.toString())
                .putExtra(EXTRA_LINE_ID, lineId?.toString())
                .putExtra(EXTRA_STOP_ID, stopId?.toString())
            if (time != null) intent.putExtra(EXTRA_TIME, BinarySerializer.toBytes(time, Time.CODER))
            return intent
        }
    }
}
