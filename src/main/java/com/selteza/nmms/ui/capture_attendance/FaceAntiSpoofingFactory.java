/*
 * Supplies a new FaceAntiSpoofing on each invoke, as a Kotlin Function0 for code expecting a
 * no-argument factory.
 */
package com.selteza.nmms.ui.capture_attendance;

import com.elvera.facepresence.newModel.FaceAntiSpoofing;

import kotlin.jvm.functions.Function0;

public final class FaceAntiSpoofingFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new FaceAntiSpoofing();
    }
}
