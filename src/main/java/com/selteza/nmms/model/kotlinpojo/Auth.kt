package com.selteza.nmms.model.kotlinpojo

import com.selteza.nmms.model.piddata_pojo.Data
import com.selteza.nmms.model.piddata_pojo.Skey
import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute

/**
 * The authentication request built from a PID block: the UID, the biometric use, the device meta
 * data and the encrypted session key, PID data and HMAC as the RD service gave them.
 */
@XStreamAlias("Auth")
data class Auth(
    @XStreamAsAttribute
    val uid: String?,
    @XStreamAsAttribute
    val rc: String,
    @XStreamAsAttribute
    val tid: String,
    @XStreamAsAttribute
    val ver: String,
    @XStreamAsAttribute
    val txn: String,
    val Uses: Uses,
    val Meta: Meta,
    val Skey: Skey?,
    val Data: Data?,
    val Hmac: String?,
)
