package com.google.android.gms.internal.mlkit_vision_common;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

/**
 * The app's outlined LiveData factory of the attendance screens (placed here by the shrinker): it
 * checks the screen's repository and returns a new, empty MutableLiveData for a background task to
 * post into.
 */
public final class a_2 {
    private a_2() {
    }

    public static MutableLiveData g(Object repository) {
        Objects.requireNonNull(repository);
        return new MutableLiveData();
    }
}
