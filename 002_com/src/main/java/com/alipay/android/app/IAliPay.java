/*
 * Remote interface for a payment service. Pay takes three strings and returns a string result, and
 * callbacks can be registered and removed.
 */
package com.alipay.android.app;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAliPay extends IInterface {
   void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

   void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

   String Pay(String orderInfo, String options, String extras) throws RemoteException;

   String test() throws RemoteException;
}
