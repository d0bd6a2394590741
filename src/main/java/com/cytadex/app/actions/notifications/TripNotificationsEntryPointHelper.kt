/*
 * Shows a trip-notification button only when the feature gate allows it and the current stop has
 * lines, then subscribes the user to arrival updates for a chosen line and stop. It works through
 * a host that is either an activity or a fragment, which supplies the context, the fragment
 * manager, the coroutine scope and analytics logging. When there is more than one line, a chooser
 * dialog picks one first. A server request is then made while a progress bar replaces the button's
 * icon and text. The server may ask for consent to replace an existing subscription, in which case
 * the request is sent again after the user agrees. Request keys and saved button state live in
 * tags on the progress bar, so repeated calls reuse the same fragment-result keys.
 */
package com.cytadex.app.actions.notifications

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.resources4.BaseFragment
import app.resources4.ComponentHolder
import app.util3.ButtonIconUtils
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.feature.FeatureAccess
import com.cytadex.app.feature.FeatureAccessResult
import com.cytadex.app.feature.isNotDisallowed
import com.cytadex.app.home.dashboard.suggestions.station.StopSuggestionFragment
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.commons.request.execute
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.extension.appDataManager2
import com.cytadex.extension.getUserRequestContext
import com.cytadex.extension.recordEventInContext
import com.cytadex.extension.recordEventInFragment
import com.cytadex.network.model.ServerId
import config.AppConfiguration
import app.converters.ConfigKeys
import drawables.EmptyDrawable
import app.request.ErrorCodes
import app.analytics2.AnalyticsEvent
import app.notifications.linestop.ReplaceConsentResult
import app.notifications.linestop.SubscribeToLineStopRequest
import app.notifications.linestop.SuccessResult
import app.notifications.linestop.TripNotificationPayload
import app.analytics.tap.MarketingEvent
import collections.CollectionUtils
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Takes the host, a factory that turns its current data into a snapshot of stop, lines and start
 * time, and a source string that is attached to every analytics event and to the feature gate.
 */
