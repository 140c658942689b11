/*
 * Id and name item, Serializable; any details object must itself be serializable or writing it
 * fails.
 */
package com.selteza.nmms.models

import java.io.Serializable

data class Search(
    val id: String,
    val name: String,
    val details: Any? = null
) : Serializable
