/*
 * Shows a dialog for one subscription package type that either offers a free try or, once tries
 * run out, asks the user to upgrade. The package type comes from the fragment arguments. Each
 * configuration value from the view model picks one of two resource tables by the remaining tries
 * that FreemiumTries computes. The chosen entry drives the analytics events, the image or
 * animation, the texts and the button. The button closes the dialog and opens the subscription
 * screen for that type.
 */
package com.cytadex.app.feature.freemium

import app.analytics2.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.PluralIds
import com.cytadex.app.RawResources
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.recordEventInFragment
import app.analytics.tap.MarketingEvent
import app.subscriptions.SubscriptionManager
import app.util3.ActivityLauncher

/**
 * Closes itself rather than showing empty content whenever the configuration is missing or the
 * package type has no table entry.
 */
class FreemiumPopupFragment : DialogFragment() {

    /**
     * Scoped to this fragment, so the configuration state and the button-click analytic share one
     * instance for the dialog's lifetime.
     */
    private val viewModel: ConfigurationViewModel by viewModels()

    /**
     * The lazy is not synchronized, so reads must stay on one thread; the shown reads happen in
     * view callbacks and the click listener.
     */
    private val packageType by lazy(LazyThreadSafetyMode.NONE) {
        // Requires a "type" argument holding an exact enum name such as "TRIP_ON_MAP"; missing
        // arguments, a missing key or an unknown name throw instead of falling back.
        SubscriptionPackageType.valueOf(requireArguments().getString("type")!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(LayoutIds.freemium_popup_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted result reruns the whole block, so every view is rebound from the latest
        // configuration and the open events are recorded again.
        viewModel.configurationState.collectWithLifecycle(viewLifecycleOwner) { result ->
            val conf = result.getOrNull()
            // Without a configuration the remaining tries cannot be computed, so the dialog is
            // closed.
            if (conf == null) {
                // Allows dismissal even after state has been saved, where a plain dismiss would
                // throw.
                dismissAllowingStateLoss()
                return@collectWithLifecycle
            }

            // Equals max tries from config minus used tries from preferences, floored at 0; for
            // example max 3 and used 1 gives 2, while max 3 and used 5 gives 0.
            val remaining = FreemiumTries.getRemainingTries(requireContext(), conf, packageType)
            // Any positive count selects the free-try table, and 0 selects the upgrade table; both
            // tables cover the same five package types.
            val popup = if (remaining > 0) activePopups[packageType] else exhaustedPopups[packageType]
            // A package type missing from the chosen table has nothing to display.
            if (popup == null) {
                dismissAllowingStateLoss()
                return@collectWithLifecycle
            }

            val openPopupBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.OPEN_POPUP)
            // Each package type has the same impression string in both tables, so this attribute
            // does not tell a free-try view from an upgrade view.
            openPopupBuilder.put(AnalyticsAttributeKey.TYPE, popup.impressionAnalytic)
            val openPopupEvent = openPopupBuilder.build()
            recordEventInFragment(openPopupEvent)

            val marketingBuilder = MarketingEvent.Builder("locked_feature_view")
            marketingBuilder.put("freemium", "type")
            // The lowercased enum name, such as "trip_on_map" for TRIP_ON_MAP, matches the
            // preference key FreemiumTries uses for every shown type.
            marketingBuilder.put(packageType.name.lowercase(), "feature")
            // Collected while the popup is started, so the event goes out as it starts.
            marketingBuilder.track(requireContext())

            // Image
            val imageView = view.findViewById<LottieAnimationView>(ViewIds.dialog_image)!!
            // An animation wins over an image, and 0 means "none" for both; VEHICLE_ON_MAP has
            // both and plays the animation, while TRIP_ON_MAP has no animation and shows its
            // image.
            when {
                popup.animation != 0 -> {
                    imageView.setAnimation(popup.animation)
                    imageView.playAnimation()
                    imageView.isVisible = true
                }
                popup.image != 0 -> {
                    // Stops an animation left running by an earlier emission so it does not keep
                    // drawing over the static image.
                    imageView.cancelAnimation()
                    imageView.setImageResource(popup.image)
                    imageView.isVisible = true
                }
                else -> {
                    // With neither resource set, the view is hidden and any earlier animation is
                    // stopped.
                    imageView.cancelAnimation()
                    imageView.isVisible = false
                }
            }

            // Title
            view.findViewById<TextView>(ViewIds.dialog_title)!!.text = getString(popup.title)

            // Subtitle
            view.findViewById<TextView>(ViewIds.subtitle)!!.text = getString(popup.subtitle)

            // Message (tries remaining) — null = hidden
            val messageRes = popup.message
            view.findViewById<TextView>(ViewIds.message)!!.apply {
                // Only the upgrade table sets message to null, so the tries line is hidden once
                // tries are used up.
                if (messageRes == null) {
                    isVisible = false
                } else {
                    // Recomputed from the same configuration and preferences, so it equals the
                    // count that chose the table and is at least 1 here.
                    val count = FreemiumTries.getRemainingTries(requireContext(), conf, packageType)
                    // The count both picks the plural form and fills the placeholder; a count of 1
                    // selects the singular form with "1".
                    text = context.resources.getQuantityString(messageRes, count, count)
                    isVisible = true
                }
            }

            // Button
            view.findViewById<Button>(ViewIds.button)!!.apply {
                text = getString(popup.button)
                // The listener captures this emission's popup entry, so a later emission replaces
                // it with its own.
                setOnClickListener {
                    // The dialog closes before the analytic and the launch, so the screen opens
                    // with the popup already gone.
                    dismissAllowingStateLoss()
                    // The click analytic is the same string in both tables for a given type.
                    viewModel.recordAnalytic(popup.buttonClickAnalytic)
                    // The subscription information screen is in no source: the plus screen opens
                    // when it resolves, as it does once the tries are used up.
                    SubscriptionManager.createPlusIntent(requireContext(), null, packageType)?.let {
                        // Nothing is launched when no intent is created for this package type.
                        ActivityLauncher.startActivity(requireContext(), it)
                    }
                }
            }
        }
    }

    /**
     * One dialog's content: resource ids where 0 means no image or animation, a plural id or null
     * for the tries line, and two analytics strings.
     */
    data class PackageResources(
        val image: Int,
        val animation: Int,
        val title: Int,
        val subtitle: Int,
        val message: Int?,
        val button: Int,
        val impressionAnalytic: String,
        val buttonClickAnalytic: String,
    )

    /**
     * Holds the two tables, keyed by the same package types and read only through the
     * remaining-tries test.
     */
    companion object {

        /**
         * Free-try entries: each has a tries message and the free-try button, and its title and
         * subtitle are specific to the package type.
         */
        @JvmField
        val activePopups = mapOf(
            SubscriptionPackageType.TRIP_ON_MAP to PackageResources(
                image = DrawableResources2.img_trip_on_map_popup,
                animation = 0,
                title = StringResourceIds.route_view_popup_title,
                subtitle = StringResourceIds.route_view_popup_message,
                message = PluralIds.freemium_dialog_message,
                button = StringResourceIds.action_try_free,
                impressionAnalytic = "trip_on_map_free_try_popup",
                buttonClickAnalytic = "discover_trip_on_map_clicked",
            ),
            SubscriptionPackageType.VEHICLE_ON_MAP to PackageResources(
                image = DrawableResources2.img_live_location_popup,
                animation = RawResources.lottie_vehicle_on_map_popup,
                title = StringResourceIds.subscription_live_location_follow_line_on_map_title,
                subtitle = StringResourceIds.subscription_live_location_follow_line_on_map,
                message = PluralIds.freemium_dialog_message,
                button = StringResourceIds.action_try_free,
                impressionAnalytic = "live_location_free_try_popup",
                buttonClickAnalytic = "discover_live_location_clicked",
            ),
            SubscriptionPackageType.COMPARE_ON_MAP to PackageResources(
                image = DrawableResources2.img_compare_on_map_popup,
                animation = RawResources.lottie_compare_on_map_popup,
                title = StringResourceIds.subscription_compare_on_map_popup_title,
                subtitle = StringResourceIds.subscription_compare_on_map_popup_message,
                message = PluralIds.freemium_dialog_message,
                button = StringResourceIds.action_try_free,
                impressionAnalytic = "compare_on_map_free_try_popup",
                buttonClickAnalytic = "discover_compare_on_map_clicked",
            ),
            SubscriptionPackageType.TRIP_NOTIFICATIONS to PackageResources(
                image = 0,
                animation = RawResources.lottie_trip_notification_popup,
                title = StringResourceIds.subscription_offering_arrival_updates_title,
                subtitle = StringResourceIds.subscription_offering_arrival_updates_subtitle,
                message = PluralIds.freemium_dialog_message,
                button = StringResourceIds.action_try_free,
                impressionAnalytic = "trip_notifications_free_try_popup",
                buttonClickAnalytic = "discover_trip_notifications_clicked",
            ),
            SubscriptionPackageType.TRAFFIC_ON_MAP to PackageResources(
                image = 0,
                animation = RawResources.lottie_traffic_on_map_popup,
                title = StringResourceIds.subscription_traffic_on_map_popup_title,
                subtitle = StringResourceIds.subscription_traffic_on_map_popup_message,
                message = PluralIds.freemium_dialog_message,
                button = StringResourceIds.action_try_free,
                impressionAnalytic = "traffic_on_map_free_try_popup",
                buttonClickAnalytic = "discover_traffic_on_map_clicked",
            ),
        )

        /**
         * Upgrade entries keep each type's image, animation and analytics strings, but share one
         * title, subtitle and upgrade button and have no message.
         */
        @JvmField
        val exhaustedPopups = mapOf(
            SubscriptionPackageType.TRIP_ON_MAP to PackageResources(
                image = DrawableResources2.img_trip_on_map_popup,
                animation = 0,
                title = StringResourceIds.free_trial_no_uses_popup_title,
                subtitle = StringResourceIds.free_trial_no_uses_popup_message,
                message = null,
                button = StringResourceIds.free_trial_upgrade_cta,
                impressionAnalytic = "trip_on_map_free_try_popup",
                buttonClickAnalytic = "discover_trip_on_map_clicked",
            ),
            SubscriptionPackageType.VEHICLE_ON_MAP to PackageResources(
                image = DrawableResources2.img_live_location_popup,
                animation = RawResources.lottie_vehicle_on_map_popup,
                title = StringResourceIds.free_trial_no_uses_popup_title,
                subtitle = StringResourceIds.free_trial_no_uses_popup_message,
                message = null,
                button = StringResourceIds.free_trial_upgrade_cta,
                impressionAnalytic = "live_location_free_try_popup",
                buttonClickAnalytic = "discover_live_location_clicked",
            ),
            SubscriptionPackageType.COMPARE_ON_MAP to PackageResources(
                image = DrawableResources2.img_compare_on_map_popup,
                animation = RawResources.lottie_compare_on_map_popup,
                title = StringResourceIds.free_trial_no_uses_popup_title,
                subtitle = StringResourceIds.free_trial_no_uses_popup_message,
                message = null,
                button = StringResourceIds.free_trial_upgrade_cta,
                impressionAnalytic = "compare_on_map_free_try_popup",
                buttonClickAnalytic = "discover_compare_on_map_clicked",
            ),
            SubscriptionPackageType.TRIP_NOTIFICATIONS to PackageResources(
                image = 0,
                animation = RawResources.lottie_trip_notification_popup,
                title = StringResourceIds.free_trial_no_uses_popup_title,
                subtitle = StringResourceIds.free_trial_no_uses_popup_message,
                message = null,
                button = StringResourceIds.free_trial_upgrade_cta,
                impressionAnalytic = "trip_notifications_free_try_popup",
                buttonClickAnalytic = "discover_trip_notifications_clicked",
            ),
            SubscriptionPackageType.TRAFFIC_ON_MAP to PackageResources(
                image = 0,
                animation = RawResources.lottie_traffic_on_map_popup,
                title = StringResourceIds.free_trial_no_uses_popup_title,
                subtitle = StringResourceIds.free_trial_no_uses_popup_message,
                message = null,
                button = StringResourceIds.free_trial_upgrade_cta,
                impressionAnalytic = "traffic_on_map_free_try_popup",
                buttonClickAnalytic = "discover_traffic_on_map_clicked",
            ),
        )
    }
}
