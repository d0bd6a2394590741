package com.cytadex.app.dordenex

import analytics.flow.AnalyticsEventComposables
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dordenex.model.MetroDordeNex
import app.styledtext.PlainStyledText
import app.theme.AppTheme
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.data.dordenex.alerts.remote.MetroDordeNexRemoteDataSource
import com.cytadex.data.dordenex.model.ServiceAlertPreview
import com.cytadex.domain.dordenex.CreateTransitLineGroupDordeNexDigestsUseCase
import com.cytadex.domain.dordenex.GetTransitLineGroupDordeNexPreviewTextUseCase
import com.cytadex.domain.dordenex.IsTransitLineGroupDordeNexHasTwitterFeedUseCase
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigest
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests
import com.cytadex.feature.dordenex.digest.DigestCard
import com.cytadex.feature.dordenex.digest.DigestClickHandler
import com.cytadex.feature.dordenex.digest.ServiceAlertDigest
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.parcelize.Parcelize
import logging.Logger
import navigation.NavigatorEntryPoint

/**
 * The metro's service alerts list, with the parts its configuration turns on: the metro's and its
 * agencies' alerts, each a card (its title and status) that opens the alert's details, and each
 * agency's line alerts as the line digests show them (the most important line's status; a tap opens
 * its alert's details, the line's reports list or the chooser of the agency's lines). The alerts
 * are asked of the server for the user's metro each time the list is shown.
 */
class ServiceAlertFragment : Fragment() {

    /**
     * Which parts of the alerts screen are shown; every part is off until set. It travels in
     * DordeNexActivity's intent.
     */
    @Parcelize
    class DordeNexUiConfig(
        var showToolbar: Boolean = false,
        var showFilters: Boolean = false,
        var showAllAlerts: Boolean = false,
        @JvmField var showAlerts: Boolean = false,
        @JvmField var showLineAlerts: Boolean = false,
        @JvmField var showTwitterFeed: Boolean = false,
        /** Shown as a page of another screen (the lines tab), not as a screen of its own. */
        @JvmField var embedded: Boolean = false,
    ) : Parcelable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = (requireContext().applicationContext as InjectingApplication<*, *, *>).generatedComponent() as AppComponent
        @Suppress("DEPRECATION")
        val config = requireArguments().getParcelable<DordeNexUiConfig>(ARG_CONFIG)!!
        return ComposeView(requireContext()).apply {
            setContent {
                val premium by component.isPremiumProvider.get().collectAsStateWithLifecycle()
                AppTheme(component.cytadexThemeSpecProvider.get(), premium) {
                    val metroAlerts by produceState<MetroAlerts?>(null) { value = load(component) }
                    metroAlerts?.let { ServiceAlertsList(config, it) }
                }
            }
        }
    }

    /** The user's metro's alerts at its current revision; null when they can't be had. */
    private suspend fun load(component: AppComponent): MetroAlerts? = try {
        val metroId = component.createUserMetroIdStreamUseCase().metroIdStream().first()
        val revision = component.metroRevisionInfoRepositoryProvider.get().getMetroRevisionInfo(metroId).first().metroRevision
        val alerts = MetroDordeNexRemoteDataSource(component.application(), component.httpClientProvider.get())
            .getMetroDordeNex(metroId, revision)
        val createDigests = CreateTransitLineGroupDordeNexDigestsUseCase(
            component.gtfsDataCollectionRepositoryProvider.get(),
            GetTransitLineGroupDordeNexPreviewTextUseCase(component.serviceAlertRepositoryProvider.get()),
            IsTransitLineGroupDordeNexHasTwitterFeedUseCase(component.metroRevisionInfoRepositoryProvider.get(), component.metroTwitterFeedsRepositoryProvider.get()),
        )
        MetroAlerts(alerts, alerts.agencyDordeNex.mapNotNull { createDigests(it.lineGroupDordeNex) })
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Logger.i(TAG, t, "Failed to fetch the metro's service alerts")
        null
    }

    companion object {
        private const val TAG = "ServiceAlertFragment"
        private const val ARG_CONFIG = "config"

        /** The alerts list with the parts the configuration turns on. */
        @JvmStatic
        fun newInstance(config: DordeNexUiConfig): ServiceAlertFragment =
            ServiceAlertFragment().apply { arguments = Bundle().apply { putParcelable(ARG_CONFIG, config) } }
    }
}

/** The metro's alerts and, of each agency with line alerts, their digests. */
private class MetroAlerts(val alerts: MetroDordeNex, val lineDigests: List<TransitLineGroupDordeNexDigests>)

/** An alert as a digest card: its title, its status below, opening its details. */
private fun ServiceAlertPreview.toDigest() = TransitLineGroupDordeNexDigest(
    status = status,
    alertIds = listOf(alertId),
    lineGroupId = null,
    icon = null,
    title = title,
    subtitle = listOf(PlainStyledText(status.description)),
    preview = null,
    hasTwitterFeed = null,
)

@Composable
private fun ServiceAlertsList(config: ServiceAlertFragment.DordeNexUiConfig, metroAlerts: MetroAlerts) {
    val alerts = if (config.showAlerts || config.showAllAlerts) {
        metroAlerts.alerts.metroDordeNex + metroAlerts.alerts.agencyDordeNex.flatMap { it.agencyDordeNex }
    } else {
        emptyList()
    }
    val lineDigests = if (config.showLineAlerts || config.showAllAlerts) metroAlerts.lineDigests else emptyList()
    if (alerts.isEmpty() && lineDigests.isEmpty()) {
        Text(stringResource(R.string.service_alerts_none_title))
        return
    }
    val context = LocalContext.current
    val analyticsListener = AnalyticsEventComposables.listenerLocal.current
    val navigator = remember { EntryPoints.get(context.applicationContext, NavigatorEntryPoint::class.java).navigator() }
    val loading = remember { mutableStateOf(false) }
    LazyColumn(Modifier.fillMaxSize()) {
        items(alerts) { alert ->
            val digest = remember(alert) { alert.toDigest() }
            val onClick = remember(digest) {
                DigestClickHandler(analyticsListener, navigator, context, null, loading, digest.status.category, digest)
            }
            DigestCard(digest, onClick, Modifier.fillMaxWidth())
            HorizontalDivider()
        }
        items(lineDigests) { digests ->
            ServiceAlertDigest(digests, Modifier.fillMaxWidth())
        }
    }
}
