// Stand-in for the Flurry analytics SDK, whose service can't be reached from here: each session
// start and end and each event with its parameters goes to the Android log under "FlurryAgent".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
	private final static String LOGTAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.i(LOGTAG, "onStartSession(" + apiKey + ")");
	}

	public static void onEndSession(Context context) {
		Log.i(LOGTAG, "onEndSession()");
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		Log.i(LOGTAG, "logEvent(" + eventId + ", " + parameters + ")");
	}
}
