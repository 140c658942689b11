/*
 * Maps to a SignedInfo element nesting a canonicalization method, a signature method and a single
 * Reference child.
 */
package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("SignedInfo")
data class SignedInfo(
    val CanonicalizationMethod: CanonicalizationMethod,
    val SignatureMethod: SignatureMethod,
    val Reference: Reference
)
