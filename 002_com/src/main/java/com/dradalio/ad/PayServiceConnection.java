package com.dradalio.ad;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay$Stub;

/**
 * Hands the bound pay service to WebActivity and wakes whoever waits on its lock.
 */
final class PayServiceConnection implements ServiceConnection {
	private WebActivity wa;

	PayServiceConnection(WebActivity wa) {
		this.wa = wa;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		synchronized (wa.lock) {
			wa.mIAlixPay = IAlixPay$Stub.asInterface(service);
			wa.lock.notify();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		wa.mIAlixPay = null;
	}
}
