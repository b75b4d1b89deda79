/*
 * Numbers the library class groups and the classes inside each group, giving the two-level address
 * (library index, class index) that HLClassManager takes. A group number is the row of
 * HLClassManager's library table, and each LIB_CLASS_<group>_COUNT is that row's length. In every
 * group the class constants run from 0 to one less than its COUNT, with no gaps. Fields of an
 * interface are implicitly public, static and final, so an implementing class such as
 * HLClassManager uses them unqualified.
 */
package JalveLix;

public interface HLClassManager_H 
{

	/**
	 * Group numbers 0 to 16 follow the group names in alphabetical order; passed as libIndex they
	 * pick a library row, whereas a negative libIndex picks a custom class instead.
	 */
	final int CLASS_GROUP_TYPE_LIB_ADDRESSBOOK = 0;

	final int CLASS_GROUP_TYPE_LIB_BASE = 1;

	final int CLASS_GROUP_TYPE_LIB_CONTROL = 2;

	/**
	 * Holds 17, one more than the highest group number; it is declared among the groups but names
	 * no group, and it equals the number of rows HLClassManager's constructor builds.
	 */
	final int CLASS_GROUP_TYPE_LIB_COUNT = 17;

	final int CLASS_GROUP_TYPE_LIB_DEVICE = 3;

	final int CLASS_GROUP_TYPE_LIB_GAME = 4;

	final int CLASS_GROUP_TYPE_LIB_HANDFERE = 5;

	final int CLASS_GROUP_TYPE_LIB_HTTP = 6;

	final int CLASS_GROUP_TYPE_LIB_IO = 7;

	final int CLASS_GROUP_TYPE_LIB_JSON = 8;

	final int CLASS_GROUP_TYPE_LIB_MAP = 9;

	final int CLASS_GROUP_TYPE_LIB_NOTIFICTION = 10;

	final int CLASS_GROUP_TYPE_LIB_P2P = 11;

	final int CLASS_GROUP_TYPE_LIB_PURCHASE = 12;

	final int CLASS_GROUP_TYPE_LIB_SOCIAL = 13;

	final int CLASS_GROUP_TYPE_LIB_SOCKET = 14;

	final int CLASS_GROUP_TYPE_LIB_UI = 15;

	final int CLASS_GROUP_TYPE_LIB_USERCONTROL = 16;

	//[LIB_ADDRESSBOOK]

	final int LIB_CLASS_ADDRESSBOOK_AddressBook = 0;

	/**
	 * In each group, class numbers follow the class names in alphabetical order ignoring case, so
	 * a class's number is its position among the sorted names of its group, counting from 0.
	 */
	final int LIB_CLASS_ADDRESSBOOK_AddressPerson = 1;

	/**
	 * Two classes, numbered 0 and 1, matching the two slots of row 0 in the library table.
	 */
	final int LIB_CLASS_ADDRESSBOOK_COUNT = 2;

	//[LIB_BASE]

	final int LIB_CLASS_BASE_AppConfig = 0;

	final int LIB_CLASS_BASE_ByteList = 1;

	final int LIB_CLASS_BASE_CharList = 2;

	final int LIB_CLASS_BASE_Collection = 3;

	final int LIB_CLASS_BASE_Crc = 4;

	final int LIB_CLASS_BASE_Dictionary = 5;

	final int LIB_CLASS_BASE_Graphics = 6;

	final int LIB_CLASS_BASE_Image = 7;

	final int LIB_CLASS_BASE_ImageInfo = 8;

	final int LIB_CLASS_BASE_ImageManager = 9;

	final int LIB_CLASS_BASE_InputManager = 10;

	final int LIB_CLASS_BASE_Int = 11;

	final int LIB_CLASS_BASE_IntList = 12;

	final int LIB_CLASS_BASE_IntListEncrypted = 13;

	final int LIB_CLASS_BASE_List = 14;

	final int LIB_CLASS_BASE_Loading = 15;

	final int LIB_CLASS_BASE_Long = 16;

	/**
	 * Declared ahead of Math and MathFP but numbered after them, keeping name order ignoring case:
	 * Long 16, Math 17, MathFP 18, MD5 19, Point 20.
	 */
	final int LIB_CLASS_BASE_MD5 = 19;

	final int LIB_CLASS_BASE_Math = 17;

	final int LIB_CLASS_BASE_MathFP = 18;

	final int LIB_CLASS_BASE_Point = 20;

	final int LIB_CLASS_BASE_Random = 21;

	final int LIB_CLASS_BASE_Rectangle = 22;

