/*
 * Declares a class whose companion object has no members or state.
 */
package com.selteza.nmms.utilities

class UltraSafeImageCollageCreator {

    companion object
}
