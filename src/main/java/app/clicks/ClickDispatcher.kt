/*
 * Routes a view click to one of many screen-specific actions, chosen by an integer kind that is
 * set when the listener is built. Each instance pairs a target object with that kind. onClick
 * casts the target to the type its branch expects, so a target whose type doesn't match its kind
 * fails with a ClassCastException at click time. Many branches submit a button-click analytics
 * event before they act, so the event is still sent when a later check stops the action. Every
 * kind outside 0 to 28, negatives included, falls through to the card-dismiss branch.
 */
package app.clicks

import app.dispatch.AppCallbacks
import app.resources9.ViewIds
import app.analytics2.AnalyticsEvent
import app.analytics.tap.MarketingEvent
import app.ads.AdManager
import app.anim.Interpolators
import app.animations.AnimationOptions
import app.cards.CardDismissHolder
import collections.CollectionUtils
import app.creditcard.CreditCardFragment
import app.dialog.DatePickerDialogFragment
import app.listeners.ListenerDispatcher
import logging.Logger
import app.aldetor.AldeTorCoordinator
import app.aldetor.TaxiFragment
import app.tasks.TaskFailureListener
import app.viewholder.BaseViewHolder
import com.cytadex.CytadexActivity
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.UiConfiguration
import com.cytadex.lib.ads.AdSource
import com.cytadex.app.animation.LocalAnimation
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationSuggestionFragment
import com.cytadex.app.home.homepage2.transitstopdialog.TransitStopBottomSheetDialog
import com.cytadex.app.home.lines.favorites.FavoriteLinesFragment
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.intro.UserCreationFailureActivity
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.linedetail.ui.LineTripPatternActivity
import com.cytadex.app.lineschedule.LineScheduleActivity
import com.cytadex.app.reports.list.ReportsListActivity
import com.cytadex.app.melrerex.MelreRexActivity
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.app.suggestedroutes.SuggestedRoutesDelegationSearchLocationCallback
import com.cytadex.app.time.TimeDescriptionBottomSheetDialogFragment
import com.cytadex.app.tod.bottomsheet.stateviews.TodAutonomousRideWaitingAtPickupView
import com.cytadex.app.tod.model.TodRideVehicleAction
import com.cytadex.app.wallet.widget.ArrivaMyWalletWidget
import com.cytadex.commons.utils.Color
import com.cytadex.home.lines.search.SearchLineFragment
import com.cytadex.map.CameraUpdate
import com.cytadex.map.MapFragment
import com.cytadex.payment.account.actions.SelectionStepFragment
import com.cytadex.payment.account.profile.PaymentAccountAddProfileActivity
import com.cytadex.payment.contacts.PaymentAccountAddContactActivity
import com.cytadex.payment.contacts.PaymentAccountContactDetailsActivity
import com.cytadex.payment.registration.steps.profile.PaymentProfile
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.payment.wallet.center.WalletItemsListActivity
import com.cytadex.search.SearchLocationActivity
import com.cytadex.ticketing.zalririx.beout.ZalririxBeOutFragment
import com.cytadex.ticketing.zalririx.journey.ZalririxAddVoucherDialogFragment
import com.cytadex.ticketing.zalririx.journey.ZalririxAdditionalOptionsActivity
import com.cytadex.ticketing.protocol.QuickPurchaseIntent
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.cytadex.ticketing.quickpurchase.QuickPurchaseSection
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseItem
import com.cytadex.ticketing.vouchers.VoucherManagementActivity
import com.cytadex.transit.TransitType
import com.cytadex.core.analytics.model.AnalyticsEventKey as CoreEventKey
import com.cytadex.core.analytics.model.AnalyticsAttributeKey as CoreAttributeKey
import com.cytadex.extension.recordEventInFragment
import com.belsavik.justride.sdk.ui.features.universalticket.main.barcode.UniversalTicketBarcodeFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.q_2
import com.google.android.material.textfield.v_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.ln

