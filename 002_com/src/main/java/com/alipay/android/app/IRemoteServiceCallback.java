package com.alipay.android.app;

import android.os.IInterface;

/**
 * Callback the pay service is handed through registerCallback. No method of it is called here.
 */
public interface IRemoteServiceCallback extends IInterface {
}
