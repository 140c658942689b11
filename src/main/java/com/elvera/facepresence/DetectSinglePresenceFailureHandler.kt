/*
 * Receives task failures and wraps each exception passed to onFailure in a Kotlin Result failure.
 */
package com.elvera.facepresence

import com.google.android.gms.tasks.OnFailureListener

import kotlin.Result

internal class DetectSinglePresenceFailureHandler : OnFailureListener {
    override fun onFailure(fail: Exception) {
        Result.failure<Exception>(fail)
    }
}
