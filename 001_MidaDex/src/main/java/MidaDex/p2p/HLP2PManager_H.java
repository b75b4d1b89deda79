/*
 * Integer state codes 0 to 4 for a P2P manager, shared as constants by implementing classes.
 */
package MidaDex.p2p;

public interface HLP2PManager_H {
	public static final int P2P_MANAGER_STATE_STOPPED=0;
	public static final int P2P_MANAGER_STATE_WORKING=1;
	public static final int P2P_MANAGER_STATE_获取外网IP=2;
	public static final int P2P_MANAGER_STATE_等待外网IP=3;
	public static final int P2P_MANAGER_STATE_等待外网IP_超时=4;
}
