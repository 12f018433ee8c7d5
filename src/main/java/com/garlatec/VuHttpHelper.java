/*
 * Keeps one eagerly created shared instance, returned by getInstance, that records the Activity
 * last passed to initialize.
 */
package com.garlatec;

import android.app.Activity;

/**
 * @breif 网络请求
 * 
 */
public class VuHttpHelper {
	private static VuHttpHelper smInstance = new VuHttpHelper();

	private Activity mActivity = null;

	public static VuHttpHelper getInstance() {
		return smInstance;
	}

	public void initialize(Activity activity) {
		mActivity = activity;
	}

}
