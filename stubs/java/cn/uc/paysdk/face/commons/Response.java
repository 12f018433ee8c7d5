// Stand-in for the UC payment SDK's response (see cn.uc.paysdk.SDKCore).
package cn.uc.paysdk.face.commons;

public class Response {
	private int mType;
	private String mMessage;
	private String mData;

	public Response(int type, String message, String data) {
		mType = type;
		mMessage = message;
		mData = data;
	}

	public int getType() {
		return mType;
	}

	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public String getData() {
		return mData;
	}
}
