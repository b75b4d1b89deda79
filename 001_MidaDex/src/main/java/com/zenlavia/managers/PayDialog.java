/*
 * Untitled dialog that stacks one full-width button per payment provider in a centered vertical
 * column, and reports a cancel as a failed purchase.
 */
package com.zenlavia.managers;

import JalveLix.MidaDexObject;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class PayDialog extends Dialog {
	private LinearLayout l;

	public PayDialog(Context context) {
		super(context, android.R.style.Theme_Dialog);
		// The layout is built here rather than in onCreate so AddButton can be called before show,
		// which is when onCreate first runs.
		l = new LinearLayout(getContext());
		l.setPadding(8, 8, 8, 8);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling reports failure to the shared run callback with the same code 13 that
				// AbstractPayManager.purchaseFailed passes.
				MidaDexObject.curRun.CallbackFailed(13, null);
			}
		});
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		l.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
		l.setOrientation(LinearLayout.VERTICAL);
		l.setHorizontalGravity(Gravity.CENTER);
		setContentView(l);
	}

	public void AddButton(View bt) {
		bt.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
		l.addView(bt);
	}
}
