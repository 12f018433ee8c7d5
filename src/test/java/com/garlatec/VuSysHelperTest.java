/*
 * Checks the system helper once Red is running. The device id comes from the ANDROID_ID secure
 * setting, and the touch flag follows the package manager's touchscreen feature. Toasts and error
 * dialogs go through the main looper, so those tests idle it before inspecting the result.
 */
package com.garlatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.garlatec.redcmgechinatelecom.Red;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VuSysHelperTest {
	private Red startRed() {
		return Robolectric.buildActivity(Red.class).setup().get();
	}

	@Test
	public void deviceIdIsAndroidId() {
		// Written before Red starts, so the value is in place whenever the helper reads it.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "a1b2c3");
		startRed();
		assertEquals("a1b2c3", VuSysHelper.getInstance().getDeviceId());
	}

	@Test
	public void hasTouchFollowsTheFeature() {
		Red red = startRed();
		// The feature is flipped after start-up and hasTouch follows both changes, so it is read
		// on each call rather than kept from initialisation.
		shadowOf(red.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
		assertFalse(VuSysHelper.getInstance().hasTouch());
		shadowOf(red.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
		assertTrue(VuSysHelper.getInstance().hasTouch());
	}

	@Test
	public void showToastShowsTheTextLong() {
		startRed();
		VuSysHelper.getInstance().showToast("saved");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void handleErrorDialogOkFinishesRed() {
		Red red = startRed();
		VuSysHelper.getInstance().handleError("no data");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("no data", shadowOf(dialog).getMessage());
		assertFalse(red.isFinishing());
		// The activity starts finishing only once the positive button is clicked, not when the
		// dialog is shown.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(red.isFinishing());
	}
}
