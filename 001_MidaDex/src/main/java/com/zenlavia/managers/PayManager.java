/*
 * Entry point for in-app purchases that hands calls to two provider managers. init passes the app
 * id to each provider. purchaseProduct sends the request straight to the only provider that can
 * pay, or shows a PayDialog with one button per provider when several can. completeTransaction
 * routes a receipt to the provider whose getName matches the receipt's type field. The
 * HLIGoogleMarket methods forward to these static methods.
 */
package com.zenlavia.managers;

import JalveLix.MidaDexObject;

import MidaDex.purchase.HLTransaction;
import MidaDex.purchase.paypalIab.HLIGoogleMarket;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class PayManager extends MidaDexObject implements HLIGoogleMarket {
	private static String appId;
	/**
	 * Server base URL, which the pay.host system property can override. Paths are appended
	 * directly, so the value needs a trailing slash.
	 */
	protected final static String host = System.getProperty("pay.host", "http://pay.shop.example/");

	/**
	 * This order sets the button order in the dialog and the order in which completeTransaction
	 * searches for a match.
	 */
	private static AbstractPayManager[] pms = new AbstractPayManager[] { PayPalManager.getInstance(),
			IabManager.getInstance() };

	public static void init(String appId, boolean test) {
		PayManager.appId = appId;
		PayManager.test = test;
		for (int i = 0; i < pms.length; i++) {
			pms[i].init(appId);
		}
	}

	public static boolean canMakePayments() {
		for (int i = 0; i < pms.length; i++) {
			if (pms[i].canMakePayments()) {
				return true;
			}
		}
		return false;
	}

	public static boolean test;

	public static void requestProductData(String productIds) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Runs on its own thread because opening the connection and reading the body
					// block.
					HttpURLConnection http = (HttpURLConnection) new URL(host + "GetProductsData.ashx?appId=" + appId + "&productIds=" + productIds)
							.openConnection();
					InputStream ins = http.getInputStream();
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					byte[] buff = new byte[1024];
					// Copies the body in 1024-byte chunks until read returns -1 at end of stream.
					while (true) {
						int len = ins.read(buff);
						if (len < 0) {
							break;
						}
						baos.write(buff, 0, len);
					}
					String result = new String(baos.toByteArray());
					http.disconnect();
				} catch (Exception e) {
				}
			}

		}).start();
	}

	public static void purchaseProduct(final String productIdentifier) {
		int count = 0;
		AbstractPayManager pm = null;
		for (int i = 0; i < pms.length; i++) {
			if (pms[i].canMakePayments()) {
				count++;
				pm = pms[i];
			}
		}
		// Example: if only the second provider can pay, count is 1 and that provider gets the
		// request directly. If none can pay, count is 0 and nothing happens, with no failure
		// callback.
		if (count == 1) {
			final AbstractPayManager pm2 = pm;
			SharedContext.context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					pm2.purchaseProduct(productIdentifier);
				}
			});
		} else if (count >= 2) {
			// several providers available: let the user choose
			SharedContext.context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					PayDialog pd = new PayDialog(SharedContext.context);
					for (int i = 0; i < pms.length; i++) {
						AbstractPayManager pm = pms[i];
						// canMakePayments is checked again on the UI thread, so the buttons
						// reflect each provider's state at that moment.
						if (pm.canMakePayments()) {
							pd.AddButton(pm.getButton(pd, productIdentifier));
						}
					}
					pd.show();
				}
			});
		}
	}

	public static void completeTransaction(String receipt) {
		try {
			// A receipt that is not JSON or has no type field is caught and ignored. A type that
			// matches no provider name also does nothing.
			JSONObject js = new JSONObject(receipt);
			String type = js.getString("type");
			for (int i = 0; i < pms.length; i++) {
				if (pms[i].getName().equals(type)) {
					pms[i].completeTransaction(receipt);
					break;
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void Purchase(String productIdentifier) {
		purchaseProduct(productIdentifier);
	}

	@Override
	public void FinishPay(HLTransaction transaction) {
		completeTransaction(transaction.transaction.string);
	}

	@Override
	public void PurchaseNet(String productIdentifier) {
		purchaseProduct(productIdentifier);
	}
}
