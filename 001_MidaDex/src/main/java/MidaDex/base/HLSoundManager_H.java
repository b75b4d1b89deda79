/*
 * Integer codes zero to three naming wave, MIDI, tone and AMR sounds.
 */
package MidaDex.base;

public interface HLSoundManager_H
{
  public static final int SOUND_TYPE_WAVE=0;
  public static final int SOUND_TYPE_MIDI=1;
  public static final int SOUND_TYPE_TONE=2;
  public static final int SOUND_TYPE_AMR=3;
}
