/*
 * Static facade over the shared SoundEngine for background music and sound effects. It converts
 * the integer percentages that callers use into the engine's float scale by dividing by 100.
 * Playing an effect returns an engine id, which StopEffect takes back to stop that effect.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import ElviVex.SoundEngine;

public class HLSoundManager extends MidaDexObject{
	
	public HLClass GetClass(HLClassManager m){
		return m.GetLibClass(1, 26);
	}
	public static void PreloadBackgroundMusic(HLString name) {
		SoundEngine se=SoundEngine.sharedEngine();
		se.preloadSound(m(), name.string);
	}
	
	
	public static void PlayBackgroundMusic(HLString name)
	{
		SoundEngine se=SoundEngine.sharedEngine();
		se.playSound(m(), name.string, true);
	}
	public static void PlayBackgroundMusicWithLoop(HLString name,int loop)
	{
		PlayBackgroundMusic(name);
	}
	public static void StopBackgroundMusic()
	{
		SoundEngine se=SoundEngine.sharedEngine();
        // Stopping and pausing both call pauseSound, and RestartBackgroundMusic matches
        // resumeBackgroundMusic by calling resumeSound.
        se.pauseSound();
	}
	public static void	PauseBackgroundMusic()
	{
		SoundEngine se=SoundEngine.sharedEngine();
        se.pauseSound();
	}
	
	public static void	resumeBackgroundMusic()
	{
		SoundEngine se=SoundEngine.sharedEngine();
		se.resumeSound();
	}
	public static void	RestartBackgroundMusic()
	{
		SoundEngine se=SoundEngine.sharedEngine();
        se.resumeSound();
		
	}
	public static boolean	IsBackgroundMusicPlaying()
	{
		SoundEngine se=SoundEngine.sharedEngine();
		// Reports the engine's mute state, not whether a track is actually playing.
		return !se.isMute();
	}
	public static boolean	WillBackgroundMusicPlaying()
	{
		return false;
	}
	public static void	PreloadEffect(HLString name)
	{
		PlayEffectWithPitchPanGain(name, 1, 1, 0);
	}
	public static int	PlayEffect(HLString name)
	{
		SoundEngine se=SoundEngine.sharedEngine();
        return se.playEffect(m(), name.string);
	}
	public static int	PlayEffectWithPitchPanGain(HLString name,int pitch, int pan, int gain)
	{
		HLUtil.DebugPrintln("playSound:"+name.string);
		SoundEngine se=SoundEngine.sharedEngine();
        // Pitch and gain are percentages, so 100 becomes 1.0 and 50 becomes 0.5.
        return se.playEffect(m(), name.string,pitch/100.0f,0,gain/100.0f);
	}
	public static void	StopEffect(int id)
	{
		SoundEngine se=SoundEngine.sharedEngine();
        se.stopEffect(m(), id);
	}
	public static void	UnloadEffect(HLString name)
	{
		SoundEngine.sharedEngine();
	}
	public static void SetMute(boolean b)
	{
		SoundEngine se=SoundEngine.sharedEngine();
		
		if(b)
		{
			se.mute();
		}
		else
		{
			se.unmute();
		}
	}
	public static int	GetBackgroundMusicVolume()
	{
        return 0;
	}
	public static void	SetBackgroundMusicVolume(int value)
	{
		HLUtil.DebugPrintln("sound:"+value);
		SoundEngine se=SoundEngine.sharedEngine();
		// A value of 75 sets the engine's sound volume to 0.75.
		se.setSoundVolume(new Float(value/100.0f));
	}
	public static int	GetEffectsVolume()
	{
		SoundEngine se=SoundEngine.sharedEngine();
		// Converts back by multiplying by 100 and truncating, so 0.755 reads as 75.
		return (int) (se.getEffectsVolume()*100.0f);
	}
	public static void	SetEffectsVolume(int value)
	{
		SoundEngine se=SoundEngine.sharedEngine();
		se.setEffectsVolume(new Float(value/100.0f));
	}

}
