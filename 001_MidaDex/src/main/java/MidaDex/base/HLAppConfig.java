/*
 * Static settings and state shared across the app. These include the frame interval, app and
 * network ids, the signed-in user, the server address, game button codes with their soft-key
 * positions, and screen-relative size scaling. Button positions are derived from their codes, both
 * when the fields are initialised and again on every SetButtons call. HttpSend resets a request's
 * timeout flag and hands it to HLHttpManager's shared HTTP app. UpdateScore wraps one score into
 * one-element lists for UpdateScores. The instance side only reports its library class.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.handfere.HLUser;
import MidaDex.http.HLHttpObject;
import MidaDex.userControl.defalut.HLHttpManager;

public class HLAppConfig extends MidaDexObject implements HLInputManager_H  {
    /**
     * Milliseconds per frame. The default of 30 stays in effect until SetFrameCountPerSecond
     * overwrites it.
     */
    public static int TIMER_PRE_FRAME = 30;

    public static int appid;

 	public static boolean isLocal;
 	public static String appResUrl;
 	public static int ap;
 	public static int netId;
 	public static HLDictionary memory;
 	public static int exchangeRate;
 	public static boolean alphaEnable=true;
 	public static int groupId;
 	
    public static HLUser user;

    /**
     * Library class index (1, 0); HLByteList uses (1, 1) and HLCharList (1, 2), so each type has
     * its own pair.
     */
    public HLClass GetClass(HLClassManager classManager) {
        return classManager.GetLibClass(1, 0);
    }

    /**
     * Shared static list. GetStaticObject reads the backing array directly, and the element must
     * be an HLObject or the cast throws ClassCastException.
     */
    static HLList list = new HLList(); 
    
    public static HLList GetStaticList() {
        return list;
    }
    public static HLObject GetStaticObject(int index) {
        return (HLObject)(list.items[index]);
    }
    
    /**
     * The getters return these shared instances themselves, not copies.
     */
    public static HLString serverName = new HLString("c.gameserver.example");
    public static HLString subAdress = new HLString("/do.php");
    
    public static HLString GetServerName(){
    	return serverName;
    }
    public static HLString GetSubAdress(){
    	return subAdress;
    }
    
    public static void SetFrameCountPerSecond(int count){
        // Integer division truncates: 30 fps gives 33 ms, and counts above 1000 give 0. A count of
        // 0 throws ArithmeticException.
        TIMER_PRE_FRAME = 1000 / count;
    }

    public static void Set240x320Game(boolean is240x320Game) {
    	// Writes a flag held statically in MidaDexObject, so the setting is seen by every object
    	// of that hierarchy.
    	MidaDexObject.is240x320Game = is240x320Game;
    }


    /**
     * Each position is derived from bit 0x10000 (ONE_LEFT_16) of its code: 36 when the bit is set,
     * 40 when it is clear. For example, 65536 has the bit and gets 36, while 131072 (0x20000)
     * lacks it and gets 40. The initialisers run in order, so the defaults are YES 36, NO 40, MENU
     * 36, PAUSE 40 and RESUME 40.
     */
    public static int GAME_BUTTON_YES=65536;
    public static int GAME_BUTTON_NO=131072;
    public static int GAME_BUTTON_MENU=65536;
    public static int GAME_BUTTON_PAUSE=131072;
    public static int GAME_BUTTON_RESUME=131072;
    public static int BUTTON_YES_POS=((GAME_BUTTON_YES & 0x10000) == 0) ? 40 : 36;
    public static int BUTTON_NO_POS=((GAME_BUTTON_NO & 0x10000) == 0) ? 40 : 36;
    public static int BUTTON_MENU_POS=((GAME_BUTTON_MENU & 0x10000) == 0) ? 40 : 36;
    public static int BUTTON_PAUSE_POS=((GAME_BUTTON_PAUSE & 0x10000) == 0) ? 40 : 36;
    public static int BUTTON_RESUME_POS=((GAME_BUTTON_RESUME & 0x10000) == 0) ? 40 : 36;

    /**
     * Recomputes every position with the same bit rule so positions stay in step with codes.
     * Assigning a GAME_BUTTON_* field directly would leave its position stale.
     */
    public static void SetButtons(int buttonYes, int buttonNo, int buttonMenu, int buttonPause, int buttonResume) {
        GAME_BUTTON_YES = buttonYes;
        GAME_BUTTON_NO = buttonNo;
        GAME_BUTTON_MENU = buttonMenu;
        GAME_BUTTON_PAUSE = buttonPause;
        GAME_BUTTON_RESUME = buttonResume;
        BUTTON_YES_POS = ((GAME_BUTTON_YES & 0x10000) == 0) ? 40 : 36;
        BUTTON_NO_POS = ((GAME_BUTTON_NO & 0x10000) == 0) ? 40 : 36;
        BUTTON_MENU_POS = ((GAME_BUTTON_MENU & 0x10000) == 0) ? 40 : 36;
        BUTTON_PAUSE_POS = ((GAME_BUTTON_PAUSE & 0x10000) == 0) ? 40 : 36;
        BUTTON_RESUME_POS = ((GAME_BUTTON_RESUME & 0x10000) == 0) ? 40 : 36;
    }

    public static int GetGameButtonYes() {
        return GAME_BUTTON_YES;
    }
    public static int GetGameButtonNo() {
        return GAME_BUTTON_NO;
    }
    public static int GetGameButtonMemu() {
        return GAME_BUTTON_MENU;
    }
    public static int GetGameButtonPause() {
        return GAME_BUTTON_PAUSE;
    }
    public static int GetGameButtonResume() {
        return GAME_BUTTON_RESUME;
    }
    public static int GetButtonYesPos() {
        return BUTTON_YES_POS;
    }
    public static int GetButtonNoPos() {
        return BUTTON_NO_POS;
    }
    public static int GetButtonMenuPos() {
        return BUTTON_MENU_POS;
    }
    public static int GetButtonPausePos() {
        return BUTTON_PAUSE_POS;
    }
    public static int GetButtonResumePos() {
        return BUTTON_RESUME_POS;
    }

    public static void UpdateScores(HLIntList scoreIds, HLIntList scores, HLList records)
    {
    }
    /**
     * The three lists are parallel: index 0 of each holds this score's id, value and record. The
     * local `list` hides the static field of the same name.
     */
    public static void UpdateScore(int scoreId,int score,HLByteList record)
    {
    	HLIntList idList=new HLIntList();
    	idList.Add(scoreId);
    	HLIntList scoresList=new HLIntList();
    	scoresList.Add(score);
    	HLList list=new HLList();
    	list.Add(record);
    	UpdateScores(idList, scoresList, list);
    }
    public static void UpdateAchievment(HLIntList ids,HLIntList scores)
    {
    }
    public static void UpdateScoresAndAchievments(HLIntList scoreIds, HLIntList scores, HLList records,HLIntList achievmentIds,HLIntList achievmentScores)
    {
    }
    
    public static void GetAppScoreAndAchievement(int appid)
    {
    }
    
    public static void HttpSend(HLHttpObject data)
    {
    	// Cleared before sending so the request does not carry a timeout flag from an earlier
    	// send.
    	data.isTimeOut = false;
    	HLHttpManager.GetHttpApp().send(data);
    }
    
    //手机以480x320分辨率为基准的高宽动态尺寸代换
    public static int GetDipX(int x){
    	// Multiplying before dividing keeps precision, and the result truncates. For example, on a
    	// 240-wide screen x = 48 gives 240*48/480 = 24.
    	return HLScreen.Width() * x / 480; 
    }
    public static int GetDipY(int y){
    	// On a 320-high screen the value passes through unchanged: y = 100 gives 100.
    	return HLScreen.Height() * y / 320; 
    }
    /**
     * These user getters need `user` to be set first; otherwise they throw NullPointerException.
     * GetUserName builds a new HLString on every call.
     */
    public static HLImage GetUserHead(){
    	return user.miniHead;
    }
    public static HLString GetUserName(){
    	return new HLString(user.nickName);
    }
    public static int GetUserUid(){
    	return user.uid ;  
    }
    public static int getGroupId(){
    	return groupId ;  
    }
    public static void SetAppResUrl(HLString path){
    	// Stores the wrapped String itself, not the HLString.
    	appResUrl = path.string;
    }
}
