/*
 * Registers an input device with id 7 through Robolectric's input manager after Red is set up.
 * Then checks that the game-pad helper reports only that id as connected.
 */
package com.garlatec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.input.InputManager;
import android.view.InputDevice;

import com.garlatec.redcmgechinatelecom.Red;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VuGamePadHelperTest {
	@Test
	public void deviceConnectedOnlyForKnownIds() {
		Red red = Robolectric.buildActivity(Red.class).setup().get();
		shadowOf(red.getSystemService(InputManager.class)).addInputDevice(
				new InputDevice.Builder().setId(7).setName("pad").build());
		assertTrue(VuGamePadHelper.getInstance().isDeviceConnected(7));
		// Id 8 was never added, so an unknown id must give false.
		assertFalse(VuGamePadHelper.getInstance().isDeviceConnected(8));
	}
}
