package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IAlixPay$Stub extends Binder implements IAlixPay {

   public IAlixPay$Stub() {
      this.attachInterface(this, "com.alipay.android.app.IAlixPay");
   }

   /**
    * Returns null for a null binder. A same-process binder yields the local object. Any other
    * binder is wrapped in IAlixPayProxy, which sends each call through transact.
    */
   public static IAlixPay asInterface(IBinder binder) {
      if(binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.alipay.android.app.IAlixPay");
         return localInterface != null && localInterface instanceof IAlixPay?(IAlixPay)localInterface:new IAlixPayProxy(binder);
      }
   }

   public IBinder asBinder() {
      return this;
   }

   /**
    * Codes 1 to 4 must match the codes IAlixPayProxy writes: Pay, test, registerCallback,
    * unregisterCallback.
    */
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
      case 1:
         data.enforceInterface("com.alipay.android.app.IAlixPay");
         String payResult = this.Pay(data.readString());
         reply.writeNoException();
         reply.writeString(payResult);
         return true;
      case 2:
         data.enforceInterface("com.alipay.android.app.IAlixPay");
         String testResult = this.test();
         reply.writeNoException();
         reply.writeString(testResult);
         return true;
      case 3:
         data.enforceInterface("com.alipay.android.app.IAlixPay");
         // A null binder from the caller reaches registerCallback as a null callback.
         this.registerCallback(IRemoteServiceCallback$Stub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         return true;
      case 4:
         data.enforceInterface("com.alipay.android.app.IAlixPay");
         this.unregisterCallback(IRemoteServiceCallback$Stub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         return true;
      // It returns the descriptor without checking a token.
      case INTERFACE_TRANSACTION:
         reply.writeString("com.alipay.android.app.IAlixPay");
         return true;
      default:
         return super.onTransact(code, data, reply, flags);
      }
   }
}
