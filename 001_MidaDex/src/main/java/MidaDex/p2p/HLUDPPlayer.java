/*
 * Records one remote UDP peer's name, public and local endpoints and handshake state, exposed by
 * index to the runtime; HLUDPRoom polls Logic for the state.
 */
package MidaDex.p2p;

import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLString;

public class HLUDPPlayer extends MidaDexObject implements HLUDPPlayer_H {
	public HLString Name=null;
	public HLString PublicIP=null;
	/**
	 * -1 marks a port not yet known.
	 */
	public int PublicPort=-1;
	public HLString LocalIP=null;
	public int LocalPort=-1;
	/**
	 * New players start in UDPPLAYER_STATE_准备握手, so a room waiting for all peers to reach
	 * UDPPLAYER_STATE_WORKING keeps waiting until state is set.
	 */
	public int state=UDPPLAYER_STATE_准备握手;
	public HLUDPPlayer() {
	}
	@Override
	public int GetInt(int index) {
		switch(index){
		case 0:
			return PublicPort;
		case 1:
			return LocalPort;
		case 2:
			return state;
		}
		return 0;
	}
	@Override
	public void SetInt(int index, int data) {
		switch(index){
		case 0:
			PublicPort=data;
			break;
		case 1:
			LocalPort=data;
			break;
		case 2:
			state=data;
			break;
		}
	}
	@Override
	public HLObject GetObject(int index) {
		switch(index){
		case 0:
			return Name;
		case 1:
			return PublicIP;
		case 2:
			return LocalIP;
		}
		return null;
	}
	@Override
	public void SetObject(int index, HLObject data) {
		switch(index){
		case 0:
			Name=(HLString) data;
			break;
		case 1:
			PublicIP=(HLString) data;
			break;
		case 2:
			LocalIP=(HLString) data;
			break;
		}
	}
	public int Logic(){
		return state;
	}

}
