package nmms.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selteza.nmms.javamethods.XstreamCommonMethos;
import com.selteza.nmms.model.kotlinpojo.Auth;
import com.selteza.nmms.model.kotlinpojo.Kyc;
import com.selteza.nmms.model.kotlinpojo.KycRes;
import com.selteza.nmms.model.kotlinpojo.Poi;
import com.selteza.nmms.model.kotlinpojo.UidData;
import com.thoughtworks.xstream.XStream;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A plain stand-in for the face-authentication (eKYC) service, part of the server stand-in. It does
 * no biometric matching and decrypts no PID block: it accepts a well-formed request (the app's Kyc
 * XML whose Rad is the Base64 of an Auth XML carrying a session key, PID data and HMAC) for the UID
 * of a known worker, and answers that worker's name, gender and date of birth.
 *
 * Answer: JSON {"result": KycRes XML}. Refusals: ret "N" with err "K-540" (request not well formed)
 * or "K-100" (UID of no known worker).
 */
final class FaceAuthentication {

    private final StubData data;

    FaceAuthentication(StubData data) {
        this.data = data;
    }

    String answer(String request) {
        XStream xStream = XstreamCommonMethos.getXStream();
        Auth auth;
        try {
            Kyc kyc = (Kyc) xStream.fromXML(request);
            String authXml = new String(Base64.getMimeDecoder().decode(kyc.getRad()), StandardCharsets.UTF_8);
            auth = (Auth) xStream.fromXML(authXml);
        } catch (RuntimeException e) {
            return result(xStream, new KycRes("N", "", "K-540", new UidData(null)));
        }
        String txn = auth.getTxn() == null ? "" : auth.getTxn();
        if (auth.getSkey() == null || auth.getData() == null || auth.getData().getContent() == null
                || auth.getData().getContent().isEmpty() || auth.getHmac() == null || auth.getHmac().isEmpty())
            return result(xStream, new KycRes("N", txn, "K-540", new UidData(null)));
        for (StubData.Worker worker : data.workers)
            if (!worker.uid.isEmpty() && worker.uid.equals(auth.getUid()))
                return result(xStream, new KycRes("Y", txn, null, new UidData(new Poi(worker.name, worker.gender, worker.dob))));
        return result(xStream, new KycRes("N", txn, "K-100", new UidData(null)));
    }

    private static String result(XStream xStream, KycRes response) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", xStream.toXML(response));
        return new Gson().toJson(answer);
    }
}
