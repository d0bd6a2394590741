/*
 * Handles a tap on one passenger-count option in the additional-passengers dialog. When the option
 * differs from the count held by the dialog's view model, it updates the confirmation activity's
 * count, its label and its change callback, and it closes the dialog in every case.
 */
package com.cytadex.app.tod.shuttle.booking.passengersselection;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingConfirmationActivity;
import com.cytadex.commons.view.FormatTextView;

public final class PassengerCountClickListener implements View.OnClickListener {

    public final TodAdditionalPassengersSelectionDialogFragment fragment;
    public final int count;

    public PassengerCountClickListener(TodAdditionalPassengersSelectionDialogFragment fragment, int count) {

        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public final void onClick(View v) {
        // Scoped to the dialog fragment, so it returns the same view model instance the dialog
        // uses.
        PassengersSelectionViewModel viewModel = new ViewModelProvider(this.fragment).get(PassengersSelectionViewModel.class);
        Integer current = viewModel.passengersCount.getValue();
        // With no value yet, the current count is taken as 1.
        int currentAdditional = current != null ? current : 1;

        TodAdditionalPassengersSelectionDialogFragment f = this.fragment;
        // Tapping the option that matches the current count changes nothing and only closes the
        // dialog.
        if (this.count != currentAdditional) {
            TodShuttleBookingConfirmationActivity activity = f.requireCytadexActivity();
            int newCount = currentAdditional + 1;
            activity.passengersCount = newCount;
            FormatTextView countView = activity.passengersCountView;
            countView.setArguments(new Object[]{newCount});
            activity.onPassengersCountChanged(newCount);
        }

        // Dismissing with state loss allowed avoids an exception when the tap lands after the
        // host's state has been saved.
        this.fragment.dismissAllowingStateLoss();
    }
}
