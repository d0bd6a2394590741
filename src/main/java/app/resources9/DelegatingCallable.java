package app.resources9;

import java.util.concurrent.Callable;

/**
 * Returns SyncController.load for the controller's context. The context is read when call() runs,
 * not at construction.
 */
public final class DelegatingCallable implements Callable {
   // Selects which of the merged callable bodies runs; both do the same work.
   public final int type;
   public final SyncController controller;

   public DelegatingCallable(SyncController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   @Override
   public final Object call() {
      switch (this.type) {
         case 0:
            return SyncController.load(this.controller.context);
         default:
            return SyncController.load(this.controller.context);
      }
   }
}
