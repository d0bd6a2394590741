/*
 * Routes taps from many screens through one View.OnClickListener: each instance holds a target
 * object and an action index, and onClick picks the branch for that index, casts the target to the
 * type that branch expects and runs its action. Many branches follow the same order: they build
 * and send an analytics event through the target, then start an activity, notify a listener or
 * host, or save state, and finally dismiss or finish the target. Several branches read their input
 * from the clicked view's tags, so the code that binds the listener must set the matching tag. A
 * target whose type does not match its index throws ClassCastException on the first click.
 */
package app.callbacks

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsUtils
import actions.AmountsCallbackLambda
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.webkit.URLUtil
import androidx.compose.animation.core.q1_2
import androidx.core.view.children
import articles.ArticleItem
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.v_2
import com.cytadex.StopEmbarkationPopupActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.cmp.cytadex.AdjustAdsPreferencesActivity
import com.cytadex.app.compare.ItineraryCompareOnMapActivity
import com.cytadex.app.gcm.popup.rate.RateUsBottomSheetDialogFragment
import com.cytadex.app.general.settings.privacy.PrivacySettings
import com.cytadex.app.home.dashboard.DashboardFragment2
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationSuggestionFragment
import com.cytadex.app.intro.UserCreationFailureActivity
import com.cytadex.app.itinerary2.ItineraryActivity2
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.suggestedroutes.SuggestRoutesActivity
import com.cytadex.app.suggestedroutes.SuggestedRoutesDialogFragment
import com.cytadex.app.suggestedroutes.TripPlannerSummaryFragment
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel
import com.cytadex.app.tod.order.extras.TodOrderExtrasSelectionDialogFragment
import com.cytadex.app.tod.order.extras.TodOrderSelectedExtra
import com.cytadex.app.tripplanner.EditDestinationFragment
import com.cytadex.app.tripplanner.TripPlannerActivity
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.app.wla.arriva.ArrivaBlockScreenActivity
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.feature.settings.metro.change.ChangeMetroActivity
import com.cytadex.feature.settings.metro.select.SelectMetroActivity
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.fentetix.damage.FenteTixReportDamageActivity
import com.cytadex.fentetix.damage.FenteTixReportedDamagesActivity
import com.cytadex.fentetix.integration.FenteTixIntegrationView
import com.cytadex.fentetix.purchase.step.filter.FenteTixFilterFragment
import com.cytadex.payment.account.PaymentAccountUpdateEmailActivity
import com.cytadex.payment.account.deposit.DepositActivity
import com.cytadex.payment.account.external.WebPaymentAccountActivity
import com.cytadex.payment.gateway.PaymentGatewayDialogFragment
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.suggestedroutes.TripPlanParams
import com.cytadex.ticketing.purchase.cart.PurchaseCartConfirmationActivity
import com.cytadex.ticketing.purchase.extrainfo.split.PurchaseSplitActivity
import com.cytadex.transit.LocationDescriptor
import com.cytadex.util.CurrencyAmount
import com.cytadex.view.dialogs.BottomSheetMenuDialogFragment
import com.cytadex.web.WebViewActivity
import config.AppConfiguration
import app.converters.ConfigKeys
import app.dialog.TimePickerFragment
import dispatch.CallbackLambda
import dispatch.FragmentCallbackLambda
import handlers.LocationCallbackLambda
import helpcenter.HelpCenterArticleFragment
import helpcenter.HelpCenterSectionListFragment
import app.ids.ViewIds
import mapping.ViewMapperLambda
import app.analytics.tap.MarketingEvent
import app.aldetor.LocationInfoDialogFragment
import pincode.PinCodeFragment
import app.adapter.plugins.BoundCallback
import receipt.ReceiptFragment
import retry.RetryCallback
import split.FilterFragment
import taxi.TaxiDialogFragment
import app.tod.ProgressFragment
import todextras.OrderExtrasStore
import app.util3.ActivityLauncher
import app.util3.CsvUtils
import app.util3.StringUtils2
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Both values are fixed at construction; indexes 0 to 28 each select one branch, and any other
 * value, negative ones included, falls to the final else branch.
 */
