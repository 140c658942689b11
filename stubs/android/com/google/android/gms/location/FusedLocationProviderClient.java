/*
 * Stand-in for Play services' FusedLocationProviderClient (fused location is a device service of
 * Play services, not on the class path). Only the members this app calls: requestLocationUpdates,
 * which delivers one fix to the callback on the given looper, and removeLocationUpdates, which has
 * no fix left to stop. The fix is the device's last known location from the system LocationManager
 * (GPS, then network: under Robolectric, what a test simulated there), else the location that the
 * settings file names:
 *   location.latitude, location.longitude  the coordinates (decimal degrees)
 *   location.mock                          true when the fix is to say it comes from a mock provider
 * The settings file is the one of the other stand-ins: the system property nmms.settings, the
 * environment variable NMMS_SETTINGS, or stubs/nmms.properties. Without either no fix is delivered.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Properties;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = currentLocation();
        if (location != null) {
            new Handler(looper == null ? Looper.getMainLooper() : looper)
                    .post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }

    private Location currentLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) return last;
                } catch (SecurityException | IllegalArgumentException ignored) {
                    // no such provider or no permission: the next source is asked
                }
            }
        }
        Properties settings = settings();
        String latitude = settings.getProperty("location.latitude");
        String longitude = settings.getProperty("location.longitude");
        if (latitude == null || longitude == null) return null;
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latitude.trim()));
        location.setLongitude(Double.parseDouble(longitude.trim()));
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setMock(Boolean.parseBoolean(settings.getProperty("location.mock", "false").trim()));
        return location;
    }

    static Properties settings() {
        Properties properties = new Properties();
        String path = System.getProperty("nmms.settings");
        if (path == null) path = System.getenv("NMMS_SETTINGS");
        if (path == null) path = "stubs/nmms.properties";
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException ignored) {
            // no settings file: no location from settings
        }
        return properties;
    }
}
