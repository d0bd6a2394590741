/*
 * Routes clicks from many unrelated screens through one listener. Each instance pairs a target
 * object with an integer action, and onClick casts the target to the type that action expects
 * before running that screen's handling. Many branches first build a BUTTON_CLICK analytics event
 * with a TYPE string and report it through the target, then navigate, swap views, or notify
 * callbacks. The pairing must stay consistent: a target of the wrong type for its action fails the
 * cast with a ClassCastException. Several branches hand work on to other dispatching helpers
 * (callback, consumer, function, task listeners) built with their own numeric selectors, and the
 * rest of the work continues there.
 */
package app.clicks

import additionaloptions.AdditionalOptionsHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.v0_2
import androidx.recyclerview.widget.RecyclerView
import app.aldetor.AldeTorAdapter
import app.aldetor.NearbyFragment
import ticketholder.LayoutListAdapter
import ticketholder.SparseViewHolder
import app.ticketing.addition.TripAdditionOptionSheetDialog
import app.tod.TodBookingFragment
import app.util3.ButtonIconUtils
import ticketing.purchase.attribution.AttributionAdapter
import banners.BannerActionHandler
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketActivity
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.gallery.GalleryActivity
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.dashboard.DashboardFragment
import com.cytadex.app.home.dashboard.FavoriteLocationEditorActivity
import com.cytadex.app.home.wallet.WalletActivity2
import com.cytadex.app.intro.UserCreationFailureActivity
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.linedetail.ui.LineTripPatternActivity
import com.cytadex.app.mot.purchase.MotStationExitActivationActivity
import com.cytadex.app.mot.purchase.MotTrainPurchaseFragment
import com.cytadex.app.melrerex.MelreRexActivity
import com.cytadex.app.melrerex.MelreRexMapController
import com.cytadex.app.melrerex.TripsSelectionUpdate
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.app.tod.bottomsheet.stateviews.TodAutonomousRideWaitingAtPickupView
import com.cytadex.app.tod.model.TodRideVehicleAction
import com.cytadex.auth.DeviceAuthManager
import com.cytadex.extension.ContextExt
import com.cytadex.feature.settings.metro.change.ChangeMetroActivity
import com.cytadex.feature.settings.metro.select.SelectMetroActivity
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.external.employee.EmployeeAccountActivity
import com.cytadex.payment.account.profile.PaymentAccountAddProfileActivity
import com.cytadex.payment.account.subscription.AccountMySubscriptionActivity
import com.cytadex.payment.confirmation.summary.discounts.Discount
import com.cytadex.payment.confirmation.summary.discounts.DiscountInfo
import com.cytadex.payment.invoices.AccountInvoicesActivity
import com.cytadex.payment.invoices.PaymentAccountUpcomingPaymentActivity
import com.cytadex.payment.webshop.getWebShopUrl
import com.cytadex.dordenex.ServiceStatusCategory
import com.cytadex.ticketing.zalririx.alert.ZalririxBlockedFragment
import com.cytadex.ticketing.zalririx.alert.ZalririxBlockedViewModel
import com.cytadex.ticketing.zalririx.journey.ZalririxAdditionalOptionsActivity
import com.cytadex.ticketing.zalririx.journey.ReadyFragment
import com.cytadex.ticketing.zalririx.model.ZalririxAdditionalOptions
import com.cytadex.ticketing.quickpurchase.QuickPurchaseDisclaimerFragment
import com.cytadex.transit.TransitAgency
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop
import com.cytadex.transit.TransitType
import com.cytadex.upgrade.DispatchingCompleteListener
import com.cytadex.upgrade.UpgradeActivity
import com.cytadex.util.time.Time
import com.cytadex.view.ScheduleView
import com.cytadex.view.dialogs.DropDownListPopup
import consumers.DispatchingConsumer
import controls.ActionController
import delegates.LazyValue
import failures.DispatchingFailureListener
import zalririx.ZalririxStrings
import fragments.FragmentUtils
import handlers.DispatchingSuccessListener
import java.util.Collections
import lambdas.DispatchingFunction
import collections.CollectionUtils
import paymentsheet.PaymentSheetFragment
import norbeza.TicketReceiptMediaFragment
import reporting.AnalyticsOutlines
import timepicker.TimePickerDismissListener
import timepicker.TimePickerFragment
import timepicker.TimePickerItemClickListener
import todstate.TodRideStateView
import tooltip.GenieTooltip
import app.analytics2.AnalyticsEvent
import tracking.AnalyticsValues
import tracking.EventTracker

