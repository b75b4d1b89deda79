/*
 * Lazily creates one shared sound pool and maps each file path to its load ID, so playerEffect
 * loads a file only on first use and then plays it at the current music-stream volume ratio.
 */
package ElviVex.andriod;

import JalveLix.MidaDexObject;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
	/**
	 * Shared instance, created on the first ShareSoundManager call and returned by every later
	 * one.
	 */
	private static SoundManager soundManager=null;
	private SoundPool soundPool; 
    private HashMap<String, Integer> soundPoolMap; 
    private SoundManager(){
        soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<String, Integer>();
    }
    public static SoundManager ShareSoundManager(){
    	if(null==soundManager){
    		soundManager=new SoundManager();
    	}
    	return soundManager;
    }
    /**
     * Returns the cached sound ID for a path, calling soundPool.load only when the path is not yet
     * a key, so repeat calls never reload the file.
     */
    public int preLoadEffect(String filePath){
    	if(!soundPoolMap.containsKey(filePath)){
    		int  soundID =soundPool.load(filePath, 1);
    		soundPoolMap.put(filePath, soundID);
    	}
    	return soundPoolMap.get(filePath).intValue(); 
    }
    public int playerEffect(String filePath,int pitch,int pan,int gain){
    	 AudioManager am = (AudioManager) MidaDexObject.curView.getContext().getSystemService(Context.AUDIO_SERVICE); 
         float audioCurrentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC); 
         float audioMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
         // For example, stream volume 6 of max 15 gives 0.4, which is used for both the left and
         // right channels.
         float initialVolume =  audioCurrentVolume / audioMaxVolume; 
         
        int soundID= preLoadEffect(filePath);
        soundPool.play(soundID, initialVolume, initialVolume, 1, 1, 1.0f);
        return soundID;
    }

}
