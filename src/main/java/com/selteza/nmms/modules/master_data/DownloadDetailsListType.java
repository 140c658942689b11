/*
 * Gives Gson the full generic type List<DownloadDetails>, which a plain class literal cannot
 * carry.
 */
package com.selteza.nmms.modules.master_data;

import com.google.gson.reflect.TypeToken;
import com.selteza.nmms.modules.master_data.pojo.DownloadDetails;

import java.util.List;

class DownloadDetailsListType extends TypeToken<List<DownloadDetails>> {
  public DownloadDetailsListType() {
  }
}
