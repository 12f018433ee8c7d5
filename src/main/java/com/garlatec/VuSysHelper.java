/*
 * Gives native code access to device and UI services through one shared instance. initialize
 * stores the activity and reads the ANDROID_ID setting, and the other methods use that activity.
 * initialize must run first, because hasTouch, handleError and showToast dereference mActivity.
 */
package com.garlatec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Toast;

/**
 * @breif 系统相关的功能集成 方便cpp调用
 * 
 */
public class VuSysHelper {
	private final static String LOGTAG = "Sys";

	private static VuSysHelper smInstance = new VuSysHelper();

	private Activity mActivity = null;
	/**
	 * Stays empty until initialize runs, so getDeviceId returns an empty string before then.
	 */
	private String mDeviceId = "";

	public static VuSysHelper getInstance() {
		return smInstance;
	}

	public void initialize(Activity activity) {
		mActivity = activity;

		// 取得设备id
		mDeviceId = Settings.Secure.getString(activity.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public boolean hasTouch() {
		return mActivity.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_TOUCHSCREEN);
	}

	/**
	 * Posts to the UI thread so callers on other threads can use it. The dialog cannot be
	 * cancelled, and pressing Ok finishes the activity.
	 */
	public void handleError(final String message) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(mActivity)
						.setMessage(message)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										mActivity.finish();
									}
								}).setCancelable(false).show();
			}
		});
	}

	public void showToast(final String message) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast
						.makeText(mActivity, message, Toast.LENGTH_LONG)
						.show();
			}
		});
	}

}
