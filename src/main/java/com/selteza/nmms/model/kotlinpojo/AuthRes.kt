/*
 * XStream model of an AuthRes element: the six strings are attributes, and Signature is a nested
 * child element.
 */
package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute

@XStreamAlias("AuthRes")
data class AuthRes(
    @XStreamAsAttribute
     val code: String,
    @XStreamAsAttribute
     val err: String,
    @XStreamAsAttribute
     val info: String,
    @XStreamAsAttribute
     val ret: String,
    @XStreamAsAttribute
     val ts: String,
    @XStreamAsAttribute
     val txn: String,
     val Signature: Signature,
)
