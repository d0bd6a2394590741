/*
 * Runs one of two jobs as a Callable chosen by type: type 0 loads through SyncController from the
 * target's context, and any other type wipes the remote-config state held by a ConfigComponents
 * target.
 */
package app.resources9;

import app.remoteconfig.ConfigComponents;

import java.util.concurrent.Callable;

public final class CacheClearCallable implements Callable {
   // Selects which of the merged callable bodies runs.
   public final int type;
   public final Object target;

   public CacheClearCallable(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object call() {
      switch (this.type) {
         case 0:
            return SyncController.load(((SyncController)this.target).context);
         default: {
            // The target must be a ConfigComponents here and a SyncController for type 0; a
            // mismatch throws ClassCastException from call.
            ConfigComponents components = (ConfigComponents)this.target;
            components.activatedConfigs.clear();
            components.fetchedConfigs.clear();
            components.defaultConfigs.clear();
            com.google.firebase.remoteconfig.internal.d_2 metadata = components.metadataClient;
            // Clearing inside the synchronized block keeps this step from interleaving with other
            // code that locks the same object; the call then returns null.
            synchronized (metadata.b) {
               metadata.a.edit().clear().commit();
               return null;
            }
         }
      }
   }
}
