package MidaDex.ui;

/**
 * Index values for HLUIControlButton.GetFrame; other values return the normal frame.
 */
public interface HLUIControlButton_H {

    // Button frame and focus state indices
    byte BUTTON_FRAME_NORMAL 	= 0;
    byte BUTTON_FRAME_PRESS 	= 1;
    byte BUTTON_FRAME_UNABLE 	= 2;
    byte BUTTON_FRAME_UNABLE_PRESS = 3;
    byte BUTTON_STATE_FOCUS_BACK = 4;
    byte BUTTON_STATE_FOCUS_FRONT = 5;
}
