/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The integer kind
 * picks a branch, which casts target to the owning screen, adapter, widget or view, and casts
 * payload to the clicked item. Most branches build a BUTTON_CLICK analytics event with a type
 * string and report it through the owner, then start an activity, show a dialog or change state on
 * that owner. Any kind outside 0 to 16 falls to the else branch, which expects a single-leg
 * itinerary card and a multi-line wait leg.
 */
package com.cytadex.app.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.compose.material3.u3_2

import app.analytics2.AnalyticsEvent
import certificatestatus.CertificateStatusNames
import com.google.android.material.textfield.v_2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.StringResourceIds
import com.cytadex.app.home.dashboard.FavoriteRoutesSectionFragment
import com.cytadex.app.itinerary.ItineraryStepsBaseActivity
import com.cytadex.app.itinerary.schedule.ItineraryScheduleActivity
import com.cytadex.app.itinerary.view.SingleLegCard
import com.cytadex.app.itinerary2.view.leg.ItineraryEndLegView
import com.cytadex.app.mot.purchase.MotQrCodeScanActivity
import com.cytadex.app.offers.OffersActivity
import com.cytadex.app.stopdetail.StopCrowdednessCard
import com.cytadex.app.suggestedroutes.SuggestRoutesActivity
import com.cytadex.app.tracking.TrackingEvent
import com.cytadex.app.tripplanner.TripPlannerActivity
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
import com.cytadex.app.wallet.widget.ArrivaHistoryActionWalletItemsWidget
import com.cytadex.app.linedetail.ui.LineDetailFragment
import com.cytadex.commons.utils.Callback
import com.cytadex.extension.recordEventInContext
import com.cytadex.extension.recordEventInFragment
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg
import com.cytadex.fentetix.action.FenteTixAction
import com.cytadex.payment.account.certificate.PaymentAccountCertificatesFragment
import com.cytadex.payment.account.model.PaymentAccountCertificatePreview
import com.cytadex.payment.registration.AccountAuthType
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.payment.registration.steps.input.InputSecondaryAction
import com.cytadex.payment.registration.steps.phone.PhoneAlternativeAuthInstructions
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.payment.wallet.center.WalletItemsListActivity
import com.cytadex.suggestedroutes.TripPlanParams
import com.cytadex.ticketing.activation.BaseTicketActivationActivity
import com.cytadex.ticketing.activation.TicketActivationDialog
import com.cytadex.ticketing.purchase.fare.PurchaseTicketConfirmedActivity
import com.cytadex.ticketing.purchase.fare.PurchaseTicketsConfirmedActivity
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerRoute
import com.cytadex.util.time.CongestionLevel
import confirmationsteps.FenteTixConfirmationStepFragment
import dialogs.DialogFactory
import app.util3.ActivityLauncher
import micromobilityactions.FenteTixActionsFragment
import registrationsteps.PhoneRegistrationStepFragment

import java.util.Collections

