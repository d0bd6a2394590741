/*
 * Shows or hides a map screen's extended floating action button for the traffic-on-map package and
 * switches its look together with the map's traffic layer. bind loads the user context and
 * configuration inside withContext(u0_2.a), asks FeatureAccess whether the feature applies for the
 * given source, and then either styles, wires and shows the button or clears its listener and
 * hides it. A per-source TrackingCondition decides whether fab.k(2) runs at once or after a delay.
 * applyTheme pairs each of two style overlays with enabling or disabling traffic on the map.
 */
package com.cytadex.app.subscription.premium.packages.traffic

import android.view.View
import androidx.lifecycle.lifecycleScope
import config.AppConfiguration
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.cytadex.app.TripPlanPreferencesEvent
import com.cytadex.app.actions.notifications.TripNotificationEntryPointClickListener
import com.cytadex.app.feature.FeatureAccess
import com.cytadex.app.feature.isNotDisallowed
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.app.tracking.TrackingCondition
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.extension.getAppDataManager
import com.cytadex.map.MapFragment
import app.converters.ConfigKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0_2
import kotlinx.coroutines.withContext
import app.resources10.AttrIds
import app.resources10.StyleRes
import app.ui.tint.ButtonStyles
import app.resources4.ComponentHolder

/**
 * source is passed both to FeatureAccess and as the key into trackingConditions, so an unknown
 * source still works but never delays fab.k(2).
 */
class TrafficOnMapEntryPointHelper(
    private val mapFragment: MapFragment,
    private val source: String
) {
    /**
     * Only these four source strings have a condition; any other source gets null from the lookup
     * in bind.
     */
    private val trackingConditions =
        mapOf(
            "line_detail_map" to TrackingCondition.SUPPRESS_TRAFFIC_ON_MAP_ANIMATION_LINE_DETAIL,
            "itinerary" to TrackingCondition.SUPPRESS_TRAFFIC_ON_MAP_ANIMATION_ITINERARY,
            "nearby_station" to TrackingCondition.SUPPRESS_TRAFFIC_ON_MAP_ANIMATION_NEARBY_STATION,
            "homepage" to TrackingCondition.SUPPRESS_TRAFFIC_ON_MAP_ANIMATION_HOMEPAGE
        )

    // Any failure, including a missing context, is wrapped in the returned result
    private suspend fun loadConfiguration(): Result<AppConfiguration> =
        withContext(u0_2.a) {
            runCatching {
                val appDataManager = mapFragment.context?.getAppDataManager() ?: throw ApplicationBugException("Context is null")
                appDataManager.loadPart("CONFIGURATION")
            }
        }

    /**
     * Same pattern as loadConfiguration: a null fragment context or a failing load becomes a
     * failed Result rather than a thrown exception.
     */
    private suspend fun loadUserContext(): Result<ComponentHolder> =
        withContext(u0_2.a) {
            runCatching {
                val appDataManager = mapFragment.context?.getAppDataManager() ?: throw ApplicationBugException("Context is null")
                appDataManager.loadPart("USER_CONTEXT")
            }
        }

    fun bind(fab: ExtendedFloatingActionButton) {
        with(mapFragment) {
            lifecycleScope.launch {
                // The two loads run one after the other, not in parallel; getOrNull turns either
                // failure into null, which hides the button below.
                val userContext = loadUserContext().getOrNull()
                val configuration = loadConfiguration().getOrNull()
                if (userContext != null && configuration != null) {
                    val featureAccess =
                        FeatureAccess(
                            userContext,
                            configuration,
                            ConfigKeys.IS_TRAFFIC_ON_MAP_FEATURE_SUPPORTED,
                            SubscriptionPackageType.TRAFFIC_ON_MAP,
                            null,
                            source
                        )
                    // The whole chain yields null, and so falls to the run block that hides the
                    // button, if evaluate returns null, the map controller reports no traffic
                    // support, or the result is disallowed.
                    featureAccess
                        .evaluate()
                        ?.takeIf { mapFragment.mapController.isTrafficSupported() }
                        ?.takeIf { it.isNotDisallowed }
                        ?.let {
                            ButtonStyles.applyMaterialButtonStyle(
                                fab,
                                TripPlanPreferencesEvent.ThemeOverlay_Cytadex_FloatingActionButton_Premium,
                                AttrIds.extendedFloatingActionButtonStyle,
                                StyleRes.Widget_Cytadex_ExtendedFloatingActionButton
                            )
                            // The listener receives this helper, the button and both loaded
                            // objects; the last argument is passed as 1.
                            fab.setOnClickListener(
                                TripNotificationEntryPointClickListener(this@TrafficOnMapEntryPointHelper, fab, userContext, configuration, 1)
                            )
                            fab.visibility = View.VISIBLE
                            // A condition applies only when source is one of the four keys and
                            // isValid returns true for the button's context.
                            val trackingCondition = trackingConditions[source]
                            if (trackingCondition != null && trackingCondition.isValid(fab.context)) {
                                // The delayed call runs in the fragment's lifecycleScope, so it is
                                // cancelled with that scope if the fragment's lifecycle ends
                                // within the 10000 ms.
                                lifecycleScope.launch {
                                    delay(10000L)
                                    fab.k(2)
                                }
                                // mark runs straight away, before the delayed call fires, since
                                // the launch above does not suspend this code.
                                trackingCondition.mark(fab.context)
                            } else {
                                fab.k(2)
                            }
                        } ?: run {
                        // Clearing the listener as well as hiding keeps a previously bound
                        // listener from staying attached to the reused button.
                        fab.setOnClickListener(null)
                        fab.visibility = View.GONE
                    }
                } else {
                    fab.setOnClickListener(null)
                    fab.visibility = View.GONE
                }
            }
        }
    }

    /**
     * isCritical true applies the Critical overlay and turns traffic on; false restores the
     * Premium overlay used by bind and turns traffic off.
     */
    fun applyTheme(
        button: ExtendedFloatingActionButton,
        isCritical: Boolean
    ) {
        if (isCritical) {
            ButtonStyles.applyMaterialButtonStyle(
                button,
                TripPlanPreferencesEvent.ThemeOverlay_Cytadex_FloatingActionButton_Critical,
                AttrIds.extendedFloatingActionButtonStyle,
                StyleRes.Widget_Cytadex_ExtendedFloatingActionButton
            )
            mapFragment.mapController.setTrafficEnabled(true)
        } else {
            ButtonStyles.applyMaterialButtonStyle(
                button,
                TripPlanPreferencesEvent.ThemeOverlay_Cytadex_FloatingActionButton_Premium,
                AttrIds.extendedFloatingActionButtonStyle,
                StyleRes.Widget_Cytadex_ExtendedFloatingActionButton
            )
            mapFragment.mapController.setTrafficEnabled(false)
        }
    }
}
