/*
 * Forwards four IAliPay calls over one remote binder, told apart by transaction codes 1 to 4. Pay
 * and test read a string back, while registerCallback and unregisterCallback send only a binder
 * and read no result. Every call writes the IAliPay interface token before its arguments and
 * transacts with flags 0, so the caller blocks until the reply arrives. Unlike IAlixPayProxy's
 * Pay, this Pay declares RemoteException, so its failures reach the caller as checked exceptions.
 */
package com.alipay.android.app;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for IAliPay, the twin of IAlixPayProxy. Each call marshals its arguments into
 * a parcel, runs a synchronous transact, and unmarshals the reply.
 */
final class IAliPayProxy implements IAliPay {
   /**
    * The binder given at construction; every call transacts on it, and asBinder returns it
    * unchanged.
    */
   private IBinder remote;

   IAliPayProxy(IBinder remote) {
      this.remote = remote;
   }

   public final IBinder asBinder() {
      return this.remote;
   }

   public final String Pay(String orderInfo, String options, String extras) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         data.writeInterfaceToken("com.alipay.android.app.IAliPay");
         // Written in the order the stub reads them back.
         data.writeString(orderInfo);
         data.writeString(options);
         data.writeString(extras);
         // Code 1 selects Pay. Flags 0 make this a two-way call that waits for the reply.
         this.remote.transact(1, data, reply, 0);
         // Must come before readString, because an exception the service wrote into the reply is
         // rethrown here before any result is read.
         reply.readException();
         result = reply.readString();
      } finally {
         // Runs on success and on failure alike, so both pooled parcels go back even when transact
         // or readException throws.
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   public final String test() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         data.writeInterfaceToken("com.alipay.android.app.IAliPay");
         // Code 2 sends only the token, and the result is the reply's single string.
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
         data.writeInterfaceToken("com.alipay.android.app.IAliPay");
         IBinder callbackBinder;
         // A null callback is sent as a null binder rather than failing here.
         if(callback != null) {
            callbackBinder = callback.asBinder();
         } else {
            callbackBinder = null;
         }

         data.writeStrongBinder(callbackBinder);
         // Code 3 reply carries no value, only a possible exception, which readException rethrows.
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
         data.writeInterfaceToken("com.alipay.android.app.IAliPay");
         IBinder callbackBinder;
         if(callback != null) {
            callbackBinder = callback.asBinder();
         } else {
            callbackBinder = null;
         }

         data.writeStrongBinder(callbackBinder);
         // Code 4 uses the same null handling as registerCallback.
         this.remote.transact(4, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }
}
