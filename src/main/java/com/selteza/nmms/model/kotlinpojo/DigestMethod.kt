/*
 * XStream model of a DigestMethod element holding only an Algorithm attribute.
 */
package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute

@XStreamAlias("DigestMethod")
data class DigestMethod(
    @XStreamAsAttribute
     val Algorithm: String,
)
