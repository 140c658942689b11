package com.selteza.nmms.javamethods;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.selteza.nmms.model.kotlinpojo.Auth;
import com.selteza.nmms.model.kotlinpojo.Kyc;
import com.selteza.nmms.model.kotlinpojo.KycRes;
import com.selteza.nmms.model.kotlinpojo.Meta;
import com.selteza.nmms.model.kotlinpojo.Poi;
import com.selteza.nmms.model.kotlinpojo.UidData;
import com.selteza.nmms.model.kotlinpojo.Uses;
import com.selteza.nmms.model.piddata_pojo.CustOpts;
import com.selteza.nmms.model.piddata_pojo.Data;
import com.selteza.nmms.model.piddata_pojo.DeviceInfo;
import com.selteza.nmms.model.piddata_pojo.Param;
import com.selteza.nmms.model.piddata_pojo.Resp;
import com.selteza.nmms.model.piddata_pojo.Skey;
import com.selteza.nmms.pojo.CaptureResponse;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.nio.charset.StandardCharsets;

/**
 * XML of the face eKYC: the PID block of the RD service, the eKYC request built from it and the
 * eKYC answer, all through XStream and the annotated models.
 */
public class XstreamCommonMethos {

    public static XStream getXStream() {
        XStream xStream = new XStream(new DomDriver());
        xStream.allowTypesByWildcard(new String[]{"com.selteza.nmms.**"});
        xStream.processAnnotations(new Class[]{CaptureResponse.class, Resp.class, DeviceInfo.class,
                Skey.class, Data.class, CustOpts.class, Param.class, Auth.class, Uses.class,
                Meta.class, Kyc.class, KycRes.class, UidData.class, Poi.class});
        xStream.ignoreUnknownElements();
        return xStream;
    }

    /**
     * Builds the eKYC request for uid from the PID block: the Auth element carries the block's
     * session key, data and HMAC with the device meta data, and goes Base64-encoded into Kyc.
     */
    public static String processPidBlockForEKyc(String pidXml, String uid, boolean localLanguage, Context context) {
        XStream xStream = getXStream();
        CaptureResponse pidData = (CaptureResponse) xStream.fromXML(pidXml);
        DeviceInfo deviceInfo = pidData.getDeviceInfo() != null ? pidData.getDeviceInfo() : new DeviceInfo();
        String udc = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Auth auth = new Auth(uid, "Y", "registered", "2.5", "UKC:" + pidData.getTxnID(),
                new Uses("n", "n", "n", "y", "FID", "n", "n"),
                new Meta(udc, deviceInfo.getRdsId(), deviceInfo.getRdsVer(), deviceInfo.getDpId(),
                        deviceInfo.getDc(), deviceInfo.getMi(), deviceInfo.getMc()),
                pidData.getSkey(), pidData.getData(), pidData.getHmac());
        String authXml = xStream.toXML(auth);
        String rad = Base64.encodeToString(authXml.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Kyc kyc = new Kyc("2.5", "F", "Y", localLanguage ? "Y" : "N", "N", "N", rad);
        return xStream.toXML(kyc);
    }

    /**
     * Reads the eKYC answer XML; null when it is not a KycRes.
     */
    public static KycRes respDecodedXmlToPojoEkyc(String xml) {
        try {
            return (KycRes) getXStream().fromXML(xml);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
