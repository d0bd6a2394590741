/*
 * Shows a list of tickets as cards, each with an action button chosen by the ticket's status, and
 * reacts to changes in activation. setupContentView attaches the shared adapter to the recycler
 * view. showTickets replaces the adapter's list through a DiffUtil diff, so only rows whose id or
 * status changed are redrawn. Binding a row picks the button text and click action from the status
 * ordinal: one ordinal activates the ticket and four others open it. onActivationChanged opens the
 * ticket view when activation turns on and closes the screen when it turns off.
 */
package com.cytadex.ticketing.purchase.fare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources9.Layouts;
import app.resources9.StringIds;
import app.resources9.ViewIds;

import com.cytadex.braze.BrazeScreen;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.ticketing.activation.BaseTicketActivationActivity;
import com.cytadex.ticketing.ticket.Ticket;
import com.cytadex.ticketing.ticket.TicketCardView;

import decorations.TicketDividerDecoration;
import decorations.TicketEdgeDecoration;
import decorations.TicketSpacingDecoration;

import ticketholder.SparseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity that displays the tickets to the user after their purchase is completed.
 */
@BrazeScreen
public class PurchaseTicketsConfirmedActivity extends BaseTicketActivationActivity {

    public static final int DEFAULT_ACTION_TYPE = 0;

    /**
     * Created with the activity, so showTickets can fill it even before setupContentView attaches
     * it to the recycler view.
     */
    @NonNull
    public final TicketsAdapter adapter = new TicketsAdapter();

    @Override
    public final void setupContentView() {
        // The inflated layout must contain the recycler_view id looked up below, or findViewById
        // returns null and the calls that follow fail.
        setContentViewWithWindowInsets(Layouts.purchase_tickets_confirmed_activity);

        initializeDefaultActionBar();

        RecyclerView recyclerView = findViewById(ViewIds.recycler_view);
        Context context = recyclerView.getContext();
        // The three decorations are applied in the order they are added, and each gets 16 dp
        // converted to pixels for the device density.
        recyclerView.addItemDecoration(TicketSpacingDecoration.create(UiUtils.dpToPixels(context, 16f)));
        recyclerView.addItemDecoration(TicketDividerDecoration.create(UiUtils.dpToPixelSize(context.getResources(), 16f)));
        recyclerView.addItemDecoration(TicketEdgeDecoration.create(UiUtils.dpToPixelSize(context.getResources(), 16f)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void showTickets(@NonNull List<Ticket> tickets) {
        // The callback keeps a reference to adapter.items itself, not a copy, so the diff must be
        // computed here, before the list is cleared and refilled.
        TicketsDiffCallback diffCallback = new TicketsDiffCallback(adapter.items, tickets);
        // Passing true makes DiffUtil also detect moves, so a ticket that only changed position is
        // animated as a move instead of being removed and inserted again.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, true);
        adapter.items.clear();
        adapter.items.addAll(tickets);
        // Updates are sent only after items already holds the new tickets, so the adapter's counts
        // and positions match the notifications it receives.
        result.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
    }

    @Override
    public final void onActivationChanged(boolean isActive) {
        if (isActive) {
            openTicket(null);
        } else {
            closeScreen();
        }
    }

    /**
     * An inner class rather than a static one, so bound buttons can call activateTicket and
     * openTicket on the activity and use it as the Context for strings.
     */
    public final class TicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        public final ArrayList<Ticket> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // These casts hold because onCreateViewHolder is the only place holders are created,
            // and it always wraps a TicketCardView in a SparseViewHolder.
            SparseViewHolder viewHolder = (SparseViewHolder) holder;
            TicketCardView itemView = (TicketCardView) viewHolder.itemView;
            Ticket ticket = items.get(position);
            itemView.setTicket(ticket);
            Context context = PurchaseTicketsConfirmedActivity.this;
            // The ordinal of the ticket status selects the action button
            switch (ticket.status.ordinal()) {
                // A status with ordinal 2 gets the activate label, and its click calls
                // activateTicket with action type 0.
                case 2:
                    itemView.setActionButtonText(context.getString(StringIds.purchased_ticket_confirmed_action_activate));
                    itemView.setActionButtonClickListener(v -> activateTicket(ticket, 0));
                    break;
                // Ordinals 0 and 1, like 4 and 5 below, get the show-ticket label and open that
                // ticket when clicked.
                case 1:
                case 0:
                    itemView.setActionButtonText(context.getString(StringIds.purchased_ticket_confirmed_action_show_ticket));
                    itemView.setActionButtonClickListener(v -> openTicket(ticket));
                    break;
                case 4:
                case 5:
                    itemView.setActionButtonText(context.getString(StringIds.purchased_ticket_confirmed_action_show_ticket));
                    itemView.setActionButtonClickListener(v -> openTicket(ticket));
                    break;
                // Ordinal 3 and any ordinal above 5 leave the button's text and listener as they
                // were.
                default:
                    break;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            TicketCardView itemView = (TicketCardView) inflater.inflate(Layouts.ticket_card_view_item, parent, false);
            return new SparseViewHolder(itemView);
        }
    }

    /**
     * Static, so it holds no reference to the activity. It reads both lists by position while
     * DiffUtil runs, and neither list may change during that time.
     */
    public static final class TicketsDiffCallback extends DiffUtil.Callback {

        @NonNull
        public final List<Ticket> oldTickets;
        @NonNull
        public final List<Ticket> newTickets;

        public TicketsDiffCallback(@NonNull ArrayList<Ticket> oldTickets, @NonNull List<Ticket> newTickets) {
            this.oldTickets = oldTickets;
            this.newTickets = newTickets;
        }

        @Override
        public int getOldListSize() {
            return oldTickets.size();
        }

        @Override
        public int getNewListSize() {
            return newTickets.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity is the ticket id compared with equals, so the same id found at a new
            // position is reported as a move rather than a new row.
            return oldTickets.get(oldItemPosition).id.equals(newTickets.get(newItemPosition).id);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents are compared by id and status, so a ticket whose status changed is rebound
            // and gets the matching action button.
            Ticket oldTicket = oldTickets.get(oldItemPosition);
            Ticket newTicket = newTickets.get(newItemPosition);
            return oldTicket.id.equals(newTicket.id) && oldTicket.status.equals(newTicket.status);
        }
    }
}
