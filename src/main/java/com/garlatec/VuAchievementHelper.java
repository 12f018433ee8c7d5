/*
 * Holds one shared instance that answers native achievement requests at once, without contacting
 * any service: an unlock is reported as failed and a refresh is reported as done, with no
 * per-achievement results sent. The activity given to initialize is only stored.
 */
package com.garlatec;

import android.app.Activity;
import android.util.Log;

/**
 * @breif 成就系统封装
 *
 */
public class VuAchievementHelper {
	private static VuAchievementHelper smInstance = new VuAchievementHelper();

	private boolean mDebugLog = false;
	private String mDebugTag = "Achievement";

	private Activity mActivity = null;

	/**
	 * Writes to the log only when mDebugLog is true, and it starts false.
	 */
	protected void debugLog(String message) {
		if (mDebugLog) {
			Log.d(mDebugTag, message);
		}
	}

	public static VuAchievementHelper getInstance() {
		return smInstance;
	}

	public void initialize(Activity activity) {
		mActivity = activity;
	}

	/**
	 * The failure is reported on the caller's thread, before this method returns.
	 */
	public void unlockAchievement(String achievementId) {
		debugLog("unlockAchievement(" + achievementId + ")");

		// 直接向cpp回报解锁失败
		onUnlockResult(false);
	}

	/**本地显示成就
	 * 
	 */
	public void showAchievements() {
		debugLog("showAchievements()");
		// 默认空实现
	}

	/**
	 * 刷新成就信息
	 */
	public void refreshAchievements() {
		debugLog("refreshAchievements()");
		// 这里不做处理
		onRefreshAchievementsDone();

	}

	/**
	 * Called when the result from refreshing achievements comes back
	 */
	public static native void onRefreshAchievementResult(String achievementId,
			boolean unlocked);

	/**
	 * 成就解锁结果callback cpp
	 */
	public static native void onUnlockResult(boolean succeeded);

	/**
	 * 成就刷新完成callback cpp
	 */
	public static native void onRefreshAchievementsDone();

}
