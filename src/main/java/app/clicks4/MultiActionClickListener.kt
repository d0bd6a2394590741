/*
 * Routes one view click to one of fifteen behaviours chosen by actionId, casting target and
 * argument to the types that branch expects. Each branch stands alone: it reads state from the
 * cast host (a fragment, activity, adapter, dialog, view model or view), records analytics where
 * relevant, and then opens a screen, shows a dialog or starts a task. The longest branch, 11,
 * sends a user report. It hides the keyboard and builds request data from the fragment's arguments
 * and last location. It queues a background task for supported categories, hands the data to a
 * report-request fragment, and animates the dialog to its completion view. An instance holds only
 * its three constructor values, so nothing carries over between clicks.
 */
package app.clicks4

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.compose.animation.core.i2_2
import app.analytics.tap.MarketingEvent
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSession
import app.crypto.adapters.MotActivationFragment
import app.dialogs.DialogFactory
import app.dispatch.AppCallbacks
import app.dispatch2.ActionDispatcher
import app.dispatch2.DispatchFunction3
import app.dispatch3.ActionRunnable
import app.dispatch3.MultiConverter
import app.itinerary.legs.AbstractWaitLegView
import app.openapp.OpenAppDialogFragment
import app.paymentsplit.PaymentSplitFragment
import app.reportdialog.CompleteFadeInListener
import app.reportdialog.CompletionAnimationListener
import app.reportdialog.ContentFadeOutListener
import app.reportdialog.ReportCompleteDialog
import app.reportdialog.ReportDialogFragment
import app.reportdialog.ReportSubmitTask
import app.reporttypes.ReportTypeMapper
import app.util3.ActivityLauncher
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.actions.saferide.SafeRideButtonFragment
import com.cytadex.app.feature.FeatureAccess
import com.cytadex.app.feature.fold
import com.cytadex.app.home.dashboard.suggestions.itinerary.LatestItineraryCompactFragment
import com.cytadex.app.home.dashboard.suggestions.station.StopSuggestionFragment
import com.cytadex.app.itinerary.ItineraryStepsBaseActivity
import com.cytadex.app.itinerary.view.SingleLegCard
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.navigation.NavigationLauncher
import com.cytadex.app.reports.requests.ReportRequestFragment
import com.cytadex.app.reports.service.CreateReportRequestData
import com.cytadex.app.reports.service.ReportEntityType
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.utils.UiUtils
import com.cytadex.extension.recordEventInFragment
import com.cytadex.itinerary.model.leg.CarLeg
import com.cytadex.location.LocationHelper
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.external.management.ExternalPaymentAccountActivity
import com.cytadex.payment.account.externalpayment.ExternalPaymentMethod
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.ticketing.activation.TicketActivationDialog
import com.cytadex.ticketing.zalririx.ZalririxTicketingManager
import com.cytadex.ticketing.zalririx.alert.ZalririxAlertViewModel
import com.cytadex.ticketing.zalririx.model.ZalririxReasonResolution
import com.cytadex.ticketing.zalririx.model.LocationNotAvailableResolution
import com.cytadex.ticketing.zalririx.model.TrackingElsewhereResolution
import com.cytadex.ticketing.zalririx.model.UpgradeVersionResolution
import com.cytadex.ticketing.purchase.extrainfo.split.PurchaseSplitActivity
import com.cytadex.ticketing.purchase.fare.PurchaseTicketConfirmedActivity
import com.cytadex.ticketing.purchase.fare.PurchaseTicketsConfirmedActivity
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitReportTypes
import com.cytadex.view.cc.CreditCardFormView

/**
 * One instance is bound to one action. Target and argument must already hold the types the chosen
 * branch casts them to, or onClick fails at the cast. A null argument also fails every
 * non-nullable cast.
 */