	final int LIB_CLASS_BASE_Screen = 23;

	final int LIB_CLASS_BASE_ShortList = 24;

	final int LIB_CLASS_BASE_Size = 25;

	final int LIB_CLASS_BASE_SoundManager = 26;

	final int LIB_CLASS_BASE_String = 27;

	final int LIB_CLASS_BASE_Thread = 28;

	final int LIB_CLASS_BASE_Time = 29;

	final int LIB_CLASS_BASE_Util = 30;

	/**
	 * The base classes fill 0 to 30 with no gap, so row 1 of the library table has 31 slots.
	 */
	final int LIB_CLASS_BASE_COUNT = 31;

	//[LIB_CONTROL]

	final int LIB_CLASS_CONTROL_Label = 0;

	final int LIB_CLASS_CONTROL_MessageBoxImage = 1;

	final int LIB_CLASS_CONTROL_NetWait = 2;

	final int LIB_CLASS_CONTROL_TextPage = 3;

	final int LIB_CLASS_CONTROL_VScrollBar = 4;

	/**
	 * Five classes, 0 to 4, the length of row 2.
	 */
	final int LIB_CLASS_CONTROL_COUNT = 5;

	//[LIB_DEVICE]

	final int LIB_CLASS_DEVICE_Device = 0;

	final int LIB_CLASS_DEVICE_DeviceMotionItem = 1;

	/**
	 * Two classes, the length of row 3.
	 */
	final int LIB_CLASS_DEVICE_COUNT = 2;

	//[LIB_GAME]

	final int LIB_CLASS_GAME_Camera = 0;

	/**
	 * Name order ignoring case puts Camera and CameraScaled before CD, since the letter a sorts
	 * before d.
	 */
	final int LIB_CLASS_GAME_CameraScaled = 1;

	final int LIB_CLASS_GAME_CD = 2;

	final int LIB_CLASS_GAME_CDGroupAllTrans = 3;

	final int LIB_CLASS_GAME_MapSprite = 4;

	final int LIB_CLASS_GAME_SkillCommandManager = 5;

	final int LIB_CLASS_GAME_Sprite = 6;

	final int LIB_CLASS_GAME_SpriteFrame = 7;

	final int LIB_CLASS_GAME_SpriteInfo = 8;

	final int LIB_CLASS_GAME_SpriteInfoManagerMesh = 9;

	final int LIB_CLASS_GAME_SpriteInfoManagerOrder = 10;

	final int LIB_CLASS_GAME_SpriteSeed = 11;

	final int LIB_CLASS_GAME_SpriteSeedInfo = 12;

	final int LIB_CLASS_GAME_SpriteSeedManager = 13;

	final int LIB_CLASS_GAME_SpriteUnit = 14;

	final int LIB_CLASS_GAME_Tile = 15;

	final int LIB_CLASS_GAME_World = 16;

	final int LIB_CLASS_GAME_WorldScaled = 17;

	/**
	 * Eighteen game classes, 0 to 17, the length of row 4.
	 */
	final int LIB_CLASS_GAME_COUNT = 18;

	//[LIB_HANDFERE]

	final int LIB_CLASS_HANDFERE_Data = 0;

	/**
	 * Group 5 has a single class, number 0.
	 */
	final int LIB_CLASS_HANDFERE_COUNT = 1;

	//[LIB_HTTP]

	final int LIB_CLASS_HTTP_AHttpObjectFile = 0;

	final int LIB_CLASS_HTTP_ANetFile = 1;

	final int LIB_CLASS_HTTP_HttpClient = 2;

	final int LIB_CLASS_HTTP_HttpClientDownloadFile = 3;

	final int LIB_CLASS_HTTP_HttpClientUploadFile = 4;

	final int LIB_CLASS_HTTP_HttpObject = 5;

	/**
	 * Six classes, 0 to 5, the length of row 6.
	 */
	final int LIB_CLASS_HTTP_COUNT = 6;

	//[LIB_IO]

	final int LIB_CLASS_IO_AsynchronousLoadManager = 0;

	final int LIB_CLASS_IO_File = 1;

	final int LIB_CLASS_IO_Package = 2;

	/**
	 * Three classes, the length of row 7.
	 */
	final int LIB_CLASS_IO_COUNT = 3;

	//[LIB_JSON]

	final int LIB_CLASS_JSON_JSONArray = 0;

	final int LIB_CLASS_JSON_JSONObject = 1;

	final int LIB_CLASS_JSON_COUNT = 2;

	//[LIB_MAP]

