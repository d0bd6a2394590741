/*
 * Shows a dialog for picking how many additional passengers to add, from zero to three, using a
 * stepper tied both ways to PassengersSelectionViewModel. The stepper writes each change into the
 * view model's live count, and the live count is pushed back into the stepper, so the saved state
 * handle keeps the count across recreation. The starting count comes from the "passengersCount"
 * argument, which is also handed to the save button's listener.
 */
package com.cytadex.app.tod.shuttle.booking.passengersselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import com.cytadex.CytadexFragment
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingConfirmationActivity
import com.cytadex.design.view.NumericStepperView
import com.cytadex.design.view.list.ListItemView

/**
 * Displays another passenger count selection display.
 */
class TodAdditionalPassengersSelectionDialogFragment: CytadexFragment<TodShuttleBookingConfirmationActivity>(TodShuttleBookingConfirmationActivity::class.java) {

    //region View Model

    private val viewModel: PassengersSelectionViewModel by viewModels()

    //endregion

    //region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.tod_additional_passengers_selection_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val passengersCountStepperView = view.findViewById<ListItemView>(ViewIds.passenger_count)
            .accessoryView as NumericStepperView
        // Allows between zero and three additional passengers
        passengersCountStepperView.setRange(0, 3)
        passengersCountStepperView.setOnValueChangedListener(::onPassengersCountValueChanged)

        // Bundle.getInt yields 0 when the argument is absent, so the dialog then starts at zero.
        val hasAdditionalPassengers = requireArguments().getInt("passengersCount")
        // The count is seeded only on first creation, so after recreation the value restored by
        // the saved state handle is kept and not reset to the argument.
        if (savedInstanceState == null) {
            viewModel.passengersCount.value = hasAdditionalPassengers
        }
        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed
        // and is added again for the next view.
        viewModel.passengersCount.observe(viewLifecycleOwner, passengersCountStepperView::setValue)

        view.findViewById<Button>(ViewIds.save_button).setOnClickListener(PassengerCountClickListener(this, hasAdditionalPassengers))
    }

    //endregion

    //region PassengersCount Display

    private fun onPassengersCountValueChanged(stepperView: NumericStepperView, oldValue: Int, newValue: Int) {
        viewModel.passengersCount.value = newValue
    }

    //endregion
}
