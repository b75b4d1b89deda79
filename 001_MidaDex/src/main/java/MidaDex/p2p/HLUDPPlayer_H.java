/*
 * State codes for HLUDPPlayer.state, read by HLUDPRoom to detect ready peers.
 */
package MidaDex.p2p;

public interface HLUDPPlayer_H {
public static final int UDPPLAYER_STATE_REMOVED=0;
public static final int UDPPLAYER_STATE_WORKING=1;
public static final int UDPPLAYER_STATE_准备握手=2;

}
