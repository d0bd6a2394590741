package com.cytadex.app.tod.center.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import android.text.format.DateFormat
import app.request.ErrorCodes
import app.util3.CompatUtils
import cancellation.CancelOrderDialogFragment
import com.cytadex.app.StringResourceIds
import com.cytadex.app.tod.model.TodWeeklyShuttleSubscription
import com.cytadex.util.time.DayTime
import java.time.format.TextStyle
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment2
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.app.tod.cancellation.TodOrderId
import com.cytadex.design.view.list.ListItemView
import com.cytadex.util.CurrencyAmount

class TodWeeklySubscriptionDetailsFragment : CytadexFragment2<CytadexActivity>(CytadexActivity::class.java), CancelOrderDialogFragment.CancelListener {

    /**
     * These are assigned in onViewCreated; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderDetails: TextView
    private lateinit var pickup: ListItemView
    private lateinit var dropOff: ListItemView
    private lateinit var subscription: ListItemView
    private lateinit var passengers: ListItemView
    private lateinit var rideFare: ListItemView

    /**
     * Scoped to the host activity, so this is the same instance the activity fed subscriptionId
     * into.
     */
    private val viewModel : TodSubscriptionDetailsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(LayoutIds.tod_weekly_subscription_details_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderDetails = view.requireViewById(ViewIds.order_details)
        pickup = view.requireViewById(ViewIds.pickup)
        dropOff = view.requireViewById(ViewIds.drop_off)
        subscription = view.requireViewById(ViewIds.subscription)
        passengers = view.requireViewById(ViewIds.passengers)
        rideFare = view.requireViewById(ViewIds.ride_fare)

        val cancelButton = view.requireViewById<Button>(ViewIds.cancel_button)
        cancelButton.setOnClickListener {
            viewModel.handleCancelClick()
        }

        viewModel.subscriptionDetails.observe(viewLifecycleOwner) {
            // Null details are skipped, leaving the views as they were.
            it ?: return@observe
            showMessage(it)
        }

        // The cancellation fee's answer opens the cancel dialog with the order, its fee and the
        // dialog's reasons; a failure shows the error instead. A null value (nothing asked yet)
        // does nothing.
        viewModel.cancelFeeResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            val triple = result.data
            if (result.success && triple != null) {
                val cancelOrderDialogFragment = CancelOrderDialogFragment()
                // These argument keys must match the ones the dialog reads.
                cancelOrderDialogFragment.arguments = Bundle().apply {
                    putParcelable("KEY_ORDER_ID", triple.first)
                    putParcelable("KEY_CURRENCY", triple.second)
                    putParcelable("KEY_DIALOG_INFO", triple.third)
                }
                cancelOrderDialogFragment.show(childFragmentManager, "cancel_recurring_order_dialog_fragment_tag")
            } else {
                ErrorCodes.createErrorDialogBuilder(requireContext(), null, result.error).build().show(childFragmentManager, null)
            }
        }
    }

    /**
     * Shows the subscription: its shuttle's name, the pickup and drop-off with their times of day,
     * the days it rides on, the passengers and the fare of one ride.
     */
    private fun showMessage(details: TodWeeklyShuttleSubscription) {
        val shuttleInfo = details.shuttleInfo
        val journey = shuttleInfo.journeyInfo
        orderDetails.text = shuttleInfo.patternName
        pickup.setTitle(journey.pickup.title)
        pickup.setSubtitle(formatDayTime(journey.pickupTime))
        dropOff.setTitle(journey.dropoff.title)
        dropOff.setSubtitle(formatDayTime(journey.dropOffTime))
        // The enrolled days by name in the screen's locale, in week order; none reads as not
        // recurring.
        val days = details.enrolledDays.includedDays.sorted()
        val locale = CompatUtils.getLocale(resources.configuration)
        subscription.setTitle(
            if (days.isEmpty()) getString(StringResourceIds.tod_shuttle_confirmation_not_recurring)
            else days.joinToString { it.getDisplayName(TextStyle.FULL, locale) }
        )
        passengers.setTitle(shuttleInfo.orderInfo.numberOfPassengers.toString())
        rideFare.setTitle(shuttleInfo.orderInfo.price.toString())
    }

    /** A time of day in the device's 12- or 24-hour form; null (unknown) gives no text. */
    private fun formatDayTime(time: DayTime?): CharSequence? =
        time?.let {
            DateFormat.getTimeFormat(requireContext()).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(TimeUnit.HOURS.toMillis(it.hourOfDay.toLong()) + TimeUnit.MINUTES.toMillis(it.minutes.toLong())))
        }

    /**
     * Called by CancelOrderDialogFragment; currencyAmount may be null.
     */
    override fun onCancelConfirmed(todOrderId: TodOrderId, currencyAmount: CurrencyAmount?, optionId: String) {
        // Tied to the view lifecycle, so a result arriving after the view is destroyed is not
        // delivered; a cancellation finishes the activity, a failure shows its error.
        viewModel.cancelSubscription(todOrderId, currencyAmount, optionId).observe(viewLifecycleOwner) { result ->
            if (result.success && result.data == true) {
                requireActivity().finish()
            } else {
                ErrorCodes.createErrorDialogBuilder(requireContext(), null, result.error).build().show(childFragmentManager, null)
            }
        }
    }
}
