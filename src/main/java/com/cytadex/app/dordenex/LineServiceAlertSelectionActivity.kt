package com.cytadex.app.dordenex

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.servicealert.ServiceAlert2
import com.cytadex.CytadexActivity
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.design.view.AlertMessageView
import com.cytadex.design.view.list.ListItemView
import com.cytadex.dordenex.ServiceAlertAffectedLine
import kotlinx.coroutines.launch

/**
 * Lets the user pick one of several alerts about a line (opened with the affected line, its
 * agency's id and the alert ids): one row per alert, by headline and status, each opening that
 * alert's details. Alerts that can't be fetched show the loading failure, whose button closes the
 * screen.
 */
class LineServiceAlertSelectionActivity : CytadexActivity() {

    lateinit var viewModel: LineServiceAlertSelectionViewModel

    /** The fetched alerts by id. */
    var dordeNex: Map<String, ServiceAlert2>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = (application as InjectingApplication<*, *, *>).generatedComponent() as AppComponent
        @Suppress("UNCHECKED_CAST")
        val alertIds = intent.getSerializableExtra("alert_ids") as ArrayList<String>
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer {
                LineServiceAlertSelectionViewModel(
                    component.createUserMetroIdStreamUseCase(),
                    component.serviceAlertRepositoryProvider.get(),
                    alertIds,
                )
            }
        })[LineServiceAlertSelectionViewModel::class.java]
        super.onCreate(savedInstanceState)
        setTitle(R.string.line_service_alerts_selection_activity_title)
        setContentView(R.layout.line_service_alert_selection_activity)
        val affectedLine = IntentCompat.getParcelableExtra(intent, "affected_line", ServiceAlertAffectedLine::class.java)
        requireViewById<ListItemView>(R.id.line_service_alert_selection_line).title = affectedLine?.name
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is LineServiceAlertSelectionViewModel.State.Loading -> Unit
                        is LineServiceAlertSelectionViewModel.State.Loaded -> {
                            dordeNex = state.alerts
                            showLines(affectedLine)
                        }
                        is LineServiceAlertSelectionViewModel.State.Failed -> {
                            // The failure screen replaces the whole content view.
                            setContentView(R.layout.activity_loading_failed)
                            requireViewById<AlertMessageView>(R.id.error_view).setNegativeButtonClickListener { confirmSelection() }
                        }
                    }
                }
            }
        }
    }

    /** One row per fetched alert; a row opens its alert's details for the affected line. */
    fun showLines(affectedLine: ServiceAlertAffectedLine?) {
        val rows = requireViewById<LinearLayout>(R.id.line_service_alert_selection_alerts)
        rows.removeAllViews()
        for ((alertId, alert) in dordeNex.orEmpty()) {
            val row = ListItemView(this)
            row.title = alert.title
            row.subtitle = alert.status.description
            row.setOnClickListener {
                startActivity(ServiceAlertDetailsActivity.createStartIntent(this, affectedLine?.lineId, alertId))
            }
            rows.addView(row)
        }
    }

    fun confirmSelection() {
        finish()
    }
}
