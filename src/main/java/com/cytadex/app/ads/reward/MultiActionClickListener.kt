/*
 * One click listener serves many screens: the integer actionId picks a branch, and that branch
 * casts the untyped target and data to the types it expects. A wrong pairing therefore throws
 * ClassCastException only when the view is clicked, not when the listener is built. Most branches
 * first submit a BUTTON_CLICK analytics event with a TYPE string. They then open an activity or
 * dialog, or pass the click on to a callback held by the target. The secondary constructor always
 * selects branch 9, and any id outside 0 to 18 falls through to the taxi branch at the end.
 */
package com.cytadex.app.ads.reward

import adcallbacks.RewardedAdContentCallback
import adloading.LoadedAd
import alerts.AlertDialogFragment
import app.analytics2.AnalyticsEvent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.textfield.v_2
import com.belsavik.justride.sdk.AndroidJustRideSdk
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketActivity
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketScreenConfiguration
import com.cytadex.CytadexApplication
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AppLayouts
import com.cytadex.app.ads.CytadexBannerAdView
import com.cytadex.app.home.dashboard.PackageSection
import com.cytadex.app.itinerary.ItineraryStepsBaseActivity
import com.cytadex.app.itinerary.view.SingleLegCard
import com.cytadex.app.linedetail.ui.LineDetailFragment
import com.cytadex.app.map.DocklessVehicleBottomSheetDialog
import com.cytadex.app.reports.service.ReportEntityType
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.app.suggestedroutes.SuggestedRoutesDelegationSearchLocationCallback
import com.cytadex.app.taxi.TaxiOrder
import com.cytadex.app.taxi.providers.TaxiAppInfo
import com.cytadex.app.taxi.providers.TaxiProvider
import com.cytadex.app.taxi.providers.TaxiProvidersManager
import com.cytadex.app.wallet.widget.ArrivaMyWalletWidget
import com.cytadex.commons.utils.AppDeepLink
import com.cytadex.commons.utils.UiUtils
import com.cytadex.extension.AnalyticsExtensions
import com.cytadex.core.model.image.Image
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.TaxiLeg
import com.cytadex.payment.account.additionalpassengers.PaymentAccountAdditionalPassengersFragment
import com.cytadex.payment.account.creditcard.PaymentCreditCardActivity
import com.cytadex.payment.account.external.management.ExternalPaymentAccountActivity
import com.cytadex.payment.account.model.PaymentAccountProfile
import com.cytadex.payment.account.profile.PaymentAccountEditProfileActivity
import com.cytadex.payment.clearance.CreditCardRequest
import com.cytadex.payment.contacts.PaymentAccountContactDetailsActivity
import com.cytadex.payment.contacts.model.PaymentAccountContactSettings
import com.cytadex.payment.registration.steps.cc.CreditCardInstructions
import com.cytadex.search.SearchLocationActivity
import com.cytadex.ticketing.activation.ActivationOptionsBottomSheet
import com.cytadex.ticketing.activation.TicketActivationDialog
import com.cytadex.ticketing.activation.TicketActivationOption
import com.cytadex.ticketing.purchase.filter.QuareLin
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOption
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOptionItem
import com.cytadex.ticketing.quickpurchase.QuickPurchaseSelectionActivity
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseDisclaimer
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptFragment
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptViewModel
import com.cytadex.ticketing.vouchers.ReservedVoucher
import com.cytadex.ticketing.vouchers.VoucherDetailsActivity
import com.cytadex.ticketing.vouchers.VoucherManagementActivity
import com.cytadex.transit.TransitLine
import com.cytadex.view.dialogs.DropDownListPopup
import app.transit.linedetail.LineStopsAdapter
import logging.Logger
import app.crypto.adapters.MotActivationFragment
import paymentcontacts.ContactSettingsFactory
import paymentresources.PaymentStrings
import quarelin.QuareLinIndicatorAdapter
import reports.ReportCategoryListDialog
import app.lines.selection.LineOrStopSelectionDialog
import stopfilters.FilterItemClickListener
import stopfilters.TextDropDownAdapter
import ticketui.EarnedRewardListener
import ticketui.UniversalTicketItem
import transitmodel.LineStop
import app.ticketing.addition.TripAdditionOptionFragment
import app.ticketing.addition.TripAdditionOptionSheetDialog
import utils.IntentHelper
import utils.PackageHelper
import app.util3.Preconditions2

