/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The kind value fixed
 * at construction picks a branch in onClick. That branch casts target and argument to the types it
 * expects and forwards the click to them. Most branches first build a BUTTON_CLICK analytics
 * event, then navigate, dismiss a dialog or update screen state. Nothing is kept between clicks
 * beyond the three constructor values, so one instance can be reused for repeated taps. If kind
 * does not match the runtime types of target or argument, the cast throws ClassCastException only
 * when the view is tapped, not when the listener is built.
 */
package app.listeners2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.material3.r9_2
import app.analytics2.AnalyticsEvent
import app.callbacks.TaggedCallbackDispatcher
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DashboardSuggestion
import com.cytadex.app.R
import com.cytadex.app.gcm.popup.rate.RateUsBottomSheetDialogFragment
import com.cytadex.app.home.dashboard.DashboardFragment
import com.cytadex.app.home.dashboard.PackageSection
import com.cytadex.app.home.dashboard.suggestions.itinerary.ItinerarySuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.line.LinesSuggestionFragment
import com.cytadex.app.itinerary.ItineraryStepsBaseActivity
import com.cytadex.app.itinerary.view.SingleLegCard
import com.cytadex.app.itinerary2.ItineraryActivity2
import com.cytadex.app.itinerary2.view.leg.ItineraryIntermediateLegView
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.mot.purchase.MotQrCodeActivationActivity
import com.cytadex.app.mot.purchase.model.MotQrCodeActivationFare
import com.cytadex.app.mot.purchase.model.MotQrCodeStationFare
import com.cytadex.app.dordenex.ServiceAlertFragment
import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingState
import com.cytadex.app.tod.shuttle.model.TodZone
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
import com.cytadex.home.lines.search.SearchLineItem
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg
import com.cytadex.payment.account.subscription.AccountMySubscriptionActivity
import com.cytadex.payment.account.subscription.AccountSubscriptionDetailsActivity
import com.cytadex.payment.account.subscription.model.PaymentAccountSubscription
import com.cytadex.payment.gateway.PaymentGateway
import com.cytadex.payment.gateway.PaymentGatewayDialogFragment
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.ticketing.purchase.fare.PurchaseTicketConfirmedActivity
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOptionItem
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.transit.LocationDescriptor
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop
import config.AppConfiguration
import app.analytics.tap.MarketingEvent
import app.crypto.adapters.MotQrCodeActivationTask
import app.crypto.adapters.MotQrCodeActivator
import activation.MotQrCodeSuggestionsFragment
import shuttle.TodShuttleBookingFragmentBase
import app.social.HandleIntentFactory
import suggestionmodel.FareSuggestion
import suggestionmodel.MotQrCodeSuggestion
import app.cytadex.crash.ConstantSupplier
import transitleg.PrimaryTransitLegDialogFragment
import app.ticketing.addition.TripAdditionOptionFragment
import app.ticketing.addition.TripAdditionOptionSheetDialog
import wallet.WalletHomeFragment

