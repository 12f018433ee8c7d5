// Stand-in for the UC payment SDK's error (see cn.uc.paysdk.SDKCore).
package cn.uc.paysdk.face.commons;

public class SDKError {
	private String mMessage;

	public SDKError(String message) {
		mMessage = message;
	}

	public String getMessage() {
		return mMessage;
	}
}
