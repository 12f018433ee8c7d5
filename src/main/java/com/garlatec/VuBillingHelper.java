/*
 * Registers item prices with native code and runs purchases through the UC pay SDK, sending each
 * result back to native code. initialize sends two kinds of price: display strings for some items
 * and integer in-game prices for others. startPurchase looks up the item's pay data and stores it
 * in product, then builds the pay intent on the UI thread. getPaycode then reads product to choose
 * the pay code for the SIM's operator group. onCreate must run first so that mActivity is set.
 */
package com.garlatec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.garlatec.util.PayBaseData_v2;
import com.garlatec.util.PayData;

/**
 * @brief 支付功能
 * 
 *        <li>1 按运营商选择支付代码
 * 
 */
public class VuBillingHelper {
	private static VuBillingHelper smInstance = new VuBillingHelper();

	/**
	 * Shared static flag. It is cleared when each purchase starts and set by the first success
	 * callback, so repeated success callbacks for one purchase report RESULT_OK only once.
	 */
	public static boolean isBilling = false;
	private final String TAG = getClass().getSimpleName();
	private Activity mActivity = null;
	/**
	 * Pay data of the purchase in progress; getPaycode reads it, so it must be assigned before the
	 * intent is built.
	 */
	private PayData product;
	private String subject;
	private String price;

	public static VuBillingHelper getInstance() {
		return smInstance;
	}

	public void onCreate(Activity activity) {

		mActivity = activity;
	}

