package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute

/**
 * The eKYC request: Rad holds the Base64 of the Auth XML; lr asks for local-language data.
 */
@XStreamAlias("Kyc")
data class Kyc(
    @XStreamAsAttribute
    val ver: String,
    @XStreamAsAttribute
    val ra: String,
    @XStreamAsAttribute
    val rc: String,
    @XStreamAsAttribute
    val lr: String,
    @XStreamAsAttribute
    val de: String,
    @XStreamAsAttribute
    val pfr: String,
    val Rad: String,
)
