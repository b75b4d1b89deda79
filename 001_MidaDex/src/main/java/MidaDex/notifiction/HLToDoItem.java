/*
 * Holds a scheduled event's date parts, text, sound name and a sound flag, exposing them to the
 * HLClass runtime through index-based getters and setters.
 */
package MidaDex.notifiction;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLString;

public class HLToDoItem extends MidaDexObject {
	public int year,month,day,hour,minute,second;
	public HLString eventName;
	public HLString soundName;
	public boolean isUserDefaultSound;
	@Override
	public HLClass GetClass(HLClassManager manager) {
		return manager.GetLibClass(10, 1);
	}
	/**
	 * Indices 0 to 5 map year through second in declaration order; any other index reads as 0, and
	 * writes to it are ignored.
	 */
	@Override
	public int GetInt(int index) {
		switch(index){
		case 0:
			return year;
		case 1:
			return month;
		case 2:
			return day;
		case 3:
			return hour;
		case 4:
			return minute;
		case 5:
			return second;
		}
		return 0;
	}
	@Override
	public void SetInt(int index, int data) {
		switch(index){
		case 0:
			year=data;
			break;
		case 1:
			month=data;
			break;
		case 2:
			day=data;
			break;
		case 3:
			hour=data;
			break;
		case 4:
			minute=data;
			break;
		case 5:
			second=data;
			break;
		}
	}
	@Override
	public boolean GetBoolean(int index) {
		// The index is ignored: isUserDefaultSound is the only boolean slot.
		return isUserDefaultSound;
	}
	@Override
	public void SetBoolean(int index, boolean data) {
		isUserDefaultSound=data;
	}
	@Override
	public HLObject GetObject(int index) {
		// Index 0 is eventName, 1 is soundName; other indices give null.
		switch(index){
		case 0:
			return eventName;
		case 1:
			return soundName;
		}
		return null;
	}
	@Override
	public void SetObject(int index, HLObject data) {
		switch(index){
		case 0:
			// The cast throws ClassCastException for a non-HLString value; null passes.
			eventName=(HLString)data;
			break;
		case 1:
			soundName=(HLString)data;
			break;
		}
	}
}
