/*
 * Holds the context and NetworkAPI that the splash view model and version callback read; it has no
 * methods of its own.
 */
package com.selteza.nmms.modules.splash;

import android.content.Context;

import com.selteza.nmms.core.network.NetworkAPI;

public class SplashRepository {
    public final Context context;
    public final NetworkAPI networkApi;

    public SplashRepository(Context context, NetworkAPI networkApi) {
        this.context = context;
        this.networkApi = networkApi;
    }
}
