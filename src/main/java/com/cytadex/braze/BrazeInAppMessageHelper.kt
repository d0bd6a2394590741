/*
 * Listens to the Braze in-app message manager and decides, for each message about to appear,
 * whether to show it now, show it later, or discard it, logging an analytics event at every
 * lifecycle step. beforeInAppMessageDisplayed runs its gates in a fixed order: the communication
 * condition, BrazeManager's in-app enabled flag, the popup dependency intervals kept by
 * PopupManager, the current activity, and finally the message's native_flow and screen_names
 * extras. A native_flow of nps_rating is served by a bottom sheet instead of the Braze view, and
 * logNativeFlowResult records how that went. Every event starts in createEventBuilder and leaves
 * through logEvent to the shared analytics recorder.
 */
package com.cytadex.braze

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import bundles.BundleUtils
import com.braze.enums.inappmessage.TextAlign
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.IInAppMessageThemeable
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.braze.ui.support.ViewUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.cytadex.CytadexApplication
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.AppContextWrapper
import com.cytadex.core.components.CytadexComponentActivity
import com.cytadex.popup.PopupManager
import com.cytadex.popup.PopupType
import crash.CrashReporter
import logging.Logger
import app.resources4.Flags
import app.resources4.ViewIds
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecorder
import tracking.AnalyticsScreens
import app.analytics2.AnalyticsSession
import app.util3.CompatUtils
import app.util3.Preconditions2
import app.util3.StringUtils2

/**
 * A helper to work with the [BrazeInAppMessageManager].
 */
class BrazeInAppMessageHelper(application: CytadexApplication) : IInAppMessageManagerListener {

    /**
     * Application context, so this listener holds no activity; PopupManager and FirebaseAnalytics
     * are also looked up with it.
     */
    val context: Context
    /**
     * Recorder taken from the application's networkManager; every event built in this class is
     * sent through it by logEvent.
     */
    val analyticsManager: AnalyticsRecorder

    init {
        Preconditions2.checkNotNullWithMessage(application, "context")
        context = application.applicationContext
        analyticsManager = AppContextWrapper.fromContext(context, CytadexApplication::class.java).networkManager
    }

    /**
     * Sends one built event under the BRAZE_IAM flow; every callback below funnels its events
     * through here.
     */
    fun logEvent(event: AnalyticsEvent) {
        analyticsManager.sendFlowEvents(context, AnalyticsFlowKey.BRAZE_IAM, true, event)
    }

    /**
     * Called with the rendered view before it appears. Records a BRAZE_IAM impression with
     * PopupManager, then adjusts alignment in the modal layout. Each findViewById can return null
     * when the layout lacks that view, and the safe calls then skip it.
     */
    override fun beforeInAppMessageViewOpened(view: View, msg: IInAppMessage) {
        Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageViewOpened: msg=%s", msg)
        val popupManager = PopupManager.getInstance(context)
        popupManager.logImpression(PopupType.BRAZE_IAM)

        // The icon is always centered; textAlignment exists only from API 17 (JELLY_BEAN_MR1), so
        // older devices rely on gravity alone.
        view.findViewById<TextView>(ViewIds.com_braze_inappmessage_modal_icon)?.apply {
            gravity = Gravity.CENTER
            if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }

        // With no alignment on the message, the header and body keep their layout defaults;
        // otherwise both get the same alignment through applyTextAlign.
        msg.getMessageTextAlign()?.let { textAlign ->
            view.findViewById<TextView>(ViewIds.com_braze_inappmessage_modal_header_text)?.applyTextAlign(textAlign)
            view.findViewById<TextView>(ViewIds.com_braze_inappmessage_modal_message)?.applyTextAlign(textAlign)
        }
    }

    /**
     * Logs IAM_SHOWN once the view is on screen; no display decision is made here.
     */
    override fun afterInAppMessageViewOpened(view: View, msg: IInAppMessage) {
        Logger.log("BrazeInAppMessageHelper", "afterInAppMessageViewOpened: msg=%s", msg)
        val eventBuilder = createEventBuilder(msg, AnalyticsEventKey.IAM_SHOWN)
        logEvent(eventBuilder.build())
    }

    override fun beforeInAppMessageViewClosed(view: View, msg: IInAppMessage) {
        Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageViewClosed: msg=%s", msg)
    }

    override fun afterInAppMessageViewClosed(msg: IInAppMessage) {
        Logger.log("BrazeInAppMessageHelper", "afterInAppMessageViewClosed: msg=%s", msg)
        val eventBuilder = createEventBuilder(msg, AnalyticsEventKey.IAM_CLOSED)
        logEvent(eventBuilder.build())
    }

