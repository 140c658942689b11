/*
 * Stand-in for Play services' com.google.android.gms.location.LocationCallback (not on the class
 * path). Only the member this app overrides.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
