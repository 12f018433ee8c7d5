// Stand-in for the UC payment SDK, a billing service that is not rebuilt here: every payment
// answers unpaid.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;

import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {
	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
		listener.onErrorResponse(new SDKError("unpaid: " + intent.getStringExtra("product_name")
				+ " (" + intent.getStringExtra("order_amount") + ")"));
	}
}
