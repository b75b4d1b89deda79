/*
 * Base for payment providers that keeps pending receipts in a private preferences file named by
 * the subclass, and reports them one at a time to the shared run callback. A subclass stores a
 * receipt with saveReceipt and wakes the worker. The worker thread takes one stored receipt and
 * reports it through purchaseSuccessful, which sets processing. The worker then waits on waitOne
 * until completeTransaction deletes that receipt, clears processing and notifies.
 */
package com.zenlavia.managers;

import JalveLix.MidaDexObject;

import MidaDex.base.HLString;
import MidaDex.purchase.HLTransaction;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractPayManager extends MidaDexObject {
	protected boolean processing = false;
	/**
	 * Monitor the worker thread waits on. awakeBackgroud notifies it.
	 */
	protected Object waitOne = new Object();
	protected boolean inited = false;
	/**
	 * Each key is a whole receipt string stored with the value 1. The constructor needs
	 * SharedContext.context already set, and it calls the subclass's getName.
	 */
	protected SharedPreferences savedReceipts;

	public AbstractPayManager() {
		savedReceipts = SharedContext.context.getSharedPreferences(getName(), Context.MODE_PRIVATE);
	}

	protected void startBackgroundWork() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// On each pass the thread first waits if a receipt is still being handled. It then
				// takes any one stored key; if none is stored, it waits for awakeBackgroud and
				// loops again.
				while (true) {
					if (processing) {
						synchronized (waitOne) {
							try {
								waitOne.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					String one = null;
					synchronized (savedReceipts) {
						Map<String, ?> map = savedReceipts.getAll();
						if (map.size() > 0) {
							one = map.keySet().iterator().next();
						}
					}
					if (one == null) {
						synchronized (waitOne) {
							try {
								waitOne.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						continue;
					}
					// A receipt is JSON with a productId field. If it does not parse or lacks that
					// field, the catch deletes the key so later passes do not pick it again.
					try {
						JSONObject js = new JSONObject(one);
						String id = js.getString("productId");
						purchaseSuccessful(id, one);
					} catch (Exception e) {
						// unreadable receipts are dropped
						synchronized (savedReceipts) {
							savedReceipts.edit().remove(one).commit();
						}
					}
				}
			}

		}).start();
	}

	protected void saveReceipt(String receipt) {
		synchronized (savedReceipts) {
			// Saving the same receipt twice leaves a single key.
			savedReceipts.edit().putInt(receipt, 1).commit();
		}
	}

	protected void removeReceipt(String receipt) {
		synchronized (savedReceipts) {
			savedReceipts.edit().remove(receipt).commit();
		}
	}

	protected void awakeBackgroud() {
		synchronized (waitOne) {
			waitOne.notifyAll();
		}
	}

	protected void purchaseSuccessful(String productIdentifier, String receipt) {
		// Set before the callback so the worker's next pass blocks until completeTransaction runs.
		processing = true;
		HLTransaction trans = new HLTransaction();
		trans.productID = new HLString(productIdentifier);
		trans.transaction = new HLString(receipt);
		this.curRun.CallbackSuccess(13, trans);
	}

	protected void purchaseFailed(String message) {
		this.curRun.CallbackFailed(13, null);
	}

	public void completeTransaction(String receipt) {
		removeReceipt(receipt);
		// Cleared before notifying, so the woken worker gets past its first wait and picks the
		// next stored receipt.
		processing=false;
		awakeBackgroud();
	}

	public abstract boolean canMakePayments();

	protected abstract View getButton(PayDialog dialog, String productIdentifier);

	protected abstract String getName();

	public abstract void init(String appId);

	public abstract void purchaseProduct(String productIdentifier);
}
