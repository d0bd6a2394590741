/*
 * Lets the user choose a quantity with a numeric stepper and forwards each user change to the
 * activity-scoped PaymentRequester. onCreate resets the options to a quantity of 1. onViewCreated
 * then bounds the stepper by the "quantityLimit" argument, seeds it from the view model's current
 * options and attaches counterListener. It also hides the controls when only one item is allowed.
 * The view model's state is observed for the view's lifetime.
 */
package payment.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import app.clicks2.LiveDataObserver
import app.payment.confirmation.PaymentRequester
import app.resources.LayoutIds
import app.resources.ViewIds

import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment2
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.NumericStepperView
import com.cytadex.payment.confirmation.options.PaymentOptions

import kotlin.math.min

open class PaymentOptionsFragment : CytadexFragment2<CytadexActivity>(CytadexActivity::class.java) {

    lateinit var viewModel: PaymentRequester
    lateinit var counterView: NumericStepperView

    /**
     * Changes with byUser false are ignored, so only user input reaches selectQuantity.
     */
    val counterListener = NumericStepperView.OnValueChangedListener { stepper, fromValue, toValue, byUser ->
        if (byUser) {
            viewModel.selectQuantity(toValue)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = activityViewModels<PaymentRequester>().value
        // This runs on every onCreate, including recreation, so the quantity is reset to 1 each
        // time the fragment is created.
        viewModel.optionsData.setValue(PaymentOptions(1))
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(LayoutIds.payment_options_fragment, container, false)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        counterView = view.findViewById(ViewIds.tickets_counter)

        val quantityLimit = getMandatoryArguments().getInt("quantityLimit")

        // The upper bound is capped at 99: a limit of 150 gives 1..99, and a limit of 4 gives
        // 1..4.
        counterView.setRange(1, min(99, quantityLimit))
        counterView.setCounter(viewModel.currentOptions().quantity)

        counterView.setOnValueChangedListener(counterListener)

        // With a limit of 1 or less, the stepper and the quantity view are hidden together.
        UiUtils.setViewsVisibility(if (quantityLimit > 1) View.VISIBLE else View.GONE, counterView, view.findViewById(ViewIds.quantity))

        viewModel.state.observe(viewLifecycleOwner, LiveDataObserver(this, 12))
    }
}
