/*
 * XStream model of a Reference element: URI is an attribute, and Transforms, DigestMethod and
 * DigestValue are child elements.
 */
package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute

@XStreamAlias("Reference")
data class Reference(
    @XStreamAsAttribute
     val URI: String,
     val Transforms: Transforms,
     val DigestMethod: DigestMethod,
     val DigestValue: String,
)
