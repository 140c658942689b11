/*
 * Stand-in for Play services' com.google.android.gms.location.Priority (not on the class path).
 * Only the constant this app uses, with the library's value.
 */
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
