/*
 * Requests a ticket receipt sync with the controller's context when a successful task result says
 * one is needed: type 0 reads a TicketSyncResult and any other type reads a
 * ReceiptValidationResult.
 */
package app.resources9;

import app.dispatch3.ReceiptValidationResult;

import com.google.android.gms.tasks.OnSuccessListener;
import com.cytadex.ticketing.validation.receipt.offline.TicketReceiptSyncManager;

import ticketing.cart.TicketSyncResult;

public final class SyncSuccessListener implements OnSuccessListener {
   // Selects which result type the listener expects.
   public final int type;
   public final SyncController controller;

   public SyncSuccessListener(SyncController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   @Override
   public final void onSuccess(Object result) {
      switch (this.type) {
         case 0:
            // When shouldSync is false nothing happens; a result of the other class throws
            // ClassCastException.
            if (((TicketSyncResult)result).shouldSync) {
               TicketReceiptSyncManager.requestSync(this.controller.context);
            }
            return;
         default:
            if (((ReceiptValidationResult)result).shouldSync) {
               TicketReceiptSyncManager.requestSync(this.controller.context);
            }
            return;
      }
   }
}