    /**
     * Returning false leaves the click's action to the Braze SDK; this method only logs
     * IAM_MESSAGE_CLICK.
     */
    override fun onInAppMessageClicked(msg: IInAppMessage): Boolean {
        Logger.log("BrazeInAppMessageHelper", "onInAppMessageClicked: msg=%s", msg)
        val eventBuilder = createEventBuilder(msg, AnalyticsEventKey.IAM_MESSAGE_CLICK)
        logEvent(eventBuilder.build())

        return false
    }

    /**
     * Adds the button's text and id to the usual message attributes, and returns false so the SDK
     * still runs the button's action.
     */
    override fun onInAppMessageButtonClicked(msg: IInAppMessage, btn: MessageButton): Boolean {
        Logger.log("BrazeInAppMessageHelper", "onInAppMessageButtonClicked: msg=%s, btn=%s", msg, btn.text)
        val eventBuilder = createEventBuilder(msg, AnalyticsEventKey.IAM_BUTTON_CLICK)
        eventBuilder.setAttribute(AnalyticsAttributeKey.BUTTON_TEXT, btn.text)
        eventBuilder.setIntAttribute(AnalyticsAttributeKey.BUTTON_ID, btn.id)
        logEvent(eventBuilder.build())

        return false
    }

    /**
     * Records another BRAZE_IAM impression with PopupManager and logs IAM_DISMISSED.
     */
    override fun onInAppMessageDismissed(msg: IInAppMessage) {
        Logger.log("BrazeInAppMessageHelper", "onInAppMessageDismissed: msg=%s", msg)
        val popupManager = PopupManager.getInstance(context)
        popupManager.logImpression(PopupType.BRAZE_IAM)
        val eventBuilder = createEventBuilder(msg, AnalyticsEventKey.IAM_DISMISSED)
        logEvent(eventBuilder.build())
    }

