package stubs.alipay;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay$Stub;
import com.alipay.android.app.IRemoteServiceCallback;

/**
 * Stand-in for the Alipay app's pay service (the IAlixPay service that 002's WebActivity binds by
 * the action "com.alipay.android.app.IAlixPay"; a payment service is not rebuilt). Pay answers
 * every order unpaid, with a result that names the order it was asked to pay:
 * "status=unpaid;order=<order>".
 */
public class AlixPayService extends Service {

	private final IAlixPay$Stub binder = new IAlixPay$Stub() {
		@Override
		public String Pay(String orderInfo) {
			return "status=unpaid;order=" + orderInfo;
		}

		@Override
		public String test() {
			return "stand-in";
		}

		@Override
		public void registerCallback(IRemoteServiceCallback callback) {
		}

		@Override
		public void unregisterCallback(IRemoteServiceCallback callback) {
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
