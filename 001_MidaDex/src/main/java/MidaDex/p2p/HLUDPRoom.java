/*
 * Runs one static room state machine: Start sizes the other-player list and queues
 * UDPROOM_STATE_申请对手, Stop clears it, and Logic, called repeatedly, applies queued states and
 * advances. It requests players while any slot is empty, retrying after 1000 ms, then waits until
 * every slot holds a working player.
 */
package MidaDex.p2p;

import JalveLix.MidaDexObject;

import MidaDex.base.HLList;

public class HLUDPRoom extends MidaDexObject  implements HLUDPRoom_H,HLUDPPlayer_H{
    /**
     * Transitions are written here and only become curState at the next Logic call, which also
     * restamps stateTime.
     */
    public static int nextState=UDPROOM_STATE_STOPPED;
    public static int curState;
    static HLList otherPlayers;
    static long stateTime;
    public HLUDPRoom() {
	}
    public static void Start(int size){
    	// Sized size-1 for the players other than this one.
    	otherPlayers=new HLList(size-1);
    	nextState=UDPROOM_STATE_申请对手;
    }
    public static void Stop(){
    	otherPlayers=null;
    	nextState=UDPROOM_STATE_STOPPED;
    }
    public static int Logic(){
    	// a pending state change is applied once; -1 means none pending
    	if(nextState>=0){
    		stateTime=System.currentTimeMillis();
    		curState=nextState;
    		nextState=-1;
    	}
    	switch(curState){
    	case UDPROOM_STATE_STOPPED:
    		break;
    	case UDPROOM_STATE_WORKING:
    		break;
    	case UDPROOM_STATE_申请对手:
    	{
    		int need=0;
    		for(int i=0;i<otherPlayers.Count();i++){
    			if(otherPlayers.GetItem(i)==null)
    				need++;
    		}
    		if(need>0){
    			AskForUsers(need);
    			nextState=UDPROOM_STATE_申请对手_等待回复;
    		}else{
    			nextState=UDPROOM_STATE_通知对手;
    		}
    		break;
    	}
    	case UDPROOM_STATE_申请对手_等待回复:
    		// stateTime was set when this state was entered, so the request is repeated once more
    		// than a second passes.
    		if(System.currentTimeMillis()-stateTime>1000){
				nextState=UDPROOM_STATE_申请对手;
    		}
    		break;
    	case UDPROOM_STATE_通知对手:
    	{
    		boolean all=true;
    		for(int i=0;i<otherPlayers.Count();i++){
    			HLUDPPlayer player=(HLUDPPlayer) otherPlayers.GetItem(i);
    			if(player!=null){
    				int state=player.Logic();
    				if(state!=UDPPLAYER_STATE_WORKING){
    					all=false;
    				}
    			}else{
    				all=false;
    			}
    		}
    		if(all){
    			nextState=UDPROOM_STATE_WORKING;
    		}
    		break;
    	}
    	}
    	return curState;
    }
    static void AskForUsers(int size){
    	
    }
    static void ReceiveData(byte []data){
    	switch(data[0]){
    	case 1:
    		break;
    	case 2:
    		break;
    	}
    	
    }
}
