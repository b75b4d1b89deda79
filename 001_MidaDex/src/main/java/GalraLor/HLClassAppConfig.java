/*
 * Exposes the static HLAppConfig API to scripts as numbered calls, and NewObject makes plain
 * HLAppConfig instances. StaticExecute maps each index to one static call, reads ints and objects
 * from args by position, and casts objects to the list, string or http types each call expects.
 * Getters write their value into resultOwnerObject at resultIndex, as an object or an int, only
 * when a holder is given. With no holder the getter still runs and its value is dropped.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLByteList;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.http.HLHttpObject;

public class HLClassAppConfig extends MidaDexClass
{
	public HLClassAppConfig(HLClassManager owner)
	{
		super(owner);
	}

    public HLObject NewObject()
    {
        return new HLAppConfig();
    }

	/**
	 * The index numbers are the contract with script callers, so reordering or inserting cases
	 * would send every later call to a different method.
	 */
	public void StaticExecute(int index, HLObject args, HLObject resultOwnerObject, int resultIndex)
	{
		switch(index)
		{
         // Indices 0 to 3 store object results; a null holder means the caller wants no value, and
         // the call runs only for whatever else it does.
         case 0:if(resultOwnerObject == null)HLAppConfig.GetStaticList();
		                else{resultOwnerObject.SetObject(resultIndex, HLAppConfig.GetStaticList());}break;
         // Index 1 takes its lookup key from int position 0 and stores the object it gets back.
         case 1:if(resultOwnerObject == null)HLAppConfig.GetStaticObject(args.GetInt(0));
		                else{resultOwnerObject.SetObject(resultIndex, HLAppConfig.GetStaticObject(args.GetInt(0)));}break;
         case 2:if(resultOwnerObject == null)HLAppConfig.GetServerName();
		                else{resultOwnerObject.SetObject(resultIndex, HLAppConfig.GetServerName());}break;
         case 3:if(resultOwnerObject == null)HLAppConfig.GetSubAdress();
		                else{resultOwnerObject.SetObject(resultIndex, HLAppConfig.GetSubAdress());}break;
         // Setters such as 4 and 5 ignore the holder; index 5 reads five ints, from int positions
         // 0 to 4.
         case 4:HLAppConfig.SetFrameCountPerSecond(args.GetInt(0));break;
         case 5:HLAppConfig.SetButtons(args.GetInt(0),args.GetInt(1),args.GetInt(2),args.GetInt(3),args.GetInt(4));break;
         // Indices 6 to 15 all store int results with SetInt, unlike the object getters at 0 to 3.
         case 6:if(resultOwnerObject == null)HLAppConfig.GetGameButtonYes();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetGameButtonYes());}break;
         case 7:if(resultOwnerObject == null)HLAppConfig.GetGameButtonNo();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetGameButtonNo());}break;
         case 8:if(resultOwnerObject == null)HLAppConfig.GetGameButtonMemu();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetGameButtonMemu());}break;
         case 9:if(resultOwnerObject == null)HLAppConfig.GetGameButtonPause();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetGameButtonPause());}break;
          case 10:if(resultOwnerObject == null)HLAppConfig.GetGameButtonResume();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetGameButtonResume());}break;
         case 11:if(resultOwnerObject == null)HLAppConfig.GetButtonYesPos();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetButtonYesPos());}break;
         case 12:if(resultOwnerObject == null)HLAppConfig.GetButtonNoPos();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetButtonNoPos());}break;
         case 13:if(resultOwnerObject == null)HLAppConfig.GetButtonMenuPos();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetButtonMenuPos());}break;
          case 14:if(resultOwnerObject == null)HLAppConfig.GetButtonPausePos();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetButtonPausePos());}break;
		case 15:if(resultOwnerObject == null)HLAppConfig.GetButtonResumePos();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetButtonResumePos());}break;
         // Index 16 reads two int lists and a general list from object positions 0 to 2; no score
         // update reports a result.
         case 16:HLAppConfig.UpdateScores((HLIntList)(args.GetObject(0)),(HLIntList)(args.GetObject(1)),(HLList)(args.GetObject(2)));break;
         // Index 17 reads two ints from int positions 0 and 1 and a byte list from object position
         // 0, so int and object positions are counted separately.
         case 17:HLAppConfig.UpdateScore(args.GetInt(0),args.GetInt(1),(HLByteList)(args.GetObject(0)));break;
         case 18:HLAppConfig.UpdateAchievment((HLIntList)(args.GetObject(0)),(HLIntList)(args.GetObject(1)));break;
         // Index 19 reads five objects: the three that index 16 takes, then the two int lists that
         // index 18 takes.
         case 19:HLAppConfig.UpdateScoresAndAchievments((HLIntList)(args.GetObject(0)),(HLIntList)(args.GetObject(1)),(HLList)(args.GetObject(2)),(HLIntList)(args.GetObject(3)),(HLIntList)(args.GetObject(4)));break;
         // Index 20 reads one int and stores nothing, even when a holder is given.
         case 20:HLAppConfig.GetAppScoreAndAchievement(args.GetInt(0));break;
		 // Index 21 hands the HLHttpObject at object position 0 to HttpSend and reports no result.
		 case 21:HLAppConfig.HttpSend((HLHttpObject)(args.GetObject(0)));break;
         // Indices 22 and 23 each pass one int argument and store the int they get back.
         case 22:if(resultOwnerObject == null)HLAppConfig.GetDipX(args.GetInt(0));
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetDipX(args.GetInt(0)));}break;
          case 23:if(resultOwnerObject == null)HLAppConfig.GetDipY(args.GetInt(0));
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetDipY(args.GetInt(0)));}break;
         // User head and name come back as objects, while uid and group id come back as ints.
         case 24:if(resultOwnerObject == null)HLAppConfig.GetUserHead();
		                else{resultOwnerObject.SetObject(resultIndex, HLAppConfig.GetUserHead());}break;
         case 25:if(resultOwnerObject == null)HLAppConfig.GetUserName();
		                else{resultOwnerObject.SetObject(resultIndex, HLAppConfig.GetUserName());}break;
         case 26:if(resultOwnerObject == null)HLAppConfig.GetUserUid();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.GetUserUid());}break;
       case 27:if(resultOwnerObject == null)HLAppConfig.getGroupId();
		                else{resultOwnerObject.SetInt(resultIndex, HLAppConfig.getGroupId());}break;
         // Index 28 reads its string from object position 0 and returns nothing.
         case 28:HLAppConfig.SetAppResUrl((HLString)(args.GetObject(0)));break;
		}
	}
}
