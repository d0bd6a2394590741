/*
 * Triggers a SyncController refresh on each broadcast it receives, without reading the intent or
 * the passed context.
 */
package app.resources9;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SyncReceiver extends BroadcastReceiver {
   public final SyncController controller;

   public SyncReceiver(SyncController controller) {
      this.controller = controller;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      this.controller.refresh();
   }
}
