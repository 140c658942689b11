/*
 * Wraps a single DataX under a data property, adding one nesting level.
 */
package com.selteza.nmms.models

data class Data(
        val data: DataX
)