class TripNotificationsEntryPointHelper(
    private val host: HostTarget,
    private val snapshotProvider: NotificationFactory<*>,
    private val source: String
) {

    /**
     * Builds a host backed only by an activity, with no fragment.
     */
    constructor(
        activity: CytadexBaseComponentActivity,
        snapshotProvider: NotificationFactory<*>,
        source: String
    ) : this(HostTarget(activity, null), snapshotProvider, source)

    /**
     * Wraps whichever of an activity or a fragment is present; every accessor prefers the activity
     * and throws ApplicationBugException when neither is set.
     */
    class HostTarget(val activity: CytadexBaseComponentActivity?, fragment: StopSuggestionFragment?) {
        val fragment: BaseFragment? = fragment

        val context: Context
            get() = activity ?: fragment?.requireContext() ?: throw ApplicationBugException()

        val fragmentManager: FragmentManager
            get() = activity?.supportFragmentManager ?: fragment?.childFragmentManager ?: throw ApplicationBugException()

        // Tries the activity's recorder first and falls back to the fragment's.
        fun logEvent(event: AnalyticsEvent) {
            activity?.recordEventInContext(event)
                ?: fragment?.recordEventInFragment(event)
        }
    }

    /**
     * Starts as a placeholder with key "empty", ServerId(-1), no lines and no time, so a provider
     * that has no data matches it without rebuilding.
     */
    private val cachedSnapshot = AtomicReference(TripNotificationSnapshot("empty", ServerId(-1), emptyList(), null))

    /**
     * Hides the button and clears its listener unless the gate evaluates to a non-disallowed
     * result and the snapshot has at least one line; the progress bar stays invisible but keeps
     * its layout space in both cases.
     */
    fun bind(button: Button, progressBar: ProgressBar) {
        (host.activity?.lifecycleScope ?: host.fragment?.lifecycleScope ?: throw ApplicationBugException()).launch {
            val featureAccessResult = createFeatureGateResult()
            if (featureAccessResult == null || !featureAccessResult.isNotDisallowed() || getSnapshot().lineIds.isEmpty()) {
                button.isVisible = false
                progressBar.isInvisible = true
                button.setOnClickListener(null)
                return@launch
            }
            button.isVisible = true
            progressBar.isInvisible = true
            // The evaluated access result is passed to the click listener, so a later tap works
            // from this result and does not load the gate again.
            button.setOnClickListener(TripNotificationEntryPointClickListener(this@TripNotificationsEntryPointHelper, button, progressBar, featureAccessResult, 0))
        }
    }

    private suspend fun createFeatureGateResult(): FeatureAccessResult? {
        return createFeatureGate()?.evaluate()
    }

    /**
     * Returns null when either the user context or the configuration fails to load, which bind
     * treats like a disallowed feature.
     */
    suspend fun createFeatureGate(): FeatureAccess? {
        val userContext = loadUserContext().getOrNull()
        val configuration = loadConfiguration().getOrNull()
        if (userContext == null || configuration == null) return null
        return FeatureAccess(
            userContext,
            configuration,
            ConfigKeys.IS_TRIP_NOTIFICATIONS_FEATURE_SUPPORTED,
            SubscriptionPackageType.TRIP_NOTIFICATIONS,
            null,
            source
        )
    }

    suspend fun loadUserContext(): Result<ComponentHolder> {
        return host.context.appDataManager2.loadCatching("USER_CONTEXT")
    }

    suspend fun loadConfiguration(): Result<AppConfiguration> {
        return host.context.appDataManager2.loadCatching("CONFIGURATION")
    }

    /**
     * A single line is activated directly; with two or more lines, the chooser fragment reports
     * the picked line through a fragment result keyed by a per-view request key.
     */
    fun chooseLineAndActivate(button: Button, progressBar: ProgressBar) {
        val snapshot = getSnapshot()
        val lineIds = snapshot.lineIds
        if (lineIds.size == 1) {
            // The false flag marks a first attempt that does not replace an existing subscription.
            activateNotification(button, progressBar, TripNotificationPayload(snapshot.stopId, lineIds.first(), snapshot.fromTime, false))
            return
        }
        val requestKey = progressBar.getOrCreateRequestKey(R.id.view_tag_param3)
        // Setting a listener again for the same key replaces the old one, so repeated taps do not
        // pile up handlers; the listener is tied to the host's lifecycle.
        host.fragmentManager.setFragmentResultListener(requestKey, host.activity ?: host.fragment ?: throw ApplicationBugException()) { _, bundle ->
            val lineId = bundle.getParcelable<ServerId>("selectedLine") ?: return@setFragmentResultListener
            activateNotification(button, progressBar, TripNotificationPayload(snapshot.stopId, lineId, snapshot.fromTime, false))
        }
        TripNotificationsChooserFragment().apply {
            arguments = Bundle(2).apply {
                putString("requestKey", requestKey)
                putParcelableArrayList("lineIds", CollectionUtils.toArrayList(lineIds))
            }
        }.show(host.fragmentManager, "lines_chooser_fragment")
    }

    fun activateNotification(button: Button, progressBar: ProgressBar, payload: TripNotificationPayload) {
        (host.activity?.lifecycleScope ?: host.fragment?.lifecycleScope ?: throw ApplicationBugException()).launch {
            // The original icon and text colours are stored in progressBar tags and read back from
            // them after the request.
            val icon = ButtonIconUtils.getIcon(button)
            progressBar.setTag(R.id.view_tag_param1, icon)
            // An empty drawable of the icon's size keeps the button's layout while loading
            icon?.let {
                // An invisible drawable of the same size keeps the button's width while the
                // progress bar is shown.
                ButtonIconUtils.setIcon(button, EmptyDrawable(it.intrinsicWidth, it.intrinsicHeight), 2)
            }
            progressBar.setTag(R.id.view_tag_param2, button.textColors)
            // A text colour of 0 is fully transparent, so the label disappears without changing
            // the button's size.
            button.setTextColor(0)
            progressBar.isVisible = true
            val request = SubscribeToLineStopRequest(host.context.getUserRequestContext(), payload)
            // runCatching also catches coroutine cancellation, so the button is restored below
            // before the failure branch rethrows it.
            val result = runCatching {
                request.execute()
            }
            (progressBar.getTag(R.id.view_tag_param1) as Drawable?)?.let {
                ButtonIconUtils.setIcon(button, it, 2)
            }
            button.setTextColor(progressBar.getTag(R.id.view_tag_param2) as ColorStateList)
            progressBar.isInvisible = true

            result.fold(
                onSuccess = { response ->
                    val activationResult = response.result
                    if (activationResult != null) {
                        // A success is logged and stored locally; a replace-consent answer either
                        // reports that the same line and stop are already active or asks the user
                        // before retrying.
                        when (activationResult) {
                            is SuccessResult -> {
                                val tripNotification = activationResult.tripNotification
                                val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.TRIP_NOTIFICATIONS_ACTIVATION)
                                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "success")
                                eventBuilder.putServerId(AnalyticsAttributeKey.LINE_ID, payload.lineId)
                                eventBuilder.putServerId(AnalyticsAttributeKey.STOP_ID, payload.stopId)
                                eventBuilder.putString(AnalyticsAttributeKey.SOURCE, source)
                                eventBuilder.putTime(AnalyticsAttributeKey.TIME, tripNotification.activationTime)
                                host.logEvent(eventBuilder.build())
                                MarketingEvent.Builder("arrival_updates_setup_se").track(host.context)
                                // The saved notification is what the consent branch later removes
                                // before a retry.
                                TripNotificationStore.saveTripNotification(host.context, tripNotification)
                                activationResult.toastMessage?.let { message ->
                                    Toast.makeText(
                                        host.context,
                                        message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }

                            is ReplaceConsentResult -> {
                                // Both line and stop must match the registered subscription for
                                // the request to count as a duplicate; any difference leads to the
                                // replace dialog.
                                if (payload.lineId == activationResult.registeredLineId && payload.stopId == activationResult.registeredStopId) {
                                    Toast.makeText(
                                        host.context,
                                        host.context.getString(R.string.live_arrival_update_already_on),
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    // This uses a separate tag from the chooser's key, so the
                                    // consent result and the line choice do not overwrite each
                                    // other's listener.
                                    val requestKey = progressBar.getOrCreateRequestKey(R.id.view_tag_param4)
                                    host.fragmentManager.setFragmentResultListener(
                                        requestKey,
                                        host.activity ?: host.fragment ?: throw ApplicationBugException()
                                    ) { _, bundle ->
                                        if (!bundle.getBoolean("consentGiven")) return@setFragmentResultListener
                                        // The stored notification is removed before re-sending the
                                        // payload with replacement allowed, so that a successful
                                        // retry saves the new one in its place.
                                        TripNotificationStore.removeTripNotification(host.context)
                                        // The retry calls this same method with the flag set to
                                        // true, so its result goes through the same handling.
                                        activateNotification(button, progressBar, TripNotificationPayload(payload.stopId, payload.lineId, payload.fromTime, true))
                                    }
                                    TripNotificationReplaceConsentDialog().apply {
                                        arguments = Bundle(1).apply {
                                            putString("requestKey", requestKey)
                                        }
                                    }.show(host.fragmentManager, "replace_consent_fragment")
                                }
                            }
                        }
                    } else {
                        // A response with no result counts as an error, so the error event and
                        // dialog are shown without a throwable.
                        reportActivationError(payload)
                    }
                },
                onFailure = { error ->
                    if (error is CancellationException) throw error
                    reportActivationError(payload, error)
                }
            )
        }
    }

    /**
     * Logs an error activation event, adding the message only when a throwable has one, and then
     * shows the error dialog.
     */
    private fun reportActivationError(payload: TripNotificationPayload, error: Throwable? = null) {
        val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.TRIP_NOTIFICATIONS_ACTIVATION)
        eventBuilder.putString(AnalyticsAttributeKey.TYPE, "error")
        eventBuilder.putServerId(AnalyticsAttributeKey.LINE_ID, payload.lineId)
        eventBuilder.putServerId(AnalyticsAttributeKey.STOP_ID, payload.stopId)
        eventBuilder.putString(AnalyticsAttributeKey.SOURCE, source)
        eventBuilder.putOptionalString(AnalyticsAttributeKey.ERROR_MESSAGE, error?.message)
        host.logEvent(eventBuilder.build())
        ErrorCodes.createErrorDialog(host.context, null, error).show(host.fragmentManager, null)
    }

    /**
     * The first call for a tag creates a random UUID and stores it on the view; later calls return
     * that same string, which keeps fragment-result keys stable across taps.
     */
    private fun View.getOrCreateRequestKey(tagKey: Int): String {
        return getTag(tagKey) as? String ?: UUID.randomUUID().toString()
            .also { newValue -> setTag(tagKey, newValue) }
    }

    // Rebuilds the cached snapshot only when the provider's current key changed
    @Suppress("UNCHECKED_CAST")
    fun getSnapshot(): TripNotificationSnapshot {
        // The factory's data is described into a key; when there is no data the key is "empty",
        // which matches the placeholder snapshot.
        val key = snapshotProvider.dataProvider()?.let { (snapshotProvider as NotificationFactory<Any>).describe(it) } ?: "empty"
        val snapshot = cachedSnapshot.get()
        return if (key == snapshot.key) snapshot
        else synchronized(cachedSnapshot) {
            // The data is read again here, and a null result falls back to a new placeholder.
            val refresh = snapshotProvider.dataProvider()?.let { (snapshotProvider as NotificationFactory<Any>).createData(it) }
                ?: TripNotificationSnapshot("empty", ServerId(-1), emptyList(), null)
            cachedSnapshot.set(refresh)
            refresh
        }
    }
}
