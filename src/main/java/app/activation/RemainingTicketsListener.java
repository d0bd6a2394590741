/*
 * Keeps the dialog's remaining-tickets label in step with a numeric stepper. On each value change
 * it works out how many of the total stay unselected and writes that count, formatted through a
 * string resource, into the dialog's text view.
 */
package app.activation;

import android.widget.TextView;

import com.cytadex.design.view.NumericStepperView;
import com.cytadex.ticketing.activation.TicketActivationDialog;

import res.TicketingStrings;

public final class RemainingTicketsListener implements NumericStepperView.OnValueChangedListener {
    public final int totalTickets;
    public final TicketActivationDialog fragment;

    public RemainingTicketsListener(TicketActivationDialog fragment, int totalTickets) {
        this.fragment = fragment;
        this.totalTickets = totalTickets;
    }

    @Override
    public final void onValueChanged(int selection) {
        // For example, totalTickets 5 and selection 2 give 3. Nothing clamps the result, so a
        // selection above the total shows a negative count.
        int unselected = totalTickets - selection;

        TextView remainingTicketsView = fragment.remainingTicketsView;
        remainingTicketsView.setText(fragment.getString(TicketingStrings.payment_multi_tickets_remaining_tickets, unselected));
    }
}
