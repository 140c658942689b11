/*
 * Callback that receives a head count when an eye blink is reported.
 */
package com.selteza.nmms.modules.camera;

public interface OnEyeBlinkedListener {
    public void onEyeBlinked(int headCount);
}
