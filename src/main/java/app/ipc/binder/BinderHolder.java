/*
 * Holds an IBinder and returns it from asBinder, so any binder can be passed where an IInterface
 * is required.
 */
package app.ipc.binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderHolder implements IInterface {
   public final IBinder binder;

   public BinderHolder(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
