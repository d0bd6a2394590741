/*
 * Hosts the trip plan screen. onCreate sets a composable whose UI events all go to onUiEvent,
 * which records analytics and then updates the view model's uiInput, starts a location picker
 * through tripPlanBridge, opens the preferences screen, or passes the event to a lazily built
 * TripPlanEventHandler. Picker results return through three registered launchers to the result
 * handler classes, which write the chosen location into the same view model. The view model's
 * creation extras come from the launching intent's data URI, so a link can seed the screen's
 * TripPlanArgs.
 */
package com.cytadex.feature.tripplan

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.activity.SystemBarStyle
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.core.app.TaskStackBuilder
import analytics.flow2.AnalyticsRecorderProvider
import analytics.ui.DarkModeConfigs
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.core.analytics.extension.createAnalyticsRecorder
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanErrorAction
import com.cytadex.feature.tripplan.model.TripPlanIntermediateLocationMode
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesActivity
import com.cytadex.feature.tripplan.ui.TripPlanEventHandler
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import crash.CrashReporter
import javax.inject.Inject
import kotlin.math.absoluteValue
import logging.Logger
import app.analytics.tap.MarketingEvent

class TripPlanActivity : Hilt_TripPlanActivity(), AnalyticsRecorderProvider {

    /**
     * createViewModelExtras supplies the extras; they only take effect when the view model is
     * actually created, not when an existing instance is returned.
     */
    val viewModel: TripPlanViewModel by viewModels(extrasProducer = ::createViewModelExtras)

    override val analyticsRecorder = createAnalyticsRecorder { AnalyticsFlowKey.SUGGEST_ROUTES_ACTIVITY }

    override val statusBarStyle: SystemBarStyle = DarkModeConfigs.darkModeConfig

    /**
     * Injected, and read by the result handlers, the event handler and several onUiEvent branches
     * through this activity.
     */
    @Inject
    lateinit var tripPlanBridge: TripPlanBridge

    /**
     * Built on first use rather than at field initialisation, because reading the lateinit
     * tripPlanBridge before injection would throw. NONE means there is no locking, so it must only
     * be read from one thread, as onUiEvent does.
     */
    internal val lazyEventHandler = lazy(LazyThreadSafetyMode.NONE) {
        TripPlanEventHandler(this, tripPlanBridge, analyticsRecorder, analyticsMarketingManager, viewModel)
    }

