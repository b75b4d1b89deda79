/*
 * Shake directions for StartShake; magnitude 1 is horizontal and 2 is vertical.
 */
package MidaDex.game;

/**
 * HLCameraScaled类的常量接口，用于记录HLCameraScaled类的常量成员
 */
public interface HLCameraScaled_H
{
	int SHAKE_DIRECT_LEFT = -1;
	int SHAKE_DIRECT_RIGHT = 1;
	int SHAKE_DIRECT_UP = -2;
	int SHAKE_DIRECT_DOWN = 2;
}
