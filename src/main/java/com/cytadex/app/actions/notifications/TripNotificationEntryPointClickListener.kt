/*
 * Handles clicks for two entry points, chosen by kind: 0 runs the trip notifications flow and any
 * other value runs the traffic-on-map toggle. The constructor takes untyped values that each flow
 * casts to the types it needs, so a mismatched combination fails with a ClassCastException on
 * click. Each flow, once it proceeds, logs a button-click event and then acts on a
 * FeatureAccessResult. Granted runs the action at once, and blocked runs the access action; a
 * resumable action receives that same step as its continuation.
 */
package com.cytadex.app.actions.notifications

import app.analytics2.AnalyticsEvent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import base.UserContext
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.feature.FeatureAccess
import com.cytadex.app.feature.FeatureAccessResult
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.app.subscription.premium.packages.traffic.TrafficOnMapEntryPointHelper
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.extension.logAnalyticsEvent
import app.converters.ConfigKeys
import configuration.Configuration
import featureaccess.ResumableAccessAction
import featureaccess.SimpleAccessAction

/**
 * Click listener shared by the trip notifications entry point (kind 0) and the traffic on map entry point.
 */
class TripNotificationEntryPointClickListener(
    private val host: Any,
    private val button: Button,
    private val progressOrUserContext: Any?,
    private val accessOrConfiguration: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 expects host to be a TripNotificationsEntryPointHelper and a non-null
                // ProgressBar, while the access result may be null.
                val helper = host as TripNotificationsEntryPointHelper
                val progressBar = progressOrUserContext as ProgressBar
                // This access result was fixed when the listener was built and is not re-evaluated
                // per click, unlike the traffic flow.
                val access = accessOrConfiguration as FeatureAccessResult?
                val helperHost = helper.host

                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "trip_notifications_clicked")
                builder.putString(AnalyticsAttributeKey.SOURCE, helper.source)
                helperHost.logEvent(builder.build())

                val fragment = helperHost.fragment
                val activity = helperHost.activity
                // A blocked action runs on the helper host's activity, else on its fragment's
                // activity; with neither, ApplicationBugException is thrown.
                when (access) {
                    FeatureAccessResult.Granted -> helper.chooseLineAndActivate(button, progressBar)
                    is FeatureAccessResult.Blocked -> when (val action = access.action) {
                        is SimpleAccessAction -> action.execute(
                            activity ?: fragment?.requireCytadexActivity() ?: throw ApplicationBugException()
                        )
                        is ResumableAccessAction -> action.execute(
                            activity ?: fragment?.requireCytadexActivity() ?: throw ApplicationBugException()
                        ) {
                            // Run by the resumable action as its continuation, leading to the same
                            // line selection as a granted click.
                            helper.chooseLineAndActivate(button, progressBar)
                        }
                    }
                    // Unavailable or no result: the click only logs the analytics event.
                    FeatureAccessResult.Unavailable, null -> Unit
                }
            }
            else -> {
                // Other kinds expect a TrafficOnMapEntryPointHelper and an
                // ExtendedFloatingActionButton; user context and configuration may be null.
                val helper = host as TrafficOnMapEntryPointHelper
                val fab = button as ExtendedFloatingActionButton
                val userContext = progressOrUserContext as UserContext?
                val configuration = accessOrConfiguration as Configuration?
                val mapFragment = helper.mapFragment
                val source = helper.source
                val cytadexActivity = mapFragment.cytadexActivity
                // Without an activity the click is ignored, with no analytics event.
                if (cytadexActivity != null) {
                    // Access is built fresh on each click from both values; if either is null the
                    // click does nothing.
                    val featureAccess = if (userContext != null && configuration != null) {
                        FeatureAccess(
                            userContext,
                            configuration,
                            ConfigKeys.IS_TRAFFIC_ON_MAP_FEATURE_SUPPORTED,
                            SubscriptionPackageType.TRAFFIC_ON_MAP,
                            null,
                            source
                        )
                    } else {
                        null
                    }
                    if (featureAccess != null) {
                        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        builder.putString(AnalyticsAttributeKey.TYPE, "traffic_on_map_button_clicked")
                        builder.putString(AnalyticsAttributeKey.SOURCE, source)
                        // Records the traffic state before this click toggles it.
                        builder.putBoolean(AnalyticsAttributeKey.IS_TRAFFIC_ENABLED, mapFragment.map.isTrafficEnabled())
                        mapFragment.logAnalyticsEvent(builder.build())

                        // Turning traffic off skips the access check; only turning it on is gated.
                        if (mapFragment.map.isTrafficEnabled()) {
                            helper.setTrafficEnabled(fab, false)
                        } else {
                            // Unavailable or any other result leaves traffic off.
                            when (val result = featureAccess.evaluate()) {
                                is FeatureAccessResult.Granted -> helper.setTrafficEnabled(fab, true)
                                is FeatureAccessResult.Blocked -> when (val action = result.action) {
                                    is SimpleAccessAction -> action.execute(cytadexActivity)
                                    is ResumableAccessAction -> action.execute(cytadexActivity) {
                                        helper.setTrafficEnabled(fab, true)
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }
}
