// Stand-in for the UC game SDK, a sign-in and payment service that is not rebuilt here: it keeps
// the callbacks and tells the payment callback (number 1) that initialisation finished.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import java.util.HashMap;

public class UCGameSdk {
	private final static String LOGTAG = "UCGameSdk";

	private static UCGameSdk smInstance = new UCGameSdk();

	private HashMap<Integer, Object> mCallbacks = new HashMap<Integer, Object>();

	public static UCGameSdk defaultSdk() {
		return smInstance;
	}

	public void setCallback(int type, Object listener) {
		mCallbacks.put(type, listener);
	}

	public void init(Activity activity, Bundle gameParamInfo) {
		Object listener = mCallbacks.get(1);
		if (listener instanceof SDKCallbackListener) {
			((SDKCallbackListener) listener).onSuccessful(0, new Response(100, "init", ""));
		}
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle event) {
		Log.i(LOGTAG, "lifeCycle(" + event + ")");
	}
}