/**
 * Click listener shared by several screens; [actionId] selects the action performed on [target] with [data].
 */
class MultiActionClickListener(val actionId: Int, val target: Any?, val data: Any?) : View.OnClickListener {

    // Used by the banner ad's "go ad free" button.
    constructor(view: CytadexBannerAdView, context: Context, intent: Intent) : this(9, context, intent)

    /**
     * The View argument is nullable, but branches 2 and 6 take a context from it with non-null
     * casts, so those branches need a real view or they throw. Every other branch ignores the
     * view.
     */
    override fun onClick(v: View?) {
        // The else branch is not a default no-op: every id outside 0..18, including negative ids,
        // runs the taxi-order code.
        when (this.actionId) {
            0 -> {
                val activity = this.target as AbstractRewardOfferActivity
                val offer = this.data as LoadedAd
                Logger.debug(activity.logTag, "onRewardOfferClick")
                val manager: RewardOfferManager = activity.rewardManager
                // The acceptance time is written as epoch milliseconds into the manager's
                // preferences before the ad is shown, so it is recorded even if showing fails
                // afterwards.
                manager.acceptedTimePref.set(manager.getPreferences(activity), System.currentTimeMillis())
                activity.reportRewardEvent("ad_reward_accepted", offer)
                val application = activity.application as CytadexApplication<*, *, *>
                val ad = offer.ad as RewardedAd
                // The full-screen content callback is set before show(), so the ad's full-screen
                // events for this showing reach it; it gets the application, the activity, the
                // manager's config and the offer.
                ad.fullScreenContentCallback =
                    RewardedAdContentCallback(application, activity, activity.rewardManager.config, offer)
                ad.show(activity, EarnedRewardListener(3, activity, offer))
            }
            1 -> {
                (this.target as PackageSection).onClick(this.data as Intent)
            }
            2 -> {
                // Both the analytics event and the link launch go through the dialog and the view
                // context; the dialog is not dismissed here.
                val dialog = this.target as DocklessVehicleBottomSheetDialog
                val link = this.data as AppDeepLink
                // If v is null, this cast to non-null Context throws before any event is sent.
                val context: Context = v?.context as Context
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.setString(AnalyticsAttributeKey.TYPE, "open_app")
                dialog.submit(builder.build())
                link.launch(context)
            }
            3 -> {
                // Despite the variable name, the target is the wallet widget; events go through
                // submitFragmentEvent, and the activity is started from it.
                val fragment = this.target as ArrivaMyWalletWidget
                val view = this.data as View
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.setString(AnalyticsAttributeKey.TYPE, "arriva_wallet_plan_trip_clicked")
                AnalyticsExtensions.submitFragmentEvent(fragment, builder.build())
                // The intent is built with the context of the view passed in data, and the source
                // string tags where the search was opened from; the false flag is passed to the
                // suggested-routes callback as is.
                fragment.startActivity(
                    SearchLocationActivity.createIntent(
                        view.context,
                        SuggestedRoutesDelegationSearchLocationCallback(false),
                        "search_location_source_arriva_empty_state",
                        SearchLocationActivity::class.java
                    )
                )
            }
            4 -> {
                // The activity serves as both the analytics context and the launcher, so the
                // add-card screen is started from it directly.
                val context: Context = this.target as ExternalPaymentAccountActivity
                val instructions = this.data as CreditCardInstructions
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.setString(AnalyticsAttributeKey.TYPE, "payment_method_add_clicked")
                AnalyticsExtensions.submitContextEvent(context, builder.build())
                // The credit-card screen is opened in ADD mode, using the payment context from the
                // instructions, with the add title and subtitle strings; the true flag is passed
                // as is.
                context.startActivity(
                    PaymentCreditCardActivity.createIntent(
                        context,
                        instructions.paymentContext,
                        instructions,
                        CreditCardRequest.Action.ADD,
                        true,
                        PaymentStrings.payment_my_account_add_title,
                        PaymentStrings.payment_my_account_add_subtitle
                    )
                )
            }
            5 -> {
                val activity = this.target as QuickPurchaseSelectionActivity
                val disclaimer = this.data as QuickPurchaseDisclaimer
                Preconditions2.checkNotNull(activity.resources, "resources")
                // The dialog arguments are built key by key: each present disclaimer field is
                // stored, and each null field has its key removed, so the dialog only receives the
                // fields that are set.
                val bundle = Bundle()
                val image: Image? = disclaimer.image
                bundle.remove("imageResId")
                if (image == null) {
                    bundle.remove("image")
                } else {
                    // adjustImageBounds is written only when there is an image, set to false next
                    // to it.
                    bundle.putBoolean("adjustImageBounds", false)
                    bundle.putParcelable("image", image)
                }
                val title: String? = disclaimer.title
                if (title == null) {
                    bundle.remove("title")
                } else {
                    bundle.putCharSequence("title", title)
                }
                val message: String? = disclaimer.message
                if (message == null) {
                    bundle.remove("message")
                } else {
                    bundle.putCharSequence("message", message)
                }
                val positiveButton: String? = disclaimer.positiveButton
                if (positiveButton == null) {
                    bundle.remove("positiveButton")
                } else {
                    bundle.putCharSequence("positiveButton", positiveButton)
                }
                // No negative or neutral button text is placed in the bundle, so of the button
                // keys only positiveButton can be set for this dialog.
                val dialog = AlertDialogFragment()
                bundle.getCharSequence("positiveButton")
                bundle.getCharSequence("negativeButton")
                bundle.getCharSequence("neutralButton")
                dialog.arguments = bundle
                // The tag quick_purchase_disclaimer is how this dialog can later be found in the
                // activity's support fragment manager.
                dialog.show(activity.supportFragmentManager, "quick_purchase_disclaimer")
            }
            6 -> {
                val activity = this.target as TicketDetailsActivity
                val item = this.data as UniversalTicketItem
                // This requires a non-null view; a null v makes the cast throw.
                val context = (v as View).context
                val ticketRef = item.ticketRef
                // The SDK instance is looked up by the ticket reference's sdkName, and the ticket
                // screen opens for that reference's ticketId with a default screen configuration.
                val intent = UniversalTicketActivity.getIntent(
                    AndroidJustRideSdk.getInstance(ticketRef.sdkName),
                    context,
                    ticketRef.ticketId,
                    UniversalTicketScreenConfiguration()
                )
                // The result returns to TicketDetailsActivity under request code 1546. If no
                // activity can handle the intent, the error is logged and the click has no other
                // effect.
                try {
                    activity.startActivityForResult(intent, 1546, null)
                } catch (e: ActivityNotFoundException) {
                    Logger.error("IntentUtils", e, "No activity found for intent: %s", intent)
                }
            }
            // The data must be the Activatable receipt state; only its ticket is passed on, with
            // the activate_ticket_clicked action name and a null third argument.
            7 -> {
                (this.target as WeTechTicketReceiptFragment).onTicketAction(
                    (this.data as WeTechTicketReceiptViewModel.ReceiptState.Activatable).ticket,
                    "activate_ticket_clicked",
                    null
                )
            }
            8 -> {
                val activity = this.target as VoucherManagementActivity
                val voucher = this.data as ReservedVoucher
                v_2.g(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK),
                    AnalyticsAttributeKey.TYPE,
                    "voucher_clicked",
                    "build(...)",
                    activity.eventTracker
                )
                val intent = Intent(activity, VoucherDetailsActivity::class.java)
                // putExtra accepts the voucher only because ReservedVoucher is Parcelable or
                // Serializable; the details screen reads it back under the key voucher.
                intent.putExtra("voucher", voucher)
                activity.startActivity(intent)
            }
            9 -> {
                // This is the branch the banner-ad constructor selects; target and data are the
                // context and intent given there.
                val context: Context = this.target as Context
                val intent: Intent = this.data as Intent
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.setString(AnalyticsAttributeKey.TYPE, "go_ad_free_clicked")
                AnalyticsExtensions.submitContextEvent(context, builder.build())
                // The event is submitted before the intent is started, so the click is counted
                // whatever happens when it starts.
                IntentHelper.startActivity(context, intent)
            }
            10 -> {
                val fragment = this.target as PaymentAccountAdditionalPassengersFragment
                val contactId = this.data as String
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.setString(AnalyticsAttributeKey.TYPE, "payment_account_additional_passengers_clicked")
                fragment.submit(builder.build())
                // The contact screen is set up for additional passengers from the clicked
                // contactId, with null as the second argument.
                val settings: PaymentAccountContactSettings =
                    ContactSettingsFactory.createAdditionalPassengersContactSettings(contactId, null)
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                val context: Context = fragment.requireContext()
                fragment.startActivity(PaymentAccountContactDetailsActivity.Companion.createIntent(context, settings))
            }
            11 -> {
                val adapter = this.target as QuareLinIndicatorAdapter
                val filter = this.data as QuareLin
                // If no filter callback is set on the adapter, the click does nothing.
                adapter.onFilterClick?.invoke(filter)
            }
            12 -> {
                val obj: LineStopsAdapter = target as LineStopsAdapter
                val holder: LineStop = data as LineStop
                // Without a listener the stop click is dropped; if a listener is set, it must be a
                // LineDetailFragment or the cast fails. The true flag is passed through.
                val listener = obj.listener
                if (listener != null) {
                    (listener as LineDetailFragment).onStopClicked(holder, true)
                }
            }
            13 -> {
                val obj: TripAdditionOptionFragment = target as TripAdditionOptionFragment
                val tripAdditionOptionItem: TripAdditionOptionItem = data as TripAdditionOptionItem
                val addition: TripAdditionOption = obj.option
                // The dialog reads the option under tripAddition and the clicked item under
                // selectedItem.
                val args = Bundle().also {
                    it.putParcelable("tripAddition", addition)
                    it.putParcelable("selectedItem", tripAdditionOptionItem)
                }
                TripAdditionOptionSheetDialog().also {
                    it.arguments = args
                    // Showing through the fragment's child fragment manager ties the picker dialog
                    // to this fragment's lifecycle.
                    it.show(obj.childFragmentManager, "trip_addition_picker_dialog_fragment")
                }
            }
            14 -> {
                val f: MotActivationFragment = target as MotActivationFragment
                val profile: PaymentAccountProfile = data as PaymentAccountProfile

                // requireContext throws if the fragment is detached; the edit screen is opened for
                // the profile's payment profile id, with both optional arguments null.
                val context: Context = f.requireContext()
                val id = profile.paymentProfile.id

                f.startActivity(PaymentAccountEditProfileActivity.createEditIntent(context, id, null, null))
            }
            15 -> {
                val dialog: LineOrStopSelectionDialog = target as LineOrStopSelectionDialog
                val transitLine: TransitLine = data as TransitLine

                // The report dialog is shown in the hosting activity's fragment manager rather
                // than this dialog's own, so it is not removed along with the selection dialog
                // dismissed just after. It gets the LINE entity type, the line's serverId and 0.
                ReportCategoryListDialog
                    .newInstance(
                        ReportEntityType.LINE,
                        transitLine.serverId,
                        0
                    ).show(dialog.requireActivity().supportFragmentManager, "ReportCategoryListDialog")
                // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
                // after the activity has saved its state.
                dialog.dismissAllowingStateLoss()
            }
            16 -> {
                val fragment: TicketActivationDialog = target as TicketActivationDialog
                val ticket: Ticket = data as Ticket
                fragment.activateTicket(ticket)
            }
            17 -> {
                val adapter = target as ActivationOptionsBottomSheet.OptionsAdapter
                val option: TicketActivationOption = data as TicketActivationOption
                // The adapter's outer bottom sheet is used for the analytics event, the callback
                // and the dismissal.
                val outer: ActivationOptionsBottomSheet = adapter.outer
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.setString(AnalyticsAttributeKey.TYPE, "ticket_activation_area_selected")
                // The event records both the option id (SELECTED_ID) and its label
                // (SELECTED_ITEM).
                builder.setString(AnalyticsAttributeKey.SELECTED_ID, option.id)
                builder.setValue(AnalyticsAttributeKey.SELECTED_ITEM, option.label)
                AnalyticsExtensions.submitFragmentEvent(outer, builder.build())
                // Listeners are called while the sheet is still showing; the dismissal comes only
                // after every OptionSelectionListener has been notified.
                outer.notifyCallback(ActivationOptionsBottomSheet.OptionSelectionListener::class.java) { listener ->
                    listener.onOptionSelected(outer, option)
                }
                outer.dismissAllowingStateLoss()
            }
            18 -> {
                val activity = target as StopDetailActivity
                // The list is unchecked, with element type star; its items go to both the dropdown
                // adapter and the item click listener, so both see the same positions.
                val list = data as ArrayList<*>
                val popup = DropDownListPopup(activity)
                // The same layout is passed for the item view and the dropdown view.
                val itemLayout = AppLayouts.spinner_text_item_dropdown
                popup.setAdapter(TextDropDownAdapter(activity, itemLayout, itemLayout, list))
                popup.isModal = true
                popup.anchorView = activity.filterAnchorView
                // The popup is modal and sits 11 dp below the activity's filter anchor view, with
                // dp converted to pixels using the activity's resources.
                popup.verticalOffset = UiUtils.dpToPx(activity.resources, 11.0f)
                popup.setOnItemClickListener(FilterItemClickListener(activity, popup, list))
                popup.show()
            }
            else -> {
                val card: SingleLegCard = target as SingleLegCard
                val leg: Leg = data as Leg

                // Without a listener, clicks on the card are ignored. When a listener is set, it
                // must be an ItineraryStepsBaseActivity and the leg must be a TaxiLeg, or the
                // casts throw.
                val listener = card.listener
                if (listener != null) {
                    val singleLeg: TaxiLeg = leg as TaxiLeg

                    val activity = listener as ItineraryStepsBaseActivity

                    // The provider manager comes from the activity's getSystemService under the
                    // name taxi_providers_manager, and the provider is looked up by the leg's
                    // providerId.
                    val taxiProvider: TaxiProvider? =
                        (activity.getSystemService("taxi_providers_manager") as TaxiProvidersManager)
                            .getProvider(singleLeg.providerId)
                    // For an unknown provider id, nothing happens: no analytics and no order.
                    if (taxiProvider != null) {
                        val appInfo: TaxiAppInfo = taxiProvider.appInfo

                        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.TAXI_CLICKED)
                        builder.setString(AnalyticsAttributeKey.PROVIDER, taxiProvider.name)
                        // The event records whether the provider's app package is installed,
                        // checked before the order is launched.
                        builder.setBoolean(
                            AnalyticsAttributeKey.TAXI_APP_INSTALLED,
                            PackageHelper.isAppInstalled(activity, appInfo.packageName)
                        )
                        activity.submit(builder.build())

                        val order = TaxiOrder(
                            TaxiOrder.Source.TRIP_PLAN,
                            singleLeg.origin,
                            singleLeg.destination,
                            singleLeg.orderParams
                        )
                        // itineraryId is null when the activity has no itinerary; it is still
                        // passed to the order launcher.
                        val itineraryId: String? = activity.itinerary?.id

                        // The order carries the TRIP_PLAN source, the leg's origin, destination
                        // and order parameters, and is launched through the provider's app info.
                        appInfo.getOrderLauncher().launchOrder(activity, taxiProvider, order, itineraryId)
                    }
                }
            }
        }
    }
}
