/*
 * Holds one Retrofit NetworkAPI client, created from NetworkService's JSON Retrofit when the
 * repository is constructed.
 */
package com.selteza.nmms.modules.view_uploaded_attendance;

import com.selteza.nmms.core.network.NetworkAPI;
import com.selteza.nmms.core.network.NetworkService;

public class ViewUploadedAttendanceRepository {

    public final NetworkAPI api = NetworkService.getJsonRetrofit().create(NetworkAPI.class);
}