// Shared click listener: kind selects the click source, target and argument are cast to match it.
class ClickDispatchListener(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : View.OnClickListener {
    /**
     * Builds a kind-2 listener, so a tap reaches the DashboardFragment branch with the suggestion
     * as its argument.
     */
    constructor(fragment: DashboardFragment, config: AppConfiguration, suggestion: DashboardSuggestion) : this(2, fragment, suggestion)

    /**
     * The clicked view v is passed on or used by only some branches: rating, dashboard, favorite
     * toggling and the agency link; the others ignore it.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0: target is a click-state holder whose dialog field gives the gateway
                // dialog to report to.
                val fragment: PaymentGatewayDialogFragment.PaymentGatewayClickState = target as PaymentGatewayDialogFragment.PaymentGatewayClickState
                val gateway: PaymentGateway = argument as PaymentGateway
                val dialog: PaymentGatewayDialogFragment = fragment.dialog
                // Callbacks registered for PaymentGatewayFragment are notified with a dispatcher
                // wrapping the chosen gateway, and this happens before the dialog is dismissed.
                dialog.notifyCallback(PaymentGatewayFragment::class.java, TaggedCallbackDispatcher(gateway, 8))
                // dismissAllowingStateLoss lets the dismissal commit even if the host has already
                // saved its instance state, where a plain dismiss would throw.
                dialog.dismissAllowingStateLoss()
            }

            1 -> {
                val rateView: View = target as View
                // Both the view held as target and the tapped view v are handed to the static
                // handler, with the sheet itself as the middle argument.
                RateUsBottomSheetDialogFragment.onInStoreRateButtonClick(rateView, argument as RateUsBottomSheetDialogFragment, v)
            }

            2 -> {
                val fragment2: DashboardFragment = target as DashboardFragment
                val dashboardSuggestion: DashboardSuggestion = argument as DashboardSuggestion
                // Kind 2, also reached through the secondary constructor, passes the tapped view
                // along with the suggestion.
                fragment2.onSuggestionClick(v, dashboardSuggestion)
            }

            3 -> {
                val packageSection: PackageSection = target as PackageSection
                val intent = argument as Intent
                // Kind 3 forwards the prepared Intent to the section without starting it here.
                packageSection.onSectionClicked(intent)
            }

            4 -> {
                val fragment3: ItinerarySuggestionFragment = target as ItinerarySuggestionFragment
                val itinerary: Itinerary = argument as Itinerary
                // A fragment that is not attached has no context; then the whole branch is
                // skipped, with no analytics, marketing event or navigation.
                val context: Context? = fragment3.context
                if (context != null) {
                    val eventBuilder: AnalyticsEvent.AnalyticsEventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    eventBuilder.put(AnalyticsAttributeKey.TYPE, "suggested_itinerary")
                    eventBuilder.put(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_route")
                    // Source and selected index both come from the fragment's itinerary params, so
                    // the event records where the card sat and at which position.
                    eventBuilder.put(AnalyticsAttributeKey.SOURCE, fragment3.getItineraryParams().location)
                    eventBuilder.put(AnalyticsAttributeKey.ID, itinerary.id)
                    eventBuilder.putInt(AnalyticsAttributeKey.SELECTED_INDEX, fragment3.getItineraryParams().selectedIndex)
                    fragment3.submitEvent(eventBuilder.build())
                    // The same "smart_card_tap" marketing event is tracked by kind 5, so itinerary
                    // and line suggestion taps are counted together.
                    MarketingEvent.Builder("smart_card_tap").track(context)
                    context.startActivity(ItineraryActivity2.ItineraryIntentFactory.createIntent(context, itinerary, true, null, false))
                }
            }

            5 -> {
                val linesSuggestionClickHandler: LinesSuggestionFragment.LinesSuggestionClickHandler = target as LinesSuggestionFragment.LinesSuggestionClickHandler
                // The line's server id feeds both the LINE_GROUP_ID attribute and the line detail
                // intent below.
                val serverId: com.cytadex.network.model.ServerId = (argument as SearchLineItem).serverId
                val lineDetailClickHandler: LinesSuggestionFragment = linesSuggestionClickHandler.fragment
                val eventBuilder2: AnalyticsEvent.AnalyticsEventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder2.put(AnalyticsAttributeKey.TYPE, "suggested_line")
                eventBuilder2.put(AnalyticsAttributeKey.PROVIDER, "suggestions_data_type_lines")
                eventBuilder2.put(AnalyticsAttributeKey.SOURCE, lineDetailClickHandler.getParams().location)
                eventBuilder2.putServerId(AnalyticsAttributeKey.LINE_GROUP_ID, serverId)
                eventBuilder2.putInt(AnalyticsAttributeKey.SELECTED_INDEX, lineDetailClickHandler.getParams().selectedIndex)
                lineDetailClickHandler.submitEvent(eventBuilder2.build())
                // Unlike kind 4, which checks for a null context, requireContext throws
                // IllegalStateException when the fragment is detached, and this comes after the
                // event has already been submitted.
                val context2: Context = lineDetailClickHandler.requireContext()
                MarketingEvent.Builder("smart_card_tap").track(context2)
                // The detail screen is opened with only the server id; the three trailing nulls
                // are passed as they stand.
                lineDetailClickHandler.startActivity(LineDetailActivity.createIntent(context2, serverId, null, null, null))
            }

            6 -> {
                val subscriptionsAdapter: AccountMySubscriptionActivity.SubscriptionsAdapter = target as AccountMySubscriptionActivity.SubscriptionsAdapter
                val subscription: PaymentAccountSubscription = argument as PaymentAccountSubscription
                val previousActivity: AccountMySubscriptionActivity = subscriptionsAdapter.activity
                val eventBuilder3: AnalyticsEvent.AnalyticsEventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder3.put(AnalyticsAttributeKey.TYPE, "more_info_clicked")
                // The subscription id is logged under SELECTED_TYPE, not ID.
                eventBuilder3.put(AnalyticsAttributeKey.SELECTED_TYPE, subscription.id)
                previousActivity.submitAnalyticsEvent(eventBuilder3.build())
                val detailsIntent = Intent(previousActivity, AccountSubscriptionDetailsActivity::class.java)
                // The details screen receives the subscription as an extra under the key
                // "subscription".
                detailsIntent.putExtra("subscription", subscription)
                previousActivity.startActivity(detailsIntent)
            }

            7 -> {
                val purchaseTicketConfirmedActivity: PurchaseTicketConfirmedActivity = target as PurchaseTicketConfirmedActivity
                val ticket: Ticket = argument as Ticket
                // Kind 7 leaves opening the ticket entirely to the confirmation activity.
                purchaseTicketConfirmedActivity.openTicket(ticket)
            }

            8 -> {
                val ticketDetailsActivity: TicketDetailsActivity = target as TicketDetailsActivity
                val ticketDetailsIntent = argument as Intent
                // Kind 8 starts an Intent built by the caller, so this listener does not know its
                // destination.
                ticketDetailsActivity.startActivity(ticketDetailsIntent)
            }

            9 -> {
                val source: ItineraryIntermediateLegView = target as ItineraryIntermediateLegView
                val locationDescriptor: LocationDescriptor = argument as LocationDescriptor
                // The haptic constant is passed through as it stands, before any state changes.
                v.performHapticFeedback(1)
                val resId: Int
                val event: String
                // isFavorite holds the state after the toggle: a location not yet saved gives true
                // and is added, a saved one gives false and is removed. For example, an unsaved
                // stop gives containsLocation false, so isFavorite is true, the button becomes
                // activated and the "added" toast shows.
                val isFavorite: Boolean = !source.userFavoritesManager.containsLocation(locationDescriptor)
                if (isFavorite) {
                    // Locations added here are tagged FavoriteSource.MANUAL.
                    source.userFavoritesManager.addFavoriteLocation(locationDescriptor, FavoriteSource.MANUAL, null)
                    v.setContentDescription(source.context.getString(R.string.voiceover_tripplan_favorite_location_saved))
                    resId = R.string.favorite_location_added
                    event = "add_favorite_location_from_itinerary_intermediate"
                } else {
                    // Removal passes a newly built FavoriteLocation with the same descriptor and
                    // MANUAL source rather than a stored instance.
                    source.userFavoritesManager.removeFavoriteLocation(FavoriteLocation(locationDescriptor, FavoriteSource.MANUAL, null))
                    // The content description is updated together with the state, so screen
                    // readers announce the new saved or unsaved status.
                    v.setContentDescription(source.context.getString(R.string.voiceover_tripplan_favorite_location_unsaved))
                    resId = R.string.favorite_location_removed
                    event = "remove_favorite_location_from_itinerary_intermediate"
                }
                // The activated flag is set from the new state, so the button's look follows the
                // same value that chose add or remove.
                v.setActivated(isFavorite)
                // The event name chosen above, add or remove, is wrapped by r9_2 before being
                // reported through the leg view.
                source.reportEvent(r9_2(event, 2))
                // The toast text comes from resId, which each branch set to match the action
                // taken.
                Toast.makeText(source.context, source.context.getString(resId), Toast.LENGTH_SHORT).show()
            }

            10 -> {
                val walletHomeFragment: WalletHomeFragment = target as WalletHomeFragment
                // Kind 10 starts the caller's Intent from the fragment, so the fragment's
                // lifecycle governs the launch.
                walletHomeFragment.startActivity(argument as Intent)
            }

            11 -> {
                val optionClickHandler: TripAdditionOptionSheetDialog.OptionAdapter = target as TripAdditionOptionSheetDialog.OptionAdapter
                val tripAdditionOption2: TripAdditionOptionItem = argument as TripAdditionOptionItem
                val dialog2: TripAdditionOptionSheetDialog = optionClickHandler.sheet
                // Kind 11 follows the same pattern as kind 0: callbacks registered for
                // TripAdditionOptionFragment are notified with the chosen option wrapped in a
                // ConstantSupplier, then the sheet is dismissed allowing state loss.
                dialog2.notifyCallback(TripAdditionOptionFragment::class.java, ConstantSupplier(tripAdditionOption2, 7))
                dialog2.dismissAllowingStateLoss()
            }

            12 -> {
                val serviceAlertClickHandler: ServiceAlertFragment.ServiceAlertClickHandler = target as ServiceAlertFragment.ServiceAlertClickHandler
                // The string argument serves both as the AGENCY_NAME attribute and as the account
                // handed to the intent factory.
                val twitterAccountName = argument as String
                val fragment4: ServiceAlertFragment = serviceAlertClickHandler.fragment
                val eventBuilder4 = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder4.put(AnalyticsAttributeKey.TYPE, "agency_twitter_clicked")
                eventBuilder4.put(AnalyticsAttributeKey.AGENCY_NAME, twitterAccountName)
                fragment4.submitEvent(eventBuilder4.build())
                // The intent is built from the tapped view's context together with the click
                // handler's own serverId, not the fragment's.
                fragment4.startActivity(HandleIntentFactory.createHandleIntent(v.context, serviceAlertClickHandler.serverId, twitterAccountName))
            }

            13 -> {
                val todZoneClickHandler: TodShuttleBookingFragmentBase.TodZoneClickHandler = target as TodShuttleBookingFragmentBase.TodZoneClickHandler
                val todZone: TodZone = argument as TodZone
                val fragment5: TodShuttleBookingFragmentBase = todZoneClickHandler.fragment
                val eventBuilder5: AnalyticsEvent.AnalyticsEventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder5.put(AnalyticsAttributeKey.TYPE, "continue_clicked")
                // The zone's numeric server id is logged as an int under ZONE_ID.
                eventBuilder5.putInt(AnalyticsAttributeKey.ZONE_ID, todZone.serverId.value)
                fragment5.submitEvent(eventBuilder5.build())
                // Picking a zone resets every later selection in the shared booking state. Pickup
                // time and both indices go to -1 and the selected stop to null, so choices made
                // for an earlier zone do not carry into the new one.
                val bookingInput: TodShuttleBookingState = fragment5.getBookingState()
                bookingInput.zone = todZone
                bookingInput.pickupTime = -1L
                bookingInput.selectedStop = null
                bookingInput.pickupIndex = -1
                bookingInput.dropoffIndex = -1
                // onZoneSelected runs only after the state holds the new zone and the cleared
                // fields, so it sees the updated booking.
                fragment5.onZoneSelected()
            }

            14 -> {
                val suggestionsAdapter: MotQrCodeSuggestionsFragment.SuggestionsAdapter = target as MotQrCodeSuggestionsFragment.SuggestionsAdapter
                val suggestion2: MotQrCodeSuggestion = argument as MotQrCodeSuggestion
                val fragment6: MotQrCodeSuggestionsFragment = suggestionsAdapter.fragment
                val activity: MotQrCodeActivationActivity? = fragment6.activationActivity
                // Without an attached activation activity the tap does nothing, and no analytics
                // event is sent.
                if (activity != null) {
                    val fareSuggestion: MotQrCodeStationFare? = suggestion2.stationFare
                    val motFareSuggestion: FareSuggestion? = suggestion2.fareSuggestion
                    val scannedQrCode: String? = fragment6.getQrCodeState().qrCode
                    // A station fare takes priority over a plain fare suggestion. If both are
                    // null, nothing happens.
                    if (fareSuggestion != null) {
                        val station: TransitStop = fareSuggestion.stop
                        val activationFare: MotQrCodeActivationFare = fareSuggestion.activationFare
                        val line: TransitLine = fareSuggestion.line
                        val mutableBuilder: AnalyticsEvent.AnalyticsEventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        mutableBuilder.put(AnalyticsAttributeKey.TYPE, "mot_suggestion_clicked")
                        mutableBuilder.putServerId(AnalyticsAttributeKey.ID, activationFare.fare.id)
                        mutableBuilder.putServerId(AnalyticsAttributeKey.ITEM_ID, activationFare.station.info.id)
                        mutableBuilder.putServerId(AnalyticsAttributeKey.LINE_GROUP_ID, line.group().id)
                        mutableBuilder.putServerId(AnalyticsAttributeKey.LINE_ID, line.id)
                        mutableBuilder.putServerId(AnalyticsAttributeKey.TO_STOP, station.id)
                        // Only the station path logs the target stop and distance, since the plain
                        // fare path has no stop.
                        mutableBuilder.putDouble(AnalyticsAttributeKey.DISTANCE, fareSuggestion.distance)
                        mutableBuilder.putOptionalServerId(AnalyticsAttributeKey.PREDICTED_LINE_ID, fragment6.getQrCodeState().predictedLineId())
                        // The scanned QR code may be null and is passed to putString as it is.
                        mutableBuilder.putString(AnalyticsAttributeKey.QR_CODE, scannedQrCode)
                        fragment6.submitEvent(mutableBuilder.build())
                        // The activation task is submitted to the SINGLE executor with the line
                        // and stop ids. The returned Task is not awaited, so onFareSelected below
                        // runs right after submission.
                        Tasks.call(CytadexExecutors.SINGLE, MotQrCodeActivationTask(MotQrCodeActivator.instance, activity, line.id, station.id))
                        // The trailing false is passed as it stands, and the station's id is the
                        // selected stop.
                        activity.onFareSelected(activationFare, line, station.id, false)
                    } else if (motFareSuggestion != null) {
                        val activationFare2: MotQrCodeActivationFare = motFareSuggestion.activationFare
                        val line2: TransitLine = motFareSuggestion.line
                        val fareBuilder: AnalyticsEvent.AnalyticsEventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        fareBuilder.put(AnalyticsAttributeKey.TYPE, "mot_suggestion_clicked")
                        fareBuilder.putServerId(AnalyticsAttributeKey.ID, activationFare2.fare.id)
                        fareBuilder.putServerId(AnalyticsAttributeKey.ITEM_ID, activationFare2.station.info.id)
                        fareBuilder.putServerId(AnalyticsAttributeKey.LINE_GROUP_ID, line2.group().id)
                        fareBuilder.putServerId(AnalyticsAttributeKey.LINE_ID, line2.id)
                        fareBuilder.putOptionalServerId(AnalyticsAttributeKey.PREDICTED_LINE_ID, fragment6.getQrCodeState().predictedLineId())
                        fareBuilder.putString(AnalyticsAttributeKey.QR_CODE, scannedQrCode)
                        fragment6.submitEvent(fareBuilder.build())
                        // The plain fare path submits the activation task with a null stop id,
                        // matching the null stop passed to onFareSelected.
                        Tasks.call(CytadexExecutors.SINGLE, MotQrCodeActivationTask(MotQrCodeActivator.instance, activity, line2.id, null))
                        activity.onFareSelected(activationFare2, line2, null, false)
                    }
                }
            }

            else -> {
                // Any kind other than 0 to 14 reaches this branch, which expects a SingleLegCard
                // and a MultiTransitLinesLeg.
                val singleLegCard: SingleLegCard = target as SingleLegCard
                val multiTransitLinesLeg: MultiTransitLinesLeg = argument as MultiTransitLinesLeg
                // Without a listener on the card the tap is ignored.
                val onLineViewClickListener: SingleLegCard.OnLineViewClickListener? = singleLegCard.listener
                if (onLineViewClickListener != null) {
                    // The listener is cast to ItineraryStepsBaseActivity, so any other
                    // implementation of OnLineViewClickListener throws ClassCastException here.
                    val activity: ItineraryStepsBaseActivity = onLineViewClickListener as ItineraryStepsBaseActivity
                    val builder: AnalyticsEvent.AnalyticsEventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    builder.put(AnalyticsAttributeKey.TYPE, "change_line_clicked")
                    // The number of alternative lines in the leg is logged. For example, a leg
                    // offering three lines records 3.
                    builder.putInt(AnalyticsAttributeKey.NUM_OF_ALTERNATIVES, multiTransitLinesLeg.lines.size)
                    activity.submitAnalyticsEvent(builder.build())
                    val arguments = Bundle()
                    // The leg goes to the dialog as a Parcelable argument under
                    // "multiTransitLinesLeg", so it survives the dialog being recreated.
                    arguments.putParcelable("multiTransitLinesLeg", multiTransitLinesLeg)
                    val primaryTransitLegDialog = PrimaryTransitLegDialogFragment()
                    primaryTransitLegDialog.setArguments(arguments)
                    // The dialog is shown on the activity's support fragment manager under a fixed
                    // tag.
                    primaryTransitLegDialog.show(activity.supportFragmentManager, "choose_primary_transit_leg_dialog_tag")
                }
            }
        }
    }
}
