/*
 * Defines a Binder interface with one call that sends a Bundle to another process and gets an int
 * back. The nested stub's asInterface returns the local object when the binder lives in this
 * process and implements the interface, and otherwise wraps the binder in a proxy. The proxy
 * writes the interface token and the Bundle into a parcel, transacts with code 1, and rethrows any
 * remote exception before reading the int result.
 */
package app.facebook.ppml;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
   int processBundle(Bundle bundle) throws RemoteException;

   public abstract static class ReceiverServiceStub extends Binder implements ReceiverService {
      public static final int receiveTransactionCode;

      static {
         receiveTransactionCode = 0;
      }

      public static ReceiverService asInterface(IBinder binder) {
         // The descriptor must match the token the proxy writes; when no matching local interface
         // exists, the proxy path is taken.
         IInterface local = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
         if (local != null && local instanceof ReceiverService) {
            return (ReceiverService)local;
         } else {
            ReceiverService.ReceiverServiceStub.Proxy proxy = new ReceiverService.ReceiverServiceStub.Proxy();
            proxy.remote = binder;
            return proxy;
         }
      }

      public static final class Proxy implements ReceiverService {
         public IBinder remote;

         public final IBinder asBinder() {
            return this.remote;
         }

         public final int processBundle(Bundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int res;
            try {
               data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
               // Writes 1 as a presence marker before the Bundle contents; a null bundle makes
               // writeToParcel throw a NullPointerException.
               data.writeInt(1);
               bundle.writeToParcel(data, 0);
               if (!this.remote.transact(1, data, reply, 0)) {
                  int code = ReceiverService.ReceiverServiceStub.receiveTransactionCode;
               }

               // Rethrows any exception the remote side recorded, before the result int is read.
               reply.readException();
               res = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return res;
         }
      }
   }
}
