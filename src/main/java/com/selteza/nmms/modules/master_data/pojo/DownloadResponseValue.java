/*
 * Wraps the list of download records under a Mustroll root for the Simple XML framework. Because
 * the list is inline, the entries sit directly inside the root without a wrapping element.
 */
package com.selteza.nmms.modules.master_data.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Mustroll")
public class DownloadResponseValue {
    @ElementList(inline = true)
    private ArrayList<DownloadDetails> downloadDetails;

    public DownloadResponseValue() {
    }

    public DownloadResponseValue(ArrayList<DownloadDetails> downloadDetails) {
        this.downloadDetails = downloadDetails;
    }

    public ArrayList<DownloadDetails> getDownloadDetails() {
        return downloadDetails;
    }

    public void setDownloadDetails(ArrayList<DownloadDetails> downloadDetails) {
        this.downloadDetails = downloadDetails;
    }
}
