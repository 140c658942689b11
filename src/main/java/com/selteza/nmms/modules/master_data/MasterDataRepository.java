/*
 * Holds two NetworkAPI clients, one built from the XML Retrofit instance and one from the JSON
 * instance, plus the shared Helper. Observers pass it to MasterDataResponseHandler for master data
 * requests.
 */
package com.selteza.nmms.modules.master_data;

import com.selteza.nmms.core.network.NetworkAPI;
import com.selteza.nmms.core.network.NetworkService;
import com.selteza.nmms.utilities.Helper;

public class MasterDataRepository {
    public final Helper helper;
    public final NetworkAPI primaryApi, secondaryApi;

    public MasterDataRepository() {
        primaryApi = NetworkService.getXmlRetrofit().create(NetworkAPI.class);
        secondaryApi = NetworkService.getJsonRetrofit().create(NetworkAPI.class);
        helper = Helper.getInstance();
    }
}
