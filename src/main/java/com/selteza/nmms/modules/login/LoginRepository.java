/*
 * Holds a Retrofit NetworkAPI built from the XML Retrofit instance when the repository is created.
 */
package com.selteza.nmms.modules.login;

import com.selteza.nmms.core.network.NetworkAPI;
import com.selteza.nmms.core.network.NetworkService;

public class LoginRepository {
    public LoginRepository() {

    }
    public final NetworkAPI api = NetworkService.getXmlRetrofit().create(NetworkAPI.class);
}
