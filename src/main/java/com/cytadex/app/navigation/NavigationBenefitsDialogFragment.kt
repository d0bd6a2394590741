/*
 * Shows a dialog about live navigation benefits and, once it is dismissed, continues into
 * navigation for the itinerary or transit line given in its arguments. The view model's shared
 * data flow feeds BenefitVisibilityCollector, which shows or hides the premium benefit row based
 * on the user context and configuration. The action button only dismisses, so every follow-up runs
 * through onDismiss. Each view creation also raises a display counter kept in shared preferences.
 */
package com.cytadex.app.navigation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import app.analytics2.AnalyticsRecordable
import analytics.AnalyticsRecorderRequest
import app.analytics2.AnalyticsReporter
import com.cytadex.app.R
import com.cytadex.app.feature.FeatureAccess
import com.cytadex.app.feature.isNotDisallowed
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.app.tracking.TrackingEvent
import com.cytadex.commons.appdata.AppDataParts
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitLine
import app.converters.ConfigKeys
import config.AppConfiguration
import app.resources4.SimpleDialogFragment
import core.UserContext
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.ui.ItineraryActionsDialogFragment
import app.navigation.ui.LiveNavigationDialogFragment
import prefs.PreferencesHelper

class NavigationBenefitsDialogFragment : SimpleDialogFragment(), AnalyticsRecordable {

    /**
     * The analytics recorder reports the same tracking event whose prefsKey holds the display
     * counter below.
     */
    override val analyticsRecorder: AnalyticsReporter =
        createAnalyticsRecorder(AnalyticsRecorderRequest { TrackingEvent.LIVE_DIRECTION_NOTIFICATION_DIALOG_DISPLAYED })

    /**
     * The arguments are read lazily on first access. Each of these values is null when the
     * arguments bundle or its key is absent.
     */
    private val itinerary by lazy { arguments?.getParcelable<Itinerary>("itinerary") }
    private val transitLine by lazy { arguments?.getParcelable<TransitLine>("transit_line") }
    private val serverId by lazy { arguments?.getParcelable<ServerId>("server_id") }

    /**
     * The view model is scoped to this fragment, so it survives view recreation but not removal of
     * the fragment.
     */
    private val viewModel by viewModels<NavigationBenefitsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.navigation_benefits_dialog_fragment, container, false)

    /**
     * After the dialog closes, an itinerary argument takes precedence and reopens its navigation
     * dialogs. Only without one does a transit line start navigation, with the optional server id.
     * Nothing happens when cytadexActivity is null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = cytadexActivity ?: return
        itinerary?.let {
            ItineraryActionsDialogFragment.ItineraryNavigationDialogs.show(activity, it)
            return
        }
        transitLine?.let { transitLine ->
            LiveNavigationDialogFragment.NavigationPermissionHelper.start(activity, transitLine, serverId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val premiumBenefitView = view.findViewById<ListItemView>(R.id.premium_benefit)
        // Collection follows the fragment's lifecycle, and every emitted value re-evaluates the
        // benefit row's visibility.
        viewModel.requiredData.collectWithLifecycle(this, BenefitVisibilityCollector(premiumBenefitView))
        view.findViewById<Button>(R.id.action_button).setOnClickListener { dismiss() }
        // Count how many times this dialog was displayed.
        val context = requireContext()
        val event = TrackingEvent.LIVE_DIRECTION_NOTIFICATION_DIALOG_DISPLAYED
        val preferences = PreferencesHelper.getSharedPreferences(context)
        // A missing key reads as 0, so the first display stores 1. The counter rises on each
        // onViewCreated, including when the view is recreated, and apply writes it asynchronously.
        val count = preferences.getInt(event.prefsKey, 0)
        preferences.edit().putInt(event.prefsKey, count + 1).apply()
    }

    /**
     * T is unconstrained, but emit casts every value to AppDataParts, so any other element type
     * throws ClassCastException.
     */
    class BenefitVisibilityCollector<T>(private val view: ListItemView) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val (userContext, config) = (value as AppDataParts)["USER_CONTEXT"] as UserContext? to value["CONFIGURATION"] as AppConfiguration?
            if (userContext == null || config == null) {
                return
            }

            val features = FeatureAccess(
                userContext,
                config,
                ConfigKeys.IS_SAFE_RIDE_FEATURE_SUPPORTED,
                SubscriptionPackageType.SAFE_RIDE,
                null,
                "live_navigation_benefits_popup"
            )
            // GONE removes the row from layout entirely, rather than leaving an empty gap as
            // INVISIBLE would.
            view.visibility = if (features.evaluate().isNotDisallowed()) View.VISIBLE else View.GONE
        }
    }
}
