package com.garlatec;

import android.app.Activity;

/**
 * @brief 排行榜管理
 * <li> 展示 排行榜 
 * <li> 提交相应的 得分信息 
 */

public class VuLeaderboardHelper {

	public static VuLeaderboardHelper getInstance() {
		return smInstance;
	}

	private static VuLeaderboardHelper smInstance = new VuLeaderboardHelper();

	private Activity mActivity = null;

	public void initialize(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Submits the given score to the leaderboard with given name.
	 * 
	 * @param name
	 *            the name of the needed leaderboard to submit
	 * @param score
	 *            the score to submit
	 */
	public void submitScore(String name, int score) {
	}

	/**
	 * Requests the top scores for the given leaderboards.
	 * 
	 * @param name
	 *            the name of the leaderboard to retrieve
	 * @param scope
	 *            set of players
	 * @param time
	 *            timeframe
	 * @param count
	 *            limit on the number of entries to grab
	 * @param isInvalidationNeeded
	 *            indicates that the app already knows the results have changed
	 */
	public void getScores(String name, int scope, int time, int count,
			boolean isInvalidationNeeded) {
		onGetScoresFailure();
	}

	/**
	 * Displays the leaderboard with the given name.
	 * 
	 * @param name
	 *            the identifier of the leaderboard to display
	 */
	public void showLeaderboard(String name) {
		// default empty implementation
	}

	/*************************************************************
	 * static functions called from java
	 *************************************************************/
	/**
	 * Called back after submitting a score;
	 */
	public static native void onSubmitResult(boolean isSuccess);

	public static native void onGetScoresSuccessBegin();

	public static native void onGetScoresSuccessAddRow(int scorePlayer,
			int score, String leaderboardName, String displayName);

	public static native void onGetScoresSuccessEnd();

	public static native void onGetScoresFailure();

}
