package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute

/**
 * Which authentication factors the request uses ("y"/"n") and the biometric type.
 */
@XStreamAlias("Uses")
data class Uses(
    @XStreamAsAttribute
    val pi: String,
    @XStreamAsAttribute
    val pa: String,
    @XStreamAsAttribute
    val pfa: String,
    @XStreamAsAttribute
    val bio: String,
    @XStreamAsAttribute
    val bt: String,
    @XStreamAsAttribute
    val pin: String,
    @XStreamAsAttribute
    val otp: String,
)