class MultiClickListener(val target: Any, val actionIndex: Int) : View.OnClickListener {

    /**
     * Runs entirely on the click; nothing is cached between calls, so every click re-reads tags
     * and target state.
     */
    public override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                // Starts the report screen with the current service and item ids; request code
                // 1001 comes back to this activity's onActivityResult.
                val activity = target as FenteTixReportedDamagesActivity
                val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.put(AnalyticsAttributeKey.TYPE, "micro_mobility_add_report_clicked")
                activity.trackEvent(eventBuilder.build())
                val serviceId = activity.serviceId
                val itemId = activity.itemId
                val intent = Intent(activity, FenteTixReportDamageActivity::class.java)
                intent.putExtra("serviceId", serviceId)
                intent.putExtra("itemId", itemId)
                activity.startActivityForResult(intent, 1001)
            }
            1 -> {
                // The clicked row carries its ArticleItem as its tag; a null tag or a missing
                // section fragment makes the click do nothing.
                val listFragment = target as HelpCenterSectionListFragment
                val article = view.tag as ArticleItem?
                if (article != null) {
                    val articleId = article.articleId
                    val sectionFragment = listFragment.sectionFragment
                    if (sectionFragment != null) {
                        val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        eventBuilder.put(AnalyticsAttributeKey.TYPE, "help_center_article_clicked")
                        // The article id goes both into the analytics event and into the new
                        // fragment's arguments under "articleId".
                        eventBuilder.putLong(AnalyticsAttributeKey.ID, articleId)
                        sectionFragment.trackEvent(eventBuilder.build())
                        val helpCenterActivity = sectionFragment.helpCenterActivity
                        val sectionName = sectionFragment.sectionName
                        val bundle = Bundle()
                        bundle.putLong("articleId", articleId)
                        bundle.putString("ownerSectionName", sectionName)
                        val articleFragment = HelpCenterArticleFragment()
                        articleFragment.arguments = bundle
                        // The article fragment is shown by the section fragment's host activity,
                        // not by the list fragment.
                        helpCenterActivity.showFragment(articleFragment, true)
                    }
                }
            }
            2 -> {
                // Item and flow come from two keyed tags on the view; the listener and both tags
                // must be present, otherwise nothing is tracked and nothing is dispatched.
                val integrationView = target as FenteTixIntegrationView
                val item = view.getTag(ViewIds.view_tag_param1) as FenteTixIntegrationItem?
                val flow = view.getTag(ViewIds.view_tag_param2) as FenteTixIntegrationItem.FlowType?
                if (integrationView.listener != null && item != null && flow != null) {
                    val eventBuilder = MarketingEvent.Builder("purchase_intent")
                    eventBuilder.putAttribute("micro_mobility", "feature")
                    // DEEP_LINK maps to "open_app", RESERVE to "reserve" and UNLOCK to "unlock";
                    // any other flow type gives a null type attribute.
                    val type = when (flow) {
                        FenteTixIntegrationItem.FlowType.DEEP_LINK -> "open_app"
                        FenteTixIntegrationItem.FlowType.RESERVE -> "reserve"
                        FenteTixIntegrationItem.FlowType.UNLOCK -> "unlock"
                        else -> null
                    }
                    eventBuilder.putAttribute(type, "type")
                    eventBuilder.putAttribute(item.providerId, "provider_id")
                    eventBuilder.putAttribute(item.itemId, "item_id")
                    // The marketing event is submitted before the listener runs, so it is sent
                    // even if the listener's handling fails.
                    eventBuilder.submit(view.context)
                    // The !! is covered by the null check above, since nothing in between changes
                    // the listener.
                    integrationView.listener!!.onIntegrationClicked(item, flow)
                }
            }
            3 -> {
                // The listener of type PaymentGatewayFragment is notified first; the dialog is
                // dismissed only after that call returns.
                val dialog = target as PaymentGatewayDialogFragment
                dialog.notifyListener(PaymentGatewayFragment::class.java, CallbackLambda(18))
                // dismissAllowingStateLoss does not throw when the host's state has already been
                // saved, unlike dismiss.
                dialog.dismissAllowingStateLoss()
            }
            4 -> {
                // re-centers the map on the current location, keeping the zoom level
                val activity = target as ItineraryCompareOnMapActivity
                activity.mapFragment.moveCamera(
                    LatLonE6.fromLocation(activity.locationSource.location),
                    activity.mapFragment.zoom
                )
            }
            5 -> {
                // Rejecting writes consent = false and applies it before the activity finishes;
                // apply writes to disk asynchronously, but the in-memory value is visible at once.
                val activity = target as AdjustAdsPreferencesActivity
                val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.put(AnalyticsAttributeKey.TYPE, "reject_clicked")
                activity.trackEvent(eventBuilder.build())
                val editor = PrivacySettings.get(activity).edit()
                editor.setConsent(false)
                editor.apply()
                activity.finish()
            }
            6 -> RateUsBottomSheetDialogFragment.onThankYouCloseClick(target as RateUsBottomSheetDialogFragment, view)
            7 -> {
                val fragment = target as DashboardFragment2
                // The tag must be a FavoriteLocation whose item is a LocationDescriptor; a null
                // tag or any other type throws ClassCastException.
                val favorite = view.tag as FavoriteLocation
                val location = favorite.item as LocationDescriptor
                val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.put(AnalyticsAttributeKey.TYPE, "fav_custom_clicked")
                eventBuilder.putText(AnalyticsAttributeKey.SELECTED_CAPTION, location.caption())
                // The caption, type and id of the chosen favorite are all recorded, so the event
                // identifies the exact favorite.
                eventBuilder.put(AnalyticsAttributeKey.SELECTED_TYPE, AnalyticsUtils.locationTypeValue(location.type))
                eventBuilder.putId(AnalyticsAttributeKey.SELECTED_ID, location.id)
                fragment.trackEvent(eventBuilder.build())
                val paramsBuilder = TripPlanParams.Builder()
                // Only the destination is set; every other trip plan field keeps the builder's
                // default.
                paramsBuilder.destination = favorite.item as LocationDescriptor
                val params = paramsBuilder.build()
                val context = fragment.requireContext()
                // The trip planner is opened with SuggestRoutesActivity as the screen to show and
                // the built params as its input.
                fragment.startActivity(
                    TripPlannerActivity.createStartIntent(context, SuggestRoutesActivity::class.java, params, true)
                )
            }
            8 -> {
                val fragment = target as TripNotificationSuggestionFragment
                // Opens the detail of the suggested line at the suggestion's stop; the group id
                // comes from the line object and the line id from the suggestion itself.
                fragment.startActivity(
                    LineDetailActivity.createStartIntent(
                        fragment.requireContext(),
                        fragment.suggestion().line().groupId,
                        fragment.suggestion().lineId,
                        fragment.stop().id,
                        null
                    )
                )
                // The suggestion click is tracked after the detail screen has been started.
                fragment.trackSuggestionClick("suggested_line", fragment.suggestion(), null)
            }
            9 -> {
                // The view gets haptic feedback first, then the schedule shifts, and the analytics
                // call runs last with the activity's analytics flow.
                val activity = target as ItineraryActivity2
                view.performHapticFeedback(1)
                // shows the earlier departures
                activity.itineraryViewModel().shiftSchedule(-1)
                val analyticsFlow = activity.analyticsFlow
                v_2.g(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK),
                    AnalyticsAttributeKey.TYPE,
                    "itinerary_earlier_button_type",
                    "build(...)",
                    analyticsFlow
                )
            }
            10 -> {
                // Notifies the dialog's Listener with a callback built around the dialog itself,
                // then dismisses the dialog.
                val dialog = target as SuggestedRoutesDialogFragment
                dialog.notifyListener(SuggestedRoutesDialogFragment.Listener::class.java, FragmentCallbackLambda(dialog))
                dialog.dismissAllowingStateLoss()
            }
            11 -> {
                // The back tap is always tracked with IS_IN_REFINE_MODE set to true, whatever the
                // fragment's own mode.
                val fragment = target as TripPlannerSummaryFragment
                val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.put(AnalyticsAttributeKey.TYPE, "back_clicked")
                eventBuilder.putBoolean(AnalyticsAttributeKey.IS_IN_REFINE_MODE, true)
                fragment.trackEvent(eventBuilder.build())
                // The safe call makes the finish a no-op when the fragment is no longer attached
                // to an activity.
                fragment.activity?.finish()
            }
            12 -> {
                val fragment = target as TodOrderExtrasSelectionDialogFragment
                @Suppress("UNCHECKED_CAST")
                val orderExtras = fragment.containerView.children
                    .mapNotNull(ViewMapperLambda(21))
                    .toList() as List<TodOrderSelectedExtra>
                // each selected extra is reported as "id:value"
                val extraValues = orderExtras.map { extra -> StringUtils2.join(":", extra.id, extra.value.toString()) }
                // For example, extras with ids a and b and values 2 and 1 give the strings a:2 and
                // b:1, which are then joined into one CSV text for the event.
                val extrasCsv = CsvUtils.toCsv(extraValues)
                val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.put(AnalyticsAttributeKey.TYPE, "save_clicked")
                eventBuilder.putText(AnalyticsAttributeKey.COUNT, extrasCsv)
                // The event is tracked before saving, the selection is saved with the fragment's
                // context, and the dialog is dismissed last.
                fragment.trackEvent(eventBuilder.build())
                // Reads the store's current value; the cast throws if the value is missing or of
                // another type.
                val store = fragment.orderExtrasStore.value as OrderExtrasStore
                val context = fragment.requireContext()
                store.saveSelection(context, orderExtras)
                fragment.dismissAllowingStateLoss()
            }
            13 -> {
                // Tracks the edit click with the fragment's refine mode flag, then starts the
                // fragment's own intent.
                val fragment = target as EditDestinationFragment
                val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.EDIT_INTERMEDIATE_CLICKED)
                eventBuilder.putFlag(AnalyticsAttributeKey.IS_IN_REFINE_MODE, fragment.isInRefineMode)
                fragment.trackEvent(eventBuilder.build())
                // Request code 1123 routes the result back to this fragment's onActivityResult.
                fragment.startActivityForResult(fragment.createIntent(fragment.requireContext()), 1123)
            }
            14 -> (target as BoundCallback<*>).recordClick()
            15 -> {
                // The tag holds the link to open; with no tag the click only dismisses the dialog.
                val dialog = target as TaxiDialogFragment
                val url = view.tag as String?
                if (url != null) {
                    val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    eventBuilder.put(AnalyticsAttributeKey.TYPE, "download_taxi_clicked")
                    dialog.trackEvent(eventBuilder.build())
                    try {
                        // An implicit ACTION_VIEW intent for the parsed link; the system chooses
                        // which app handles it.
                        dialog.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } catch (e: Exception) {
                        // no app can open the link
                    }
                }
                // Runs in every case, whether or not a link was present or could be opened.
                dialog.dismissAllowingStateLoss()
            }
            16 -> (target as PaymentAccountUpdateEmailActivity).submit()
            17 -> {
                val fragment = target as BottomSheetMenuDialogFragment
                // With no menu item in the tag, the callback is skipped and the sheet stays open.
                val menuItem = view.tag as BottomSheetMenuDialogFragment.MenuItem?
                if (menuItem != null) {
                    fragment.notifyCallback(BottomSheetMenuDialogFragment.Listener::class.java, q1_2(menuItem, 16))
                    fragment.dismissAllowingStateLoss()
                }
            }
            18 -> {
                // Opens the web payment account screen using the clicked view's context.
                val fragment = target as ReceiptFragment
                val context = view.context
                fragment.startActivity(Intent(context, WebPaymentAccountActivity::class.java))
            }
            19 -> {
                // The tag holds the item's adapter position; with no tag the click is ignored.
                val adapter = target as FenteTixFilterFragment.FilterAdapter
                val position = view.tag as Int?
                if (position != null) {
                    (view as MaterialCardView).isChecked = true
                    adapter.selectItem(position)
                }
            }
            // The listener keeps a reference to its activity, and the confirmation runs against
            // that activity.
            20 -> PurchaseCartConfirmationActivity.confirmPurchase(
                (target as PurchaseCartConfirmationActivity.ConfirmButtonListener).activity
            )
            21 -> (target as RetryCallback).retry()
            22 -> {
                val fragment = target as PinCodeFragment
                // Submits whatever the PIN view holds at the moment of the tap; checking its
                // length or content is left to submitPinCode.
                fragment.submitPinCode(fragment.pinCodeView.pinCode)
            }
            23 -> (target as DepositActivity).submitDeposit()
            24 -> {
                val activity = target as StopEmbarkationPopupActivity
                // The embarkation is read once for the event and read again below for the phone
                // and the link.
                val embarkation = activity.stopEmbarkation()
                val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.put(AnalyticsAttributeKey.TYPE, "pickup_drop_off_popup_clicked")
                eventBuilder.put(AnalyticsAttributeKey.PICKUP_TYPE, AnalyticsUtils.embarkationTypeValue(embarkation.pickupType))
                eventBuilder.put(AnalyticsAttributeKey.DROP_OFF_TYPE, AnalyticsUtils.embarkationTypeValue(embarkation.dropOffType))
                activity.trackEvent(eventBuilder.build())
                var phone: String? = activity.stopEmbarkation().phone
                // A null or blank phone becomes null, so only a real number leads to the dial
                // intent.
                if (!StringUtils2.hasText(phone)) {
                    phone = null
                }
                // the phone number wins over the web page
                val intent: Intent?
                if (phone != null) {
                    intent = ActivityLauncher.createDialIntent(phone)
                } else {
                    var url: String? = activity.stopEmbarkation().url
                    // A missing link or one that URLUtil rejects as invalid is dropped, so neither
                    // intent is built.
                    if (url == null || !URLUtil.isValidUrl(url)) {
                        url = null
                    }
                    intent = if (url != null) WebViewActivity.createStartIntent(activity, url, null) else null
                }
                if (intent != null) {
                    // With neither a phone nor a valid link the intent stays null and nothing is
                    // launched.
                    ActivityLauncher.startActivity(activity, intent)
                }
                // The popup finishes in every case, after any launch.
                activity.finish()
            }
            25 -> {
                val fragment = target as ProgressFragment
                // Looks up the picker by its tag first, so a second tap while the picker is
                // showing does nothing.
                val parentFragmentManager = fragment.parentFragmentManager
                if (parentFragmentManager.findFragmentByTag("trip_plan_time_tag") == null) {
                    val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                    eventBuilder.put(AnalyticsAttributeKey.TYPE, "tod_order_change_time_clicked")
                    fragment.trackEvent(eventBuilder.build())
                    val context = fragment.requireContext()
                    val viewModel = fragment.getViewModel()
                    // the picker starts at the later of now and the order's earliest time
                    val times = longArrayOf(System.currentTimeMillis(), viewModel.earliestTime)
                    // Starting from Long.MIN_VALUE lets the first value always win; for example,
                    // now at 1,000 and an earliest time of 5,000 give minTime 5,000.
                    var minTime = Long.MIN_VALUE
                    for (time in times) {
                        minTime = Math.max(minTime, time)
                    }
                    val pickerBuilder = TimePickerFragment.Builder(context)
                    pickerBuilder.setTag("trip_plan_time_tag")
                    pickerBuilder.applyStartOptions()
                    val arguments = pickerBuilder.arguments
                    arguments.putLong("minTime", minTime)
                    // The configuration comes from the fragment's data parts when present;
                    // otherwise the booking window defaults to 4 days.
                    val configuration = if (fragment.dataParts.contains("CONFIGURATION")) {
                        fragment.dataParts.get("CONFIGURATION") as AppConfiguration
                    } else {
                        null
                    }
                    val maxDays = if (configuration != null) configuration.get(ConfigKeys.BOOKING_DAYS_AHEAD).toLong() else 4L
                    val currentTimeMillis = System.currentTimeMillis()
                    // maxTime is now plus the window in milliseconds; with the 4 day default that
                    // adds 345,600,000 ms.
                    arguments.putLong("maxTime", TimeUnit.DAYS.toMillis(maxDays) + currentTimeMillis)
                    pickerBuilder.setMode(0)
                    // The day range starts at index 1 when minTime falls on a later day than
                    // today, otherwise at 0.
                    val dayIndex = if (!DateUtils.isToday(minTime)) 1 else 0
                    pickerBuilder.setDayRange(
                        dayIndex,
                        (context.getSystemService("user_configuration") as AppConfiguration).get(ConfigKeys.BOOKING_DAYS_AHEAD).toInt()
                    )
                    pickerBuilder.applyEndOptions()
                    val information = viewModel.orderInformation.value as TodBookingOrderViewModel.OrderInformation?
                    val scheduledTime = if (information != null) information.scheduledTime else -1L
                    if (scheduledTime != -1L) {
                        pickerBuilder.setInitialTime(scheduledTime)
                    }
                    val picker = pickerBuilder.build()
                    // The picker reports its result to this fragment through the target fragment
                    // link, using request code 0.
                    picker.setTargetFragment(fragment, 0)
                    // Shown under the same tag that the guard above looks up.
                    picker.show(parentFragmentManager, "trip_plan_time_tag")
                }
            }
            26 -> {
                val fragment = target as FilterFragment
                // Empty text counts as zero; text that is not a decimal number makes the
                // BigDecimal constructor throw, and nothing here catches it.
                val primaryText = StringUtils2.asString(fragment.primaryAmountView.text)
                val primaryValue = if (StringUtils2.isEmpty(primaryText)) BigDecimal.ZERO else BigDecimal(primaryText)
                // Both amounts use the total's currency code, so all three amounts share one
                // currency.
                val primaryAmount = CurrencyAmount(fragment.totalAmount.currencyCode, primaryValue)
                val secondaryText = StringUtils2.asString(fragment.secondaryAmountView.text)
                val secondaryValue = if (StringUtils2.isEmpty(secondaryText)) BigDecimal.ZERO else BigDecimal(secondaryText)
                val secondaryAmount = CurrencyAmount(fragment.totalAmount.currencyCode, secondaryValue)
                val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                eventBuilder.put(AnalyticsAttributeKey.TYPE, "split_payment_submitted")
                eventBuilder.putAmount(AnalyticsAttributeKey.AMOUNT, AnalyticsUtils.formatAmount(fragment.totalAmount))
                // movePointRight(2) scales by one hundred before the conversion; for example, text
                // 12.5 becomes 1250, and any digits beyond two decimal places are cut off by
                // toLong.
                eventBuilder.putAmount(AnalyticsAttributeKey.PRIMARY_AMOUNT, primaryAmount.amount.movePointRight(2).toLong())
                eventBuilder.putAmount(AnalyticsAttributeKey.SECONDARY_AMOUNT, secondaryAmount.amount.movePointRight(2).toLong())
                eventBuilder.put(AnalyticsAttributeKey.CURRENCY_CODE, fragment.totalAmount.currencyCode)
                fragment.trackEvent(eventBuilder.build())
                // The host screen gets both amounts after the event has been tracked.
                fragment.notifyHost(PurchaseSplitActivity::class.java, AmountsCallbackLambda(5, primaryAmount, secondaryAmount))
            }
            27 -> {
                val dialog = target as LocationInfoDialogFragment
                dialog.trackEvent(AnalyticsEvent(AnalyticsEventKey.SET_AS_DESTINATION_CLICKED))
                // The location comes from the location view's tag and may be null; it is passed on
                // as it is.
                val location = dialog.locationView.tag as LocationDescriptor?
                dialog.notifyListener(LocationInfoDialogFragment.Listener::class.java, LocationCallbackLambda(location, 25))
                // The listener is notified before the dialog is dismissed.
                dialog.dismissAllowingStateLoss()
            }
            28 -> {
                val activity = target as UserCreationFailureActivity
                // Request code 1042 returns the metro choice to this activity;
                // onSelectMetroStarted runs right after the launch call, before any result
                // arrives.
                activity.startActivityForResult(Intent(activity, SelectMetroActivity::class.java), 1042)
                activity.onSelectMetroStarted()
            }
            else -> {
                // Any index outside 0 to 28 lands here and starts ChangeMetroActivity without
                // waiting for a result.
                val activity = target as ArrivaBlockScreenActivity
                activity.startActivity(Intent(activity, ChangeMetroActivity::class.java))
            }
        }
    }
}
