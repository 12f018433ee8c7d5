// Stand-in for the UC game SDK's callback (see cn.uc.gamesdk.sa.UCGameSdk).
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
	void callback(int statuscode, T msg);
}
