/*
 * Replaces the leaderboard helper's failure callback with a counter. Checks that one score request
 * reports exactly one failure once Red is running.
 */
package com.garlatec;

import static org.junit.Assert.assertEquals;

import com.garlatec.redcmgechinatelecom.Red;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VuLeaderboardHelperTest.ShadowVuLeaderboardHelper.class)
public class VuLeaderboardHelperTest {
	/** Counts the failures reported to the engine. */
	@Implements(VuLeaderboardHelper.class)
	public static class ShadowVuLeaderboardHelper {
		/**
		 * Static, so it outlives each test and must be reset by hand.
		 */
		static int sFailures;

		@Implementation
		public static void onGetScoresFailure() {
			sFailures++;
		}
	}

	@Test
	public void getScoresReportsFailure() {
		Robolectric.buildActivity(Red.class).setup();
		// Reset after Red is set up, so failures reported during activity start-up are not
		// counted.
		ShadowVuLeaderboardHelper.sFailures = 0;
		VuLeaderboardHelper.getInstance().getScores("race", 0, 0, 10, false);
		assertEquals(1, ShadowVuLeaderboardHelper.sFailures);
	}
}