    /**
     * IAM_RECEIVED is logged first, so every message counts as received even when it is then
     * discarded or delayed. The gates run in order and the first that fails returns: the
     * communication condition gives DISCARD, the enabled flag gives DISPLAY_LATER, then the popup
     * dependencies and the activity and screen checks follow. Each outcome logs a matching event
     * with a REASON attribute so the results can be told apart.
     */
    override fun beforeInAppMessageDisplayed(msg: IInAppMessage): InAppMessageOperation {
        // Read once here, so a change to the flag while this method runs does not alter the
        // decision.
        val isEnabled = BrazeManager.getInstance().inAppMessageEnabled.get()
        Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: isEnabled=%s, msg=%s", isEnabled, msg)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.a(null /* bundle */, "iam_received")

        val eventBuilder = createEventBuilder(msg, AnalyticsEventKey.IAM_RECEIVED)
        logEvent(eventBuilder.build())

        val brazeManager = BrazeManager.getInstance()

        // An unmet communication condition drops the message instead of delaying it, with reason
        // communication.
        if (!brazeManager.isCommunicationEnabled()) {
            Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: communication is disabled.")
            firebaseAnalytics.a(null /* bundle */, "iam_discard")
            val eventBuilderDiscard = createEventBuilder(msg, AnalyticsEventKey.IAM_DISCARD)
            eventBuilderDiscard.setAttribute(AnalyticsAttributeKey.REASON, "communication")
            logEvent(eventBuilderDiscard.build())

            return InAppMessageOperation.DISCARD
        }

        // Delay the in app message if the in app message is not enabled.
        if (!isEnabled) {
            firebaseAnalytics.a(null /* bundle */, "iam_display_later")
            val eventBuilderDisplayLater = createEventBuilder(msg, AnalyticsEventKey.IAM_DISPLAY_LATER)
            eventBuilderDisplayLater.setAttribute(AnalyticsAttributeKey.REASON, "disabled")
            logEvent(eventBuilderDisplayLater.build())

            return InAppMessageOperation.DISPLAY_LATER
        }

        // Applied before the remaining checks, so it happens even when the message is then
        // delayed.
        if (msg is IInAppMessageThemeable && ViewUtils.isDeviceInNightMode(context)) {
            msg.enableDarkTheme()
        }

        val popupManager = PopupManager.getInstance(context)
        val popupType = PopupType.BRAZE_IAM

        // A recorded dependency whose interval has not passed yet delays the message. One never recorded is skipped.
        for (dependency in popupType.dependencies) {
            // Example: lastShownTime 40000, minInterval 90000 and now 100000 give 60000 elapsed,
            // below the interval, so the message is delayed with reason
            // time_threshold_did_not_exceed; at now 130000 the elapsed 90000 passes, because the
            // test is >=.
            val record = popupManager.records[dependency] ?: continue
            if (System.currentTimeMillis() - record.lastShownTime >= record.minInterval) {
                continue
            }
            // An unrecorded dependency was skipped above, so only recorded ones reach this
            // line. The loop returns on the first dependency that fails.
            Logger.log("PopupManager", "Can't show popup due to dependency: type=$popupType, dependency=$dependency")

            Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: in app message is in conflict with another popup")
            firebaseAnalytics.a(null /* bundle */, "iam_display_later")
            val eventBuilderDisplayLater = createEventBuilder(msg, AnalyticsEventKey.IAM_DISPLAY_LATER)
            eventBuilderDisplayLater.setAttribute(AnalyticsAttributeKey.REASON, "time_threshold_did_not_exceed")
            logEvent(eventBuilderDisplayLater.build())

            return InAppMessageOperation.DISPLAY_LATER
        }

        Logger.log("PopupManager", "Show popup: type=$popupType")

        // braze.activity is nullable, and a null activity falls through to the blocked branch
        // below.
        val braze = BrazeInAppMessageManager.getInstance()
        val activity = braze.activity

        // All must hold to continue. There must be an activity, Flags.flag must be false, and the
        // activity must be a CytadexComponentActivity. It must not be annotated with BrazeScreen,
        // which needs runtime retention for this reflective check to see it. If it is a
        // ScreenAwareActivity, it must report itself eligible. Any failure delays the message as
        // blocked.
        if (activity != null && !Flags.flag.get() && activity is CytadexComponentActivity && !activity.javaClass.isAnnotationPresent(BrazeScreen::class.java) && (activity !is ScreenAwareActivity || activity.isScreenEligible)) {
            // Extras may be absent; then screenNames and nativeFlow are both null, and the message
            // reaches the display-now branch.
            val messageExtras: Map<String, String>? = msg.extras
            val screenNames = messageExtras?.get("screen_names")
            val nativeFlow = messageExtras?.get("native_flow")

            // native_flow takes priority: when it is present, screen_names only limits where it
            // may run, and this branch never returns DISPLAY_NOW.
            return if (nativeFlow != null) {
                Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: nativeFlow=%s", nativeFlow)

                // screenKey is null when no AnalyticsSession is found in the activity's wrapper
                // chain or its flowKey is null; when screen names are given, a null key always
                // counts as unmatched.
                val screenKey = activity.findAnalyticsSession()?.flowKey?.let { AnalyticsScreens.toScreenKey(it).name }

                // If screen names are provided but don't match the current screen, delay the message
                if (!StringUtils2.isNullOrEmpty(screenNames) && (screenKey == null || !ScreenNameMatcher.isScreenNameListed(screenNames, screenKey))) {
                    Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: display later, nativeFlow in app message is specific to another screen")

                    firebaseAnalytics.a(null /* bundle */, "iam_display_later")
                    val eventBuilderDisplayLater = createEventBuilder(msg, AnalyticsEventKey.IAM_DISPLAY_LATER)
                    eventBuilderDisplayLater.setAttribute(AnalyticsAttributeKey.REASON, "unmatched")
                    logEvent(eventBuilderDisplayLater.build())

                    return InAppMessageOperation.DISPLAY_LATER
                }

                // Only nps_rating has a handler; any other value is UNSUPPORTED and the message is
                // discarded.
                val nativeFlowResult = when (nativeFlow) {
                    "nps_rating" -> showRateUsBottomSheet(activity)
                    else -> NativeFlowResult.UNSUPPORTED
                }

                when (nativeFlowResult) {
                    // The Braze message is discarded because the native UI replaced it, so its
                    // impression is logged on the message directly here.
                    NativeFlowResult.HANDLED -> {
                        Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: native flow handled successfully, nativeFlow=%s", nativeFlow)
                        logNativeFlowResult(msg, nativeFlow, nativeFlowResult)
                        msg.logImpression()
                        InAppMessageOperation.DISCARD
                    }

                    // A flow that could not be shown keeps the message for a later attempt instead
                    // of dropping it.
                    NativeFlowResult.NOT_HANDLED -> {
                        Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: native flow not handled, nativeFlow=%s", nativeFlow)
                        logNativeFlowResult(msg, nativeFlow, nativeFlowResult)
                        InAppMessageOperation.DISPLAY_LATER
                    }

                    NativeFlowResult.UNSUPPORTED -> {
                        Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: unsupported native flow, discarding, nativeFlow=%s", nativeFlow)
                        logNativeFlowResult(msg, nativeFlow, nativeFlowResult)
                        InAppMessageOperation.DISCARD
                    }
                }
            } else if (StringUtils2.isNullOrEmpty(screenNames)) {
                // In app message is not specific to any screen, a display now should be OK.
                Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: display now, in app message is not specific to any screen")

                firebaseAnalytics.a(null /* bundle */, "iam_display_now")
                val eventBuilderDisplayNow = createEventBuilder(msg, AnalyticsEventKey.IAM_DISPLAY_NOW)
                logEvent(eventBuilderDisplayNow.build())

                InAppMessageOperation.DISPLAY_NOW
            } else {
                // In app message is specific to a screen, so delay it if the current screen is not the one.
                val screenKey = activity.findAnalyticsSession()?.flowKey?.let { AnalyticsScreens.toScreenKey(it).name }

                // A current key that ScreenNameMatcher finds in screen_names shows the message
                // now; a null screenKey always goes to the delay branch with reason unmatched.
                if (screenKey != null && ScreenNameMatcher.isScreenNameListed(screenNames, screenKey)) {
                    Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: display now, in app message is specific to the current screen")

                    firebaseAnalytics.a(null /* bundle */, "iam_display_now")
                    val eventBuilderDisplayNow = createEventBuilder(msg, AnalyticsEventKey.IAM_DISPLAY_NOW)
                    logEvent(eventBuilderDisplayNow.build())

                    InAppMessageOperation.DISPLAY_NOW
                } else {
                    Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: display later, in app message is not specific to the current screen")

                    firebaseAnalytics.a(null /* bundle */, "iam_display_later")
                    val eventBuilderDisplayLater = createEventBuilder(msg, AnalyticsEventKey.IAM_DISPLAY_LATER)
                    eventBuilderDisplayLater.setAttribute(AnalyticsAttributeKey.REASON, "unmatched")
                    logEvent(eventBuilderDisplayLater.build())
                    braze.requestDisplayInAppMessage()

                    InAppMessageOperation.DISPLAY_LATER
                }
            }
        } else {
            // Delay the message if the current activity is blocked.
            Logger.log("BrazeInAppMessageHelper", "beforeInAppMessageDisplayed: in app message is blocked, activity=%s", activity?.javaClass?.simpleName)

            firebaseAnalytics.a(null /* bundle */, "iam_display_later")
            val eventBuilderDisplayLater = createEventBuilder(msg, AnalyticsEventKey.IAM_DISPLAY_LATER)
            eventBuilderDisplayLater.setAttribute(AnalyticsAttributeKey.REASON, "blocked")
            logEvent(eventBuilderDisplayLater.build())

            return InAppMessageOperation.DISPLAY_LATER
        }
    }

