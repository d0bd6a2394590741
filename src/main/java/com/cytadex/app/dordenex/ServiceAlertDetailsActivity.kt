package com.cytadex.app.dordenex

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.servicealert.ServiceAlert2
import app.styledtext.HtmlStyledText
import app.styledtext.PlainStyledText
import com.cytadex.CytadexActivity
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.app.ads.CytadexBannerAdView
import com.cytadex.core.model.time.UtcTime
import com.cytadex.lib.ads.AdSource
import com.cytadex.network.model.ServerId
import kotlinx.coroutines.launch

/**
 * One service alert's details, opened for an alert id (and the line it was opened from): its
 * headline, status, publication date, time range, affected lines, message and more-info link. An
 * alert that can't be fetched shows the failure layout with its banners.
 */
class ServiceAlertDetailsActivity : CytadexActivity() {

    lateinit var viewModel: ServiceAlertDetailsViewModel

    /** The alert shown, once fetched. */
    var serviceAlert: ServiceAlert2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = (application as InjectingApplication<*, *, *>).generatedComponent() as AppComponent
        val alertId = intent.getStringExtra(EXTRA_ALERT_ID)!!
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer {
                ServiceAlertDetailsViewModel(
                    component.createUserMetroIdStreamUseCase(),
                    component.serviceAlertRepositoryProvider.get(),
                    alertId,
                )
            }
        })[ServiceAlertDetailsViewModel::class.java]
        super.onCreate(savedInstanceState)
        setTitle(R.string.service_alert_details_activity_title)
        setContentView(R.layout.service_alert_details_activity)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is ServiceAlertDetailsViewModel.State.Loading -> Unit
                        is ServiceAlertDetailsViewModel.State.Loaded -> {
                            serviceAlert = state.alert
                            showServiceAlert()
                        }
                        is ServiceAlertDetailsViewModel.State.Failed -> showFailure()
                    }
                }
            }
        }
    }

    fun showServiceAlert() {
        val alert = serviceAlert ?: return
        setText(R.id.service_alert_details_title, alert.title)
        setText(R.id.service_alert_details_status, alert.status.description)
        setText(R.id.service_alert_details_publication, alert.publicationTime?.let {
            getString(R.string.service_alert_details_publication_date) + "\n" + formatTime(it)
        })
        setText(R.id.service_alert_details_time_range, timeRange(alert)?.let {
            getString(R.string.service_alert_time_range_header) + "\n" + it
        })
        setText(R.id.service_alert_details_affected_lines, alert.affectedLineGroups?.takeIf { it.isNotEmpty() }?.let { groups ->
            getString(R.string.service_alert_affected_lines_header) + "\n" + groups.joinToString("\n") { it.name }
        })
        setText(R.id.service_alert_details_message, when (val description = alert.description) {
            is PlainStyledText -> description.text
            is HtmlStyledText -> Html.fromHtml(description.html, Html.FROM_HTML_MODE_COMPACT)
            else -> alert.previewText
        })
        val infoUrl = alert.infoUrl
        val moreInfo = requireViewById<TextView>(R.id.service_alert_details_more_info)
        setText(R.id.service_alert_details_more_info, infoUrl?.let { getString(R.string.service_alert_more_info_link_text) })
        moreInfo.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(infoUrl))) }
    }

    private fun showFailure() {
        // The failure layout replaces the content before its banners are looked up.
        setContentView(R.layout.service_alert_failure_loading)
        requireViewById<CytadexBannerAdView>(R.id.ad_banner).setAdSource(AdSource.SERVICE_ALERT_SCREEN_BANNER)
        findViewById<CytadexBannerAdView?>(R.id.ad_view)?.setAdSource(AdSource.SERVICE_ALERT_INLINE_BANNER)
    }

    private fun setText(id: Int, text: CharSequence?) {
        val view = requireViewById<TextView>(id)
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun formatTime(time: UtcTime): String =
        DateUtils.formatDateTime(this, time.epochMilliseconds, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)

    /** The alert's start and end, either one alone, or null without both. */
    private fun timeRange(alert: ServiceAlert2): String? {
        val start = alert.startTime?.let(::formatTime)
        val end = alert.endTime?.let(::formatTime)
        return listOfNotNull(start, end).takeIf { it.isNotEmpty() }?.joinToString(" – ")
    }

    companion object {
        const val EXTRA_LINE_ID = "lineId"
        const val EXTRA_ALERT_ID = "alertId"

        /** The alert to show, by id; the line it was opened from may be null. */
        @JvmStatic
        fun createStartIntent(context: Context, lineId: ServerId?, alertId: String): Intent =
            Intent(context, ServiceAlertDetailsActivity::class.java)
                .putExtra(EXTRA_LINE_ID, lineId?.toString())
                .putExtra(EXTRA_ALERT_ID, alertId)
    }
}