/**
 * Click listener shared by several screens; [kind] selects the handler, [target] is the
 * owning component and [payload] the clicked item.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    /**
     * Every branch casts target and payload without a check, so pairing a kind with objects of
     * other types throws ClassCastException on the first click, not at construction. Nothing is
     * cached between clicks, so each click reads its state fresh from the owner.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 handles the pay button. The event goes through the host's fragment when
                // there is one, otherwise through its activity, and it is dropped if neither is
                // set.
                val helper = target as PayFabHelper
                val intent = payload as Intent
                val host = helper.host
                val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "pay_fab_clicked")
                val event = eventBuilder.build()
                val fragment = host.fragment
                if (fragment != null) {
                    recordEventInFragment(fragment, event)
                } else {
                    val activity = host.activity
                    if (activity != null) {
                        recordEventInContext(activity, event)
                    }
                }
                // The payload intent is launched from the host's context on every path, including
                // when no event was recorded.
                ActivityLauncher.startActivity(host.getContext(), intent)
            }
            1 -> {
                // Kind 1 handles a saved route on the dashboard. Its origin, destination and
                // options are copied into fresh trip plan params, and the suggested routes screen
                // opens through the trip planner's intent factory.
                val fragment = target as FavoriteRoutesSectionFragment
                val favoriteRoute = payload as FavoriteRoute
                val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "favorite_route_dashboard_section_clicked")
                fragment.reportAnalyticsEvent(eventBuilder.build())
                val builder = TripPlanParams.Builder()
                // The favorite's item must be a TripPlannerRoute; a favorite holding another kind
                // of item throws here after the event has already been reported.
                val tripPlannerRoute = favoriteRoute.item as TripPlannerRoute
                builder.origin = tripPlannerRoute.origin
                builder.destination = tripPlannerRoute.destination
                builder.options = tripPlannerRoute.options
                val tripPlanParams = builder.build()
                with(fragment) {
                    val context = requireContext()
                    val destinationActivity = SuggestRoutesActivity::class.java
                    startActivity(
                        TripPlannerActivity.createTripPlanIntent(
                            context,
                            destinationActivity,
                            tripPlanParams,
                            true
                        )
                    )
                }
            }
            2 -> {
                val activity = target as MotQrCodeScanActivity
                // Kind 2 expects the payload to be a support URL string. The click is reported to
                // the scan activity before the URL intent is started.
                val supportUrl = payload as String
                val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "mot_qr_technical_support_clicked")
                activity.submitAnalyticsEvent(eventBuilder.build())
                ActivityLauncher.startActivity(activity, ActivityLauncher.createUrlIntent(supportUrl))
            }
            3 -> {
                // Kind 3 handles registration from the offers screen. The clicked adapter item's
                // instructions go into a REGISTRATION intent, which is launched through the
                // activity's result launcher, so the outcome comes back to that activity's
                // registered callback.
                val activity = target as OffersActivity
                val item = payload as OffersActivity.RegistrationInstructionsAdapter
                val reporter = activity.analyticsReporter
                v_2.g(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK),
                    AnalyticsAttributeKey.TYPE,
                    "register_clicked",
                    "build(...)",
                    reporter
                )
                val instructions = item.instructions
                val resultLauncher = activity.resultLauncher
                val intent =
                    PaymentRegistrationActivity.createStartIntent(activity, PaymentRegistrationType.REGISTRATION, instructions)
                resultLauncher.launch(intent)
            }
            4 -> {
                // Kind 4 opens the wallet list on the HISTORY category. The same category value
                // goes into the event's ID attribute and into the start intent, so the analytics
                // record and the opened screen agree.
                val widget = target as ArrivaHistoryActionWalletItemsWidget
                // The clicked view supplies the context for the intent, while the widget itself
                // starts the activity.
                val clickedView = payload as View
                val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "wallet_open_category_button")
                val category = WalletCategory.HISTORY
                eventBuilder.putEnum(AnalyticsAttributeKey.ID, category)
                val event = eventBuilder.build()
                recordEventInFragment(widget, event)
                widget.startActivity(
                    WalletItemsListActivity.IntentCreator.createStartIntent(
                        clickedView.context,
                        category
                    )
                )
            }
            5 -> {
                // Kind 5 handles a certificate row. The event carries the certificate id and a
                // status name taken from CertificateStatusNames.
                val adapter = target as PaymentAccountCertificatesFragment.CertificateListAdapter
                val preview = payload as PaymentAccountCertificatePreview
                val fragment = adapter.fragment
                val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "payment_account_certificate_clicked")
                val key = AnalyticsAttributeKey.ID
                val certificateId = preview.id
                eventBuilder.putString(key, certificateId)
                val statusKey = AnalyticsAttributeKey.STATUS
                val statusReference = preview.status
                val statusName =
                    CertificateStatusNames.analyticsName(statusReference)
                eventBuilder.putString(statusKey, statusName)
                val event = eventBuilder.build()
                // The event is reported even when the id is null. In that case only the opening of
                // the registration screen is skipped, because createCertificateIntent needs an id.
                fragment.reportAnalyticsEvent(event)
                if (certificateId != null) {
                    val intentBuilder =
                        PaymentRegistrationActivity.createCertificateIntent(
                            fragment.requireContext(),
                            PaymentRegistrationType.REGISTRATION,
                            certificateId
                        )
                    fragment.startActivity(intentBuilder)
                }
            }
            6 -> {
                // Kinds 6, 7 and 8 all hand the ticket to a BaseTicketActivationActivity, each
                // through a different entry point. Kind 6 calls activateTicket on the
                // single-purchase confirmation, kind 7 calls showTicketActivation on the
                // multi-ticket adapter's activity, and kind 8 calls startTicketActivation on the
                // details screen.
                val activity: BaseTicketActivationActivity = target as PurchaseTicketConfirmedActivity
                val receivedTicket = payload as Ticket
                activity.activateTicket(receivedTicket)
            }
            7 -> {
                val adapter = target as PurchaseTicketsConfirmedActivity.TicketsAdapter
                val receivedTicket = payload as Ticket
                val activity: BaseTicketActivationActivity = adapter.activity
                activity.showTicketActivation(receivedTicket)
            }
            8 -> {
                val activity: BaseTicketActivationActivity = target as TicketDetailsActivity
                val ticket = payload as Ticket
                activity.startTicketActivation(ticket)
            }
            9 -> {
                // Kind 9 toggles the payload location as a favorite from the itinerary's end leg.
                val view2 = target as ItineraryEndLegView
                val locationDescriptor = payload as LocationDescriptor
                view.performHapticFeedback(1)
                // The value is true when the location is not saved yet, meaning the click should
                // add it. For an unsaved location it is true, so the location is added with the
                // MANUAL source, the view is activated and the added toast appears. For a saved
                // location it is false, so the location is removed, the view is deactivated and
                // the removed toast appears.
                val isFavorite =
                    !view2.userFavoritesManager.isFavoriteLocation(locationDescriptor)
                val messageId: Int
                val eventType: String
                if (isFavorite) {
                    val source = FavoriteSource.MANUAL
                    view2.userFavoritesManager.addFavoriteLocation(locationDescriptor, source, null)
                    val announcement =
                        view2.context.getString(StringResourceIds.voiceover_tripplan_favorite_location_saved)
                    // The content description switches to the matching announcement, so screen
                    // readers describe the new state.
                    view.contentDescription = announcement
                    messageId = StringResourceIds.favorite_location_added
                    eventType = "add_favorite_location_from_itinerary"
                } else {
                    // Removal passes a newly built FavoriteLocation with the same descriptor, the
                    // MANUAL source and a null third argument. It does not use an entry read back
                    // from the manager.
                    val location =
                        FavoriteLocation(
                            locationDescriptor,
                            FavoriteSource.MANUAL,
                            null
                        )
                    view2.userFavoritesManager.removeFavorite(location)
                    val removalAnnouncement =
                        view2.context.getString(StringResourceIds.voiceover_tripplan_favorite_location_unsaved)
                    view.contentDescription = removalAnnouncement
                    messageId = StringResourceIds.favorite_location_removed
                    eventType = "remove_favorite_location_from_itinerary"
                }
                // The button's activated state follows the result: true after an add and false
                // after a remove.
                view.isActivated = isFavorite
                view2.submitEvent(u3_2(eventType, 6))
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(view2.context, view2.context.getString(messageId), 0).show()
            }
            10 -> {
                // Kind 10 puts the fragment selection's type into SELECTED_TYPE. It then parses
                // the payload URL and opens it with a view intent from the clicked view's context.
                val fragment = target as FenteTixConfirmationStepFragment
                val url = payload as String
                val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.putString(AnalyticsAttributeKey.TYPE, "action_clicked")
                eventBuilder.putString(AnalyticsAttributeKey.SELECTED_TYPE, fragment.selection.type)
                val event = eventBuilder.build()
                fragment.reportAnalyticsEvent(event)
                val uri = Uri.parse(url)
                val launchIntent = ActivityLauncher.createViewIntent(uri)
                ActivityLauncher.startActivity(view.context, launchIntent)
            }
            11 -> {
                // Kind 11 dismisses the real-time help banner. Visibility 8 is View.GONE, so the
                // banner also gives up its space in the layout.
                val fragment = target as LineDetailFragment
                val context = payload as Context
                fragment.realTimeHelpBanner.visibility = 8
                // The tracker's key for this banner is written with its maxOccurrences value in
                // the private events_tracker_store preferences, so the stored count stands at its
                // limit after the dismissal. Because apply() saves asynchronously, the write may
                // finish after this method returns.
                val trackingEvent = TrackingEvent.REAL_TIME_HELP_BANNER
                context.getSharedPreferences("events_tracker_store", 0).edit()
                    .putInt(trackingEvent.prefsKey, trackingEvent.maxOccurrences).apply()
                val analyticsEvent = AnalyticsEvent(AnalyticsEventKey.RT_HELP_BANNER_DISMISS_CLICKED)
                fragment.reportAnalyticsEvent(analyticsEvent)
            }
            12 -> {
                // Kind 12 forwards the secondary action to the target callback unchanged and
                // records no analytics.
                val secondaryActionInfo = payload as InputSecondaryAction
                (target as Callback).invoke(secondaryActionInfo)
            }
            13 -> {
                // Kind 13 switches registration to an external provider.
                val frag = target as PhoneRegistrationStepFragment
                val instructions = payload as PhoneAlternativeAuthInstructions
                val authProvider = instructions.provider

                // The auth type and provider are set on the shared registration info before the
                // event is reported and before moveToNextStep runs, so both are in place when the
                // step advances.
                val currentInfo = frag.requireRegistrationInfo()
                currentInfo.authType = AccountAuthType.EXTERNAL
                currentInfo.authProvider = authProvider

                val analyticsBuilder =
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                analyticsBuilder.putString(AnalyticsAttributeKey.TYPE, "alternative_signup")
                val analyticsEvent = analyticsBuilder.build()
                frag.reportAnalyticsEvent(analyticsEvent)

                frag.moveToNextStep(null)
            }
            14 -> {
                // Kind 14 handles cancel in the activation dialog. The ticket event is sent before
                // dismissing. dismissAllowingStateLoss also works after the owner's state has been
                // saved, where a plain dismiss would throw.
                val dialog = target as TicketActivationDialog
                val ticket = payload as Ticket
                dialog.submitTicketEvent(ticket, "cancel_clicked")
                dialog.dismissAllowingStateLoss()
            }
            15 -> {
                // Kind 15 handles a ride action. The click is reported with the action id, the
                // action name and the ride id, and the action is stored as selectedAction before
                // the branch.
                val dialog = target as FenteTixActionsFragment
                val action = payload as FenteTixAction

                val activeRide = dialog.rideId

                val analyticsBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                analyticsBuilder.putString(AnalyticsAttributeKey.TYPE, "action_clicked")
                analyticsBuilder.putString(AnalyticsAttributeKey.ID, action.id)
                analyticsBuilder.putString(AnalyticsAttributeKey.ACTION, action.name)
                analyticsBuilder.putServerId(AnalyticsAttributeKey.RIDE_ID, activeRide)
                val analyticsEvent = analyticsBuilder.build()
                dialog.reportAnalyticsEvent(analyticsEvent)

                dialog.selectedAction = action

                // When confirmation info is present, a CONTENT_SHOWN event is reported and a
                // confirmation dialog is shown in place of running the action. Without it, the
                // action's handler runs at once with the ride, the action and this fragment.
                val confirmationInfo = action.confirmationInfo
                if (confirmationInfo != null) {
                    val dialogEventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                    dialogEventBuilder.putString(AnalyticsAttributeKey.TYPE, "confirmation_dialog")
                    dialogEventBuilder.putString(AnalyticsAttributeKey.ID, action.id)
                    dialogEventBuilder.putString(AnalyticsAttributeKey.ACTION, action.name)
                    dialogEventBuilder.putServerId(AnalyticsAttributeKey.RIDE_ID, activeRide)
                    val dialogEvent = dialogEventBuilder.build()
                    dialog.reportAnalyticsEvent(dialogEvent)

                    val confirmationDialog =
                        DialogFactory.ConfirmationDialogBuilder(dialog.requireContext())
                    confirmationDialog.setTag("action_confirmation_dialog")

                    confirmationDialog.setImage(confirmationInfo.icon)
                    confirmationDialog.putText(confirmationInfo.title, "title")
                    confirmationDialog.putText(confirmationInfo.message, "message")
                    confirmationDialog.putText(confirmationInfo.positiveButton, "positiveButton")
                    confirmationDialog.putText(confirmationInfo.negativeButton, "negativeButton")

                    // The ride id and the action go into the dialog's arguments bundle next to its
                    // texts, so they travel with the dialog under the tag
                    // action_confirmation_dialog.
                    val bundle: Bundle = confirmationDialog.arguments
                    bundle.putParcelable("rideId", activeRide)
                    bundle.putParcelable("action", action)

                    val dialogToShow = confirmationDialog.build()
                    // The dialog is shown through the child fragment manager, so it is owned by
                    // this fragment rather than by the activity.
                    dialogToShow.show(
                        dialog.childFragmentManager,
                        "action_confirmation_dialog"
                    )
                } else {
                    val callback = action.handler
                    callback.execute(activeRide, action, dialog)
                }
            }
            16 -> {
                // Kind 16 handles a still-crowded report. The analytics event uses the activity's
                // stopId, while the report itself sends the card stop's serverId with the chosen
                // congestion level. The event is submitted first.
                val newLevel = payload as CongestionLevel

                val card = target as StopCrowdednessCard
                val stop = card.stop

                val parent = card.activity
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "crowdedness_section_still_crowded_clicked")
                builder.putServerId(AnalyticsAttributeKey.STOP_ID, parent.stopId)
                parent.submitAnalyticsEvent(builder.build())

                parent.submitCrowdednessReport(stop.serverId, newLevel)
            }
            else -> {
                // Any other kind opens the schedules for a leg that offers several alternative
                // lines. Nothing happens when the card has no listener or when the activity has no
                // itinerary loaded.
                val secondaryItem = payload as WaitToMultiTransitLinesLeg
                val activity = (target as SingleLegCard).listener
                if (activity != null) {
                    // The listener must be an ItineraryStepsBaseActivity; any other listener type
                    // throws here.
                    val baseActivity = activity as ItineraryStepsBaseActivity
                    val itinerary = baseActivity.itinerary
                    if (itinerary != null) {
                        val legsList = Collections.unmodifiableList(itinerary.legs)
                        // indexOf compares by equals, and if the leg is missing the index is -1,
                        // which is passed to the schedule intent unchanged. For example, legs
                        // [walk, this leg, walk] give index 1.
                        val legIndex = legsList.indexOf(secondaryItem)

                        val intentHandler = baseActivity
                        val itineraryIntent = ItineraryScheduleActivity.createScheduleIntent(
                            intentHandler,
                            baseActivity.itinerary,
                            legIndex
                        )
                        intentHandler.startActivity(itineraryIntent)

                        val eventBuilder =
                            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        eventBuilder.putString(
                            AnalyticsAttributeKey.TYPE,
                            "more_details_schedules_clicked"
                        )
                        // NUM_OF_ALTERNATIVES is the leg's line count, so a leg offering three
                        // lines records 3. This event is submitted only after the schedule screen
                        // has started.
                        eventBuilder.putInt(
                            AnalyticsAttributeKey.NUM_OF_ALTERNATIVES,
                            secondaryItem.lines.size
                        )
                        intentHandler.submitAnalyticsEvent(eventBuilder.build())
                    }
                }
            }
        }
    }
}