/**
 * Both properties are fixed at construction and the same class serves every kind. Each instance
 * must therefore get a target of the type its kind's branch casts to, for example a MapFragment
 * with kind 18.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The kind alone selects the branch. v is the clicked view, which several branches use for its
     * tag, its context or haptic feedback.
     */
    override fun onClick(v: View) {
        when (kind) {
            // The click event is submitted first. The profile fragment is shown only when the
            // arguments hold a "profile" parcelable, which is put into a fresh Bundle for the new
            // fragment. Without it, the click does nothing more.
            0 -> { val h = target as PaymentAccountAddProfileHolder; val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "continue_clicked"); h.submit(e.build()); h.requireArgs().getParcelable<PaymentProfile>("profile")?.let { val a = h.cytadexActivity as PaymentAccountAddProfileActivity; val b = Bundle(); b.putParcelable("profile", it); val c = PaymentProfileFragment(); c.setArguments(b); a.showFragment(c, true) }; return }
            1 -> { UniversalTicketBarcodeFragment.z1(target as UniversalTicketBarcodeFragment, v); return }
            // `this$0` is the enclosing fragment of the inner listener
            2 -> { val l = target as SearchLineFragment.SearchLineListener; l.`this$0`.let { f: SearchLineFragment -> if (f.isActive && f.searchInput.isValid()) { f.search(f.query) } }; return }
            3 -> { (target as PaymentGatewayFragment).onPurchaseRequested(true); return }
            4 -> { val d = target as q_2; for (l in d.b) { (l as View.OnClickListener).onClick(v) }; d.dismiss(); return }
            // The stop detail screen opens before the click is tracked with the suggestion's stop.
            5 -> { val d = target as TripNotificationSuggestionFragment; d.startActivity(StopDetailActivity.createIntent(d.requireContext(), d.getStop().serverId, null, null, null)); d.trackButtonClick("suggested_station", null, d.getStop()); return }
            // The event carries the stop id as a decimal string made from its integer id, while
            // the intent gets the stop id object itself. Haptic feedback plays before the new
            // screen starts.
            6 -> { val a = target as TransitStopBottomSheetDialog; val rec = a.analyticsRecorder; val e = com.cytadex.core.analytics.model.AnalyticsEvent.AnalyticsEventBuilder(CoreEventKey.BUTTON_CLICK); e.putAttribute(CoreAttributeKey.TYPE, "stop_clicked"); e.putAttribute(CoreAttributeKey.STOP_ID, Integer.toString(a.getStopId().id)); rec.record(e.build()); v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); a.startActivity(StopDetailActivity.createIntent(v.context, a.getStopId(), null, null, null)); return }
            // Finds the tapped row through the BaseViewHolder stored in the view's tag. An adapter
            // position of NO_POSITION, or a negative section or item index, ends the click
            // silently with no event. Otherwise the row's view type picks one of three item types,
            // and any other view type throws IllegalStateException.
            7 -> { val l = target as FavoriteLinesFragment.FavoriteLinesListener; val f = l.`this$0`; val vh: RecyclerView.ViewHolder = v.tag as BaseViewHolder; val ap = vh.adapterPosition; if (ap != RecyclerView.NO_POSITION) { val sp = l.getSectionIndex(ap); if (sp >= 0) { val ip = l.getItemIndexInSection(ap, sp); if (ip >= 0) { val it = l.getSection(sp).getItem(ip); val viewType = vh.itemViewType; when (viewType) {
                // View types 11 and 12 both hold plain favorite lines and open line detail with
                // only the line group id.
                11,
                12 -> { val item = it as FavoriteLinesFragment.FavoriteLineItem; val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "line_from_favorites_clicked"); e.putBoolean(AnalyticsAttributeKey.IS_CONNECTED_TO_STOP, false); f.submit(e.build()); f.startActivity(LineDetailActivity.createLineIntent(f.context, item.lineGroup.serverId, null, null, null)) }
                // Types 15 and 16 are lines tied to a stop, so the first line item's id and the
                // stop id are passed on. When the agency's transit type uses the TRIPS view type,
                // the trip pattern screen opens at the schedule's first time. If there is no
                // arrival info or no first time, nothing opens, although the event was already
                // submitted. Other view types open line detail.
                15,
                16 -> { val item = it as FavoriteLinesFragment.FavoriteStopLineItem; val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "line_from_favorites_clicked"); e.putBoolean(AnalyticsAttributeKey.IS_CONNECTED_TO_STOP, true); f.submit(e.build()); val ln = item.lineGroup.serverId; val ld = item.lineItems[0].lineId; val si = item.stop.serverId; val tv = item.lineGroup.agency.get().transitType.get().viewType; if (TransitType.ViewType.TRIPS == tv) { val ti = item.arrivalInfo?.let { info -> info.schedule.getFirstTime() }; if (ti != null) { f.startActivity(LineTripPatternActivity.createTripPatternIntent(f.context, ln, ld, si, ti)) } } else { f.startActivity(LineDetailActivity.createLineIntent(f.context, ln, ld, si, null)) } }
                // Types 18 and 19 are frequent lines: they report their own TYPE value and set no
                // stop flag.
                18,
                19 -> { val item = it as FavoriteLinesFragment.FrequentLineItem; val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "line_from_frequents_clicked"); f.submit(e.build()); f.startActivity(LineDetailActivity.createLineIntent(f.context, item.lineGroup.serverId, null, null, null)) }
                else -> throw IllegalStateException("Unknown favorite line item view type: " + viewType) } } } }; return }
            8 -> { (target as MelreRexActivity).viewPager.setCurrentItem(0); return }
            9 -> { TimeDescriptionBottomSheetDialogFragment.handleInfoButtonClick(target as TimeDescriptionBottomSheetDialogFragment, v); return }
            // Opens the wallet list limited to the FUTURE category. The event is recorded through
            // the fragment extension and carries a source attribute.
            10 -> { val f = target as ArrivaMyWalletWidget; val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "wallet_show_all_clicked"); e.putString(AnalyticsAttributeKey.SOURCE, "arriva_wallet_future_items"); f.recordEventInFragment(e.build()); f.startActivity(WalletItemsListActivity.StartIntentBuilder.createStartIntent(f.requireContext(), WalletCategory.FUTURE)); return }
            // The view's tag must hold the card's Int position, or the cast throws. The card is
            // marked checked before selectItem receives that position.
            11 -> { val a = target as SelectionStepFragment.AccountActionHandler; val pos = v.tag as Int; (v as MaterialCardView).isChecked = true; a.selectItem(pos); return }
            // The event is sent before the contact picker checks anything. The pick intent
            // launches only when the picker's activity reference is still alive and some installed
            // app resolves the phone-contact URI. Otherwise the click ends silently.
            12 -> { val a = target as PaymentAccountAddContactActivity; val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "add_from_contacts_clicked"); e.putString(AnalyticsAttributeKey.PAYMENT_CONTEXT, a.paymentSettings.paymentContext); a.submitEvent(e.build()); val picker = a.contactPicker; val intent = Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI); val context: Context? = picker.activityRef.get() as AppCompatActivity?; if (context != null) { val pm = context.packageManager; if (pm != null && intent.resolveActivity(pm) != null) { picker.launcher.launch(intent) } }; return }
            // Returns RESULT_OK with the selected contact ids and the anonymous count, then
            // finishes. When the adapter is not a ContactsAdapter, the id list is empty and the
            // count is null.
            13 -> { val a = target as PaymentAccountContactDetailsActivity; val ad = a.recyclerView.adapter as? PaymentAccountContactDetailsActivity.ContactsAdapter; val c = ad?.anonymousCount; val ids = ArrayList<String>(); (a.recyclerView.adapter as? PaymentAccountContactDetailsActivity.ContactsAdapter)?.selectedContactIds?.let { ids.addAll(it) }; val r = Intent(); r.putStringArrayListExtra("contactIds", ids); r.putExtra("anonymousCount", c); a.setResult(Activity.RESULT_OK, r); a.finish(); return }
            // After the stop-journey click event is submitted, checks out of the current journey
            // through the view model's journey manager.
            14 -> { val f = target as ZalririxBeOutFragment; val vm = f.flowAnalytics.value; AppCallbacks.putAndSubmit(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK), AnalyticsAttributeKey.TYPE, "zalririx_be_out_stop_journey_button_clicked", "build(...)", vm); val model = f.viewModel.value; Logger.debug("ZalririxBeOutViewModel", "performCheckOut"); model.journeyManager.checkOut(); return }
            // The voucher dialog is shown under a fixed tag in the activity's support fragment
            // manager, after the tracker receives the click event.
            15 -> { val a = target as ZalririxAdditionalOptionsActivity; val tracker = a.analyticsTracker; val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "add_voucher_clicked"); tracker.addEvent(e.build()); ZalririxAddVoucherDialogFragment().show(a.supportFragmentManager, "ZALRIRIX_ADD_VOUCHER_DIALOG"); return }
            // Without quick purchase info, the click is dropped before any event is sent. The
            // tapped item comes from the view tag keyed by view_tag_param1. After both the
            // analytics and the marketing events, the disclaimer is shown instead of the purchase
            // screen whenever shouldShowDisclaimer returns true.
            16 -> { val t = target as QuickPurchaseSection; val info = t.quickPurchaseInfo ?: return; val disclaimer = info.disclaimer; val item = v.getTag(ViewIds.view_tag_param1) as QuickPurchaseItem; val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "quick_purchase_section_item_clicked"); e.putString(AnalyticsAttributeKey.ID, item.id); t.submit(e.build()); MarketingEvent.Builder("quick_purchase_item_tap").send(v.context); if (t.shouldShowDisclaimer(disclaimer)) { t.showDisclaimer(disclaimer!!, item.id) } else { t.startActivity(PurchaseTicketActivity.createPurchaseIntent(v.context, QuickPurchaseIntent(item.id), null)) }; return }
            17 -> { val a = target as VoucherManagementActivity; v_2.g(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK), AnalyticsAttributeKey.TYPE, "add_voucher_clicked", "build(...)", a.analyticsTracker); a.openAddVoucher(null); return }
            // Rotates the map back to north; the animation lasts longer the larger the angle
            18 -> { val f = target as MapFragment; if (f.isReady) { if (f.followMode == MapFragment.MapFollowMode.BOTH && !f.isUserInteracting) { f.moveCamera(f.getFollowCameraUpdate(f.followMode)) }; val rb = f.mapView.getBearing(); var ra = abs(rb - (-0.0f)); while (ra > 360.0f) { ra -= 360.0f }; if (ra > 180.0f) { ra = 360.0f - ra }; val d = ln(ra.toDouble()) * 80.0 + 100.0; val dt = d.toInt().coerceAtLeast(0); f.animateCamera(CameraUpdate.Bearing(-0.0f, dt, Interpolators.ACCELERATE_DECELERATE), true) }; return }
            // The listener is notified through a ListenerDispatcher built with kind 24 before the
            // dialog closes. Dismissing with allowed state loss keeps the call from failing after
            // the host has saved its state.
            19 -> { val f = target as DatePickerDialogFragment; f.notifyCallback(DatePickerDialogFragment.Listener::class.java, ListenerDispatcher(f, 24)); f.dismissAllowingStateLoss(); return }
            // Reports the map choice from the empty state under its own source string.
            20 -> { val l = target as SearchLocationActivity.SearchLocationListener; l.`this$0`.onChooseMapClicked("choose_map_empty_clicked"); return }
            21 -> { val a = target as CytadexActivity; a.startActivity(Intent(android.provider.Settings.ACTION_SETTINGS)); return }
            // A null tag ends the click with no action. For BEEP and FLASH, the matching car
            // animation plays and view.animationEndListener is added. Other actions play nothing.
            // With no current ride no animation runs, but performAction still receives the action.
            22 -> { val view = target as TodAutonomousRideWaitingAtPickupView; val action = v.tag as TodRideVehicleAction?; if (action != null) { val car = view.carAnim; val todAutonomousRide = view.getCurrentRide(); if (todAutonomousRide != null) { val animType: LocalAnimation? = when (action) { TodRideVehicleAction.BEEP -> LocalAnimation.CAR_BEEP; TodRideVehicleAction.FLASH -> LocalAnimation.CAR_FLASH; else -> null }; if (animType != null) { todAutonomousRide.animationHelper.play(car, animType, AnimationOptions.DEFAULT); car.h.b.addListener(view.animationEndListener) } }; view.performAction(action) }; return }
            // Nothing happens when the card form returns no data. Otherwise the submit button is
            // made unclickable and greyed, and the progress view is shown (0 is View.VISIBLE),
            // before the card is submitted. The button can then not be tapped again while the task
            // runs. Success is handled on the computation executor and failure on the activity.
            // The analytics event with both autofill flags is built after submission starts.
            23 -> { val a = target as CreditCardFragment; a.cardForm.getCardData()?.let { c -> a.submitButton.isClickable = false; a.submitButton.setTextColor(Color.DISABLED.argb); a.progressView.visibility = 0; a.submitCard(a.paymentContext, c).addOnSuccessListener(CytadexExecutors.COMPUTATION, OffersViewModel(a, 23)).addOnFailureListener(a.requireActivity(), TaskFailureListener(a, 4)); val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "credit_card"); e.putFlag(AnalyticsAttributeKey.IS_AUTOFILL_USED, a.cardForm.isAutofillUsed()); e.putFlag(AnalyticsAttributeKey.IS_AUTOFILL_ENABLED, a.cardForm.isAutofillEnabled()); a.submit(e.build()) }; return }
            // Changes the bottom sheet state before the host fragment reports the show-stations
            // click.
            24 -> { val c = target as AldeTorCoordinator; c.bottomSheetBehavior.state = 4; val host = c.hostFragment; val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "show_stations_clicked"); host.submit(e.build()); return }
            // Reads the UI configuration part to decide whether the search screen gets a
            // transit-types tab. This is true only when some configured home tab is
            // TRANSIT_TYPE_LINES, and false when the tab list is null. Banner ads are preloaded
            // after the search screen starts. Activity ads are preloaded only when the fragment
            // has a cytadexActivity.
            25 -> { val f = target as TaxiFragment; val s = f.appData.getPart("UI_CONFIGURATION") as UiConfiguration; v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "location_search_clicked"); f.submit(e.build()); val tabs = s.homeTabs; val showTransitTypesTab = tabs?.any { it.homeTab.equals(HomeTab.TRANSIT_TYPE_LINES) } ?: false; f.startActivity(SearchLocationActivity.createIntent(v.context, SuggestedRoutesDelegationSearchLocationCallback(showTransitTypesTab), "nearby", SearchLocationActivity::class.java)); AdManager.getInstance().preloadBanners(AdSource.SUGGESTED_ROUTES_INLINE_BANNER, AdSource.SUGGESTED_ROUTES_BANNER); f.cytadexActivity?.let { AdManager.getInstance().preloadForActivity(it) }; return }
            26 -> { val a = target as ReportsListActivity; val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "add_service_report_clicked"); a.submitEvent(e.build()); a.openAddReport(); return }
            // Opens line detail with the first of the line ids and the stop id, then finishes the
            // schedule screen.
            27 -> { val a = target as LineScheduleActivity; a.startActivity(LineDetailActivity.createLineIntent(a, a.lineGroupId, CollectionUtils.first(a.lineIds), a.stopId, null)); a.finish(); return }
            // Sends a plain network-settings event with no attributes, then opens the wireless
            // settings screen.
            28 -> { val a = target as UserCreationFailureActivity; a.submitEvent(AnalyticsEvent(AnalyticsEventKey.NETWORK_SETTINGS_CLICKED)); a.startActivity(Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS)) }
            else -> { val d = target as CardDismissHolder; val e = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK); e.putString(AnalyticsAttributeKey.TYPE, "close_clicked"); d.submitDialogEvent(e.build()); d.host.onCardClosed(d.card); d.dismissAllowingStateLoss() } }
    }
}
