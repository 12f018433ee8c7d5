// Stand-in for the UC game SDK's life-cycle events (see cn.uc.gamesdk.sa.UCGameSdk).
package cn.uc.gamesdk.sa.iface.open;

public enum ActivityLifeCycle {
	LIFE_ON_CREATE
}