public class MultiActionClickListener(
    @JvmField public val actionId: Int,
    @JvmField public val target: Any?,
    @JvmField public val argument: Any?,
) : View.OnClickListener {

    /**
     * The view parameter is read only by branch 5, which asserts it non-null. Every other branch
     * ignores it and works from target and argument. Any actionId outside 0 to 13 falls through to
     * the last branch.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val host = target as ContextMenuHost
                // Branch 0 only forwards the clicked coordinate to the host.
                host.onLocationClicked(argument as LatLonE6)
            }
            1 -> {
                val fragment = target as SafeRideButtonFragment
                val access = argument as FeatureAccess
                // The session and source are read from the fragment's value holders and cast, so
                // both must be set before the button can be clicked.
                val session = fragment.analyticsSession.value as AnalyticsSession
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "safe_ride_button_clicked")
                val source = fragment.analyticsSource.value as String
                // Records the button-click event and adds the fragment's source attribute in the
                // same call, together with the session.
                AppCallbacks.reportAnalyticsEvent(
                    builder,
                    AnalyticsAttributeKey.SOURCE,
                    source,
                    "build(...)",
                    session
                )
                // The evaluated access is passed to fold along with three handlers, and fold picks
                // which one runs. Two of the handlers dispatch back to the fragment with code 13.
                val enabled = access.evaluate()
                val disabled = ActionDispatcher(fragment, 13)
                val error = i2_2(14)
                val loading = DispatchFunction3(fragment, 13)
                fold(enabled, disabled, error, loading)
            }
            2 -> {
                val view = target as View
                val fragment = argument as LatestItineraryCompactFragment
                // Branch 2 shows an information dialog with a single positive button. Only after
                // showing it does it record the click through the fragment's recorder and track a
                // marketing tap.
                val dialogBuilder = DialogFactory.ConfirmationDialogBuilder(view.getContext())
                dialogBuilder.setTitle(StringResourceIds.smart_component_recently_viewed_trip_title)
                dialogBuilder.setMessage(StringResourceIds.smart_component_recently_viewed_trip_description)
                dialogBuilder.setPositiveButton(StringResourceIds.std_positive_button)
                val dialog = dialogBuilder.build()
                val dialogManager = fragment.getChildFragmentManager()
                // The tag lets the child fragment manager find this dialog by name later.
                dialog.show(dialogManager, "more_info_dialog_tag")
                val tracker = fragment.getAnalyticsRecorder()
                // This branch uses the core analytics model classes, written fully qualified
                // because their simple names clash with the imported analytics keys and event
                // types used by the other branches.
                val event = com.cytadex.core.analytics.model.AnalyticsEventKey.BUTTON_CLICK
                val eventBuilder = com.cytadex.core.analytics.model.AnalyticsEvent.Builder(event)
                eventBuilder.put(com.cytadex.core.analytics.model.AnalyticsAttributeKey.TYPE, "more_info_clicked")
                eventBuilder.put(
                    com.cytadex.core.analytics.model.AnalyticsAttributeKey.SOURCE,
                    "suggestion_latest_route"
                )
                val analyticsEvent = eventBuilder.build()
                tracker.record(analyticsEvent)
                // Branch 3 tracks the same smart_card_tap marketing event, so both suggestion
                // cards count toward one tap metric.
                val marketingBuilder = MarketingEvent.Builder("smart_card_tap")
                val context = view.getContext()
                marketingBuilder.track(context)
            }
            3 -> {
                val adapter = target as StopSuggestionFragment.TransitLineAdapter
                val transitLine = argument as TransitLine
                val fragment = adapter.fragment
                // Branch 3 records which suggested line was tapped, with its server id, the
                // fragment's source and the selected index. It does this before navigating.
                val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "suggested_line")
                eventBuilder.putString(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_station")
                eventBuilder.putString(AnalyticsAttributeKey.SOURCE, fragment.params.source)
                eventBuilder.putServerId(AnalyticsAttributeKey.ID, transitLine.serverId)
                eventBuilder.putInt(AnalyticsAttributeKey.SELECTED_INDEX, fragment.params.selectedIndex)
                val analyticsEvent2 = eventBuilder.build()
                fragment.submitEvent(analyticsEvent2)
                val context = fragment.requireContext()
                val marketingBuilder = MarketingEvent.Builder("smart_card_tap")
                marketingBuilder.track(context)
                // Line detail is opened with the line's group id, the line id and the suggested
                // stop's id, with the last argument passed as null.
                val metroId = transitLine.getGroup().serverId
                val lineId = transitLine.serverId
                val stopId = fragment.stop.serverId
                val nav = LineDetailActivity.createStartIntent(context, metroId, lineId, stopId, null)
                fragment.startActivity(nav)
            }
            4 -> {
                val activity = target as ExternalPaymentAccountActivity
                val method = argument as ExternalPaymentMethod
                // Branch 4 asks the activity to show its delete dialog for this method, using the
                // method's payment id as the only key.
                val id = method.paymentMethodId
                ExternalPaymentAccountActivity.showDeletePaymentMethodDialog(activity, id)
            }
            5 -> {
                val viewModel = target as ZalririxAlertViewModel
                val resolution = argument as ZalririxReasonResolution
                // Branch 5 records the alert's reason type before acting on the resolution, so the
                // event is already added to the session if a later step throws.
                val session = viewModel.analyticsSession.value as AnalyticsSession
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                val reasonType = viewModel.getReason().analyticsType
                builder.putValue(AnalyticsAttributeKey.TYPE, reasonType)
                val analyticsEvent2 = builder.build()
                session.addEvent(analyticsEvent2)
                val context = view!!.getContext()
                // The resolution subtype chooses the action. A location resolution starts a
                // settings request, tracking-elsewhere is resolved through the ticketing manager's
                // tracking session, and an upgrade opens the store page. Any other subtype throws
                // NoWhenBranchMatchedException.
                if (resolution is LocationNotAvailableResolution) {
                    val requesterLocationBuilder = LocationSettingsFixer.Builder(viewModel)
                    // The builder is configured with forceRequest on and autoDismiss off, then
                    // started with request(null).
                    requesterLocationBuilder.forceRequest = true
                    requesterLocationBuilder.autoDismiss = false
                    requesterLocationBuilder.request(null)
                } else if (resolution is TrackingElsewhereResolution) {
                    // The manager is taken from its shared instance holder and cast rather than
                    // passed in, so it reflects the process-wide tracking session.
                    val manager = ZalririxTicketingManager.instanceHolder.getInstance() as ZalririxTicketingManager
                    manager.trackingSession.resolveTrackingElsewhere()
                } else if (resolution is UpgradeVersionResolution) {
                    // The store intent is built from this app's package name, so it always points
                    // at the running app's own listing.
                    val ctx = context.getPackageName()
                    val storeIntent = ActivityLauncher.createPlayStoreIntentForSelf(ctx)
                    ActivityLauncher.startActivity(context, storeIntent)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                val activity = target as PurchaseTicketConfirmedActivity
                val ticket = argument as Ticket
                // Branches 6 and 7 both hand a tapped ticket to its activity. Branch 7 reaches the
                // activity through the adapter and calls onTicketSelected instead of
                // onTicketClicked.
                activity.onTicketClicked(ticket)
            }
            7 -> {
                val adapter = target as PurchaseTicketsConfirmedActivity.TicketsAdapter
                val ticket = argument as Ticket
                val activity = adapter.activity
                activity.onTicketSelected(ticket)
            }
            8 -> {
                val dialog = target as OpenAppDialogFragment
                val openContext = argument as Context
                val source = "open_app"
                // Branch 8 opens the app with the fixed source open_app and then dismisses.
                // dismissAllowingStateLoss lets the dismissal go through even after the host's
                // state has been saved.
                dialog.openApp(openContext, source)
                dialog.dismissAllowingStateLoss()
            }
            9 -> {
                val view = target as AbstractWaitLegView
                val click = argument as View
                // The clicked view, not the leg view, is wrapped with code 20; the leg view then
                // runs it through withParentView.
                val effectView = DispatchFunction3(click, 20)
                view.withParentView(effectView)
            }
            10 -> {
                val fragment = target as PaymentSplitFragment
                val cardForm = argument as CreditCardFormView
                // Branch 10: a null form result marks the fragment invalid and stops there.
                // Otherwise the form is marked valid and the data is sent through notifyCallback
                // for PurchaseSplitActivity, wrapped in a runnable with code 9 and the fragment.
                val data = cardForm.getFormData()
                if (data == null) {
                    fragment.setFormValid(false)
                } else {
                    fragment.setFormValid(true)
                    val activityType = PurchaseSplitActivity::class.java
                    val initArgs = ActionRunnable(9, fragment, data)
                    fragment.notifyCallback(activityType, initArgs)
                }
            }
            11 -> {
                val dialog = target as ReportCompleteDialog
                val sendListener = argument as ReportDialogFragment.ReportSendListener
                // Branch 11 starts from the dialog's result and from the listener's fragment and
                // category. The report's text and data both come from this result.
                val reportResult = dialog.getResult()
                val fragment = sendListener.fragment
                val reportCategory = sendListener.category
                val activity = fragment.getCytadexActivity()
                val serviceName = "input_method"
                // The keyboard is hidden only when the system returns an input method manager. The
                // window token comes from the report edit text inside the fragment's dialog, which
                // must exist at this point.
                val inputMethodManager = activity.getSystemService(serviceName) as InputMethodManager?
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                        fragment.getDialog()!!.findViewById<View>(ViewIds.report_edit_text).getWindowToken(),
                        0
                    )
                }
                val ctx = fragment.requireContext()
                val context = ctx
                // The reported location is the last fix from the permission-aware, high-accuracy,
                // frequent-update provider, converted to LatLonE6.
                val factory = LocationHelper.get(context)
                val highFrequentLocation = factory.getPermissionAwareHighAccuracyFrequentUpdates()
                val state = highFrequentLocation.getLastLocation()
                val location = LatLonE6.fromLocation(state)
                val arguments = fragment.requireArguments()
                val entityIdKey = "entityIdExtra"
                // The entity id and entity type are read from the fragment's arguments under these
                // keys. Either may be absent, and the nullable values flow unchanged into both the
                // request data and the analytics event.
                val entityIdValue = arguments.getParcelable<ServerId>(entityIdKey)
                val reportTypeKey = "reportTypeExtra"
                val reportType = arguments.getSerializable(reportTypeKey) as ReportEntityType?
                val reportCategoryType = reportCategory.getCategoryType()
                val time = System.currentTimeMillis()
                // The request data holds the entity type, entity id, a null third field, the
                // location, the category, the result's text and data, and the send time in epoch
                // milliseconds.
                val createRequestData = CreateReportRequestData(
                    reportType,
                    entityIdValue,
                    null,
                    location,
                    reportCategoryType,
                    reportResult.text,
                    reportResult.data,
                    time
                )
                val eventKey = AnalyticsEventKey.REPORT_SEND_CLICKED
                val analyticsBuilder = AnalyticsEvent.AnalyticsEventBuilder(eventKey)
                // The report type and mapped entity type use optional puts. The entity id is put
                // as read.
                analyticsBuilder.putOptionalString(
                    AnalyticsAttributeKey.REPORT_TYPE,
                    TransitReportTypes.getAnalyticsValue(reportCategoryType)
                )
                val mappedReportType = ReportTypeMapper.map(reportType)
                analyticsBuilder.putOptionalString(AnalyticsAttributeKey.TYPE, mappedReportType)
                val typeId = entityIdValue
                analyticsBuilder.putServerId(AnalyticsAttributeKey.ID, typeId)
                val analyticsEvent = analyticsBuilder.build()
                recordEventInFragment(fragment, analyticsEvent)
                val ctx2 = fragment.requireContext()
                val executor = CytadexExecutors.COMPUTATION
                val requiredTypes = ReportSubmitTask.SUPPORTED_TYPES
                val categoryType = reportCategoryType
                // The submit task is queued on the computation executor only for categories in
                // SUPPORTED_TYPES. Every category, queued or not, still goes through the request
                // fragment below.
                if (requiredTypes.contains(categoryType)) {
                    val context2 = ctx2
                    val reportEntityType = reportType
                    val serverId = entityIdValue
                    val task = ReportSubmitTask(context2, categoryType, reportEntityType, serverId)
                    executor.submit(task)
                }
                val fragmentManager = fragment.fragmentManager!!
                val tag = "sendReportFragmentTag"
                // A report-request fragment already registered under this tag is reused, and the
                // data is passed to it directly. Otherwise a new one is created carrying the data
                // in its arguments and added under the same tag. Later sends then reach that
                // instance.
                val reportFragment = fragmentManager.E(tag) as ReportRequestFragment?
                if (reportFragment == null) {
                    val fragmentManager2 = fragment.fragmentManager
                    val transaction = MultiConverter.beginTransaction(fragmentManager2, fragmentManager2)
                    val requestFragment = ReportRequestFragment()
                    val requestArgs = Bundle()
                    val key = "reportRequestDataExtra"
                    // The new fragment gets the request data through its arguments under this key,
                    // so the data stays available after the fragment is recreated.
                    requestArgs.putParcelable(key, createRequestData)
                    requestFragment.setArguments(requestArgs)
                    val placeholder = 0
                    transaction.f(placeholder, requestFragment, tag, 1)
                    transaction.e()
                } else {
                    reportFragment.submitRequestData(createRequestData)
                }
                // reportSent is set on every send, whether the request fragment was new or reused.
                fragment.reportSent = true
                val pointsView = dialog.findViewById<TextView>(ViewIds.earnedPointsLabel)
                UiUtils.setTextOrHide(pointsView, null)
                val content = dialog.findViewById<View>(ViewIds.dialog_content)
                // The completion runs in two phases. First the content fades from alpha 1 to 0.
                // Then the complete view fades from 0 to 1 alongside a 1000 ms delay animator.
                // With the default 300 ms duration on both fades, the set lasts about 300 + 1000 =
                // 1300 ms.
                val contentAnimator = ObjectAnimator.ofFloat(content, View.ALPHA, 1.0f, 0.0f)
                val contentListener = ContentFadeOutListener(content)
                contentAnimator.addListener(contentListener)
                val complete = dialog.findViewById<View>(ViewIds.complete)
                val completeAnimator = ObjectAnimator.ofFloat(complete, View.ALPHA, 0.0f, 1.0f)
                val completeListener = CompleteFadeInListener(complete)
                completeAnimator.addListener(completeListener)
                // This animator has no target; counting from 0 to 1000 over 1000 ms only stretches
                // the second phase, so the set ends a full second after the fade-out.
                val delayAnimator = ValueAnimator.ofInt(0, 1000)
                val delay = 1000L
                delayAnimator.setDuration(delay)
                val interpolator = LinearInterpolator()
                delayAnimator.setInterpolator(interpolator)
                val animatorSet = AnimatorSet()
                // The complete fade and the delay start together once the content fade ends. The
                // listener built from the dialog is attached to the whole set rather than to a
                // single fade.
                animatorSet.play(completeAnimator).with(delayAnimator).after(contentAnimator)
                val setListener = CompletionAnimationListener(dialog)
                animatorSet.addListener(setListener)
                animatorSet.start()
            }
            12 -> {
                val fragment = target as MotActivationFragment
                val paymentAccount = argument as PaymentAccount
                // Branch 12 forwards the chosen payment account to the activation fragment.
                fragment.onPaymentAccountClicked(paymentAccount)
            }
            13 -> {
                val dialog = target as TicketActivationDialog
                val ticket = argument as Ticket
                val source = "cancel_clicked"
                // Branch 13 reports the ticket with the source cancel_clicked before dismissing,
                // so the report is made while the dialog is still attached.
                dialog.reportTicketAction(ticket, source)
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                // The fallback branch handles every actionId not matched above, as the navigate
                // button on a car leg card.
                val view = target as SingleLegCard
                val leg = argument as CarLeg
                val listener = view.legActionListener
                // Without a leg action listener the click does nothing. When one is set it must be
                // an ItineraryStepsBaseActivity, which both records the event and starts
                // navigation.
                if (listener != null) {
                    val activity = listener as ItineraryStepsBaseActivity
                    val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    eventBuilder.putString(AnalyticsAttributeKey.TYPE, "navigate_clicked")
                    val analyticsEvent = eventBuilder.build()
                    activity.submitAnalyticsEvent(analyticsEvent)
                    // Navigation targets the car leg's destination location, passed to the
                    // launcher with the activity.
                    val venueId = leg.destination.getLocation()
                    NavigationLauncher.startNavigation(activity, venueId)
                }
            }
        }
    }
}
