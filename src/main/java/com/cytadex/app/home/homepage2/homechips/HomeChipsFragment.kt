/*
 * Hosts the home chip row and turns each chip click into one analytics event followed by
 * navigation. The screen built in onCreateView sends clicks back as HomeChipClickEvent through
 * onClickEvent. That method first records an event tagged with the chip's kind and position, then
 * opens the matching destination. Transit-type, all-lines and favorite-line chips get their intent
 * from transitTypeBridge inside a lifecycle coroutine, and the alerts chip opens DordeNexActivity.
 * Location chips plan a trip to the saved point, or open the editor when none is saved.
 */
package com.cytadex.app.home.homepage2.homechips

import analytics.flow2.AnalyticsRecorderProvider
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cytadex.app.StringResourceIds
import com.cytadex.app.home.dashboard.FavoriteLocationEditorActivity
import com.cytadex.app.dordenex.ServiceAlertFragment
import com.cytadex.app.dordenex.DordeNexActivity
import com.cytadex.core.analytics.extension.lazyAnalyticsRecorder
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.data.gtfs.TransitType
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.data.gtfs.transittype.TransitTypeVisibilityChecker
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.feature.tripplan.TripPlanArgs
import com.cytadex.feature.tripplan.model.TripPlanParamLocation
import kotlinx.coroutines.launch
import analytics.LifecycleAnalyticsTracker

class HomeChipsFragment : HomeChipsFragmentBase(), AnalyticsRecorderProvider {

    /**
     * Created on first use and exposed through analyticsRecorder, which the click handler uses for
     * every recorded event.
     */
    private val analyticsOwner by lazyAnalyticsRecorder()
    override val analyticsRecorder: LifecycleAnalyticsTracker
        get() = analyticsOwner.analyticsRecorder

    /**
     * Scoped to this fragment, so it outlives configuration changes and is the same instance
     * handed to the screen in onCreateView.
     */
    private val viewModel: HomeChipsViewModel by viewModels()

    /**
     * Must be assigned before a transit-type, all-lines or favorites chip is clicked, since
     * reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var transitTypeBridge: TransitTypeVisibilityChecker

    /**
     * Both launchers are created as fields because result callbacks must be registered before the
     * fragment starts. The result code is ignored: the chips follow the stored locations' stream,
     * so they refresh by themselves whether the editor saved or was cancelled.
     */
    private val addHomeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private val addWorkLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = cytadexContent {
        // The screen does not navigate itself; every click is routed back through onClickEvent.
        HomeChipsScreen(
            viewModel = viewModel,
            onUiEvent = ::onClickEvent
        )
    }

    private fun onClickEvent(event: HomeChipClickEvent) {
        val chipType = event.chipType

        // --- ANALYTICS ---
        val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        eventBuilder.put(AnalyticsAttributeKey.TYPE, "chip_clicked")

        // Map Chip type to Analytics Selected Type
        val selectedTypeValue = when (chipType) {
            is ChipType.TransitTypeChip -> when (chipType.transitType.vehicleType) {
                TransitType.VehicleType.TRAM -> "tram"
                TransitType.VehicleType.SUBWAY -> "subway"
                TransitType.VehicleType.TRAIN -> "train"
                TransitType.VehicleType.BUS -> "bus"
                TransitType.VehicleType.FERRY -> "ferry"
                TransitType.VehicleType.CABLE -> "cable"
                TransitType.VehicleType.GONDOLA -> "gondola"
                TransitType.VehicleType.FUNICULAR -> "funicular"
                else -> "None"
            }
            is ChipType.AllLinesChip -> "All"
            is ChipType.FavoritesChip -> "favorite_lines"
            is ChipType.DordeNexChip -> "service_alerts"
            is ChipType.FavoriteLocationChip -> when (chipType.type) {
                FavoriteLocationChipType.HOME -> "home"
                FavoriteLocationChipType.WORK -> "work"
            }
        }
        eventBuilder.put(AnalyticsAttributeKey.SELECTED_TYPE, selectedTypeValue)

        // Specific Attributes
        val extraAttributes = when (chipType) {
            is ChipType.FavoriteLocationChip ->
                mapOf(AnalyticsAttributeKey.IS_LOCATION_SET to (chipType.location != null).toString())
            is ChipType.AllLinesChip, is ChipType.FavoritesChip, is ChipType.DordeNexChip,
            is ChipType.TransitTypeChip -> emptyMap()
        }
        extraAttributes.forEach { (key, value) -> eventBuilder.put(key, value) }
        eventBuilder.put(AnalyticsAttributeKey.SELECTED_INDEX, event.index)
        // Recorded before any navigation starts, so the click is logged even if a later step
        // throws.
        analyticsRecorder.record(eventBuilder.build())

        // --- NAVIGATION ---
        when (chipType) {
            is ChipType.TransitTypeChip -> {
                // The intent is produced inside a coroutine on the fragment's lifecycle scope,
                // which is cancelled if the fragment is destroyed first. The all-lines and
                // favorites branches below pass null instead of a transit type.
                lifecycleScope.launch {
                    startActivity(
                        transitTypeBridge.isTransitTypeVisible(
                            requireContext(), chipType.transitType, showDisabled = true, toShowFavorites = false
                        )
                    )
                }
            }
            is ChipType.AllLinesChip -> {
                lifecycleScope.launch {
                    startActivity(
                        transitTypeBridge.isTransitTypeVisible(
                            requireContext(), null, showDisabled = true, toShowFavorites = false
                        )
                    )
                }
            }
            is ChipType.FavoritesChip -> {
                // The positional true is showDisabled, the same value the other two branches pass
                // by name; only this branch sets toShowFavorites.
                lifecycleScope.launch {
                    startActivity(
                        transitTypeBridge.isTransitTypeVisible(
                            requireContext(), null, true, toShowFavorites = true
                        )
                    )
                }
            }
            is ChipType.DordeNexChip -> {
                val context = requireContext()
                // Toolbar, filters and the full alert list are all switched on before the config
                // goes into the activity intent.
                val config = ServiceAlertFragment.DordeNexUiConfig()
                config.showToolbar = true
                config.showFilters = true
                config.showAllAlerts = true
                startActivity(DordeNexActivity.createIntent(
                    context,
                    StringResourceIds.service_alerts_activity_title,
                    config
                ))
            }
            is ChipType.FavoriteLocationChip -> {
                val location = chipType.location
                if (location != null) {
                    // The saved point, named as the location is named (else its first address
                    // line), handed to the trip plan from outside it.
                    val destination = TripPlanParamLocation(
                        location.coordinates, LocationSourceType.EXTERNAL, LocationType.COORDINATE, null,
                        location.name ?: location.addressLines.firstOrNull()
                    )
                    // Only the destination is set, so the origin is whatever the trip plan uses by
                    // default.
                    val args = TripPlanArgs(null, destination, null, TripPlanTime.now(), autoSearch = true)
                    // TripPlanTime.now() fixes the trip time at the moment of the click, and the
                    // args are attached under the "trip_plan_args" key.
                    startActivity(Intent(requireContext(), TripPlanActivity::class.java).putExtra("trip_plan_args", args))
                } else {
                    // With no saved point, the chip opens the editor for its own kind, and each
                    // kind uses its own launcher registered above.
                    when (chipType.type) {
                        FavoriteLocationChipType.HOME -> addHomeLauncher.launch(FavoriteLocationEditorActivity.createAddHomeIntent(requireContext()))
                        FavoriteLocationChipType.WORK -> addWorkLauncher.launch(FavoriteLocationEditorActivity.createAddWorkIntent(requireContext()))
                    }
                }
            }
        }
    }
}
