/*
 * Binder stub for the IAliPay interface. A service subclasses it and implements the four methods,
 * and onTransact unpacks each incoming call by its code, calls the matching method and writes the
 * reply. Callers use asInterface to get either the local object or an IAliPayProxy that sends
 * calls across processes.
 */
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IAliPay$Stub extends Binder implements IAliPay {

   public IAliPay$Stub() {
      // Registers this object under the descriptor, so that queryLocalInterface in asInterface
      // finds it for callers in the same process.
      this.attachInterface(this, "com.alipay.android.app.IAliPay");
   }

   public static IAliPay asInterface(IBinder binder) {
      if(binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.alipay.android.app.IAliPay");
         // A same-process object is used directly, with no parceling. Any other binder is wrapped
         // so that each call is marshalled through transact.
         return localInterface != null && localInterface instanceof IAliPay?(IAliPay)localInterface:new IAliPayProxy(binder);
      }
   }

   public IBinder asBinder() {
      return this;
   }

   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
      case 1:
         // Rejects a parcel whose interface token does not match the descriptor, before any
         // argument is read.
         data.enforceInterface("com.alipay.android.app.IAliPay");
         // Java evaluates arguments left to right, so the three strings are read in the order the
         // sender wrote them.
         String payResult = this.Pay(data.readString(), data.readString(), data.readString());
         reply.writeNoException();
         reply.writeString(payResult);
         return true;
      case 2:
         data.enforceInterface("com.alipay.android.app.IAliPay");
         String testResult = this.test();
         reply.writeNoException();
         reply.writeString(testResult);
         return true;
      case 3:
         data.enforceInterface("com.alipay.android.app.IAliPay");
         // The incoming binder is turned into an IRemoteServiceCallback, local or proxied, before
         // it is registered.
         this.registerCallback(IRemoteServiceCallback$Stub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         return true;
      case 4:
         data.enforceInterface("com.alipay.android.app.IAliPay");
         this.unregisterCallback(IRemoteServiceCallback$Stub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         return true;
      // It answers with the descriptor and needs no token.
      case INTERFACE_TRANSACTION:
         reply.writeString("com.alipay.android.app.IAliPay");
         return true;
      default:
         // Codes not handled here go to Binder, which answers the system transactions.
         return super.onTransact(code, data, reply, flags);
      }
   }
}
