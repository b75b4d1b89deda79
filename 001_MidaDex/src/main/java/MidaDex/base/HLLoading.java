/*
 * Tracks loading progress from 0 to 100 in static state. Start opens a loading session, and
 * SetProgress or AddProgress take effect only while it is open.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLLoading extends MidaDexObject
{
	static boolean isLoading;
	static int curProgress;

	@Override
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(1, 15);
	}

	public static void SetProgress(int progress)
	{
		if(isLoading)
		{
		
			// Each accepted update sends a render notification and a redraw request.
			GetRender().NotifyRender();
			curProgress = progress;
			// Values are clamped to 0..100; at 95, AddProgress(10) gives 100 and ends loading.
			if (curProgress > 100)
				curProgress = 100;
			else if (curProgress < 0)
				curProgress = 0;
			v().requestRender();
			if (curProgress >= 100)
			{
				isLoading = false;
			}
		}
	}

	public static int GetProgress()
	{
		return curProgress;
	}

	public static void AddProgress(int progress)
	{
		SetProgress(curProgress + progress);
	}

	public static boolean IsLoading()
	{
		return isLoading;
	}

	public static void Start()
	{
		isLoading = true;
		curProgress = -1;
		SetProgress(0);
	}
}
