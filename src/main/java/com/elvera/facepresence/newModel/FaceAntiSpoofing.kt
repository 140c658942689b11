package com.elvera.facepresence.newModel

import android.content.res.AssetManager

/**
 * The anti-spoofing model's holder of the liveness check. The capture screen only creates it
 * before its own blur check (the Laplacian edge count); the spoof decision itself is the one of
 * SingleFacePresenceClient.checkIfSpoofedNewModel.
 */
class FaceAntiSpoofing(private val assets: AssetManager? = null)
