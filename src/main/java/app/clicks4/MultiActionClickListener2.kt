/*
 * A single View.OnClickListener serves many screens: the integer kind picks a branch in onClick,
 * which casts host and payload to the types that branch expects, usually records a button-click
 * analytics event, and then opens a screen, shows a dialog or calls a method on the host. The
 * three fields are set once by a constructor and never change, so a given listener instance always
 * runs the same branch. If kind does not match the runtime types of host or payload, the cast in
 * that branch throws at click time, not at construction. Any kind outside 0 to 12 falls to the
 * else branch, which expects an ItineraryLegsFragment and a TripPlanSnapshot.
 */
package app.clicks4

import analyticshelpers.AnalyticsHelpers
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ads.MultiCallbackHandler
import com.braze.models.cards.Card
import com.google.common.collect.Sets
import com.cytadex.CytadexApplication
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.ApplicationProvider
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ads.CytadexAdView
import com.cytadex.app.home.dashboard.contentcardsection.ContentCardPromotionSection
import com.cytadex.app.home.dashboard.contentcardsection.ContentCardPromotionSectionViewModel
import com.cytadex.app.itinerary2.ItineraryActivity2
import com.cytadex.app.map.DocklessVehicleBottomSheetDialog
import com.cytadex.app.mot.purchase.MotStationActivationAbstractActivity
import com.cytadex.app.suggestedroutes.MaxWalkingTimePickerDialog
import com.cytadex.app.suggestedroutes.SuggestRoutesActivity
import com.cytadex.app.suggestedroutes.TripPlanWalkingPrefActivity
import com.cytadex.app.tod.wallet.TodRideActiveWalletView
import com.cytadex.app.tripplanner.TripPlannerActivity
import com.cytadex.app.wallet.widget.WalletContentCardWidget
import com.cytadex.braze.BrazeManager
import com.cytadex.braze.contentcards.WalletTabContentCard
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.extension.recordEventInContext
import com.cytadex.extension.recordEventInFragment
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.map.collections.category.types.BicycleStationMetadata
import com.cytadex.fentetix.ride.FenteTixVehicleCondition
import com.cytadex.suggestedroutes.TripPlanParams
import com.cytadex.ticketing.activation.TicketActivationDialog
import com.cytadex.ticketing.purchase.fare.PurchaseTicketsConfirmedActivity
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.validation.receipt.wetech.WeTechReceipt
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptFragment
import com.cytadex.transit.LocationDescriptor
import deeplinks.DeepLinkUris
import itinerarylegs.ItineraryLegsFragment
import app.util3.ActivityLauncher
import micromobilitysteps.FenteTixConfirmationStepFragment
import openapp.OpenAppDialogFragment
import resourceids.CommonStringIds
import app.resources9.WalletTicketHelper
import app.analytics2.AnalyticsEvent
import tripplan.TripPlanSnapshot
import app.tripplanner.prefs.TripPlannerPrefs

class MultiActionClickListener2 : View.OnClickListener {

    /**
     * Picks the branch in onClick; 0 to 12 each have their own branch and every other value runs
     * the else branch.
     */
    val kind: Int
    /**
     * The object the branch acts on, such as a dialog, fragment, activity, view, adapter or plain
     * Context; its required type depends entirely on kind.
     */
    val host: Any
    /**
     * Declared nullable, but every branch casts it with a non-null as, so a null payload fails at
     * click time in any branch.
     */
    val payload: Any?

    constructor(kind: Int, host: Any, payload: Any?) {
        this.kind = kind
        this.host = host
        this.payload = payload
    }

