/*
 * Starts Red under Robolectric and checks the immersive system-UI flags on the window's root view,
 * the internal data path handed to the engine, and the helper and SDK start-up. Also checks Red's
 * reaction to focus, visibility and life-cycle changes. ShadowRed extends ShadowNativeActivity, so
 * onCreate skips loading the native engine, and it replaces setInternalDataPath with a recorder.
 * Other tests use logged to look for exact messages in Robolectric's captured log.
 */
package com.garlatec.redcmgechinatelecom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.garlatec.VuSysHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import shadows.ShadowNativeActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RedTest.ShadowRed.class)
public class RedTest {
	/** Captures what Red hands to the engine. */
	@Implements(Red.class)
	public static class ShadowRed extends ShadowNativeActivity {
		static String sInternalDataPath;

		@Implementation
		public static void setInternalDataPath(String path) {
			sInternalDataPath = path;
		}
	}

	@Before
	public void printLog() {
		// Echoes Robolectric's captured log to standard output for these tests.
		ShadowLog.stream = System.out;
	}

	public static boolean logged(String tag, String message) {
		// Matches the whole message exactly under the given tag; a tag with no entries gives
		// false.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	private static View root(Red red) {
		// Gets the root view above the content frame, where the system-UI visibility flags are
		// checked.
		return red.findViewById(android.R.id.content).getRootView();
	}

	@Test
	public void startInitialisesHelpersFlagsAndSdk() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
		Red red = Robolectric.buildActivity(Red.class).setup().get();

		assertEquals(5894, root(red).getSystemUiVisibility());
		assertEquals(red.getFilesDir().getAbsolutePath(), ShadowRed.sInternalDataPath);
		assertTrue(VuSysHelper.getInstance().hasTouch());
		assertTrue(logged("Red", "---支付初始化成功，可以调用支付接口了"));
		assertTrue(logged("UCGameSdk", "lifeCycle(LIFE_ON_CREATE)"));
	}

	@Test
	public void lifeCycleOpensAndEndsSessionAndReappliesFlagsOnFocus() {
		ActivityController<Red> controller = Robolectric.buildActivity(Red.class).setup();
		assertTrue(logged("FlurryAgent", "onStartSession(YOUR_FLURRY_API_KEY)"));

		root(controller.get()).setSystemUiVisibility(0);
		controller.windowFocusChanged(true);
		assertEquals(5894, root(controller.get()).getSystemUiVisibility());

		controller.pause().stop();
		assertTrue(logged("FlurryAgent", "onEndSession()"));
		controller.destroy();
	}

	@Test
	public void visibilityChangeReappliesImmersiveFlags() {
		View root = root(Robolectric.buildActivity(Red.class).setup().get());
		root.setSystemUiVisibility(0);
		root.dispatchSystemUiVisibilityChanged(0);
		assertEquals(5894, root.getSystemUiVisibility());
	}

	@Test
	public void visibilityChangeBelowApi19DimsBarsThreeSecondsLater() throws Exception {
		// SDK_INT is set to 18 by reflection before Red is built, so start-up runs as on API 18,
		// where the flags are expected to be 1 rather than 5894.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
		View root = root(Robolectric.buildActivity(Red.class).setup().get());
		assertEquals(1, root.getSystemUiVisibility());

		root.setSystemUiVisibility(0);
		root.dispatchSystemUiVisibilityChanged(0);
		shadowOf(Looper.getMainLooper()).idle();
		// Right after the change the flags stay 0, so the reset is not immediate.
		assertEquals(0, root.getSystemUiVisibility());

		// A real 3.5 second wait, after which idling the main looper must restore the flags to 1.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, root.getSystemUiVisibility());
	}
}
