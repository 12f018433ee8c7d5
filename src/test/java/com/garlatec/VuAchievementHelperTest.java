/*
 * Checks what the achievement helper reports back to the engine. A shadow replaces its static
 * callbacks and appends each call to a list. Red is built first in every test, and one unlock
 * followed by one refresh must produce a failed unlock result and then a refresh-done notice,
 * exactly and in that order.
 */
package com.garlatec;

import static org.junit.Assert.assertEquals;

import com.garlatec.redcmgechinatelecom.Red;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VuAchievementHelperTest.ShadowVuAchievementHelper.class)
public class VuAchievementHelperTest {
	/** Captures what the helper reports to the engine. */
	@Implements(VuAchievementHelper.class)
	public static class ShadowVuAchievementHelper {
		static List<String> sCalls = new ArrayList<String>();

		@Implementation
		public static void onUnlockResult(boolean succeeded) {
			sCalls.add("onUnlockResult " + succeeded);
		}

		@Implementation
		public static void onRefreshAchievementsDone() {
			sCalls.add("onRefreshAchievementsDone");
		}
	}

	@Before
	public void startRed() {
		// Cleared before Red is built, so any callback fired during activity setup would also land
		// in the list and break the exact comparison.
		ShadowVuAchievementHelper.sCalls.clear();
		Robolectric.buildActivity(Red.class).setup();
	}

	@Test
	public void unlockFailsAndRefreshIsDone() {
		VuAchievementHelper.getInstance().unlockAchievement("first_win");
		VuAchievementHelper.getInstance().refreshAchievements();
		assertEquals("[onUnlockResult false, onRefreshAchievementsDone]",
				ShadowVuAchievementHelper.sCalls.toString());
	}
}
