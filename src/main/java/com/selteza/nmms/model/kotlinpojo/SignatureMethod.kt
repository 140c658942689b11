/*
 * Maps to a SignatureMethod element; XStreamAsAttribute writes Algorithm as an attribute, not a
 * child.
 */
package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute

@XStreamAlias("SignatureMethod")
data class SignatureMethod(
    @XStreamAsAttribute
    val Algorithm: String
)
