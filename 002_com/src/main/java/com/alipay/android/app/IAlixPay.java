/*
 * Single-argument form of the payment interface. Unlike the other methods, Pay here declares no
 * RemoteException.
 */
package com.alipay.android.app;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAlixPay extends IInterface {
   void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

   void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

   String Pay(String orderInfo);

   String test() throws RemoteException;
}
