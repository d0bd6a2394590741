/*
 * Adapts one Observer to eight unrelated screens: onChanged picks a branch from the integer a,
 * casts b to the object that branch drives and casts the emitted value to the type it expects. The
 * branches fan an event out to executors, request a ride destination change, finish a
 * micro-mobility purchase, reload a purchase cart step, toggle a booking message, show a
 * pickup-time notice once per provider, re-request a payment summary and render that summary. The
 * instance keeps no state besides b and a. The creator must pair each a with a matching b and
 * value type, or the casts throw.
 */
package androidx.camera.core.impl

import app.analytics2.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.clicks.ClickActionListener
import collections.CollectionUtils
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.StringResourceIds
import com.cytadex.app.tod.RideChangeCallback
import com.cytadex.app.tod.TodRideActivity
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.fentetix.FenteTixRideActivity
import com.cytadex.fentetix.purchase.FenteTixPurchaseActivity
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.deposit.DepositActivity
import com.cytadex.payment.account.deposit.DepositInstructions
import com.cytadex.payment.confirmation.options.PaymentOptions
import com.cytadex.payment.confirmation.summary.PaymentSummaryFragment
import com.cytadex.payment.confirmation.summary.PaymentSummarySecondaryAction
import com.cytadex.payment.gateway.PaymentGatewayInfo
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationInstructions
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.request.RequestOptions
import com.cytadex.ticketing.purchase.cart.PurchaseCartConfirmationActivity
import com.cytadex.ticketing.purchase.cart.PurchaseCartStep
import com.cytadex.transit.LocationDescriptor
import com.cytadex.util.CurrencyAmount
import com.cytadex.util.time.TimeFormats
import crash.CrashReporter
import drawables.DrawableUtils
import app.request.ErrorCodes
import app.util4.Vibration
import logging.Logger
import app.analytics.tap.MarketingEvent
import mobilityconfirm.FenteTixConfirmationStepFragment
import fentetix.DataModel
import naming.ClassNames
import app.payment.confirmation.PaymentRequester
import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.StringIds
import paymentsummary.PaymentSummary
import app.prefs.Preference
import app.runnables.TaskRunner
import app.tod.ProgressFragment
import app.tod.TodBookingFragment
import app.prefs2.PickupTimePrefs
import app.converters3.TodDestinationChangeRequest
import app.util3.CommonUtils2
import util.Outcome
import app.util3.StringUtils2
import java.util.concurrent.Executor

/**
 * Values of a from 0 to 6 pick their own branch. Any other value falls to the last branch, which
 * requires b to be a PaymentSummaryFragment.
 */
