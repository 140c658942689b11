/*
 * Maps to a Transforms element that wraps exactly one Transform child.
 */
package com.selteza.nmms.model.kotlinpojo

import com.thoughtworks.xstream.annotations.XStreamAlias

@XStreamAlias("Transforms")
data class Transforms(
    val Transform: Transform
)