    /**
     * Fixes kind to 10, so the resulting listener always takes the branch that logs the click and
     * launches intent from context.
     */
    constructor(adView: CytadexAdView, context: Context, intent: Intent) {
        kind = 10
        host = context
        payload = intent
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = host as BikeStationDialog
                val metadata = payload as BicycleStationMetadata
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "get_directions_bikes_clicked")
                val event = builder.build()
                // The event is reported before any navigation, so the click is counted even when
                // the context is null or no directions URI can be built.
                ApplicationProvider.from(dialog.requireContext(), CytadexApplication::class.java)
                    .analyticsFlowTracker.report(AnalyticsFlowKey.POPUP, event)
                val context = dialog.context
                // A dialog that is not attached has no context; then nothing is launched and the
                // dialog stays open.
                if (context != null) {
                    val uri = DeepLinkUris.createDirectionsUri(metadata.location)
                    // If createDirectionsUri yields null, the click ends after the analytics
                    // report, with no navigation and no dismissal.
                    if (uri != null) {
                        // Prefer handling the link inside this app, otherwise let the user pick a handler
                        val intent = Intent()
                        intent.data = uri
                        intent.setPackage(context.packageName)
                        // With the package set to this app, resolveActivity returns non-null only
                        // if one of this app's own activities accepts the URI.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            dialog.startActivity(intent)
                            dialog.dismissAllowingStateLoss()
                        } else {
                            // The package must be cleared before building the chooser; otherwise
                            // the chooser would again be limited to this app, which has just
                            // failed to resolve the URI.
                            intent.setPackage(null)
                            dialog.startActivity(
                                Intent.createChooser(
                                    intent,
                                    context.getString(CommonStringIds.open_file_chooser)
                                )
                            )
                            // The dialog is dismissed on both paths, and always after the start
                            // call.
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }
            1 -> {
                val fragment = host as ContentCardPromotionSection
                val state = payload as ContentCardPromotionSectionViewModel.UiState.Card
                // Resolves the lazily created view model before the click is logged
                fragment.viewModel.value
                // getCard can return null, for example for an unknown id; then logClick is
                // skipped, but the analytics event and navigation still run.
                val card: Card? = BrazeManager.get().contentCards.getCard(state.cardId)
                card?.logClick()
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "dashboard_section_content_card_clicked")
                builder.putString(AnalyticsAttributeKey.SOURCE, state.source)
                // The campaign is optional on the state, so putOptionalString is used, while
                // source is always written.
                builder.putOptionalString(AnalyticsAttributeKey.CAMPAIGN, state.campaign)
                recordEventInFragment(fragment, builder.build())
                // Navigation uses the intent carried by the UI state, not one built here.
                fragment.startActivity(state.intent)
            }
            2 -> {
                val dialog = host as DocklessVehicleBottomSheetDialog
                // Same resolve-or-chooser flow as kind 0, but the coordinate is wrapped with
                // LocationDescriptor.fromLatLon, analytics goes through the dialog, and the
                // chooser title comes from StringResourceIds.
                val location = payload as LatLonE6
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "location_clicked")
                dialog.submitAnalyticsEvent(builder.build())
                val context = dialog.context
                if (context != null) {
                    val uri = DeepLinkUris.createDirectionsUri(LocationDescriptor.fromLatLon(location))
                    if (uri != null) {
                        // Prefer handling the link inside this app, otherwise let the user pick a handler
                        val intent = Intent()
                        intent.data = uri
                        intent.setPackage(context.packageName)
                        if (intent.resolveActivity(context.packageManager) != null) {
                            dialog.startActivity(intent)
                            dialog.dismissAllowingStateLoss()
                        } else {
                            intent.setPackage(null)
                            dialog.startActivity(
                                Intent.createChooser(
                                    intent,
                                    context.getString(StringResourceIds.open_file_chooser)
                                )
                            )
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }
            3 -> {
                val activity = host as MotStationActivationAbstractActivity
                val stationProviderId = payload as String
                // No analytics is recorded in this branch; the station id is passed straight to
                // the activity.
                activity.onStationSelected(stationProviderId)
            }
            4 -> {
                val activity = host as TripPlanWalkingPrefActivity
                val prefs = payload as TripPlannerPrefs
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "trip_plan_max_walking_time_clicked")
                activity.reportEvent(builder.build())
                // The current max walking time must appear in walkingTimeValues, because its index
                // selects the label; if it is at index 2 in the values, the label at index 2
                // becomes selectedValue.
                val selectedValue =
                    activity.walkingTimeLabels.get(
                        activity.walkingTimeValues.indexOf(prefs.current().maxWalkingTime)
                    ) as String
                // The bundle starts with a tag entry, and the title, values, selectedValue and
                // both button texts are added to it before it becomes the dialog's arguments.
                val args = MultiCallbackHandler.bundleOf(
                    "tag", "max_walking_time_picker_dialog"
                )
                args.putCharSequence(
                    "title",
                    activity.getText(StringResourceIds.walk_options_max_time_picker)
                )
                // All labels are passed as an array, so the dialog's choices line up by index with
                // walkingTimeLabels.
                args.putStringArray("values", activity.walkingTimeLabels.toTypedArray())
                args.putString("selectedValue", selectedValue)
                args.putCharSequence(
                    "positiveButton",
                    activity.getText(StringResourceIds.action_done)
                )
                args.putCharSequence(
                    "negativeButton",
                    activity.getText(StringResourceIds.action_reset)
                )
                val dialog = MaxWalkingTimePickerDialog()
                dialog.setArguments(args)
                // The fragment-manager tag is the same string as the tag stored in the arguments.
                dialog.show(
                    activity.getSupportFragmentManager(),
                    "max_walking_time_picker_dialog"
                )
            }
            5 -> {
                val view = host as TodRideActiveWalletView
                val itinerary = payload as Itinerary
                // The set holding 6 and 5 goes to createIntent as the leg layouts to hide; the two
                // boolean arguments are passed as fixed values.
                val legLayoutsToHide = Sets.newHashSet(6, 5)
                // The itinerary screen is started from the wallet view's own context through
                // ActivityLauncher.
                ActivityLauncher.startActivity(
                    view.context,
                    ItineraryActivity2.ItineraryIntentFactory.createIntent(
                        view.context,
                        itinerary,
                        false,
                        legLayoutsToHide,
                        true
                    )
                )
            }
            6 -> {
                val view = host as WalletContentCardWidget
                val state = payload as WalletTabContentCard
                // Resolves the lazily created view model before the click is logged
                view.viewModel.value
                // Mirrors kind 1: a missing card only skips logClick; analytics with source and
                // optional campaign and the state's intent still run.
                val card: Card? = BrazeManager.get().contentCards.getCard(state.cardId)
                card?.logClick()
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "payments_tab_content_card_clicked")
                builder.putString(AnalyticsAttributeKey.SOURCE, state.source)
                builder.putOptionalString(AnalyticsAttributeKey.CAMPAIGN, state.campaign)
                recordEventInFragment(view, builder.build())
                view.startActivity(state.intent)
            }
            7 -> {
                val adapter = host as PurchaseTicketsConfirmedActivity.TicketsAdapter
                val ticket = payload as Ticket
                // The adapter does not handle activation itself; it forwards the ticket to its
                // owning activity.
                val activity = adapter.activity
                activity.activateTicket(ticket)
            }
            8 -> {
                val fragment = host as WeTechTicketReceiptFragment
                val receipt = payload as WeTechReceipt
                val analytics = fragment.analytics
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "view_ticket_details_clicked")
                // The provider is written as an integer attribute before the builder is handed on
                // with the ID key, the ticket id value and the fragment's analytics.
                builder.putInt(AnalyticsAttributeKey.PROVIDER, receipt.ticketId.provider)
                val ticketId = receipt.ticketId
                AnalyticsHelpers.putBuildAndSubmit(
                    builder,
                    AnalyticsAttributeKey.ID,
                    ticketId.value,
                    "build(...)",
                    analytics
                )
                // The details intent is built from the same ticketId that was logged, with null as
                // the third argument.
                fragment.startActivity(
                    WalletTicketHelper.createTicketDetailsIntent(
                        fragment.requireContext(),
                        ticketId,
                        null
                    )
                )
            }
            9 -> {
                val fragment = host as OpenAppDialogFragment
                val context = payload as Context
                // handleAction runs with the payload context, and only afterwards is the dialog
                // dismissed, with state loss allowed.
                fragment.handleAction(context, "download_app")
                fragment.dismissAllowingStateLoss()
            }
            10 -> {
                // Both values come from the secondary constructor: host is the Context and payload
                // the Intent to launch.
                val context = host as Context
                val intent = payload as Intent
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "go_ad_free_clicked")
                recordEventInContext(context, builder.build())
                ActivityLauncher.startActivity(
                    context, intent
                )
            }
            11 -> {
                val fragment = host as FenteTixConfirmationStepFragment
                val condition = payload as FenteTixVehicleCondition
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "secondary_action_clicked")
                // The fragment's current selection type is recorded alongside the click type.
                builder.putString(AnalyticsAttributeKey.SELECTED_TYPE, fragment.selection.type)
                fragment.logEvent(builder.build())

                // The VIEW intent is launched with the clicked view's context, not the fragment's.
                val uri = Uri.parse(condition.uri)
                if (uri != null) {
                    ActivityLauncher.startActivity(
                        v.context, Intent(
                            "android.intent.action.VIEW", uri
                        )
                    )
                }
            }
            12 -> {
                val dialog = host as TicketActivationDialog
                val ticket = payload as Ticket
                // No analytics here; the chosen ticket goes straight to the dialog.
                dialog.onTicketSelected(ticket)
            }
            else -> {
                val fragment = host as ItineraryLegsFragment
                val snapshot = payload as TripPlanSnapshot
                // This local host shadows the listener's host field, so from here on host means
                // the fragment's legsHost, which receives the analytics event and starts the
                // activity.
                val host = fragment.legsHost
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "view_all_routes_clicked")
                host.trackEvent(builder.build())
                val context = host.requireContext()
                // Origin, destination, time, options and preferences are copied from the snapshot,
                // so the trip planner reopens with the same query.
                val paramsBuilder = TripPlanParams.Builder()
                paramsBuilder.origin = snapshot.origin
                paramsBuilder.destination = snapshot.destination
                paramsBuilder.time = snapshot.time
                paramsBuilder.options = snapshot.options
                paramsBuilder.setPreferences(snapshot.preferences)
                val tripPlanParams = paramsBuilder.build()
                // The trip planner intent targets SuggestRoutesActivity and is started from
                // legsHost using that host's context.
                host.startActivity(
                    TripPlannerActivity.newTripPlanIntent(
                        context, SuggestRoutesActivity::class.java, tripPlanParams, true
                    )
                )
            }
        }
    }
}