	final int LIB_CLASS_MAP_Error = 0;

	final int LIB_CLASS_MAP_Location = 1;

	final int LIB_CLASS_MAP_LocationManager = 2;

	final int LIB_CLASS_MAP_MKMap = 3;

	/**
	 * Four classes, 0 to 3, the length of row 9.
	 */
	final int LIB_CLASS_MAP_COUNT = 4;

	//[LIB_NOTIFICTION]

	final int LIB_CLASS_NOTIFICTION_LocalAndPushNotifiction = 0;

	final int LIB_CLASS_NOTIFICTION_ToDoItem = 1;

	/**
	 * Two classes, the length of row 10; group 11, which follows, has a count of 0 and no class
	 * constants.
	 */
	final int LIB_CLASS_NOTIFICTION_COUNT = 2;

	//[LIB_P2P]

	final int LIB_CLASS_P2P_COUNT = 0;

	//[LIB_PURCHASE]

	final int LIB_CLASS_PURCHASE_Product = 0;

	final int LIB_CLASS_PURCHASE_Purchase = 1;

	final int LIB_CLASS_PURCHASE_Transaction = 2;

	/**
	 * Three classes, the length of row 12.
	 */
	final int LIB_CLASS_PURCHASE_COUNT = 3;

	//[LIB_SOCIAL]

	final int LIB_CLASS_SOCIAL_3rdPartyFriend = 0;

	final int LIB_CLASS_SOCIAL_3rdPartyPlayer = 1;

	final int LIB_CLASS_SOCIAL_Social = 2;

	/**
	 * Three classes, the length of row 13.
	 */
	final int LIB_CLASS_SOCIAL_COUNT = 3;

	//[LIB_SOCKET]

	final int LIB_CLASS_SOCKET_SocketClient = 0;

	final int LIB_CLASS_SOCKET_SocketObject = 1;

	/**
	 * Two classes, the length of row 14.
	 */
	final int LIB_CLASS_SOCKET_COUNT = 2;

	//[LIB_UI]

	final int LIB_CLASS_UI_UI = 0;

	final int LIB_CLASS_UI_UIControl = 1;

	final int LIB_CLASS_UI_UIControlButton = 2;

	final int LIB_CLASS_UI_UIControlFrame = 3;

	final int LIB_CLASS_UI_UIControlImage = 4;

	final int LIB_CLASS_UI_UIControlImageEX = 5;

	final int LIB_CLASS_UI_UIControlImageFill = 6;

	final int LIB_CLASS_UI_UIControlImageFillEX = 7;

	final int LIB_CLASS_UI_UIControlLabel = 8;

	final int LIB_CLASS_UI_UIControlLine = 9;

	final int LIB_CLASS_UI_UIControlRect = 10;

	final int LIB_CLASS_UI_UIControlRim = 11;

	final int LIB_CLASS_UI_UIControlSprite = 12;

	final int LIB_CLASS_UI_UIControlText = 13;

	final int LIB_CLASS_UI_UIControlTextEX = 14;

	final int LIB_CLASS_UI_UIControlTextPage = 15;

	final int LIB_CLASS_UI_UIFrame = 16;

	final int LIB_CLASS_UI_UIFrameImageList = 17;

	final int LIB_CLASS_UI_UISeed = 18;

	final int LIB_CLASS_UI_UISeedManager = 19;

	/**
	 * Twenty UI classes, 0 to 19, the length of row 15.
	 */
	final int LIB_CLASS_UI_COUNT = 20;

	//[LIB_USERCONTROL]

	final int LIB_CLASS_USERCONTROL_AchievementItem = 0;

	final int LIB_CLASS_USERCONTROL_AchievementList = 1;

	final int LIB_CLASS_USERCONTROL_Base64 = 2;

	final int LIB_CLASS_USERCONTROL_BBS = 3;

	final int LIB_CLASS_USERCONTROL_Challenge = 4;

	final int LIB_CLASS_USERCONTROL_ExchangeItem = 5;

	final int LIB_CLASS_USERCONTROL_ExchangeMoney = 6;

	final int LIB_CLASS_USERCONTROL_HandfereMenu = 7;

	final int LIB_CLASS_USERCONTROL_RechargePanel = 8;

	final int LIB_CLASS_USERCONTROL_ShareApp = 9;

	final int LIB_CLASS_USERCONTROL_TextField = 10;

	/**
	 * Eleven classes, 0 to 10, the length of row 16, the last row of the library table.
	 */
	final int LIB_CLASS_USERCONTROL_COUNT = 11;
}
