/*
 * Declares no navigation actions, and the private constructor prevents instances from outside the
 * class.
 */
package com.selteza.nmms.ui.onboarding.screens

public class SplashFragmentDirections private constructor() {
  public companion object
}