    /**
     * Walks the context wrappers until an [AnalyticsSession] is found.
     */
    private fun Context.findAnalyticsSession(): AnalyticsSession? {
        // Starts at the context itself and follows baseContext through nested ContextWrappers; the
        // walk ends with null at the first context that is not a wrapper or whose baseContext is
        // null.
        var current: Context? = this
        while (current != null) {
            if (current is AnalyticsSession) {
                return current
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /**
     * Returns HANDLED only when the activity is a FragmentActivity and show returns without
     * throwing. The fragment is created by class name through the activity's FragmentFactory and
     * given a source argument of braze. A name that does not resolve, a result that is not a
     * DialogFragment, or a failure inside show all throw; the catch reports the exception to
     * CrashReporter and returns NOT_HANDLED, so the caller delays the message instead of
     * discarding it.
     */
    private fun showRateUsBottomSheet(activity: Context?): NativeFlowResult {
        return try {
            if (activity is FragmentActivity) {
                val classLoader = activity.classLoader
                val fragmentFactory = activity.supportFragmentManager.fragmentFactory
                // Capacity of one matches the single argument put into the bundle.
                val bundle = Bundle(1)
                bundle.putString("source", "braze")

                val fragment = fragmentFactory.instantiate(
                    classLoader,
                    "com.cytadex.app.gcm.popup.rate.RateUsBottomSheetDialogFragment"
                ) as DialogFragment

                fragment.arguments = bundle
                fragment.show(activity.supportFragmentManager, "rating_fragment")
                NativeFlowResult.HANDLED
            } else {
                Logger.log("BrazeInAppMessageHelper", "showRateUsBottomSheet: failed, activity is not FragmentActivity, activity=%s", activity?.javaClass?.simpleName)
                NativeFlowResult.NOT_HANDLED
            }
        } catch (e: Exception) {
            Logger.log("BrazeInAppMessageHelper", "showRateUsBottomSheet: exception occurred, exception=%s", e.message)
            CrashReporter.getInstance().record(e)
            NativeFlowResult.NOT_HANDLED
        }
    }

    /**
     * In beforeInAppMessageDisplayed, HANDLED maps to DISCARD, NOT_HANDLED to DISPLAY_LATER and
     * UNSUPPORTED to DISCARD.
     */
    enum class NativeFlowResult {
        HANDLED, NOT_HANDLED, UNSUPPORTED
    }

    /**
     * HANDLED logs two events: IAM_DISCARD with reason native and IAM_NATIVE_FLOW_SHOWN carrying
     * the flow name. NOT_HANDLED logs IAM_DISPLAY_LATER with reason native, and UNSUPPORTED logs
     * IAM_DISCARD with reason unmatched. The firebaseAnalytics call gets a REASON=native bundle in
     * the first two cases and no bundle in the last.
     */
    fun logNativeFlowResult(msg: IInAppMessage, nativeFlow: String, nativeFlowResult: NativeFlowResult) {
        when (nativeFlowResult) {
            NativeFlowResult.HANDLED -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.a(
                    BundleUtils.createBundle("REASON", "native"),
                    "iam_discard"
                )

                val eventBuilderDiscard = createEventBuilder(msg, AnalyticsEventKey.IAM_DISCARD)
                eventBuilderDiscard.setAttribute(AnalyticsAttributeKey.REASON, "native")
                logEvent(eventBuilderDiscard.build())

                val eventBuilderNativeFlow = createEventBuilder(msg, AnalyticsEventKey.IAM_NATIVE_FLOW_SHOWN)
                eventBuilderNativeFlow.setAttribute(AnalyticsAttributeKey.ANALYTICS_FLOW_KEY_ID, nativeFlow)
                logEvent(eventBuilderNativeFlow.build())
            }

            NativeFlowResult.NOT_HANDLED -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.a(
                    BundleUtils.createBundle("REASON", "native"),
                    "iam_display_later"
                )

                val eventBuilderDisplayLater = createEventBuilder(msg, AnalyticsEventKey.IAM_DISPLAY_LATER)
                eventBuilderDisplayLater.setAttribute(AnalyticsAttributeKey.REASON, "native")
                logEvent(eventBuilderDisplayLater.build())
            }

            NativeFlowResult.UNSUPPORTED -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.a(null /* bundle */, "iam_discard")

                val eventBuilderDiscard = createEventBuilder(msg, AnalyticsEventKey.IAM_DISCARD)
                eventBuilderDiscard.setAttribute(AnalyticsAttributeKey.REASON, "unmatched")
                logEvent(eventBuilderDiscard.build())
            }
        }
    }

