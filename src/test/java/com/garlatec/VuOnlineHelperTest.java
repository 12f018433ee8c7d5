/*
 * Builds Red before each test, then checks two things about the online helper. First, each of four
 * match requests ends in one failure callback, counted by a shadow. Second, its debug logging
 * under a chosen tag turns on and off with enableDebugLog.
 */
package com.garlatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlatec.redcmgechinatelecom.Red;
import com.garlatec.redcmgechinatelecom.RedTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VuOnlineHelperTest.ShadowVuOnlineHelper.class)
public class VuOnlineHelperTest {
	/** Counts the match failures reported to the engine. */
	@Implements(VuOnlineHelper.class)
	public static class ShadowVuOnlineHelper {
		static int sFailures;

		@Implementation
		public static void onMatchFailure() {
			sFailures++;
		}
	}

	@Before
	public void startRed() {
		Robolectric.buildActivity(Red.class).setup();
		// Zeroed after setup, so only failures from the test's own calls are counted.
		ShadowVuOnlineHelper.sFailures = 0;
	}

	@Test
	public void matchRequestsFail() {
		VuOnlineHelper online = VuOnlineHelper.getInstance();
		online.quickMatch(2, 4);
		online.selectPlayers();
		online.joinMatch();
		online.acceptLaunchInvitation();
		// Four requests, one failure each.
		assertEquals(4, ShadowVuOnlineHelper.sFailures);
	}

	@Test
	public void debugLogFollowsEnableDebugLog() {
		VuOnlineHelper online = VuOnlineHelper.getInstance();
		online.enableDebugLog(false, "OnlineTest");
		online.setMultiplayerVersion(2);
		assertFalse(RedTest.logged("OnlineTest", "setMultiplayerVersion(2)"));
		online.enableDebugLog(true, "OnlineTest");
		online.setMultiplayerVersion(3);
		assertTrue(RedTest.logged("OnlineTest", "setMultiplayerVersion(3)"));
		// Turns debug logging off again under the tag Online, so the instance returned by
		// getInstance is left with logging off for later tests.
		online.enableDebugLog(false, "Online");
	}
}
