/*
 * Collects string parameters for one event in a sorted map and sends them with the event name to
 * Flurry. Callers must run startParams, then any number of addParam calls, then logEvent.
 */
package com.garlatec;

import com.flurry.android.FlurryAgent;

import java.util.TreeMap;

/**
 * @brief 与服务提供商的交互
 * 
 *        <li>1 收集用户游戏相关信息
 * 
 */
public class VuAnalyticsHelper {
	private final static String LOGTAG = "Analytics";

	private static VuAnalyticsHelper smInstance = new VuAnalyticsHelper();

	private TreeMap<String, String> mEventParams;

	public static VuAnalyticsHelper getInstance() {
		return smInstance;
	}

	public void startParams() {
		mEventParams = new TreeMap<String, String>();
	}

	public void addParam(String paramName, String paramValue) {
		mEventParams.put(paramName, paramValue);

	}

	public void logEvent(String eventName) {
		// 收集信息
		FlurryAgent.logEvent(eventName, mEventParams);
		// Because the map is cleared here, each event needs its own startParams before addParam.
		mEventParams = null;
	}

}
