/*
 * Keeps one eagerly created shared instance, returned by getInstance, that records the Activity
 * last passed to initialize.
 */
package com.garlatec;

import android.app.Activity;

/**
 * @breif 社区功能
 * 
 */
public class VuCommunityHelper {
	private static VuCommunityHelper smInstance = new VuCommunityHelper();

	private Activity mActivity = null;

	public static VuCommunityHelper getInstance() {
		return smInstance;
	}

	public void initialize(Activity activity) {
		mActivity = activity;
	}

}
