package MidaDex.notifiction;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLLocalAndPushNotifiction extends MidaDexObject {

	public static void RegistorPushNotifiction(int key)
	{
		
	}
	public static void SetApplicationIconNumber(int number)
	{
		
	}
	public static int GetApplicationIconNumber()
	{
		return 0;
	}
	public static void ScheduleNotificationWithItem(HLToDoItem item)
	{
		
	}

	/**
	 * Registered as library class (10, 0); HLToDoItem uses (10, 1) in the same group.
	 */
	@Override
	public HLClass GetClass(HLClassManager manager) {
		return manager.GetLibClass(10, 0);
	}
}