	public void onDestroy() {

	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void initialize() {

		setItemPrice("money_a", "5元");
		setItemPrice("money_b", "10元");
		setItemPrice("money_c", "20元");
		setItemPrice("money_d", "30元");

		setItemPrice("skill_points_a", "5元");
		setItemPrice("skill_points_b", "10元");
		setItemPrice("skill_points_c", "20元");

		setItemPrice("champion_bundle", "10元");

		setItemPrice("boost_10", "5元");
		setItemPrice("boost_20", "10元");
		setItemPrice("boost_30", "15元");
		setItemPrice("boost_40", "20元");
		setItemPrice("boost_50", "25元");
		setItemPrice("boost_60", "30元");
		// The higher boost levels take an integer in-game price instead of a display string,
		// rising by 20000 per level.
		setItemInGamePrice("boost_70", 140000);
		setItemInGamePrice("boost_80", 160000);
		setItemInGamePrice("boost_90", 180000);
		setItemInGamePrice("boost_100", 200000);

		setItemPrice("unlock_single_player", "6元");

		setItemPrice("paint_simple", "3元");
		setItemPrice("paint_deluxe", "6元");

		setItemPrice("upgraded_photon", "10元");
		setItemPrice("upgraded_striker", "20元");
		setItemPrice("upgraded_fireball", "30元");
		// 16 * 10000 is 160000, and the later items step by 4 * 10000, from 40 * 10000 up to 56 *
		// 10000.
		setItemInGamePrice("upgraded_typhoon", 16 * 10000);
		setItemInGamePrice("upgraded_lancer", 40 * 10000);
		setItemInGamePrice("upgraded_shockwave", 44 * 10000);
		setItemInGamePrice("upgraded_hammerhead", 48 * 10000);
		setItemInGamePrice("upgraded_manta", 52 * 10000);
		setItemInGamePrice("upgraded_scorpion", 56 * 10000);

		setItemPrice("instant_upgrade_stingray", "15元");
		setItemPrice("instant_upgrade_photon", "15元");
		setItemPrice("instant_upgrade_striker", "30元");
		setItemPrice("instant_upgrade_fireball", "30元");
		setItemPrice("instant_upgrade_typhoon", "30元");
		setItemInGamePrice("instant_upgrade_lancer", 30 * 10000);
		setItemInGamePrice("instant_upgrade_shockwave", 30 * 10000);
		setItemInGamePrice("instant_upgrade_hammerhead", 30 * 10000);
		setItemInGamePrice("instant_upgrade_manta", 30 * 10000);
		setItemInGamePrice("instant_upgrade_scorpion", 30 * 10000);

	}

	public void addItemId(String itemSKU) {
	}

	public void startPurchase(final String itemId) {

		// The intent and SDK call run on the UI thread, so this method can be called from any
		// thread; it returns before any result arrives.
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				isBilling = false;
				product = PayBaseData_v2
						.getPayBaseData(itemId);
				Intent intent = new Intent();
				intent.putExtra("app_name",
						getApplicationName(mActivity));// 应用名称
				intent.putExtra("product_name", product.subject);// 道具名称
				intent.putExtra("order_amount", product.money);// 道具金额
				intent.putExtra("pay_code", getPaycode(mActivity
						.getApplicationContext()));// 道具编号
				try {

					SDKCore.pay(mActivity, intent, new SDKCallbackListener() {
						@Override
						public void onSuccessful(int i, Response response) {
							Log.e(TAG, "----------------onSuccessful===");
							if (!isBilling) {
								isBilling = true;
								onPurchaseResult(itemId, "RESULT_OK");
							}
						}

						@Override
						public void onErrorResponse(SDKError sdkError) {
							// Every error callback reports RESULT_ERROR, whereas success is
							// reported only once.
							Log.e(TAG, "----------------===" + sdkError.toString());
							Log.e(TAG, "----------------===" + sdkError.getMessage());

							onPurchaseResult(itemId, "RESULT_ERROR");
						}
					});

				} catch (Exception e) {
					// An exception from SDKCore.pay is only printed, and no result is sent to
					// native code in that case.
					e.printStackTrace();
				}
			}
		});

	}

	public String getApplicationName(Context context) {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = context.getApplicationContext()
					.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		String applicationName = (String) packageManager
				.getApplicationLabel(applicationInfo);
		return applicationName;

	}

	/**
	 * Maps the SIM operator to group 0, 1 or 2 and takes payCodeCmcc, payCodeUnicom or payCodeTel
	 * from product. getOperatorByMnc returns only these three groups.
	 */
	private String getPaycode(Context ctx) {
		int operatorCode = getOperatorByMnc(getOperator(ctx));
		String paycode = "";
		switch (operatorCode) {
		case 0:// 移动
			paycode = product.payCodeCmcc;
			break;
		case 1:// 联通
			paycode = product.payCodeUnicom;
			break;
		case 2:// 电信
			paycode = product.payCodeTel;
			break;
		}
		return paycode;
	}

	/**
	 * Returns the SIM operator string only when the SIM is ready, and an empty string otherwise; a
	 * null operator also gives an empty string.
	 */
	public static String getOperator(Context ctx) {
		String type = "";
		if (getSimState(ctx)) {
			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			String operator = tm.getSimOperator();
			if (operator != null) {
				type = operator;
			}
		}
		return type;
	}

	// 判断手机卡是否处于可用状态
	public static boolean getSimState(Context ctx) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (mTelephonyMgr.getSimState() == TelephonyManager.SIM_STATE_READY) {
			return true;
		}
		return false;
	}

	/**
	 * 获取运营商代码
	 * 
	 * @param mnc
	 * @return
	 */
	public static int getOperatorByMnc(String mnc) {
		// With no SIM or no operator string, the result is group 0, the same as the first group of
		// codes.
		if (TextUtils.isEmpty(mnc)) {
			return 0;
		}

		int opmnc = 0;
		try {
			// A non-numeric string leaves opmnc at 0, which matches no case, so the result is 0.
			opmnc = Integer.parseInt(mnc);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		int op = 0;

		// For example, "46001" parses to 46001 and gives 1, and "46011" gives 2. An unlisted code
		// such as 46099 falls through with op still 0.
		switch (opmnc) {
		case 46000:
		case 46002:
		case 46007:
		case 46020:
			op = 0;
			break;

		case 46001:
		case 46006:
			op = 1;
			break;

		case 46003:
		case 46005:
		case 46011:
			op = 2;
			break;
		}

		return op;
	}

	/**
	 * Native setters and callbacks; onPurchaseResult receives either RESULT_OK or RESULT_ERROR
	 * from startPurchase.
	 */
	public static native void setItemPrice(String itemID, String price);

	public static native void addOwnedItem(String itemID);

	public static native boolean isConsumable(String itemID);
	
	public static native void setItemInGamePrice(String itemID, int price);

	public static native void onPurchaseResult(String itemId, String result);

}
