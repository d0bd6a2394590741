/*
 * Shows a dashboard suggestion card for one saved trip notification: the stop with its distance
 * and walking time, live arrivals from the view model, a trip-on-map button, and cancel and
 * schedule buttons. onViewReady fills the views and asks the view model to refresh arrivals.
 * onResume clears the stored notification once it has expired, logs a content-shown event,
 * refreshes arrivals again, shows a tooltip and registers a favorites listener, which onPause
 * removes. A confirmed cancel dialog sends an unsubscribe request in lifecycleScope and clears the
 * stored notification on success. The favoritesListener field links resume and pause, and holds at
 * most one listener at a time.
 */
package com.cytadex.app.home.dashboard.suggestions.notifications

import app.analytics2.AnalyticsEvent
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.compose.animation.core.d1_2
import androidx.compose.animation.core.f1_2
import androidx.compose.foundation.gestures.j0_2
import androidx.compose.foundation.w1_2
import androidx.compose.runtime.i2_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks2.DispatchCallback
import clicks.ActionIdClickListener
import app.clicks.ClickDispatcher
import com.cytadex.CytadexFragment2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AttrIds
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.actions.notifications.TripNotification
import com.cytadex.app.actions.notifications.TripNotificationStore
import com.cytadex.app.actions.tripOnMap.StopLineDataProvider
import com.cytadex.app.actions.tripOnMap.TripOnMapEntryPointHelper
import com.cytadex.app.feature.freemium.MultiActionClickListener
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.useraccount.manager.UserAccountManager
import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup
import com.cytadex.app.useraccount.manager.favorites.FavoriteStop
import com.cytadex.commons.request.await
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.genies.Genie
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop
import com.cytadex.util.DistanceUtils
import config.AppConfiguration
import app.converters.ConfigKeys
import app.request.ErrorCodes
import app.favorites.FavoritesProvider
import app.util4.GeoDistanceUtils
import kotlin.LazyThreadSafetyMode
import kotlin.math.ceil
import kotlinx.coroutines.launch
import app.notifications.linestop.UnsubscribeFromLineStopRequest
import app.resources4.MetroContext
import app.util3.StringUtils2
import tooltips.GenieTooltip

class TripNotificationSuggestionFragment : CytadexFragment2<HomeActivity>(HomeActivity::class.java) {
    /**
     * LazyThreadSafetyMode.NONE computes the value once without locking, so this and the other
     * lazy properties below must be read from a single thread.
     */
    private val params: NotificationFragmentParams by lazy(LazyThreadSafetyMode.NONE, w1_2(this, 18))

    private val viewModel by viewModels<TripNotificationViewModel>()
    val notification: TripNotification by lazy(LazyThreadSafetyMode.NONE, DispatchCallback(this, 21))
    val stop: TransitStop by lazy(LazyThreadSafetyMode.NONE, j0_2(this, 23))
    val line: TransitLine by lazy(LazyThreadSafetyMode.NONE, d1_2(this, 17))

    /**
     * Non-null only from a registration made while resumed until the next onPause. The null check
     * in registerFavoritesListener uses it to stop the same provider from getting a second
     * listener.
     */
    private var favoritesListener: FavoritesListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(LayoutIds.suggestions_trip_notification_fragment, container, false)

