package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class IRemoteServiceCallback$Stub extends Binder implements IRemoteServiceCallback {

   public IRemoteServiceCallback$Stub() {
      this.attachInterface(this, "com.alipay.android.app.IRemoteServiceCallback");
   }

   /**
    * Returns null for a null binder and the local object for a same-process binder. Any other
    * binder is wrapped so that asBinder hands it back.
    */
   public static IRemoteServiceCallback asInterface(final IBinder binder) {
      if(binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.alipay.android.app.IRemoteServiceCallback");
         if(localInterface != null && localInterface instanceof IRemoteServiceCallback) {
            return (IRemoteServiceCallback)localInterface;
         }
         return new IRemoteServiceCallback() {
            public IBinder asBinder() {
               return binder;
            }
         };
      }
   }

   public IBinder asBinder() {
      return this;
   }
}
