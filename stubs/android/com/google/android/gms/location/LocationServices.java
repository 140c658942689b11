/*
 * Stand-in for Play services' com.google.android.gms.location.LocationServices (fused location is
 * a device service of Play services, and play-services-location is not on the class path). Only
 * the member this app calls. The client it gives is the stand-in FusedLocationProviderClient.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
