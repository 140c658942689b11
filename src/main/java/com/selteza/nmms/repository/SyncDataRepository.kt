/*
 * Holds an injected NetworkAPI and declares no members of its own.
 */
package com.selteza.nmms.repository

import com.selteza.nmms.core.network.NetworkAPI
import javax.inject.Inject

class SyncDataRepository @Inject constructor(
    private val networkApi: NetworkAPI
)