    companion object {

        /**
         * Every event from this class starts here, so all of them carry the same four attributes.
         * The id, campaign and TP values come from the message extras and are null when the extras
         * or the key are missing; the type falls back to unknown when messageType is null.
         * Example: extras holding id 7 and campaign c1 but no TP give IAM_ID 7, CAMPAIGN c1 and
         * IAM_TP null.
         */
        @JvmStatic
        fun createEventBuilder(msg: IInAppMessage, key: AnalyticsEventKey): AnalyticsEvent.AnalyticsEventBuilder {
            val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(key)
            eventBuilder.setAttribute(AnalyticsAttributeKey.IAM_ID, msg.extras?.get("id"))
            eventBuilder.setAttribute(AnalyticsAttributeKey.CAMPAIGN, msg.extras?.get("campaign"))
            eventBuilder.setAttribute(AnalyticsAttributeKey.IAM_TYPE, msg.messageType?.name ?: "unknown")
            eventBuilder.setAttribute(AnalyticsAttributeKey.IAM_TP, msg.extras?.get("TP"))

            return eventBuilder
        }

        /**
         * Sets gravity on every API level and textAlignment from API 17 on, using view-relative
         * START and END so right-to-left layouts mirror; any other TextAlign value leaves the view
         * unchanged.
         */
        @JvmStatic
        fun TextView.applyTextAlign(textAlign: TextAlign) {
            when {
                textAlign.equals(TextAlign.START) -> {
                    gravity = Gravity.START
                    if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    }
                }
                textAlign.equals(TextAlign.END) -> {
                    gravity = Gravity.END
                    if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    }
                }
                textAlign.equals(TextAlign.CENTER) -> {
                    gravity = Gravity.CENTER
                    if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                    }
                }
                else -> Unit
            }
        }
    }

}
