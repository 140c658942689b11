/*
 * Declares an empty interface with no members, so implementers need not define any methods.
 */
package com.selteza.nmms.ui.camera

interface OnFaceDetectedListener {

}
