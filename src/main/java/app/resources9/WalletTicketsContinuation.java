/*
 * Offers two continuations over the list stored in tasks. As a SuccessContinuation it filters a
 * wallet result's tickets with TicketFilter and fails with ApplicationBugException when none
 * remain; as a Continuation it gathers the Ticket results of the listed tasks that succeeded.
 */
package app.resources9;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.collections.CollectionFilter;
import collections.CollectionUtils;
import app.ticketing.TicketFilter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.ticketing.ticket.Ticket;
import com.cytadex.ticketing.wallet.TicketWalletResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class WalletTicketsContinuation implements SuccessContinuation, Continuation {
   public final ArrayList tasks;

   public WalletTicketsContinuation(ArrayList tasks) {
      this.tasks = tasks;
   }

   @Override
   public Task then(@NonNull Object o) {
      ArrayList result = CollectionFilter.filter(((TicketWalletResult)o).tickets, new TicketFilter(this.tasks, 7));
      Task task;
      if (!CollectionUtils.isEmpty(result)) {
         task = Tasks.forResult(result);
      } else {
         // The message joins the stored list, so it names what was searched for when filtering
         // found nothing.
         ApplicationBugException exception = new ApplicationBugException("Couldn't find any user wallet tickets with ids: " + CollectionUtils.join(this.tasks));
         task = Tasks.forException(exception);
      }

      return task;
   }

   @Override
   @Nullable
   public Object then(@NonNull Task completedTask) {
      ArrayList tickets = new ArrayList();
      Iterator it = this.tasks.iterator();

      while(it.hasNext()) {
         Task task = (Task)it.next();
         Ticket ticket;
         // isSuccessful is checked first because getResult on a failed task throws. Failed tasks
         // and null results are skipped, so three tasks with one failure give a two-ticket list,
         // and if none succeed the list is empty; completedTask itself is not read.
         if (task.isSuccessful() && task.getResult() != null) {
            ticket = (Ticket)task.getResult();
         } else {
            ticket = null;
         }

         if (ticket != null) {
            tickets.add(ticket);
         }
      }

      return tickets;
   }
}
