/*
 * Holds a PidData XML document that is parsed through the shared XStream from XstreamCommonMethos
 * and written back with toXML. isSuccess and getTxnID read the parsed Resp and CustOpts, and fall
 * back to false and an empty string when those parts are absent.
 */
package com.selteza.nmms.pojo;

import com.selteza.nmms.javamethods.XstreamCommonMethos;
import com.selteza.nmms.model.piddata_pojo.CustOpts;
import com.selteza.nmms.model.piddata_pojo.Data;
import com.selteza.nmms.model.piddata_pojo.DeviceInfo;
import com.selteza.nmms.model.piddata_pojo.Param;
import com.selteza.nmms.model.piddata_pojo.Resp;
import com.selteza.nmms.model.piddata_pojo.Skey;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The PID block (PidData XML) that the Aadhaar RD service returns in the "response" extra of a
 * face capture.
 */
@XStreamAlias("PidData")
public class CaptureResponse {
    @XStreamAlias("Resp")
    private Resp resp;
    @XStreamAlias("DeviceInfo")
    private DeviceInfo deviceInfo;
    @XStreamAlias("Skey")
    private Skey skey;
    @XStreamAlias("Hmac")
    private String hmac;
    @XStreamAlias("Data")
    private Data data;
    @XStreamAlias("CustOpts")
    private CustOpts custOpts;

    public static CaptureResponse fromXML(String xml) {
        // The cast throws ClassCastException when the object XStream builds from the XML is not a
        // CaptureResponse.
        return (CaptureResponse) XstreamCommonMethos.getXStream().fromXML(xml);
    }

    public String toXML() {
        return XstreamCommonMethos.getXStream().toXML(this);
    }

    public boolean isSuccess() {
        // Only an errCode of exactly "0" counts as success. A missing Resp, a null code or any
        // other code gives false.
        return resp != null && "0".equals(resp.getErrCode());
    }

    /**
     * The txnId that the capture request put into CustOpts and the RD service sends back.
     */
    public String getTxnID() {
        if (custOpts != null && custOpts.getParams() != null) {
            for (Param param : custOpts.getParams()) {
                // The first param named "txnId" is returned, and any later param with the same
                // name is ignored.
                if ("txnId".equals(param.getName())) {
                    return param.getValue();
                }
            }
        }
        // Gives "" rather than null when CustOpts, its params or a txnId param is missing.
        return "";
    }

    public Resp getResp() {
        return resp;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public Skey getSkey() {
        return skey;
    }

    public String getHmac() {
        return hmac;
    }

    public Data getData() {
        return data;
    }
}
