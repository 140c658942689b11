package com.selteza.nmms.utilities;

public enum BlinkState {
    EYES_OPEN,      // Eyes detected as open
    EYES_CLOSED,    // Eyes detected as closed (blink started)
    BLINK_CONFIRMED // Full blink cycle completed
}
