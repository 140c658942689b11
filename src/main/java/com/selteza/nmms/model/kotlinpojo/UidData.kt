package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias

/**
 * The resident data of a successful eKYC; only the proof of identity is read.
 */
@XStreamAlias("UidData")
data class UidData(
    @XStreamAlias("Poi")
    val poi: Poi?,
)
