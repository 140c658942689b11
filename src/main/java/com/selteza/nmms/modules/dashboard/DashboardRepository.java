/*
 * Holds a NetworkAPI built from the JSON Retrofit instance at construction; the @Inject
 * constructor lets Dagger create it.
 */
package com.selteza.nmms.modules.dashboard;

import com.selteza.nmms.core.network.NetworkAPI;
import com.selteza.nmms.core.network.NetworkService;

import javax.inject.Inject;

public class DashboardRepository {

    public final NetworkAPI api;

    @Inject
    public DashboardRepository() {
        api = NetworkService.getJsonRetrofit().create(NetworkAPI.class);
    }
}
