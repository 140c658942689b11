/*
 * Payload of a registration reply: a list of address strings.
 */
package com.selteza.nmms.models

data class RegisterResponseData(
    val address: List<String>
)