/** An [View.OnClickListener] shared by many screens; [action] selects which handler runs against [target]. */
class DispatchingClickListener(
    @JvmField val target: Any?,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * Dispatches on action alone. The clicked view v is only used where a branch needs its
     * context, its tag, or an anchor. Any action outside 0..28, including negative values, falls
     * to the else branch, which expects a UserCreationFailureActivity target.
     */
    override fun onClick(v: View) {
        when (action) {
            // Save on the payment profile screen. Logs save_clicked with the profile id, then
            // notifies callbacks registered for PaymentAccountAddProfileActivity. The callback it
            // passes carries selector 0, the fragment, and the child fragments collected from its
            // child fragment manager at click time.
            0 -> {
                val fragment = target as PaymentProfileFragment
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "save_clicked")
                builder.putId(AnalyticsAttributeKey.ID, fragment.profileData.id)
                fragment.submitEvent(builder.build())
                val callbackType = PaymentAccountAddProfileActivity::class.java
                val fragments = FragmentUtils.collectFragments(fragment.childFragmentManager)
                fragment.notifyCallback(callbackType, DispatchingCallback(0, fragment, fragments))
            }
            1 -> {
                // Works on the handler's enclosing controller. The callback runs only while the
                // controller is active, so clicks that arrive after deactivation are ignored.
                val controller = (target as ActionController.ClickHandler).`this$0`
                if (controller.isActive) {
                    controller.callback.perform()
                }
            }
            2 -> (target as GenieTooltip.Listener).onActionClick()
            // Opens a time description bottom sheet. This happens only when the view has a
            // schedule with a selected time; otherwise the click does nothing and sends no
            // analytics.
            3 -> {
                val scheduleView = target as ScheduleView
                val schedule = scheduleView.schedule
                if (schedule != null && schedule.selectedTime != null) {
                    val context = scheduleView.context
                    val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    builder.putString(AnalyticsAttributeKey.TYPE, "time_component_clicked")
                    ContextExt.reportAnalytics(context, builder.build())
                    val viewContext = v.context
                    val currentSchedule = scheduleView.schedule
                    val baseTime = currentSchedule.baseTime
                    val times: List<Time> = currentSchedule.times
                    val dataListItem = scheduleView.dataListItem
                    // If no FragmentActivity can be found for the view's context, there is no
                    // fragment manager to show the dialog. In that case the analytics event has
                    // already been sent, but nothing opens.
                    val activity: FragmentActivity? = ContextExt.findFragmentActivity(viewContext)
                    if (activity != null) {
                        val fragmentManager: FragmentManager = activity.supportFragmentManager
                        val fragmentFactory = fragmentManager.M()
                        viewContext.classLoader
                        // The string names the dialog class to create. The result is cast to
                        // DialogFragment, so that class must be one.
                        val dialog = fragmentFactory.a("com.cytadex.app.time.TimeDescriptionBottomSheetDialogFragment") as DialogFragment
                        // Bundle(3) and Bundle(4) only presize the maps for the three top-level
                        // and four item entries; they do not cap them. The item fields go in as a
                        // nested bundle, and the times list is converted to an ArrayList for
                        // putParcelableArrayList.
                        val arguments = Bundle(3)
                        val itemBundle = Bundle(4)
                        itemBundle.putParcelable("icon", dataListItem.icon)
                        itemBundle.putCharSequence("title", dataListItem.title)
                        itemBundle.putCharSequence("subtitle", dataListItem.subtitle)
                        itemBundle.putCharSequence("contentDescription", dataListItem.contentDescription)
                        arguments.putBundle("lineListItem", itemBundle)
                        arguments.putLong("base", baseTime)
                        arguments.putParcelableArrayList("times", CollectionUtils.toArrayList(times))
                        dialog.arguments = arguments
                        // Replace a description dialog that is already showing
                        val previous = fragmentManager.E("time_description") as DialogFragment?
                        previous?.dismissAllowingStateLoss()
                        dialog.show(fragmentManager, "time_description")
                    }
                }
            }
            4 -> UniversalTicketActivity.J1(target as UniversalTicketActivity, v)
            // Logs change_metro_clicked, then starts ChangeMetroActivity from the dashboard
            // fragment, using the clicked view's context for the Intent.
            5 -> {
                val dashboard = target as DashboardFragment
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "change_metro_clicked")
                dashboard.submitEvent(builder.build())
                val context = v.context
                dashboard.startActivity(Intent(context, ChangeMetroActivity::class.java))
            }
            6 -> (target as FavoriteLocationEditorActivity).onSaveLocationClicked()
            7 -> {
                // Cancel during the train purchase. Logs cancel_clicked, then finishes the host
                // activity. That activity must be a MotStationExitActivationActivity, or the cast
                // throws.
                val fragment: CytadexFragment = target as MotTrainPurchaseFragment
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "cancel_clicked")
                fragment.submitEvent(builder.build())
                (fragment.requireCytadexActivity() as MotStationExitActivationActivity).finish()
            }
            8 -> {
                val activity = target as MelreRexActivity
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "zoom_out_in_clicked")
                activity.reportEvent(builder.build())
                // When no trip selection is available, the click only logs zoom_out_in_clicked.
                // Otherwise the map controller toggles zoom for the selected trips.
                val update = activity.getArrivalsViewModel().tripsSelection.d() as TripsSelectionUpdate?
                if (update != null) {
                    (activity.mapController.value as MelreRexMapController).toggleZoom(update.selectedTrips)
                }
            }
            9 -> (target as BannerActionHandler).onActionClicked()
            10 -> {
                // The activity itself serves as the Context, both for reporting analytics and for
                // starting the invoices screen.
                val context: Context = target as PaymentAccountUpcomingPaymentActivity
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "mot_finalized_bills_clicked")
                val event = builder.build()
                ContextExt.reportAnalytics(context, event)
                context.startActivity(Intent(context, AccountInvoicesActivity::class.java))
            }
            11 -> {
                val fragment = target as ZalririxBlockedFragment
                // The tracker is unwrapped from a LazyValue and cast to EventTracker. It is then
                // used to report webshop_take_me_button_clicked.
                val tracker = (fragment.analyticsTracker as LazyValue).value as EventTracker
                AnalyticsOutlines.reportTypeEvent(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK), AnalyticsAttributeKey.TYPE,
                    "webshop_take_me_button_clicked", "build(...)", tracker
                )
                val viewModel: androidx.lifecycle.a_2 = fragment.viewModel.value as ZalririxBlockedViewModel
                // Builds the web shop URL result from the view model. The observation is bound to
                // viewLifecycleOwner, which ties it to the fragment's view rather than to the
                // fragment.
                val webShopResult = getWebShopUrl(viewModel.a(), v0_2.a(viewModel))
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                // The result handler is another dispatcher, with selector 19 and the fragment as
                // its target.
                val handler = DispatchingFunction(fragment, 19)
                webShopResult.observe(viewLifecycleOwner, ZalririxBlockedFragment.ResultObserver(handler))
            }
            12 -> {
                // Saves the chosen additional options. Logs them, hands them back to the caller as
                // the activity result, and closes the screen.
                val activity = target as ZalririxAdditionalOptionsActivity
                val options = activity.getAdditionalOptionsViewModel().optionsState.current.value as ZalririxAdditionalOptions
                val analyticsFlow = activity.analyticsFlow
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "save_clicked")
                builder.putString(AnalyticsAttributeKey.SELECTED_TYPE, AdditionalOptionsHelper.selectedTypeValue(options.selectedType))
                val key = AnalyticsAttributeKey.VOUCHERS_COUNT
                // VOUCHERS_COUNT stays null when either discountInfo or its discount list is
                // missing, so a missing list is reported as null rather than 0. For example, two
                // discounts give 2, and an empty list gives 0.
                var vouchersCount: Int? = null
                val discountInfo: DiscountInfo? = options.discountInfo
                if (discountInfo != null) {
                    val discounts: List<Discount>? = discountInfo.discounts
                    if (discounts != null) {
                        vouchersCount = discounts.size
                    }
                }
                builder.putInteger(key, vouchersCount)
                val event = builder.build()
                analyticsFlow.addEvent(event)
                val intent = Intent()
                // The options travel back under the additionalOptions extra. The caller must read
                // that same key to receive them.
                intent.putExtra("additionalOptions", options)
                // -1 is RESULT_OK
                activity.setResult(-1, intent)
                // Shown before finish(). A toast is not tied to the activity, so it stays visible
                // after the screen closes.
                Toast.makeText(activity, activity.getString(ZalririxStrings.swipe_additional_options_changes_success), 0)
                    .show()
                activity.finish()
            }
            13 -> {
                // Opens the subscription screen with no extras. requireContext throws if the
                // fragment is not attached at click time.
                val fragment: Fragment = target as ReadyFragment
                val context = fragment.requireContext()
                fragment.startActivity(Intent(context, AccountMySubscriptionActivity::class.java))
            }
            14 -> {
                // Notifies every registered Listener through a consumer dispatcher with selector
                // 19, then dismisses. dismissAllowingStateLoss lets the dismissal go ahead even
                // after the host's state has been saved.
                val listenerType = QuickPurchaseDisclaimerFragment.Listener::class.java
                val disclaimer = target as QuickPurchaseDisclaimerFragment
                disclaimer.notifyCallbackListeners(listenerType, DispatchingConsumer(disclaimer, 19))
                disclaimer.dismissAllowingStateLoss()
            }
            15 -> {
                val activity = target as UpgradeActivity
                // When in-app update is off, the upgrade is simply retried. Otherwise an
                // AppUpdateManager is created, and the completion of its task goes to a listener
                // with selector 2 that receives both the activity and the manager.
                if (!activity.useInAppUpdate.get()) {
                    activity.retryUpgrade()
                } else {
                    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
                    appUpdateManager.d().addOnCompleteListener(DispatchingCompleteListener(2, activity, appUpdateManager))
                }
            }
            16 -> {
                // Flip on the ticket receipt. Logs flip_clicked, then exchanges which media view
                // is shown.
                val receiptFragment = target as TicketReceiptMediaFragment
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "flip_clicked")
                receiptFragment.submitEvent(builder.build())
                // Swap the visibility of the first two media views
                if (receiptFragment.mediaContainer.childCount > 1) {
                    val first = receiptFragment.mediaContainer.getChildAt(0)
                    val second = receiptFragment.mediaContainer.getChildAt(1)
                    if (first != null && second != null) {
                        // Swapping instead of setting fixed values makes each click reverse the
                        // previous one. For example, VISIBLE and GONE become GONE and VISIBLE. If
                        // both views share a visibility, the click changes nothing, and with fewer
                        // than two children only the event is sent.
                        val visibility = first.visibility
                        first.visibility = second.visibility
                        second.visibility = visibility
                    }
                }
            }
            17 -> (target as AttributionAdapter).onFiltersChanged()
            18 -> {
                // The row's holder is read from the clicked view's tag, so every row must carry
                // its SparseViewHolder there.
                val adapter = target as LayoutListAdapter
                val listItems = adapter.listItems
                val adapterPosition = (v.tag as SparseViewHolder).adapterPosition
                val listener = adapter.itemClickListener
                // A position of -1 (RecyclerView.NO_POSITION) means the holder has no current
                // position. Such clicks, and clicks made while no listener is set, are dropped.
                if (listener != null && adapterPosition != -1) {
                    val item = listItems.get(adapterPosition)
                    // The listener receives a read-only view of the items, so it cannot change the
                    // adapter's list through it. It also receives the clicked item and its
                    // position.
                    listener.onItemClick(Collections.unmodifiableList(listItems), item, adapterPosition)
                }
            }
            19 -> {
                // Chooses between two drawer calls. The choice depends on whether a drawer view
                // exists at the start edge and passes the check; a missing drawer always takes the
                // second call.
                val activity = target as HomeActivity
                // 8388611 is Gravity.START
                val drawer = activity.drawerLayout.f(8388611)
                if (if (drawer != null) DrawerLayout.n(drawer) else false) {
                    activity.drawerLayout.d(true)
                } else {
                    activity.drawerLayout.r()
                }
            }
            20 -> {
                // Opens a modal dropdown anchored to the clicked view. ArrayAdapter keeps
                // insertion order, so the item click listener sees position 0 for leave now and 1
                // for depart at.
                val picker = target as TimePickerFragment
                val context = v.context
                val adapter = ArrayAdapter<String>(context, LayoutIds.spinner_text_item_dropdown)
                adapter.add(picker.getString(StringResourceIds.time_picker_leave_now))
                adapter.add(picker.getString(StringResourceIds.time_picker_depart_at))
                val popup = DropDownListPopup(context)
                popup.setAdapter(adapter)
                popup.setModal(true)
                popup.setAnchorView(v)
                popup.setOnItemClickListener(TimePickerItemClickListener(picker, popup))
                popup.setOnDismissListener(TimePickerDismissListener(picker))
                popup.show()
                // Switches the time label's icon to an up arrow once the popup is showing. The
                // EDIT_TIME_CLICKED event is sent last, after the popup is already up.
                ButtonIconUtils.setIcon(picker.timeLabel, DrawableResources2.ic_arrow_up_16, 4)
                picker.submitEvent(AnalyticsEvent.Builder(AnalyticsEventKey.EDIT_TIME_CLICKED).build())
            }
            21 -> (target as TodBookingFragment).onConfirmClick()
            22 -> {
                val stateView: TodRideStateView = target as TodAutonomousRideWaitingAtPickupView
                stateView.onVehicleAction(TodRideVehicleAction.COLOR_BAR)
            }
            23 -> (target as GalleryActivity).onGalleryItemClicked()
            24 -> {
                // Nearby cards. This branch later casts the adapter to NearbyFragment.CardAdapter,
                // so it only works for that subclass.
                val adapter = target as AldeTorAdapter
                val holder: RecyclerView.ViewHolder = v.tag as SparseViewHolder
                val cardItems = adapter.cardItems
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // Uses the binding position, and ignores clicks on a holder whose position is -1.
                if (bindingAdapterPosition != -1) {
                    val itemViewType = adapter.getItemViewType(bindingAdapterPosition)
                    // View types 2, 3 and 4 are stop cards, and 5 is a line card. Any other type
                    // throws IllegalStateException, so a new clickable card type has to be added
                    // to these checks.
                    if (itemViewType != 2 && itemViewType != 3 && itemViewType != 4) {
                        if (itemViewType != 5) {
                            throw IllegalStateException(
                                com.google.android.gms.internal.mlkit_common.a_2.h(itemViewType, "Unknown clickable view type: ")
                            )
                        }
                        // Line card
                        val item = cardItems[bindingAdapterPosition]
                        val serviceAlert = item.serviceAlert
                        val category: ServiceStatusCategory? = if (serviceAlert != null) serviceAlert.status.category else null
                        val stop: TransitStop = item.stop
                        val line: TransitLine = item.line
                        val scheduleItem = item.scheduleItem
                        val fragment = (adapter as NearbyFragment.CardAdapter).`this$0`
                        val agency: TransitAgency? = line.getLineGroup().agencyRef.get()
                        // If the line's agency or its transit type cannot be resolved, nothing
                        // happens at all, not even analytics.
                        if (agency != null) {
                            val type: TransitType? = agency.transitTypeRef.get()
                            if (type != null) {
                                val groupId: ServerId = line.getLineGroup().groupId
                                val lineId: ServerId = line.lineId
                                val stopId: ServerId = stop.stopId
                                // A time is taken only for types with the TRIPS view type that
                                // also have a schedule item. With a time, the trip pattern screen
                                // opens; without one, the line detail screen opens with a null
                                // time.
                                val time: Time? = if (TransitType.ViewType.TRIPS == type.viewType && scheduleItem != null) {
                                    scheduleItem.schedule.getNextTime()
                                } else {
                                    null
                                }
                                val favorites = fragment.favoritesProvider
                                // A missing favorites provider counts as not favorite.
                                val isFavorite = favorites != null && favorites.isFavoriteLine(groupId)
                                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                                // The TYPE value depends on the pager. Logical item 0 gives the
                                // nearby label, and any other page gives the favorites label.
                                builder.putString(
                                    AnalyticsAttributeKey.TYPE,
                                    if (fragment.pager.getCurrentLogicalItem() == 0) "line_from_nearby_clicked"
                                    else "line_from_favorites_clicked"
                                )
                                builder.putBoolean(AnalyticsAttributeKey.IS_FAVORITE, isFavorite)
                                // The category is null when the card has no service alert, which
                                // is why the optional string setter is used.
                                builder.putOptionalString(AnalyticsAttributeKey.SERVICE_ALERT_TYPE, AnalyticsValues.fromServiceStatusCategory(category))
                                fragment.submitEvent(builder.build())
                                if (time != null) {
                                    fragment.startActivity(LineTripPatternActivity.createTripPatternIntent(fragment.cytadexActivity, groupId, lineId, stopId, time))
                                } else {
                                    fragment.startActivity(LineDetailActivity.createLineDetailIntent(fragment.cytadexActivity, groupId, lineId, stopId, null))
                                }
                            }
                        }
                    } else {
                        // Stop card
                        val stop: TransitStop = cardItems[bindingAdapterPosition].stop
                        val cardAdapter = adapter as NearbyFragment.CardAdapter
                        val stopId: ServerId = stop.stopId
                        val fragment = cardAdapter.`this$0`
                        val favorites = fragment.favoritesProvider
                        val isFavorite = favorites != null && favorites.isFavoriteStop(stopId)
                        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        // Same page rule as for lines. Page 0 reports station_card_clicked, and
                        // any other page reports stop_from_favorites_clicked.
                        builder.putString(
                            AnalyticsAttributeKey.TYPE,
                            if (fragment.pager.getCurrentLogicalItem() == 0) "station_card_clicked"
                            else "stop_from_favorites_clicked"
                        )
                        builder.putBoolean(AnalyticsAttributeKey.IS_FAVORITE, isFavorite)
                        fragment.submitEvent(builder.build())
                        val nearbyData = fragment.nearbyData
                        // The stop's lines come from the fragment's nearby data, keyed by stop id.
                        // Without nearby data, or with no entry for the id, null is passed to the
                        // stop screen.
                        val lines = if (nearbyData != null) nearbyData.linesByStop[stopId] else null
                        fragment.startActivity(StopDetailActivity.createIntent(fragment.cytadexActivity, stopId, null, stop, lines))
                    }
                }
            }
            25 -> (target as PaymentSheetFragment).onPrimaryActionClick()
            26 -> WalletActivity2.handleViewClick(target as WalletActivity2, v)
            27 -> {
                // Logs the pricing click, then fetches a device token. Both listeners take the
                // activity as their first argument; success uses selector 5 and failure uses
                // selector 0.
                val activity: CytadexActivity = target as EmployeeAccountActivity
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "payment_account_pricing_clicked")
                activity.reportEvent(builder.build())
                DeviceAuthManager.fetchToken(activity).addOnSuccessListener(activity, DispatchingSuccessListener(activity, 5))
                    .addOnFailureListener(activity, DispatchingFailureListener(activity, 0))
            }
            28 -> (target as TripAdditionOptionSheetDialog).dismissAllowingStateLoss()
            else -> {
                // Fallback for every other action value. Logs select_metro_clicked with failure
                // reason location_permission_missing, then opens metro selection for a result
                // under request code 1042. Finally it tells the activity that selection has
                // started.
                val activity = target as UserCreationFailureActivity
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.putString(AnalyticsAttributeKey.TYPE, "select_metro_clicked")
                builder.putString(AnalyticsAttributeKey.USER_CREATION_FAILURE_REASON, "location_permission_missing")
                activity.reportEvent(builder.build())
                activity.startActivityForResult(Intent(activity, SelectMetroActivity::class.java), 1042)
                activity.onMetroSelectionStarted()
            }
        }
    }
}