    override fun onViewReady(view: View) {
        // Before activationTime the card uses the future title; from activationTime on it uses the
        // live title. For example, an activation ten minutes ahead gives the future title.
        val headerTitle = if (System.currentTimeMillis() < notification.activationTime) {
            StringResourceIds.live_arrival_update_future_smart_card_title
        } else {
            StringResourceIds.live_arrival_update_smart_card_title
        }
        view.findViewById<TextView>(ViewIds.header).setText(headerTitle)

        view.findViewById<ListItemView>(ViewIds.stop_view).apply {
            setTitle(stop.name)
            val appConfig = getAppDataPart("CONFIGURATION") as AppConfiguration
            val context = requireContext()
            // A negative distance fails takeIf, so the whole chain yields null and setSubtitle
            // receives null instead of a distance and walking-time line.
            val distance = GeoDistanceUtils.distanceTo(context, stop.location)
                .takeIf { it >= 0 }
                ?.let { distanceMeters ->
                    val displayDistance = DistanceUtils.toDisplayUnits(context, distanceMeters).toInt()
                    val distanceText = DistanceUtils.formatDistance(
                        context,
                        context.getSystemService("metro_context") as MetroContext,
                        displayDistance
                    )
                    // Estimated walking time in minutes, based on the configured walking speed
                    val walkingMinutes = ceil((distanceMeters / appConfig.get(ConfigKeys.WALKING_SPEED) / 60.0f)).toInt()
                    // Builds the distance text, then a delimiter styled as a caption in
                    // high-emphasis color, then the walking minutes. For example, 500 m with a
                    // walking speed of 1.4 gives ceil(500 / 1.4 / 60) = ceil(5.95) = 6 minutes;
                    // any partial minute rounds up, and 0 m gives 0.
                    SpannableStringBuilder().apply {
                        append(distanceText)
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the caption span on the delimiter only,
                        // so the walking-minutes text appended next keeps the default style.
                        append(
                            getString(StringResourceIds.string_list_delimiter_dot),
                            StringUtils2.createThemeTextAppearanceSpan(
                                requireContext(),
                                AttrIds.textAppearanceCaption,
                                AttrIds.colorOnSurfaceEmphasisHigh
                            ),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(getString(StringResourceIds.walking_minutes, walkingMinutes))
                    }
                }
            setSubtitle(distance)
            setIcon(stop.image)
            setOnClickListener(ClickDispatcher(this@TripNotificationSuggestionFragment, 5))
        }

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed, not when the fragment is.
        viewModel.arrivals.observe(viewLifecycleOwner, i2_2(5, this@TripNotificationSuggestionFragment, view))

        // Runs here and again in onResume, so the first display asks for arrivals twice with the
        // same stop and line ids.
        viewModel.refreshLineArrivals(notification.stopId, notification.lineId)

        val tomDataProvider = StopLineDataProvider(f1_2(this, 22))
        // The trip-on-map helper gets the fragment's source from params; the false argument is
        // passed as it stands.
        val tomEntryPoint = TripOnMapEntryPointHelper(this, tomDataProvider, params.source, false)
        tomEntryPoint.bind(view.findViewById<Button>(ViewIds.trip_on_map_button))

        view.findViewById<Button>(ViewIds.cancel_button).setOnClickListener(ActionIdClickListener(this, 9))

        view.findViewById<Button>(ViewIds.schedule_button).setOnClickListener(MultiActionClickListener(6, this, view))

        // Does nothing unless the fragment is already resumed and its app data parts are loaded;
        // otherwise onResume registers the listener.
        registerFavoritesListener()
    }

    override fun onResume() {
        super.onResume()

        // From expirationTime on, saving null clears the stored notification. This card still
        // renders on this pass because its lazy values were already read.
        if (System.currentTimeMillis() >= notification.expirationTime) {
            TripNotificationStore.saveTripNotification(requireContext(), null)
        }

        // Logs the card impression with its source, list index, stop, line and activation time on
        // every resume, not just the first one.
        AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
            putString(AnalyticsAttributeKey.TYPE, "suggestions_data_type_notifications")
            putString(AnalyticsAttributeKey.SOURCE, params.source)
            putInt(AnalyticsAttributeKey.SELECTED_INDEX, params.index)
            putServerId(AnalyticsAttributeKey.STOP_ID, stop.serverId)
            putServerId(AnalyticsAttributeKey.LINE_ID, line.serverId)
            putLong(AnalyticsAttributeKey.TIME, notification.activationTime)
        }.build().let(::submitEvent)

        viewModel.refreshLineArrivals(notification.stopId, notification.lineId)

        // The tooltip needs the card view, so it is skipped when the fragment has no view. It is
        // anchored with a 26 dp offset converted to pixels.
        view?.let {
            GenieTooltip.show(
                Genie.LIVE_ARRIVAL_SUGGESTION_CARD,
                it.findViewById(ViewIds.card_view),
                requireCytadexActivity(),
                UiUtils.dpToPx(requireContext(), 26.0f).toInt(),
                0
            )
        }

        // Registers again because onPause removed the previous listener.
        registerFavoritesListener()
    }

