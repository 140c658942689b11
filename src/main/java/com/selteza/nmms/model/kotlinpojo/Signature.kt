/*
 * XStream maps this class to a Signature element holding SignedInfo and SignatureValue children.
 */
package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("Signature")
data class Signature(
    val SignedInfo: SignedInfo,
    val SignatureValue: String
)
