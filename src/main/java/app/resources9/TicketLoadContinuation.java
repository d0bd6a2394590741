/*
 * Chains a ticket receipt request after a task that yields a RequestContext: then builds a
 * TicketReceiptRequest from that context, the stored ticket id and the refresh flag, runs it on
 * the IO executor, and returns the task that completes with its result or failure.
 */
package app.resources9;

import app.dispatch3.TicketReceiptRequest;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.ticket.TicketId;

public final class TicketLoadContinuation implements SuccessContinuation {
   public final TicketId ticketId;
   public final boolean refresh;

   public TicketLoadContinuation(TicketId ticketId, boolean refresh) {
      this.ticketId = ticketId;
      this.refresh = refresh;
   }

   @Override
   public final Task then(Object o) {
      RequestContext context = (RequestContext)o;
      return Tasks.call(CytadexExecutors.IO, new TicketReceiptRequest(context, this.ticketId, this.refresh));
   }
}
