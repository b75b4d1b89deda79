/*
 * Client side of a Binder interface to a pay service. Each call writes the interface token and its
 * arguments into a Parcel, sends it with transact under a fixed code (1 Pay, 2 test, 3
 * registerCallback, 4 unregisterCallback), and then reads any remote exception and the result from
 * the reply. Both parcels are recycled in finally blocks.
 */
package com.alipay.android.app;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class IAlixPayProxy implements IAlixPay {
   private IBinder remote;

   IAlixPayProxy(IBinder remote) {
      this.remote = remote;
   }

   public final IBinder asBinder() {
      return this.remote;
   }

   public final String Pay(String orderInfo) {
      try {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.alipay.android.app.IAlixPay");
            data.writeString(orderInfo);
            // Flags 0 make this a two-way call that blocks until the service replies; code 1 must
            // match the service's numbering for Pay.
            this.remote.transact(1, data, reply, 0);
            // Rethrows here an exception the service wrote into the reply, before any result is
            // read.
            reply.readException();
            return reply.readString();
         } finally {
            // Parcels come from a shared pool, so both go back even when transact or a read
            // throws.
            reply.recycle();
            data.recycle();
         }
      } catch (Throwable thrown) {
         // Pay declares no checked exceptions, so a RemoteException is rethrown unchecked
         throw sneakyThrow(thrown);
      }
   }

   public final String test() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         data.writeInterfaceToken("com.alipay.android.app.IAlixPay");
         this.remote.transact(2, data, reply, 0);
         reply.readException();
         result = reply.readString();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   public final void registerCallback(IRemoteServiceCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.alipay.android.app.IAlixPay");
         IBinder callbackBinder;
         // A null callback is sent as a null binder rather than failing here.
         if(callback != null) {
            callbackBinder = callback.asBinder();
         } else {
            callbackBinder = null;
         }

         data.writeStrongBinder(callbackBinder);
         this.remote.transact(3, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   public final void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.alipay.android.app.IAlixPay");
         IBinder callbackBinder;
         if(callback != null) {
            callbackBinder = callback.asBinder();
         } else {
            callbackBinder = null;
         }

         data.writeStrongBinder(callbackBinder);
         this.remote.transact(4, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * The cast to T is unchecked at run time, so the original Throwable propagates unchanged; the
    * return type only lets callers write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
