/*
 * Plays short effects through a shared SoundPool and longer music through one cached MediaPlayer
 * per asset path. Effects and music each have a volume that mute saves and zeroes and unmute
 * restores; while muted, the volume setters ignore calls. Music playback tracks the last played
 * path so pause, stop and resume act on it. Both caches are keyed by asset path and filled lazily
 * on first play or preload.
 */
package ElviVex;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;
import java.util.Hashtable;

public class SoundEngine {

	private static String TAG = "SoundEngine";

	/**
	 * Lazily created by sharedEngine; purgeSharedEngine only drops this reference.
	 */
	static SoundEngine _sharedEngine = null;

	Hashtable<String, Integer> effectsMap = new Hashtable<String, Integer>();

	Hashtable<String, Integer> streamsMap = new Hashtable<String, Integer>();

	Hashtable<String, MediaPlayer> soundsMap = new Hashtable<String, MediaPlayer>();

	/**
	 * At most eight effect streams play at once, all on the music audio stream.
	 */
	SoundPool sp = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);

	/**
	 * Path of the music last started by playSound; until one is set, pauseSound, stopSound and
	 * resumeSound return without acting.
	 */
	String lastSndId = "";

	Float prevEffectsVolume = null;
	Float prevSoundsVolume = null;

	Float effectsVolume = null;
	Float soundsVolume = null;
	boolean mute = false;

	/**
	 * The first call also sets the effects volume to 1.0; the music volume stays null, so players
	 * keep their own level until setSoundVolume is called.
	 */
	public static SoundEngine sharedEngine() {

		synchronized (SoundEngine.class) {
			if (_sharedEngine == null) {
				_sharedEngine = new SoundEngine();
				_sharedEngine.setEffectsVolume((float) 1.0);
			}
		}
		return _sharedEngine;
	}

	public static void purgeSharedEngine() {
		synchronized (SoundEngine.class) {
			_sharedEngine = null;
		}
	}

	public void setEffectsVolume(Float volume) {
		if (!mute) {
			effectsVolume = volume;
		}
	}

	public Float getEffectsVolume() {
		return effectsVolume;
	}

	public void setSoundVolume(Float volume) {
		if (!mute) {
			soundsVolume = volume;
			for (MediaPlayer each : soundsMap.values()) {
				each.setVolume(soundsVolume, soundsVolume);
			}
		}
	}

	public Float getSoundsVolume() {
		return soundsVolume;
	}

	/**
	 * setSoundVolume(0) must run before mute becomes true, since setSoundVolume ignores calls
	 * while muted.
	 */
	public void mute() {
		if (!mute) {
			prevEffectsVolume = effectsVolume;
			prevSoundsVolume = soundsVolume;
			effectsVolume = (float) 0.0;
			setSoundVolume((float) 0.0);
			mute = true;
		}
	}

	/**
	 * The flag is cleared first so the following setSoundVolume is not ignored and pushes the
	 * saved level to every cached player.
	 */
	public void unmute() {
		if (mute) {
			effectsVolume = prevEffectsVolume;
			mute = false;
			setSoundVolume(prevSoundsVolume);
		}
	}

	public boolean isMute() {
		return mute;
	}

	/**
	 * Loads each path once; later calls reuse the cached sound id. If opening the asset fails, the
	 * path is not cached.
	 */
	public void preloadEffect(Context this_, String path) {
		synchronized (effectsMap) {

			Integer sndId = effectsMap.get(path);
			if (sndId == null) {
				try {
					AssetFileDescriptor assetFileDescritor = this_.getAssets().openFd(path);
					sndId = sp.load(assetFileDescritor, 0);
					assetFileDescritor.close();
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				effectsMap.put(path, sndId);
			}
		}
	}

	public int playEffect(Context this_, String path) {
		return playEffect(this_, path, 1, 1, 1);
	}

	public void stopEffect(Context this_, int streamId) {
		sp.stop(streamId);
	}

	/**
	 * Loads the asset into the pool on first use and caches its sound id. Gain scales the effects
	 * volume on both channels, e.g. volume 0.5 with gain 0.8 gives 0.4; pitch is applied as the
	 * playback rate. Returns the new stream id, also recorded per path, or 0 when the asset cannot
	 * be opened.
	 */
	public int playEffect(Context this_, String path, float pitch, float pan,
			float gain) {
		Integer sndId = -1;
		synchronized (effectsMap) {

			sndId = effectsMap.get(path);
			if (sndId == null) {
				try {
					AssetFileDescriptor assetFileDescritor = this_.getAssets().openFd(path);
					sndId = sp.load(assetFileDescritor, 0);
					assetFileDescritor.close();
				} catch (IOException e) {
					e.printStackTrace();
					return 0;
				}
				effectsMap.put(path, sndId);
			}

		}

		int streamId = sp.play(sndId, effectsVolume * gain, effectsVolume
				* gain, 0, 0, 1.0f);

		if (effectsVolume != null) {
			sp.setVolume(streamId, effectsVolume * gain,
					effectsVolume * gain);
		}
		sp.setRate(streamId, pitch);

		streamsMap.put(path, streamId);
		return streamId;
	}

	public void preloadSound(Context ctxt, String path) {
		synchronized (soundsMap) {

			MediaPlayer mp = soundsMap.get(path);
			if (mp == null) {
				mp = new MediaPlayer();
				try {
					AssetFileDescriptor assetFileDescritor = ctxt.getAssets()
							.openFd(path);
					mp.setDataSource(assetFileDescritor.getFileDescriptor(),
							assetFileDescritor.getStartOffset(),
							assetFileDescritor.getLength());
					assetFileDescritor.close();
					mp.prepare();

				} catch (IOException e) {
					e.printStackTrace();
					mp.release();
					return;
				}
				soundsMap.put(path, mp);
			}
		}
	}

	/**
	 * Pauses the current music first, then loads and prepares the path's player if it is not
	 * cached. Volume is applied after start, and looping is only ever switched on here, never off.
	 */
	public void playSound(Context ctxt, String path, boolean loop) {

		pauseSound();
		MediaPlayer mp;
		synchronized (soundsMap) {

			mp = soundsMap.get(path);
			if (mp == null) {
				mp = new MediaPlayer();
				try {
					AssetFileDescriptor assetFileDescritor = ctxt.getAssets()
							.openFd(path);
					mp.setDataSource(assetFileDescritor.getFileDescriptor(),
							assetFileDescritor.getStartOffset(),
							assetFileDescritor.getLength());
					assetFileDescritor.close();
				} catch (IOException e) {
					e.printStackTrace();
					mp.release();
					return;
				}
				if (mp == null) {
					return;
				}
				soundsMap.put(path, mp);

				try {
					mp.prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		}
		lastSndId = path;
		mp.start();

		if (soundsVolume != null) {
			mp.setVolume(soundsVolume, soundsVolume);
		}
		if (loop) {
			mp.setLooping(true);
		}

	}

	public void pauseSound() {
		if (!lastSndId.equals("")) {
			MediaPlayer mp;
			synchronized (soundsMap) {
				mp = soundsMap.get(lastSndId);
				if (mp == null) {
					return;
				}
			}
			mp.pause();
		}
	}

	public void stopSound() {
		if (!lastSndId.equals("")) {
			MediaPlayer mp;
			synchronized (soundsMap) {
				mp = soundsMap.get(lastSndId);
				if (mp == null) {
					return;
				}
			}
			// A stopped MediaPlayer must be prepared again before it can start, so prepareAsync
			// readies it for a later playSound or resumeSound.
			mp.stop();
			mp.prepareAsync();
		}
	}

	public void resumeSound() {
		if (!lastSndId.equals("")) {
			MediaPlayer mp;
			synchronized (soundsMap) {

				mp = soundsMap.get(lastSndId);
				if (mp == null) {
					return;
				}
			}
			mp.start();
		}
	}

	/**
	 * Releasing and removing the entry makes a later playSound create a fresh player for the path.
	 */
	public void realesSound(String path) {
		synchronized (soundsMap) {

			MediaPlayer mp = soundsMap.get(path);
			if (mp != null) {
				mp.release();
				soundsMap.remove(path);
			}
		}
	}

	public void realesAllSounds() {
		for (MediaPlayer each : soundsMap.values()) {
			each.release();
		}
		soundsMap.clear();
	}

	public void realesAllEffects() {
		sp.release();
	}

}