class e1_2(@JvmField val b: Any?, @JvmField val a: Int) : Observer<Any?> {
    /**
     * Several branches accept a null p0. Branches 2 and 5 cast it to a non-null type, so a null
     * value there throws.
     */
    override fun onChanged(p0: Any?) {
        when (this.a) {
            0 -> {
                val observable: f1_2 = b as f1_2
                val event: f1_2.a_2? = p0 as f1_2.a_2?
                // Copy the registered executors under the lock, then dispatch outside it
                val hashMap = synchronized(observable.b) {
                    HashMap(observable.b)
                }
                // Iterating the copy keeps registrations added or removed during dispatch from
                // affecting this pass. Every map value must be an Executor.
                for (entry in hashMap.entries) {
                    val executor: Executor = entry.value as Executor
                    // Each registered executor receives its own task, built from its map entry and
                    // the same event.
                    executor.execute(TaskRunner(2, entry, event))
                }
                return
            }
            1 -> {
                val activity: TodRideActivity = b as TodRideActivity
                val locationDescriptor: LocationDescriptor? = p0 as LocationDescriptor?
                val initMarker: Int = TodRideActivity.INIT_MARKER
                // The progress message is shown before the request is sent. RideChangeCallback
                // receives the activity so it can handle the result.
                activity.showProgress(activity.getText(StringResourceIds.tod_passenger_ride_change_destination_checking_message))
                val todDestinationChangeRequest: TodDestinationChangeRequest = TodDestinationChangeRequest(
                    activity.requests.requestContext(), activity.rideId, locationDescriptor)
                val requestClass: Class<TodDestinationChangeRequest> = TodDestinationChangeRequest::class.java
                val builder: StringBuilder = StringBuilder()
                // The request id is the name written by appendName, followed by the destination's
                // key string, an underscore and the ride id. Two changes to the same destination
                // for the same ride therefore share one id.
                ClassNames.appendName(requestClass, builder, "_")
                val requestId: String = builder.append(todDestinationChangeRequest.destination.keyString())
                    .append("_").append(todDestinationChangeRequest.rideId).toString()
                val options: RequestOptions = activity.requests.defaultOptions()
                // The flag is set on the options object before sendRequest receives it.
                options.forceRequest = true
                activity.sendRequest(requestId, todDestinationChangeRequest, options, RideChangeCallback(activity))
                return
            }
            2 -> {
                val micromobilityconfirmationstepfragment: FenteTixConfirmationStepFragment =
                        b as FenteTixConfirmationStepFragment
                val outcome: Outcome = p0 as Outcome
                // Progress is hidden first, on both the success and the failure path.
                micromobilityconfirmationstepfragment.hideProgress()
                // Only a successful outcome with a non-null value takes this path. A success with
                // a null value falls through to the failure handling, with whatever error the
                // outcome holds.
                if (outcome.success) {
                    val value: Any? = outcome.value
                    if (value != null) {
                        val cVar2: DataModel = value as DataModel
                        val activity3: FenteTixPurchaseActivity =
                                micromobilityconfirmationstepfragment.purchaseActivity ?: return
                        val aVar: AnalyticsEvent.AnalyticsEventBuilder =
                                AnalyticsEvent.AnalyticsEventBuilder(
                                        AnalyticsEventKey.MICRO_MOBILITY_PURCHASE_RESULT)
                        aVar.setBoolean(AnalyticsAttributeKey.SUCCESS, cVar2.success)
                        aVar.setServerId(AnalyticsAttributeKey.ID, cVar2.itemId)
                        micromobilityconfirmationstepfragment.reportEvent(aVar.build())
                        val cVar: MarketingEvent.Builder = MarketingEvent.Builder("purchase")
                        cVar.putAttribute("micro_mobility", "feature")
                        val itemId: ServerId? = cVar2.itemId
                        // putAttribute takes the value first and the key second. The item id
                        // becomes a decimal string, or null when absent.
                        cVar.putAttribute(if (itemId != null) Integer.toString(itemId.id) else null, "item_id")
                        val depositInstructions: DepositInstructions? = cVar2.depositInstructions
                        cVar.putAttribute(depositInstructions?.paymentContext, "payment_context")
                        cVar.track(activity3)
                        val paymentRegistrationInstructions: PaymentRegistrationInstructions? =
                                cVar2.registrationInstructions
                        // Follow-up actions are checked in order: registration instructions, then
                        // deposit instructions, then the ride screen. Only the first one present
                        // runs.
                        if (paymentRegistrationInstructions != null) {
                            micromobilityconfirmationstepfragment.startActivity(
                                    PaymentRegistrationActivity.createStartIntent(activity3,
                                            PaymentRegistrationType.PURCHASE,
                                            paymentRegistrationInstructions))
                            return
                        }
                        val depositInstructions2: DepositInstructions? = cVar2.depositInstructions
                        if (depositInstructions2 != null) {
                            val initMarker: Int = DepositActivity.INIT_MARKER
                            val intent: Intent = Intent(activity3, DepositActivity::class.java)
                            intent.putExtra("depositInstructions", depositInstructions2)
                            micromobilityconfirmationstepfragment.startActivity(intent)
                            return
                        }
                        val rideItemId: ServerId? = cVar2.itemId
                        // A 100 ms vibration marks the purchase completing straight to the ride
                        // screen.
                        Vibration.vibrate(activity3, 100L)
                        activity3.startActivity(FenteTixRideActivity.createStartIntent(activity3, rideItemId))
                        // -1 is Activity.RESULT_OK, set before finish so the caller sees a
                        // successful result.
                        activity3.setResult(-1)
                        activity3.finish()
                        return
                    }
                }
                // The failure path logs the error, reports the analytics event with an error code,
                // shows the error on the purchase activity and records a wrapped exception with
                // the crash reporter.
                val error: Exception? = outcome.error
                Logger.error("FenteTixConfirmationStepFragment", error,
                        "Failed to purchase micro-mobility ride!")
                val aVar2: AnalyticsEvent.AnalyticsEventBuilder =
                        AnalyticsEvent.AnalyticsEventBuilder(
                                AnalyticsEventKey.MICRO_MOBILITY_PURCHASE_RESULT)
                aVar2.setBoolean(AnalyticsAttributeKey.SUCCESS, false)
                // The error may be null here, so getErrorCode receives whatever the outcome held.
                aVar2.setValue(AnalyticsAttributeKey.ERROR_CODE, ErrorCodes.getErrorCode(error))
                micromobilityconfirmationstepfragment.reportEvent(aVar2.build())
                micromobilityconfirmationstepfragment.purchaseActivity.showPurchaseError(error)
                val applicationBugException: ApplicationBugException =
                        ApplicationBugException("Failed to purchase micro-mobility ride!", error)
                CrashReporter.getInstance().recordException(applicationBugException)
                return
            }
            3 -> {
                val purchasecartconfirmationactivity2: PurchaseCartConfirmationActivity =
                        b as PurchaseCartConfirmationActivity
                val str: String? = p0 as String?
                val purchaseCartStep2: PurchaseCartStep? =
                        purchasecartconfirmationactivity2.currentStep
                // The confirmation fragment reloads only when the emitted id differs from the
                // current step's id. With no current step, null is compared against the emitted
                // id.
                if (!CommonUtils2.areEqual(purchaseCartStep2?.id, str)) {
                    purchasecartconfirmationactivity2.confirmationFragment.reload()
                }
                return
            }
            4 -> {
                val todbookingfragment: TodBookingFragment = b as TodBookingFragment
                val obj6: Boolean? = p0 as Boolean?
                todbookingfragment.actionButton.setEnabled(false)
                val i: Int = if (obj6 == true) 0 else 8
                todbookingfragment.messageView.setVisibility(i)
                return
            }
            5 -> {
                val progressfragment2: ProgressFragment = b as ProgressFragment
                // p0 is the pickup time, formatted into the message below.
                val time: Long = p0 as Long
                val todBookingOrderViewModel2: TodBookingOrderViewModel = progressfragment2.orderViewModel()
                // The notice is shown at most once per taxi provider. Provider "abc" uses the
                // preferences file "tod_booking_order_abc" in mode 0 (MODE_PRIVATE); a stored true
                // means already seen, so the branch returns. Without order information the check
                // is skipped.
                val information: TodBookingOrderViewModel.OrderInformation? =
                        todBookingOrderViewModel2.orderInformation.currentValue() as TodBookingOrderViewModel.OrderInformation?
                if (information != null) {
                    val context2: Context = todBookingOrderViewModel2.appContext()
                    val str3: String = information.taxiProviderId
                    val presence3: Preference.MinPickupTimePopupSeen =
                            PickupTimePrefs.IS_MIN_PICKUP_TIME_POPUP_SEEN
                    val sharedPreferencesN: Preference.MinPickupTimePopupSeen =
                            PickupTimePrefs.IS_MIN_PICKUP_TIME_POPUP_SEEN
                    val sp: SharedPreferences = context2.getSharedPreferences(
                            "tod_booking_order_" + str3, 0)
                    val seen: Boolean = sharedPreferencesN.read(sp)
                    if (seen) {
                        return
                    }
                }
                // The message embeds the pickup time formatted for the fragment's context.
                val string: String = progressfragment2.getString(
                        StringResourceIds.tod_order_no_immediate_message,
                        TimeFormats.formatTime(progressfragment2.requireContext(), time))
                progressfragment2.showMessage(DrawableResources2.img_tod_future_order, string)
                // Order information is read again after showing the message. When present, true is
                // saved into the same per-provider file, so later emissions return early. When
                // absent, nothing is saved and the message can appear again.
                val orderinformation: TodBookingOrderViewModel.OrderInformation? =
                        todBookingOrderViewModel2.orderInformation.currentValue() as TodBookingOrderViewModel.OrderInformation?
                if (orderinformation != null) {
                    val context3: Context = todBookingOrderViewModel2.appContext()
                    val str4: String = orderinformation.taxiProviderId
                    val presence4: Preference.MinPickupTimePopupSeen =
                            PickupTimePrefs.IS_MIN_PICKUP_TIME_POPUP_SEEN
                    val sharedPreferencesN2: Preference =
                            PickupTimePrefs.IS_MIN_PICKUP_TIME_POPUP_SEEN
                    val sp2: SharedPreferences = context3.getSharedPreferences(
                            "tod_booking_order_" + str4, 0)
                    sharedPreferencesN2.save(sp2, true)
                }
                return
            }
            6 -> {
                val paymentRequester: PaymentRequester = b as PaymentRequester
                val code: String? = p0 as String?
                val current: PaymentSummary? = paymentRequester.summary.currentValue()
                // A new summary is requested only when the emitted code differs from the current
                // summary's code, avoiding a repeat request for the same code. The current
                // gateway, payment options and amount are passed along, each possibly null.
                if (!CommonUtils2.areEqual(current?.code, code)) {
                    paymentRequester.requestSummary(
                            paymentRequester.gatewayInfo.currentValue() as PaymentGatewayInfo?,
                            paymentRequester.paymentOptions.currentValue() as PaymentOptions?,
                            paymentRequester.amount.currentValue() as CurrencyAmount?,
                            code)
                }
                return
            }
            else -> {
                val paymentsummaryfragment: PaymentSummaryFragment =
                        b as PaymentSummaryFragment
                val paymentsummary2: PaymentSummary? = p0 as PaymentSummary?
                if (null == paymentsummary2) {
                    paymentsummaryfragment.recyclerView.setAdapter(null)
                    paymentsummaryfragment.totalAfterPaymentsView.setVisibility(8)
                } else {
                    val totalAmount: CurrencyAmount? = paymentsummary2.totalAmount
                    val lineItems = paymentsummary2.lineItems
                    // The listener is set again on every emission, replacing the previous one.
                    paymentsummaryfragment.addVoucherButton.setOnClickListener(ClickActionListener(paymentsummaryfragment, 16))
                    val addVoucherButton: View = paymentsummaryfragment.addVoucherButton
                    val hc: PaymentSummarySecondaryAction = PaymentSummarySecondaryAction.ADD_VOUCHER
                    val actions: Iterable<*>? = paymentsummary2.secondaryActions
                    // The voucher button starts hidden (8) and becomes visible (0) at the first
                    // ADD_VOUCHER action. A null action list keeps it hidden.
                    var i2: Int = 8
                    if (actions != null) {
                        for (item in actions) {
                            if ((item as PaymentSummarySecondaryAction).equals(hc)) {
                                i2 = 0
                                break
                            }
                        }
                    }
                    addVoucherButton.setVisibility(i2)
                    val context4: Context = paymentsummaryfragment.requireContext()
                    val hasTotal: Boolean = totalAmount != null
                    val boolean2: Boolean = CollectionUtils.isEmpty(lineItems)
                    // With a total and line items, the list shows a total row followed by the
                    // items. With items only, it shows the items. Without items it is cleared,
                    // even when a total exists.
                    if (hasTotal && !boolean2) {
                        val concatAdapter: ConcatAdapter = ConcatAdapter()
                        concatAdapter.addAdapter(PaymentSummaryFragment.TotalAmountAdapter(totalAmount))
                        concatAdapter.addAdapter(paymentsummaryfragment.PaymentAmountAdapter(context4, lineItems))
                        paymentsummaryfragment.recyclerView.setAdapter(concatAdapter)
                    } else if (!boolean2) {
                        paymentsummaryfragment.recyclerView.setAdapter(
                                paymentsummaryfragment.PaymentAmountAdapter(context4, lineItems))
                    } else {
                        paymentsummaryfragment.recyclerView.setAdapter(null)
                    }
                    val paymentAmount2: CurrencyAmount? = paymentsummary2.amountAfterPayments
                    val str: String? = paymentAmount2?.toString()
                    val spannablestringbuilder: SpannableStringBuilder =
                            SpannableStringBuilder(paymentsummaryfragment.getString(StringIds.payment_total_after_payments))
                    val drawable2: Drawable? = DrawableUtils.tintedDrawable(context4,
                            DrawableIds.ic_alert_12, AttrIds.colorOnSurfaceEmphasisMedium)
                    // The alert icon is appended, and the row made clickable below, only when the
                    // combined total-and-items list is shown.
                    if (hasTotal && !boolean2 && drawable2 != null) {
                        spannablestringbuilder.append(' ').append(StringUtils2.imageSpan(drawable2, 2))
                    }
                    paymentsummaryfragment.totalAfterPaymentsView.setText(spannablestringbuilder)
                    paymentsummaryfragment.totalAfterPaymentsView.setAccessoryText(str)
                    paymentsummaryfragment.totalAfterPaymentsView.setClickable(hasTotal && !boolean2)
                    // The text is always set, but the row is visible only when an amount after
                    // payments exists.
                    paymentsummaryfragment.totalAfterPaymentsView.setVisibility(if (str != null) 0 else 8)
                }
                return
            }
        }
    }
}
