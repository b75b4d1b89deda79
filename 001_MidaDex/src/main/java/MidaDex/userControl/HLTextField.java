/*
 * Opens an on-screen text field and reports how it ended through curRun callbacks. A finish sends
 * code 8 with the entered text, and a return sends code 9 with null. The static tf refers to the
 * latest field and is cleared by either handler.
 */
package MidaDex.userControl;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLICallback;
import MidaDex.base.HLString;
import MidaDex.http.IEvent;
import MidaDex.userControl.defalut.HLScreenTextFiled;

public class HLTextField extends MidaDexObject implements HLICallback {
	private static HLScreenTextFiled tf;

	@Override
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(16, 10);
	}

	public static void ShowTextField(int keyboardType, boolean isSecureTextEntry, HLString placeHolderText) {
		// A null placeholder becomes an empty string, and secure entry is passed on as 1 or 0.
		tf = new HLScreenTextFiled("", "", placeHolderText == null ? "" : placeHolderText.string, isSecureTextEntry ? 1
				: 0);
		tf.eventOver = new IEvent() {

			@Override
			public void Action(Object sender, Object data) {
				curRun.CallbackSuccess(8, new HLString(tf.GetString()));
				tf = null;
			}
		};
		tf.eventReturn = new IEvent() {

			@Override
			public void Action(Object sender, Object data) {
				curRun.CallbackSuccess(9, null);
				tf = null;
			}
		};
		tf.show();
	}
}
