/*
 * State codes for HLUDPRoom's state machine; HLUDPRoom.Logic returns one of them as curState.
 */
package MidaDex.p2p;

public interface HLUDPRoom_H {
	public static final int UDPROOM_STATE_STOPPED=0;
	public static final int UDPROOM_STATE_WORKING=1;
	public static final int UDPROOM_STATE_申请对手=2;
	public static final int UDPROOM_STATE_申请对手_等待回复=3;
	public static final int UDPROOM_STATE_通知对手=4;
}
