package com.garlatec;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * @brief 多人联网相关
 * 
 */
public class VuOnlineHelper {

	private static VuOnlineHelper smInstance = new VuOnlineHelper();

	private Activity mActivity = null;
	private int mMultiplayerVersion = -1;

	private boolean mDebugLog = false;
	private String mDebugTag = "Online";

	public static VuOnlineHelper getInstance() {
		return smInstance;
	}

	public void initialize(Activity activity) {
		debugLog("initialize()");

		mActivity = activity;
	}

	public void onStart() {
		debugLog("onStart()");
	}

	public void onStop() {
		debugLog("onStop()");
	}

	public void gameInitialize() {
		debugLog("gameInitialize()");
	}

	/**
	 * Sets the game version for multiplayer.
	 * 
	 * @param version
	 *            The current version code.
	 */
	public void setMultiplayerVersion(int version) {
		debugLog("setMultiplayerVersion(" + version + ")");

		mMultiplayerVersion = version;
	}

	/**
	 * Passes an activity result to the online helper.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent data) {

	}

	/**
	 * Enables or disables debug logging.
	 * 
	 * @param isEnabled
	 *            If true, enables debug logging; disables otherwise.
	 * @param tag
	 *            The log tag to use for debugging.
	 */
	public void enableDebugLog(boolean isEnabled, String tag) {
		mDebugLog = isEnabled;
		mDebugTag = tag;
	}

	protected void debugLog(String message) {
		if (mDebugLog) {
			Log.i(mDebugTag, message);
		}
	}

	/**
	 * Return true if we should attempt to sign in.
	 */
	public boolean shouldAutoSignIn() {
		return false;
	}

	/**
	 * Signs in to the multiplayer service.
	 */
	public void startSignIn() {
		// default empty implementation
	}

	/**
	 * Signs out of the multiplayer service.
	 */
	public void startSignOut() {
		// default empty implementation
	}

	/**
	 * Presents a dashboard that lets the player access online services.
	 */
	public void showDashboard() {
		// default empty implementation
	}

	/**
	 * Automatches a multiplayer session with a random set of players.
	 * 
	 * @param minPlayerCount
	 *            The minimum number of players.
	 * @param maxPlayerCount
	 *            The maximum number of players.
	 */
	public void quickMatch(int minPlayerCount, int maxPlayerCount) {
		onMatchFailure();
	}

	/**
	 * Passes control to the OS to select players for a match.
	 */
	public void selectPlayers() {
		onMatchFailure();
	}

	/**
	 * Joins a match based on a previous match invitation.
	 */
	public void joinMatch() {
		onMatchFailure();
	}

	/**
	 * Leaves a match.
	 */
	public void leaveMatch() {
		// default empty implementation
	}

	/**
	 * Sends a reliable message to another peer in the match.
	 * 
	 * @param peerID
	 *            The unique ID of the recipient.
	 * @param message
	 *            The message to transmit.
	 */
	public void sendReliableMessage(String peerID, byte[] message) {
		// default empty implementation
	}

	/**
	 * Sends an unreliable message to another peer in the match.
	 * 
	 * @param peerID
	 *            The unique ID of the recipient.
	 * @param message
	 *            The message to transmit.
	 */
	public void sendUnreliableMessage(String peerID, byte[] message) {
		// default empty implementation
	}

	/**
	 * Broadcasts an unreliable message to all peers in the match.
	 * 
	 * @param message
	 *            The message to transmit.
	 */
	public void broadcastUnreliableMessage(byte[] message) {
		// default empty implementation
	}

	/**
	 * Returns true if there's an outstanding launch invitation.
	 */
	public boolean hasLaunchInvitation() {
		return false;
	}

	/**
	 * Accept the outstanding launch invitation.
	 */
	public void acceptLaunchInvitation() {
		onMatchFailure();
	}

	/*************************************************************
	 * Sign in & authentication
	 *************************************************************/

	public static native boolean isInitialized();

	public static native void onSignInSuccess(String playerID,
			String playerName);

	public static native void onSignInFailure();

	public static native void onSignOut();

	/*************************************************************
	 * Matchmaking
	 *************************************************************/

	public static native void onMatchCreated();

	public static native void onInvitationReceived(String invitationID);

	public static native void onMatchConnected(String matchID);

	public static native void onMatchJoined();

	public static native void onMatchFailure();

	public static native void onEndMatch();

	/*************************************************************
	 * Messages & statuses
	 *************************************************************/

	public static native void onMessageReceived(String peerID, byte[] message);

	public static native void addPeer(String peerID, String peerName);

	public static native void removePeer(String peerID);

	public static native void setPeerIcon(String peerID, int[] pixels,
			int width, int height);

	public static native void showMessage(String message);

}
