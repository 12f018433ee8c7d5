/*
 * Builds Red, sends one event with two parameters and a second event with none, and checks in the
 * Android log what reached the Flurry agent.
 */
package com.garlatec;

import static org.junit.Assert.assertTrue;

import com.garlatec.redcmgechinatelecom.Red;
import com.garlatec.redcmgechinatelecom.RedTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VuAnalyticsHelperTest {
	@Test
	public void eventReachesFlurryWithItsOwnParams() {
		Robolectric.buildActivity(Red.class).setup();
		VuAnalyticsHelper analytics = VuAnalyticsHelper.getInstance();
		analytics.startParams();
		analytics.addParam("level", "3");
		analytics.addParam("boat", "photon");
		analytics.logEvent("race_won");
		analytics.logEvent("race_lost");

		assertTrue(RedTest.logged("FlurryAgent", "logEvent(race_won, {boat=photon, level=3})"));
		// The second event logs null parameters, so parameters gathered after startParams go with
		// the next logEvent only.
		assertTrue(RedTest.logged("FlurryAgent", "logEvent(race_lost, null)"));
	}
}