    /**
     * Registered as field initialisers so registration happens before the activity is started,
     * which the Activity Result API requires; each launcher sends its result to its own handler.
     */
    private val originLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OriginLocationResultHandler(this))

    private val destinationLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DestinationLocationResultHandler(this))

    private val intermediateLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), IntermediateLocationResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every UI event from the composable ends up in onUiEvent.
        setCytadexContent(
            content = {
                TripPlanScreenComposable(onUiEvent = ::onUiEvent)
            },
        )
    }

    /**
     * The view model's creation extras: a trip plan link (a geo: URI or the app's own) opening this
     * screen becomes its TripPlanArgs under "trip_plan_args", and auto_add_to_favorites is set only
     * when add_fav is exactly "1". Without a data URI the default extras are used unchanged.
     */
    private fun createViewModelExtras(): CreationExtras {
        // A copy of the default extras, so the view model keeps the activity's standard keys and
        // only DEFAULT_ARGS_KEY may be overwritten below.
        val extras = MutableCreationExtras(defaultViewModelCreationExtras)
        val data = intent?.data
        if (data != null) {
            val (args, autoAddToFavorites) = try {
                // A null scheme does not equal "geo", so such a URI goes to fromUri. For example,
                // GEO:… is treated as geo and never auto-adds to favourites, even when add_fav=1
                // is present.
                if ("geo".equals(data.scheme, ignoreCase = true)) {
                    TripPlanLocationMapper.fromGeoUri(data) to false
                } else {
                    // For example, ?add_fav=1 gives true, while add_fav=true or a missing
                    // parameter gives false.
                    TripPlanLocationMapper.fromUri(data) to (data.getQueryParameter("add_fav") == "1")
                }
            } catch (e: Throwable) {
                // Any parse failure is reported and yields null args; the bundle is still written.
                CrashReporter.getInstance().recordException(ApplicationBugException("Failed to parse TripPlanArgs", e))
                null to false
            }
            // Replaces any default args bundle carried in the copied extras, so the view model
            // reads only these two keys.
            extras[DEFAULT_ARGS_KEY] = bundleOf("trip_plan_args" to args, "auto_add_to_favorites" to autoAddToFavorites)
        }
        return extras
    }

    /**
     * Checks the event types in a fixed order. Most branches record their analytics event before
     * acting, so the event is logged even when the action then leaves the screen. An event that
     * matches no branch throws.
     */
    private fun onUiEvent(uiEvent: TripPlanUiEvent) {
        Logger.debug(TAG, "onUiEvent: $uiEvent")
        if (uiEvent == TripPlanUiEvent.NavigateHome) {
            // Returns null when the package has no launcher activity; the screen then just
            // finishes.
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent == null) {
                finish()
            } else {
                // Relaunch the app's launcher activity in a fresh task
                TaskStackBuilder.create(this).addNextIntent(intent).startActivities()
            }
        } else if (uiEvent is TripPlanUiEvent.TripPlanAfterMapAction) {
            // Changes only contentUiMode; the rest of uiInput is copied unchanged.
            TripPlanViewModel.update(viewModel.uiInput, { it.copy(contentUiMode = uiEvent.contentUiMode) })
        } else if (uiEvent is TripPlanUiEvent.IntermediateLocationModeChanged) {
            val type = uiEvent.mode
            // Every mode other than OPEN counts as a close click.
            val stringType = if (type == TripPlanIntermediateLocationMode.OPEN) {
                "add_intermediate_clicked"
            } else {
                "close_intermediate_clicked"
            }
            val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                putString(AnalyticsAttributeKey.TYPE, stringType)
            }.build()
            analyticsRecorder.record(event)
            // Sets the new mode and keeps the current intermediate location only when opening. For
            // example, closing sets intermediateLocation to null, so reopening starts empty.
            TripPlanViewModel.update(viewModel.uiInput, { it.copy(intermediateLocationMode = type, intermediateLocation = it.intermediateLocation.takeIf { type == TripPlanIntermediateLocationMode.OPEN }) })
        } else if (uiEvent is TripPlanUiEvent.TripPlanLocationSelectedEvent) {
            val isInRefineMode = uiEvent.contentUiMode.isInRefineMode()
            val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.EDIT_ORIGIN_CLICKED).apply {
                putBoolean(AnalyticsAttributeKey.IS_IN_REFINE_MODE, isInRefineMode)
            }.build()

            analyticsRecorder.record(event)
            // The third argument is true exactly when the tapped location is not the current
            // location.
            tripPlanBridge.pickOrigin(this, originLocationLauncher, !uiEvent.location.isCurrentLocation)
        } else if (uiEvent is TripPlanUiEvent.TripPlanLocationRequestEvent) {
            val isInRefineMode = uiEvent.contentUiMode.isInRefineMode()
            val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.EDIT_DEST_CLICKED).apply {
                putBoolean(AnalyticsAttributeKey.IS_IN_REFINE_MODE, isInRefineMode)
            }.build()

            analyticsRecorder.record(event)
            // Same flow as the origin branch, but the result comes back through
            // destinationLocationLauncher and ends up in setDestination.
            tripPlanBridge.pickDestination(this, destinationLocationLauncher, !uiEvent.location.isCurrentLocation)
        } else if (uiEvent is TripPlanUiEvent.UiModeChangeAction) {
            val isInRefineMode = uiEvent.contentUiMode.isInRefineMode()
            val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.EDIT_INTERMEDIATE_CLICKED).apply {
                putBoolean(AnalyticsAttributeKey.IS_IN_REFINE_MODE, isInRefineMode)
            }.build()

            analyticsRecorder.record(event)
            // Its result goes to the intermediate launcher's handler.
            tripPlanBridge.pickIntermediateLocation(this, intermediateLocationLauncher, !uiEvent.location.isCurrentLocation)
        } else if (uiEvent is TripPlanUiEvent.UiModeSelectedAction) {

            val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.EDIT_ROUTE_TYPE_CLICKED).apply {
                putBoolean(AnalyticsAttributeKey.IS_IN_REFINE_MODE, uiEvent.contentUiMode.isInRefineMode())
            }.build()
            analyticsRecorder.record(event)
            analyticsMarketingManager.onEvent(MarketingEvent("filter_route_preferences_tap"))
            startActivity(Intent(this, TripPlanPreferencesActivity::class.java))
        } else if (uiEvent is TripPlanUiEvent.HandlerEvent) {
            // Reading .value constructs the handler on the first HandlerEvent.
            lazyEventHandler.value.onEvent(uiEvent.event)
        } else if (uiEvent is TripPlanUiEvent.TimeChanged) {
            TripPlanViewModel.update(viewModel.uiInput, { it.copy(time = uiEvent.time) })
        } else if (uiEvent is TripPlanUiEvent.TripPlanButtonClickEvent) {
            // TripPlanTimeUpdater derives the new time from the tapped day and offset.
            TripPlanViewModel.update(
                viewModel.uiInput,
                TripPlanTimeUpdater(uiEvent.tripPlanDays, uiEvent.offset),
            )
            // Read after the update is requested, so the analytics event reports whatever time
            // uiInput holds at this point; if it holds no value, no event is recorded.
            val time = viewModel.uiInput.value?.time
            if (time != null) {

                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    putString(AnalyticsAttributeKey.TYPE, uiEvent.type)
                    putBoolean(AnalyticsAttributeKey.IS_IN_REFINE_MODE, uiEvent.contentUiMode.isInRefineMode())
                    putString(AnalyticsAttributeKey.TRIP_PLAN_TIME_TYPE, when (time.type) {
                        TripPlanTime.Type.DEPART -> "trip_plan_time_type_departure"
                        TripPlanTime.Type.ARRIVE -> "trip_plan_time_type_arrival"
                        TripPlanTime.Type.LAST -> "trip_plan_time_type_last"
                    },)
                    // Only the size of the offset is recorded, so offsets of -15 and 15 are logged
                    // the same way.
                    putInt(AnalyticsAttributeKey.TIME, uiEvent.offset.absoluteValue)
                    putDate(AnalyticsAttributeKey.DATE, time.date())
                }.build()
                analyticsRecorder.record(event)
            }
        } else if (uiEvent is TripPlanUiEvent.SwitchDirections) {
            val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.SWITCH_DIRECTIONS_CLICKED).apply {
                // Here refine mode is derived as any mode other than MAP, not through
                // isInRefineMode().
                putBoolean(AnalyticsAttributeKey.IS_IN_REFINE_MODE, uiEvent.contentUiMode != TripPlanContentUiMode.MAP)
            }.build()
            analyticsRecorder.record(event)
            // Swaps origin and destination in a single copy, so both read the old values. For
            // example, A→B becomes B→A.
            TripPlanViewModel.update(viewModel.uiInput) { it.copy(origin = it.destination, destination = it.origin) }
        } else if (uiEvent is TripPlanUiEvent.ErrorActionClicked) {
            when (uiEvent.action) {
                is TripPlanErrorAction.ViewAllRoutes -> {
                    val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        putString(AnalyticsAttributeKey.TYPE, "view_all_routes_clicked")
                    }.build()
                    analyticsRecorder.record(event)
                    // Clears the intermediate stop through the view model's own setter.
                    viewModel.setIntermediateLocation(null)
                }
            }
        } else if (uiEvent is TripPlanUiEvent.TripPlanError) {

            // The error code is a fixed literal, and it is sent to both analytics and marketing.
            val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.RESPONSE).apply {
                putString(AnalyticsAttributeKey.TYPE, "trip_plan_error")
                putInt(AnalyticsAttributeKey.ERROR_CODE, 19)
            }.build()
            analyticsRecorder.record(event)
            analyticsMarketingManager.onEvent(
                MarketingEvent.Builder("suggested_routes_view")
                    .putAttribute(19, "error_code")
                    .build(),
            )
            // The bridge receives the whole error event after both records are made.
            tripPlanBridge.onTripPlanError(this, uiEvent)
        } else if (uiEvent == TripPlanUiEvent.NotSupportedShown) {
            // Nothing to do beyond the log above: the screen shows nothing for this state.
        } else if (uiEvent == TripPlanUiEvent.SecondaryActionClicked) {
            // Delegated without recording any analytics event.
            tripPlanBridge.onSecondaryAction()
        } else if (uiEvent == TripPlanUiEvent.PayFabClicked) {
            val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                putString(AnalyticsAttributeKey.TYPE, "pay_fab_clicked")
            }.build()
            analyticsRecorder.record(event)
            tripPlanBridge.onPayFabClicked(this)
        } else {
            // Reached only for an event type that none of the branches above covers.
            throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        /**
         * Log tag shared with the result handlers.
         */
        const val TAG = "TripPlanActivity"
    }
}
