/*
 * Scroll bar state values, plus a value-changed event flag kept in a separate bit from the states.
 */
package MidaDex.control;

public interface HLScrollBar_H {

    public static final int SCROLLBAR_STATE_NORMAL  = 0x00000000;
    public static final int SCROLLBAR_STATE_DRAGING = 0x00000001;

    public static final int SCROLLBAR_EVENT_VALUE_CHANGED  = 0x00000010;
}
