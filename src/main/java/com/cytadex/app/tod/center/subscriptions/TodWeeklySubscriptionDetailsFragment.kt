package com.cytadex.app.tod.center.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import cancellation.CancelOrderDialogFragment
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

        orderDetails = view.findViewById(ViewIds.order_details)
        pickup = view.findViewById(ViewIds.pickup)
        dropOff = view.findViewById(ViewIds.drop_off)
        subscription = view.findViewById(ViewIds.subscription)
        passengers = view.findViewById(ViewIds.passengers)
        rideFare = view.findViewById(ViewIds.ride_fare)

        val cancelButton = view.findViewById<Button>(ViewIds.cancel_button)
        cancelButton.setOnClickListener {
            viewModel.handleCancelClick()
        }

        viewModel.subscriptionDetails.observe(viewLifecycleOwner) {
            // Null details are skipped, leaving the views as they were.
            it ?: return@observe
            showMessage(it)
        }
    }

    /**
     * Called by CancelOrderDialogFragment; currencyAmount may be null.
     */
    override fun onCancelConfirmed(todOrderId: TodOrderId, currencyAmount: CurrencyAmount?, optionId: String) {
        // Tied to the view lifecycle, so a result arriving after the view is destroyed is not
        // delivered; any emission finishes the activity.
        viewModel.cancelSubscription(todOrderId, currencyAmount, optionId).observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }
}
