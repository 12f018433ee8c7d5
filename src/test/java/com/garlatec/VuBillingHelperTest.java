/*
 * Tests the billing helper against the payment SDK, with a shadow of the helper recording each
 * price and purchase result it hands to the engine. Without a test-level shadow, the SDKCore on
 * the classpath rejects every payment, so purchases end in error. ShadowPaidSDKCore is switched on
 * for one test only: it reports success and keeps the Intent so the order extras can be read back.
 * The operator lookup is tested on its own.
 */
package com.garlatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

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
@Config(shadows = VuBillingHelperTest.ShadowVuBillingHelper.class)
public class VuBillingHelperTest {
	/** Captures what the helper hands to the engine. */
	@Implements(VuBillingHelper.class)
	public static class ShadowVuBillingHelper {
		static List<String> sCalls = new ArrayList<String>();

		@Implementation
		public static void setItemPrice(String itemID, String price) {
			sCalls.add("setItemPrice " + itemID + " " + price);
		}

		@Implementation
		public static void setItemInGamePrice(String itemID, int price) {
			sCalls.add("setItemInGamePrice " + itemID + " " + price);
		}

		@Implementation
		public static void onPurchaseResult(String itemId, String result) {
			sCalls.add("onPurchaseResult " + itemId + " " + result);
		}
	}

	/** A payment service that has been paid, and answers success twice. */
	@Implements(SDKCore.class)
	public static class ShadowPaidSDKCore {
		/**
		 * Overwritten by each pay call; payCode reads it straight after its own purchase.
		 */
		static Intent sIntent;

		@Implementation
		public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
			sIntent = intent;
			// The second, identical success checks that a purchase is reported only once: the paid
			// test expects a single RESULT_OK.
			listener.onSuccessful(0, new Response(101, "", ""));
			listener.onSuccessful(0, new Response(101, "", ""));
		}
	}

	private Red mRed;

	@Before
	public void startRed() {
		ShadowVuBillingHelper.sCalls.clear();
		mRed = Robolectric.buildActivity(Red.class).setup().get();
	}

	@Test
	public void initializeHandsPricesToEngine() {
		VuBillingHelper.getInstance().initialize();
		List<String> calls = ShadowVuBillingHelper.sCalls;
		// The check uses contains, so neither the order of calls nor the other items' prices are
		// checked.
		assertTrue(calls.contains("setItemPrice money_a 5元"));
		assertTrue(calls.contains("setItemInGamePrice boost_70 140000"));
	}

	@Test
	public void unpaidPurchaseEndsInError() {
		// No paid shadow is active here, so pay reports an error, and the helper must turn it into
		// exactly one RESULT_ERROR.
		VuBillingHelper.getInstance().startPurchase("boost_10");
		assertEquals("[onPurchaseResult boost_10 RESULT_ERROR]",
				ShadowVuBillingHelper.sCalls.toString());
	}

	/**
	 * Sets the SIM state and operator, buys boost_10 once, and checks the result and the app,
	 * product and amount extras on the Intent. Returns the pay code the helper chose.
	 */
	private String payCode(int simState, String operator) {
		TelephonyManager tm = mRed.getSystemService(TelephonyManager.class);
		shadowOf(tm).setSimState(simState);
		shadowOf(tm).setSimOperator(operator);
		// Cleared here as well as in startRed, because one test runs several purchases through
		// payCode.
		ShadowVuBillingHelper.sCalls.clear();
		VuBillingHelper.getInstance().startPurchase("boost_10");
		assertEquals("[onPurchaseResult boost_10 RESULT_OK]",
				ShadowVuBillingHelper.sCalls.toString());
		Intent intent = ShadowPaidSDKCore.sIntent;
		assertEquals("Red", intent.getStringExtra("app_name"));
		assertEquals("购买10个喷射道具", intent.getStringExtra("product_name"));
		assertEquals("5", intent.getStringExtra("order_amount"));
		return intent.getStringExtra("pay_code");
	}

	@Test
	@Config(shadows = ShadowPaidSDKCore.class)
	public void paidPurchaseReportsOnceWithOperatorsPayCode() {
		int ready = TelephonyManager.SIM_STATE_READY;
		assertEquals("30000840964317", payCode(ready, "46000"));
		assertEquals("012", payCode(ready, "46001"));
		assertEquals("5005011", payCode(ready, "46003"));
		// With no SIM, operator 46003 is ignored and the same code as for 46000 comes back.
		assertEquals("30000840964317", payCode(TelephonyManager.SIM_STATE_ABSENT, "46003"));
	}

	@Test
	public void operatorByMnc() {
		assertEquals(0, VuBillingHelper.getOperatorByMnc("46007"));
		assertEquals(1, VuBillingHelper.getOperatorByMnc("46006"));
		assertEquals(2, VuBillingHelper.getOperatorByMnc("46011"));
		// Unknown, empty and non-numeric codes all fall back to 0 rather than throwing.
		assertEquals(0, VuBillingHelper.getOperatorByMnc("46099"));
		assertEquals(0, VuBillingHelper.getOperatorByMnc(""));
		assertEquals(0, VuBillingHelper.getOperatorByMnc("abc"));
	}
}
