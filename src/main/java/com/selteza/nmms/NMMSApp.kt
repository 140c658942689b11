/*
 * Application class marked with HiltAndroidApp, so its Hilt_NMMSApp base class sets up the
 * component graph.
 */
package com.selteza.nmms

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class NMMSApp : Hilt_NMMSApp()
