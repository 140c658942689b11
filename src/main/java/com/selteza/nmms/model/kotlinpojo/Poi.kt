package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute

/**
 * Proof of identity: name, gender and date of birth as attributes; any of them may be absent.
 */
@XStreamAlias("Poi")
data class Poi(
    @XStreamAsAttribute
    val name: String?,
    @XStreamAsAttribute
    val gender: String?,
    @XStreamAsAttribute
    val dob: String?,
)
