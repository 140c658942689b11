/*
 * Maps to a Transform element, writing Algorithm as an XML attribute rather than as a child
 * element.
 */
package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute

@XStreamAlias("Transform")
data class Transform(
    @XStreamAsAttribute
    val Algorithm: String
)
