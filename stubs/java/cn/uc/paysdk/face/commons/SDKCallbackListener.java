// Stand-in for the UC payment SDK's callback (see cn.uc.paysdk.SDKCore).
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
	void onSuccessful(int status, Response response);

	void onErrorResponse(SDKError error);
}
