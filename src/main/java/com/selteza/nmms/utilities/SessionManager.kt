/*
 * Keeps the current user in one process-wide mutable field, null until set.
 */
package com.selteza.nmms.utilities

object SessionManager {
    @JvmField
    var currentUser: UserDetails? = null
}
