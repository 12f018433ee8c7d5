/*
 * Holds one shared instance that stores the activity and answers whether an input device id is
 * currently known to the system.
 */
package com.garlatec;

import android.app.Activity;
import android.view.InputDevice;

/**
 * 
 * @breif 游戏手柄支持
 * 
 */
public class VuGamePadHelper {
	private final static String LOGTAG = "GamePad";

	private Activity mActivity = null;

	private static VuGamePadHelper smInstance = new VuGamePadHelper();

	public static VuGamePadHelper getInstance() {
		return smInstance;
	}

	public VuGamePadHelper() {

	}

	public void initialize(Activity activity) {
		mActivity = activity;
	}

	public void onDestroy() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * Scans the ids returned by InputDevice.getDeviceIds and stops at the first match; an id that
	 * is not in the list gives false.
	 */
	public boolean isDeviceConnected(int deviceID) {
		boolean hasDeviceID = false;
		for (int i = 0; i < InputDevice.getDeviceIds().length; i++) {
			if (InputDevice.getDeviceIds()[i] == deviceID) {
				hasDeviceID = true;
				break;
			}
		}
		return hasDeviceID;
	}

	public void playMogaEffect(int time) {

	}

}
