/*
 * Refreshes the SyncController whenever the observed task completes, whether it succeeded, failed
 * or was cancelled; both type branches make the same call, so type has no effect on behaviour.
 */
package app.resources9;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RefreshCompleteListener implements OnCompleteListener {
   // Selects which of the merged listener bodies runs; both do the same work.
   public final int type;
   public final SyncController controller;

   public RefreshCompleteListener(SyncController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   @Override
   public final void onComplete(@NonNull Task task) {
      switch (this.type) {
         case 0:
            this.controller.refresh();
            return;
         default:
            this.controller.refresh();
            return;
      }
   }
}
