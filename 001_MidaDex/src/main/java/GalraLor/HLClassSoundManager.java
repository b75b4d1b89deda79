/*
 * Exposes the static sound calls of HLSoundManager to callers that pick a function by a numeric
 * index and pass their arguments in a shared parameter object. The constructor hands the class
 * manager to MidaDexClass, and NewObject returns a fresh HLSoundManager. StaticExecute maps each
 * index to one static call and reads string, int and boolean arguments from axParams by type and
 * slot. When a result holder is given, it writes any return value into that holder at
 * aiResultIndexOrStart.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLSoundManager;
import MidaDex.base.HLString;

//音频管理器
public class HLClassSoundManager extends MidaDexClass
{
	/**
	 * Registers with the supplied class manager through the MidaDexClass constructor and sets up
	 * nothing else.
	 */
	public HLClassSoundManager(HLClassManager xClassManager)
	{
		super(xClassManager);
	}
	/**
	 * Returns a new HLSoundManager, although every call made in StaticExecute goes to static
	 * members.
	 */
	public HLObject NewObject()
	{
		return new HLSoundManager();
	}
	/**
	 * The case number is the only link to each sound call, so renumbering a case sends an existing
	 * index to a different method. An index outside 0 to 17 matches no case and does nothing.
	 * Arguments are numbered per type, so object slot 0 and int slot 0 are separate values.
	 */
	public void StaticExecute(int aiFuncIndex, HLObject axParams, HLObject axResultLocateByObject, int aiResultIndexOrStart)
        {
          switch (aiFuncIndex)
          {
            // If the object in slot 0 is not an HLString, the cast throws ClassCastException
            // before the preload starts.
            case 0:
              HLSoundManager.PreloadBackgroundMusic((HLString)axParams.GetObject(0));
              break;
            case 1:
              HLSoundManager.PlayBackgroundMusic((HLString)axParams.GetObject(0));
              break;
            // Reads two arguments of different types, both at slot 0: the name from the object
            // slots and the loop value from the int slots.
            case 2:
              HLSoundManager.PlayBackgroundMusicWithLoop((HLString)axParams.GetObject(0), axParams.GetInt(0));
              break;
            case 3:
              HLSoundManager.StopBackgroundMusic();
              break;
            case 4:
              HLSoundManager.PauseBackgroundMusic();
              break;
            case 5:
              HLSoundManager.RestartBackgroundMusic();
              break;
            // With no result holder the query still runs but its answer is dropped. Otherwise the
            // boolean goes into the holder at aiResultIndexOrStart. Cases 7, 9, 10, 14 and 16
            // follow the same pattern.
            case 6:
              if (axResultLocateByObject == null)
              {
                HLSoundManager.IsBackgroundMusicPlaying();
                break;
              }
              axResultLocateByObject.SetBoolean(aiResultIndexOrStart, HLSoundManager.IsBackgroundMusicPlaying());
              break;
            case 7:
              if (axResultLocateByObject == null)
              {
                HLSoundManager.WillBackgroundMusicPlaying();
                break;
              }
              axResultLocateByObject.SetBoolean(aiResultIndexOrStart, HLSoundManager.WillBackgroundMusicPlaying());
              break;
            case 8:
              HLSoundManager.PreloadEffect((HLString)axParams.GetObject(0));
              break;
            // PlayEffect runs whether or not a holder is given, so the effect is played even when
            // its int result is thrown away.
            case 9:
              if (axResultLocateByObject == null)
              {
                HLSoundManager.PlayEffect((HLString)axParams.GetObject(0));
                break;
              }
              axResultLocateByObject.SetInt(aiResultIndexOrStart, HLSoundManager.PlayEffect((HLString)axParams.GetObject(0)));
              break;
            // The name comes from object slot 0, then int slots 0, 1 and 2 are passed to the call
            // in that order.
            case 10:
              if (axResultLocateByObject == null)
              {
                HLSoundManager.PlayEffectWithPitchPanGain((HLString)axParams.GetObject(0), axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2));
                break;
              }
              axResultLocateByObject.SetInt(aiResultIndexOrStart, HLSoundManager.PlayEffectWithPitchPanGain((HLString)axParams.GetObject(0), axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2)));
              break;
            case 11:
              HLSoundManager.StopEffect(axParams.GetInt(0));
              break;
            case 12:
              HLSoundManager.UnloadEffect((HLString)axParams.GetObject(0));
              break;
            // The flag is read from the boolean slots, which are numbered apart from the int and
            // object slots.
            case 13:
              HLSoundManager.SetMute(axParams.GetBoolean(0));
              break;
            case 14:
              if (axResultLocateByObject == null)
              {
                HLSoundManager.GetBackgroundMusicVolume();
                break;
              }
              axResultLocateByObject.SetInt(aiResultIndexOrStart, HLSoundManager.GetBackgroundMusicVolume());
              break;
            case 15:
              HLSoundManager.SetBackgroundMusicVolume(axParams.GetInt(0));
              break;
            case 16:
              if (axResultLocateByObject == null)
              {
                HLSoundManager.GetEffectsVolume();
                break;
              }
              axResultLocateByObject.SetInt(aiResultIndexOrStart, HLSoundManager.GetEffectsVolume());
              break;
            // As the last case it ends the switch without a break. A case added below must put a
            // break here, or this call would fall through into it.
            case 17:
              HLSoundManager.SetEffectsVolume(axParams.GetInt(0));
          }
        }
}