    override fun onPause() {
        super.onPause()

        // Removes the listener from both stop and line-group callbacks, then clears the field so
        // the next resume registers a new one.
        favoritesListener?.let {
            it.ufm.removeStopListener(it)
            it.ufm.removeLineGroupListener(it)
        }
        favoritesListener = null
    }

    /**
     * Handles only the cancel-notification dialog and reports it as handled. Positive runs the
     * unsubscribe flow, negative only logs a dismiss, and any other tag goes to super.
     */
    override fun onAlertDialogButtonClicked(dialogFragmentTag: String?, which: Int, args: Bundle): Boolean {
        when (dialogFragmentTag) {
            CANCEL_NOTIFICATION_DIALOG_TAG -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        trackButtonClick("trip_notification_cancellation_confirm_clicked", line, stop)
                        // The request runs in lifecycleScope, so it is cancelled if the fragment's
                        // lifecycle is destroyed before it finishes.
                        lifecycleScope.launch {
                            // On success the stored notification is cleared and a toast is shown;
                            // on failure an error dialog is shown. Both outcomes are logged
                            // through trackCancellation.
                            sendUnsubscribeRequest().onSuccess {
                                requireContext().apply {
                                    TripNotificationStore.saveTripNotification(this, null)
                                    Toast.makeText(
                                        this,
                                        getString(StringResourceIds.live_arrival_update_cancel_success),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                trackCancellation("success", null)
                            }.onFailure { error ->
                                showDialog(ErrorCodes.createErrorDialog(requireContext(), null, error))
                                trackCancellation("error", error.message)
                            }
                        }
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        trackButtonClick("trip_notification_cancellation_dismiss_clicked", line, stop)
                    }
                }
            }

            else -> return super.onAlertDialogButtonClicked(dialogFragmentTag, which, args)
        }
        // Returns true for the cancellation dialog; other tags return the result from super.
        return true
    }

    /**
     * Dismissing the cancel dialog without a button logs the same dismiss event as the negative
     * button.
     */
    override fun onAlertDialogCancelled(dialogFragmentTag: String?, args: Bundle) {
        if (dialogFragmentTag == CANCEL_NOTIFICATION_DIALOG_TAG) {
            trackButtonClick("trip_notification_cancellation_dismiss_clicked", line, stop)
        } else {
            super.onAlertDialogCancelled(dialogFragmentTag, args)
        }
    }

    /**
     * The fragment reads CONFIGURATION for walking speed and USER_ACCOUNT for favorites.
     * registerFavoritesListener waits until these parts are loaded.
     */
    override fun getRequiredAppDataParts(): Set<String> {
        return setOf("METRO_CONTEXT", "CONFIGURATION", "USER_ACCOUNT")
    }

    /**
     * runCatching turns any exception from building or awaiting the request into a failed Result
     * for the caller to handle.
     */
    private suspend fun sendUnsubscribeRequest() = runCatching {
        val request = UnsubscribeFromLineStopRequest(requestContext, line.serverId, stop.serverId)
        request.await()
    }

    /**
     * Takes a nullable line and stop, which putNullableServerId accepts, though the callers here
     * always pass the fragment's own line and stop.
     */
    private fun trackButtonClick(buttonId: String, line: TransitLine?, stop: TransitStop?) {
        AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
            putString(AnalyticsAttributeKey.TYPE, buttonId)
            putString(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_notifications")
            putString(AnalyticsAttributeKey.SOURCE, params.source)
            putNullableServerId(AnalyticsAttributeKey.LINE_ID, line?.serverId)
            putNullableServerId(AnalyticsAttributeKey.STOP_ID, stop?.serverId)
            putInt(AnalyticsAttributeKey.SELECTED_INDEX, params.index)
            putLong(AnalyticsAttributeKey.TIME, notification.activationTime)
        }.build().let { event ->
            submitEvent(event)
        }
    }

    /**
     * Status is "success" or "error", and failureReason is null on success. On failure it holds
     * the exception message, which may itself be null.
     */
    private fun trackCancellation(status: String, failureReason: String?) {
        AnalyticsEvent.Builder(AnalyticsEventKey.TRIP_NOTIFICATIONS_CANCELLATION).apply {
            putString(AnalyticsAttributeKey.TYPE, status)
            putString(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_notifications")
            putString(AnalyticsAttributeKey.SOURCE, params.source)
            putServerId(AnalyticsAttributeKey.LINE_ID, line.serverId)
            putServerId(AnalyticsAttributeKey.STOP_ID, stop.serverId)
            putInt(AnalyticsAttributeKey.SELECTED_INDEX, params.index)
            putLong(AnalyticsAttributeKey.TIME, notification.activationTime)
            putNullableString(AnalyticsAttributeKey.ERROR_MESSAGE, failureReason)
        }.build().let { event ->
            submitEvent(event)
        }
    }

    /**
     * Sets both icons right after registering so they show the current favorite state without
     * waiting for a change callback.
     */
    private fun registerFavoritesListener() {
        if (isResumed && areAppDataPartsLoaded()) {
            if (favoritesListener == null) {
                val favoritesManager = (getAppDataPart("USER_ACCOUNT") as UserAccountManager).favoritesManager

                val listener = FavoritesListener(favoritesManager)
                favoritesManager.addStopListener(listener)
                favoritesManager.addLineGroupListener(listener)

                updateStopFavoriteIcon(favoritesManager)
                updateLineFavoriteIcon(favoritesManager)
                this.favoritesListener = listener
            }
        }
    }

    /**
     * Passes the favorite star when the stop's serverId is a favorite and Resources.ID_NULL
     * otherwise. Does nothing when there is no view.
     */
    private fun updateStopFavoriteIcon(userFavoritesManager: FavoritesProvider) {
        view?.findViewById<ListItemView>(ViewIds.stop_view)?.run {
            setIconTopStartDecorationDrawable(
                (if (userFavoritesManager.isFavoriteStop(stop.serverId)) DrawableResources2.ic_star_12_favorite else Resources.ID_NULL)
            )
        }
    }

    /**
     * Checks the line's lineGroup serverId, not the line's own id, so every line in a favorite
     * group shows the star.
     */
    private fun updateLineFavoriteIcon(userFavoritesManager: FavoritesProvider) {
        view?.findViewById<ListItemView>(ViewIds.line_view)?.run {
            setIconStartDecorationDrawable(
                (if (userFavoritesManager.isFavoriteLineGroup(line.lineGroup.serverId)) DrawableResources2.ic_star_12_favorite else Resources.ID_NULL)
            )
        }
    }

    /**
     * Each callback ignores its argument and recomputes the icon from the provider. As an inner
     * class it holds the fragment, so onPause must remove it from the provider.
     */
    private inner class FavoritesListener(
        val ufm: FavoritesProvider,
    ) : FavoritesProvider.StopListener, FavoritesProvider.LineGroupListener {
        override fun onStopAdded(favoriteStop: FavoriteStop?) {
            updateStopFavoriteIcon(ufm)
        }

        override fun onStopRemoved(favoriteStop: FavoriteStop?) {
            updateStopFavoriteIcon(ufm)
        }

        override fun onLineGroupAdded(favoriteLine: FavoriteLineGroup?) {
            updateLineFavoriteIcon(ufm)
        }

        override fun onLineGroupRemoved(favoriteLine: FavoriteLineGroup?) {
            updateLineFavoriteIcon(ufm)
        }
    }

    companion object {
        /**
         * Both dialog callbacks compare against this tag to tell the cancel dialog apart from
         * dialogs handled by super.
         */
        private const val CANCEL_NOTIFICATION_DIALOG_TAG = "cancel_notification_dialog_tag"
    }
}
