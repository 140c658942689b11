/*
 * Answers each endpoint of the app's server from the shared StubData, locked on that data so reads
 * and stored rows never interleave. Requests are checked by decrypting uname with the KEY setting,
 * comparing the password's SHA-512 hex and the app's checksum and signature; answers are XML
 * CommonResponse or JSON values, mostly encrypted with Utility. An upload stores its rows only
 * when every item passes, else it returns the first failing code. Stored morning rows feed
 * faceDownload's day marks and the attendance views. eKYC storage updates the worker's photo and
 * embedding. Unknown endpoints go to FaceAuthentication when the path matches authURL, else 404.
 */
package nmms.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selteza.nmms.utilities.Utility;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Part of the server stand-in (see StubServer): every endpoint's answer, computed from the data
 * and the request. Encryption is the app's own (Utility) with the settings' test key; a login's
 * request key is the user id followed by the password's SHA-512 hex, as OnlineLoginTask builds it.
 *
 * Upload codes (the app maps them to its texts): 221 attendance of that muster roll and day already
 * uploaded; 222 app version not current; 223 checksum or signature wrong; 224 password wrong;
 * 225 muster roll unknown or not of the user's panchayat; 226 attendance rows unreadable;
 * 227 attendance date outside the muster roll; 228 worker not on the muster roll; 229 afternoon
 * photo before that day's morning upload; 230 user unknown.
 */
final class Answers {

    private static final String XML = "application/xml; charset=UTF-8";
    private static final String JSON = "application/json; charset=UTF-8";
    private static final String TEXT = "text/plain; charset=UTF-8";
    private static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final DateTimeFormatter US_DATE_TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US);

    private final StubServer server;
    private final StubData data;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();

    Answers(StubServer server) {
        this.server = server;
        this.data = server.data;
    }

    StubServer.Reply answer(String path, StubServer.Request request) {
        synchronized (data) {
            switch (request.endpoint) {
                case "checkAppVersion": return checkAppVersion(request);
                case "login": return login(request);
                case "faceDownload": return faceDownload(request);
                case "geoLocation": return geoLocation(request);
                case "uploadAttendanceMorning":
                case "uploadExemptedAttendanceMorning": return uploadMorning(request);
                case "uploadAttendanceAfternoon": return uploadAfternoon(request);
                case "getWorkData": return getWorkData(request);
                case "getMusterRoll": return getMusterRoll(request);
                case "getMsrDetail": return getMsrDetail(request);
                case "village": return villages(request);
                case "getJobCard": return jobCards(request);
                case "getApplicants": return applicants(request);
                case "getApplicantEkycPhoto": return ekycPhoto(request);
                case "photo": return photo(request);
                case "storeApplicantEkycData": return storeEkyc(request);
                case "detokenize": return detokenize(request);
                default:
                    if (path.equals(urlPath(server.setting("authURL"))))
                        return StubServer.Reply.text(200, JSON, new FaceAuthentication(data).answer(jsonText(request.body)));
                    return StubServer.Reply.text(404, TEXT, "No endpoint " + path);
            }
        }
    }

    // ---------------------------------------------------------------- start and login

    private StubServer.Reply checkAppVersion(StubServer.Request request) {
        String current = server.setting("appVersion");
        return common(current.equals(request.field("version")) ? "True" : current);
    }

    private StubServer.Reply login(StubServer.Request request) {
        String userId = decryptHex(key(), request.field("uname"));
        if (userId == null) return common("Invalid Request");
        StubData.User user = data.user(userId);
        String passwordHash = request.field("password");
        if (user == null || passwordHash == null || !passwordHash.equalsIgnoreCase(Utility.sha512Hex(user.password)))
            return common("Authentication Failure");
        if (!Utility.sha512Hex(server.setting("appChecksum")).equals(request.field("cheksum"))) return common("Invalid App-C");
        if (!Utility.sha512Hex(server.setting("appSignature")).equals(request.field("appsig"))) return common("Invalid APP-S");
        String requestKey = userId + passwordHash;
        if (!server.setting("appVersion").equals(decryptHex(requestKey, request.field("version")))) return common("Invalid version");
        if (!user.authorised) return common("AUTH001");

        String otp = String.valueOf(100000 + random.nextInt(900000));
        System.out.println("NMMS server stand-in: OTP for " + userId + " is " + otp);
        String details = "<Response><LoginDetails>"
                + element("OTP", otp) + element("Mobile_No", user.mobileNumber) + element("Role_Code", user.roleCode)
                + element("State_Code", user.stateCode) + element("State_Name", user.stateName)
                + element("District_Code", user.districtCode) + element("District_Name", user.districtName)
                + element("Block_Code", user.blockCode) + element("Block_Name", user.blockName)
                + element("Panchayat_Code", user.panchayatCode) + element("Panchayat_Name", user.panchayatName)
                + element("K_Value", user.key)
                + "</LoginDetails></Response>";
        return common(Utility.encryptToHexSymmetric(requestKey, details));
    }

    // ---------------------------------------------------------------- master data

    /** The user of a request's encrypted uname and SHA-512 password, or null. */
    private StubData.User knownUser(String encryptedUserId, String passwordHash) {
        StubData.User user = data.user(decryptHex(key(), encryptedUserId));
        if (user == null || passwordHash == null || !passwordHash.equalsIgnoreCase(Utility.sha512Hex(user.password))) return null;
        return user;
    }

    /** The SHA-512 of the settings' checksum and signature, as the app sends them. */
    private boolean genuineApp(String checksum, String signature) {
        return Utility.sha512Hex(server.setting("appChecksum")).equals(checksum)
                && Utility.sha512Hex(server.setting("appSignature")).equals(signature);
    }

    private StubServer.Reply faceDownload(StubServer.Request request) {
        if (!Utility.sha512Hex(server.setting("appSignature")).equals(request.field("appsig"))) return jsonString("Invalid APP-S");
        if (!Utility.sha512Hex(server.setting("appChecksum")).equals(request.field("cheksum"))) return jsonString("Invalid App-C");
        StubData.User user = knownUser(request.field("uname"), request.field("password"));
        if (user == null) return jsonString("Authentication_xml");
        String role = decryptHex(key(), request.field("role"));
        if (role == null || !role.equals(user.roleCode)) return jsonString("Errors");

        LocalDate today = LocalDate.now();
        JsonArray rows = new JsonArray();
        for (StubData.MusterRoll roll : data.musterRollsOfPanchayat(user.panchayatCode)) {
            if (today.isBefore(roll.from(today)) || today.isAfter(roll.to(today))) continue;
            for (List<String> entry : roll.workers) {
                StubData.Worker worker = data.worker(entry.get(0), entry.get(1));
                if (worker == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("Block_code", user.blockCode);
                row.addProperty("work_code", roll.workCode);
                row.addProperty("Panchayat_code", user.panchayatCode);
                row.addProperty("MSR_No", roll.msrNo);
                row.addProperty("Dt_From", US_DATE.format(roll.from(today)));
                row.addProperty("dt_to", US_DATE.format(roll.to(today)));
                row.addProperty("reg_no", worker.regNo);
                row.addProperty("Applicant_no", worker.applicantNo);
                row.addProperty("Applicant_Name", worker.name);
                row.addProperty("Att_date", US_DATE.format(today));
                row.addProperty("dayno", String.valueOf(ChronoUnit.DAYS.between(roll.from(today), today) + 1));
                row.addProperty("dayatt", morningMark(roll, worker, today));
                row.addProperty("uid_enc_cipher", worker.uid.isEmpty() ? "" : Utility.encryptToHexSymmetric(user.key, worker.uid));
                row.addProperty("applicant_photo", worker.photoInObjectStorage
                        ? "https://objectstorage.ap-mumbai-1.oraclecloud.com/nmms/" + photoName(worker)
                        : server.setting("baseURL") + "photo?reg_no=" + url(worker.regNo) + "&applicant_id=" + url(worker.applicantNo));
                row.addProperty("IsBlindCert_Upd", worker.disabled);
                row.addProperty("ekyc_done", worker.ekycDone);
                row.addProperty("eKYC_exampt", "N");
                row.addProperty("Network_not_available", roll.exempted);
                row.addProperty("KYC_PHOTO_Emb", worker.embedding);
                rows.add(row);
            }
        }
        if (rows.size() == 0) return jsonString("No Record Found");
        return jsonString(Utility.encryptToHexSymmetric(user.key, gson.toJson(rows)));
    }

    private StubServer.Reply geoLocation(StubServer.Request request) {
        StubData.User user = knownUser(request.field("uname"), request.field("password"));
        String codes = decryptHex(key(), request.field("workcodes"));
        if (user == null || codes == null) return common("Outer Exception");
        String panchayat = request.field("PanchayatCode");
        StringBuilder xml = new StringBuilder("<WorkDetails>");
        int found = 0;
        for (String code : codes.split(",")) {
            StubData.Work work = data.work(code.trim());
            if (work == null || !work.panchayatCode.equals(panchayat)) continue;
            xml.append("<Work>").append(element("work_code", work.workCode)).append(element("work_name", work.workName))
                    .append(element("latitude", work.latitude)).append(element("longitude", work.longitude)).append("</Work>");
            found++;
        }
        if (found == 0) return common("Invalid Location Code");
        return common(Utility.encryptToHexSymmetric(key(), xml.append("</WorkDetails>").toString()));
    }

    // ---------------------------------------------------------------- uploads

    private StubServer.Reply uploadMorning(StubServer.Request request) {
        JsonObject upload = decryptUpload(request.body);
        if (upload == null) return uploadAnswer(false, "Request could not be read", "226");
        StubData.User user = data.user(text(upload, "uname"));
        if (user == null) return uploadAnswer(false, "User does not exist", "230");
        if (!server.setting("appVersion").equals(text(upload, "version"))) return uploadAnswer(false, "Invalid version", "222");
        if (!genuineApp(text(upload, "cheksum"), text(upload, "appsig"))) return uploadAnswer(false, "Invalid app", "223");
        if (!(user.password + text(upload, "salt")).equals(text(upload, "password"))) return uploadAnswer(false, "Invalid password", "224");
        List<Map<String, String>> items = items(text(upload, "filexml"));
        if (items == null || items.isEmpty()) return uploadAnswer(false, "Attendance could not be read", "226");

        LocalDate today = LocalDate.now();
        List<StubData.MorningRow> rows = new ArrayList<>();
        for (Map<String, String> item : items) {
            StubData.MusterRoll roll = data.musterRoll(item.get("WorkCode"), item.get("MusterRollNo"));
            StubData.Work work = roll == null ? null : data.work(roll.workCode);
            if (work == null || !work.panchayatCode.equals(user.panchayatCode))
                return uploadAnswer(false, "Invalid muster roll", "225");
            LocalDate date = isoDate(item.get("AttendanceDate"));
            if (date == null || date.isBefore(roll.from(today)) || date.isAfter(roll.to(today)))
                return uploadAnswer(false, "Attendance date outside the muster roll", "227");
            if (!roll.has(item.get("JobCardNumber"), item.get("ApplicantNumber")))
                return uploadAnswer(false, "Worker not on the muster roll", "228");
            if (morningUploaded(roll, date.toString()) != null)
                return uploadAnswer(false, "Attendance already uploaded", "221");
            StubData.MorningRow row = new StubData.MorningRow();
            row.userId = user.userId;
            row.workCode = roll.workCode;
            row.msrNo = roll.msrNo;
            row.attendanceDate = date.toString();
            row.jobCard = item.get("JobCardNumber");
            row.applicantNo = item.get("ApplicantNumber");
            row.name = item.get("ApplicantName");
            row.dayAtt = item.get("DayAtt");
            row.dayNo = (int) ChronoUnit.DAYS.between(roll.from(today), date) + 1;
            rows.add(row);
        }
        data.morningRows.addAll(rows);
        return uploadAnswer(true, "Attendance uploaded successfully", "200");
    }

    private StubServer.Reply uploadAfternoon(StubServer.Request request) {
        JsonObject upload = decryptUpload(request.body);
        if (upload == null) return uploadAnswer(false, "Request could not be read", "226");
        StubData.User user = data.user(text(upload, "uname"));
        if (user == null) return uploadAnswer(false, "User does not exist", "230");
        if (!server.setting("appVersion").equals(text(upload, "version"))) return uploadAnswer(false, "Invalid version", "222");
        if (!genuineApp(text(upload, "cheksum"), text(upload, "appsig"))) return uploadAnswer(false, "Invalid app", "223");
        List<Map<String, String>> items = items(text(upload, "filexml"));
        if (items == null || items.isEmpty()) return uploadAnswer(false, "Attendance could not be read", "226");

        List<StubData.AfternoonRow> rows = new ArrayList<>();
        for (Map<String, String> item : items) {
            StubData.MusterRoll roll = data.musterRoll(item.get("WorkCode"), item.get("MusterRollNo"));
            StubData.Work work = roll == null ? null : data.work(roll.workCode);
            if (work == null || !work.panchayatCode.equals(user.panchayatCode))
                return uploadAnswer(false, "Invalid muster roll", "225");
            LocalDate day = isoDate(item.get("AttendanceDate"));
            String date = day == null ? "" : day.toString();
            if (morningUploaded(roll, date) == null)
                return uploadAnswer(false, "Morning attendance not uploaded", "229");
            for (StubData.AfternoonRow done : data.afternoonRows)
                if (done.workCode.equals(roll.workCode) && done.msrNo.equals(roll.msrNo) && done.attendanceDate.equals(date))
                    return uploadAnswer(false, "Attendance already uploaded", "221");
            StubData.AfternoonRow row = new StubData.AfternoonRow();
            row.userId = user.userId;
            row.workCode = roll.workCode;
            row.msrNo = roll.msrNo;
            row.attendanceDate = date;
            row.uploadTime = item.get("AttendanceDate2");
            row.groupPic = item.get("GroupPic2");
            rows.add(row);
        }
        data.afternoonRows.addAll(rows);
        return uploadAnswer(true, "Attendance uploaded successfully", "200");
    }

    /** The first morning row stored for a muster roll and day, or null. */
    private StubData.MorningRow morningUploaded(StubData.MusterRoll roll, String attendanceDate) {
        for (StubData.MorningRow row : data.morningRows)
            if (row.workCode.equals(roll.workCode) && row.msrNo.equals(roll.msrNo) && row.attendanceDate.equals(attendanceDate))
                return row;
        return null;
    }

    private String morningMark(StubData.MusterRoll roll, StubData.Worker worker, LocalDate day) {
        for (StubData.MorningRow row : data.morningRows)
            if (row.workCode.equals(roll.workCode) && row.msrNo.equals(roll.msrNo) && row.jobCard.equals(worker.regNo)
                    && row.applicantNo.equals(worker.applicantNo) && row.attendanceDate.equals(day.toString()))
                return row.dayAtt;
        return "";
    }

    private JsonObject decryptUpload(String body) {
        try {
            String json = Utility.decryptText(jsonText(body));
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The answer of an upload: its JSON encrypted as the app decrypts it, sent as a JSON string. */
    private StubServer.Reply uploadAnswer(boolean status, String message, String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        answer.addProperty("result", code);
        return jsonString(Utility.encryptText(gson.toJson(answer)));
    }

    // ---------------------------------------------------------------- view uploaded attendance

    private StubServer.Reply getWorkData(StubServer.Request request) {
        String block = request.field("block_code");
        Set<String> works = new LinkedHashSet<>();
        if (block != null && block.startsWith(String.valueOf(request.field("state_code"))))
            for (StubData.MorningRow row : data.morningRows) if (row.userId.equals(block)) works.add(row.workCode);
        return workResponse(works);
    }

    private StubServer.Reply getMusterRoll(StubServer.Request request) {
        Set<String> rolls = new LinkedHashSet<>();
        for (StubData.MorningRow row : data.morningRows)
            if (row.userId.equals(request.field("block_code")) && row.workCode.equals(request.field("work_code"))) rolls.add(row.msrNo);
        return workResponse(rolls);
    }

    private StubServer.Reply workResponse(Set<String> values) {
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        for (String value : values) {
            JsonObject entry = new JsonObject();
            entry.addProperty("value", value);
            list.add(entry);
        }
        answer.add("Remarks", values.isEmpty() ? new com.google.gson.JsonPrimitive("No Record Found") : com.google.gson.JsonNull.INSTANCE);
        answer.add("data", list);
        return StubServer.Reply.text(200, JSON, gson.toJson(answer));
    }

    private StubServer.Reply getMsrDetail(StubServer.Request request) {
        String workCode = request.field("work_code"), msrNo = request.field("msr_no");
        StubData.MusterRoll roll = data.musterRoll(workCode, msrNo);
        Map<String, String[]> marks = new LinkedHashMap<>();
        for (StubData.MorningRow row : data.morningRows) {
            if (!row.userId.equals(request.field("block_code")) || !row.workCode.equals(workCode) || !row.msrNo.equals(msrNo)) continue;
            String[] applicant = marks.computeIfAbsent(row.jobCard + "\n" + row.applicantNo, k -> new String[17]);
            applicant[0] = row.name;
            if (row.dayNo >= 1 && row.dayNo <= 16) applicant[row.dayNo] = row.dayAtt;
        }
        JsonObject answer = new JsonObject();
        if (roll == null || marks.isEmpty()) {
            answer.addProperty("Remarks", "No Record Found");
            return StubServer.Reply.text(200, JSON, gson.toJson(answer));
        }
        LocalDate today = LocalDate.now();
        answer.add("Remarks", com.google.gson.JsonNull.INSTANCE);
        answer.addProperty("dateFrom", US_DATE_TIME.format(roll.from(today).atStartOfDay()));
        answer.addProperty("dateTo", US_DATE_TIME.format(roll.to(today).atStartOfDay()));
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, String[]> entry : marks.entrySet()) {
            String[] key = entry.getKey().split("\n");
            String[] days = entry.getValue();
            JsonObject row = new JsonObject();
            row.addProperty("jobCardNo", key[0]);
            row.addProperty("applicantNo", key[1]);
            row.addProperty("name", days[0]);
            int total = 0;
            for (int day = 1; day <= 16; day++) {
                row.addProperty("day_" + day, days[day] == null ? "" : days[day]);
                if ("P".equals(days[day])) total++;
            }
            row.addProperty("totalAttendance", String.valueOf(total));
            rows.add(row);
        }
        answer.add("markedAttendances", rows);
        return StubServer.Reply.text(200, JSON, gson.toJson(answer));
    }

    // ---------------------------------------------------------------- eKYC

    private StubServer.Reply villages(StubServer.Request request) {
        StringBuilder xml = new StringBuilder("<Villages>");
        for (StubData.Village village : data.villages) {
            if (!village.panchayatCode.equals(request.field("panchayat_code")) || !village.villageCode.startsWith(String.valueOf(request.field("state_code"))))
                continue;
            xml.append("<Vill>").append(element("village_code", village.villageCode)).append(element("village_name", village.villageName))
                    .append(element("vill_name_local", village.villageNameLocal)).append(element("Village_Name_Local", village.villageNameLocal))
                    .append("</Vill>");
        }
        return common(Utility.encryptToHexSymmetric(key(), xml.append("</Villages>").toString()));
    }

    private StubServer.Reply jobCards(StubServer.Request request) {
        Set<String> cards = new LinkedHashSet<>();
        String village = request.field("village_code");
        for (StubData.Worker worker : data.workers)
            if (worker.villageCode.equals(village) && villageOf(village, request.field("panchayat_code"))) cards.add(worker.regNo);
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        for (String card : cards) {
            JsonObject entry = new JsonObject();
            entry.addProperty("jobcard", card);
            list.add(entry);
        }
        answer.addProperty("Remarks", cards.isEmpty() ? "No Record Found" : "Success");
        answer.add("jobcardList", list);
        answer.addProperty("status", cards.isEmpty() ? "false" : "true");
        return StubServer.Reply.text(200, JSON, gson.toJson(answer));
    }

    private boolean villageOf(String villageCode, String panchayatCode) {
        for (StubData.Village village : data.villages)
            if (village.villageCode.equals(villageCode)) return village.panchayatCode.equals(panchayatCode);
        return false;
    }

    private StubServer.Reply applicants(StubServer.Request request) {
        String village = request.field("village_code"), card = request.field("reg_no");
        StubData.User user = null;
        for (StubData.User candidate : data.users)
            if (candidate.panchayatCode.equals(request.field("panchayat_code"))) { user = candidate; break; }
        StringBuilder xml = new StringBuilder("<Applicants>");
        if (user != null && villageOf(village, user.panchayatCode)) {
            for (StubData.Worker worker : data.workers) {
                if (!worker.villageCode.equals(village) || !worker.regNo.equals(card)) continue;
                String uid = worker.uid.isEmpty() || !worker.token.isEmpty() ? "" : Utility.encryptToHexSymmetric(user.key, worker.uid);
                xml.append("<APP>").append(element("ekyc_done", worker.ekycDone)).append(element("Applicant_Name", worker.name))
                        .append(element("Age", worker.age)).append(element("disabled", worker.disabled))
                        .append(element("Reg_no", worker.regNo)).append(element("Applicant_no", worker.applicantNo))
                        .append(element("Group_Id", worker.groupId)).append(element("uid_enc_cipher", uid))
                        .append(element("UID", uid)).append(element("Adv_Resptoken_Num", worker.token)).append("</APP>");
            }
        }
        return common(Utility.encryptToHexSymmetric(key(), xml.append("</Applicants>").toString()));
    }

    /** getApplicantEkycPhoto: the worker's photo (the eKYC one once stored) as Base64 text. */
    private StubServer.Reply ekycPhoto(StubServer.Request request) {
        StubData.Worker worker = data.worker(String.valueOf(request.field("reg_no")), String.valueOf(request.field("applicant_id")));
        if (worker == null || !worker.villageCode.startsWith(String.valueOf(request.field("state_code"))))
            return StubServer.Reply.text(404, TEXT, "");
        return StubServer.Reply.text(200, TEXT, worker.photo);
    }

    /** The photo URL of the master data: the image bytes. */
    private StubServer.Reply photo(StubServer.Request request) {
        StubData.Worker worker = data.worker(String.valueOf(request.field("reg_no")), String.valueOf(request.field("applicant_id")));
        if (worker == null) return StubServer.Reply.text(404, TEXT, "");
        byte[] image = Base64.getMimeDecoder().decode(worker.photo);
        return new StubServer.Reply(200, image.length > 1 && image[0] == (byte) 0xFF ? "image/jpeg" : "image/png", image);
    }

    private StubServer.Reply storeEkyc(StubServer.Request request) {
        JsonObject details;
        try {
            details = new JsonParser().parse(request.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return ekycAnswer("Invalid request", "", "False");
        }
        StubData.User user = data.user(decryptHex(key(), text(details, "uname")));
        if (user == null) return ekycAnswer("user does not exist", "", "False");
        StubData.Worker worker = data.worker(text(details, "reg_no"), text(details, "applicant_id"));
        if (worker == null || !worker.villageCode.equals(text(details, "village_code")) || !villageOf(worker.villageCode, user.panchayatCode))
            return ekycAnswer("applicant does not exist", "", "False");
        String photo = text(details, "applicant_photo");
        if (photo == null || photo.isEmpty() || !sha256Upper(photo).equals(text(details, "applicant_image_hash")))
            return ekycAnswer("photo hash does not match", "", "False");
        worker.photo = photo.replaceAll("\\s", "");
        worker.ekycDone = "Y";
        worker.embedding = text(details, "embedding") == null ? "" : text(details, "embedding");
        worker.ekycTransaction = String.valueOf(text(details, "transaction_id"));
        return ekycAnswer("eKYC details saved", "ekyc/" + photoName(worker), "True");
    }

    private StubServer.Reply ekycAnswer(String message, String photoPath, String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        answer.addProperty("photo_path", photoPath);
        answer.addProperty("status", status);
        return StubServer.Reply.text(200, JSON, gson.toJson(answer));
    }

    private StubServer.Reply detokenize(StubServer.Request request) {
        JsonObject body;
        try {
            body = new JsonParser().parse(request.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return jsonString("Invalid request");
        }
        String token = text(body, "refdata");
        String state = text(body, "State_code");
        for (StubData.Worker worker : data.workers)
            if (!worker.token.isEmpty() && worker.token.equals(token))
                return jsonString(worker.villageCode.startsWith(String.valueOf(state)) ? worker.uid : "Invalid state code");
        return jsonString("Invalid token");
    }

    // ---------------------------------------------------------------- helpers

    private String key() {
        return server.setting("KEY");
    }

    /** Utility.decryptHexSymmetric, null when the text is not of that key. */
    private static String decryptHex(String key, String hex) {
        if (hex == null || hex.isEmpty()) return null;
        try {
            String plain = Utility.decryptHexSymmetric(key, hex);
            return plain == null || plain.isEmpty() ? null : plain;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The value of a CommonResponse (the XML client's answer). */
    private static StubServer.Reply common(String value) {
        return StubServer.Reply.text(200, XML, "<CommonResponse><response>" + element("value", value) + "</response></CommonResponse>");
    }

    /** A String answer of the JSON client: a JSON string literal. */
    private StubServer.Reply jsonString(String value) {
        return StubServer.Reply.text(200, JSON, gson.toJson(value));
    }

    /** A request body sent as a JSON string literal, or the raw text. */
    private static String jsonText(String body) {
        String trimmed = body.trim();
        if (trimmed.startsWith("\"")) {
            try {
                return new JsonParser().parse(trimmed).getAsString();
            } catch (RuntimeException e) {
                return trimmed;
            }
        }
        return trimmed;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /** The item rows of an uploaded root/item XML, each as element name to text. */
    private static List<Map<String, String>> items(String xml) {
        if (xml == null || xml.isEmpty()) return null;
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            NodeList nodes = document.getDocumentElement().getElementsByTagName("item");
            List<Map<String, String>> items = new ArrayList<>();
            for (int i = 0; i < nodes.getLength(); i++) {
                Map<String, String> fields = new LinkedHashMap<>();
                for (Node child = nodes.item(i).getFirstChild(); child != null; child = child.getNextSibling())
                    if (child instanceof Element) fields.put(child.getNodeName(), child.getTextContent());
                items.add(fields);
            }
            return items;
        } catch (Exception e) {
            return null;
        }
    }

    /** The day of an uploaded date: yyyy-MM-dd, possibly followed by a time. */
    private static LocalDate isoDate(String text) {
        try {
            return LocalDate.parse(text.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String element(String name, String value) {
        return "<" + name + ">" + escape(value == null ? "" : value) + "</" + name + ">";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String url(String text) {
        return java.net.URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static String urlPath(String url) {
        return url == null ? "" : java.net.URI.create(url).getPath();
    }

    private static String photoName(StubData.Worker worker) {
        return worker.regNo.replace('/', '_') + "_" + worker.applicantNo + ".png";
    }

    private static String sha256Upper(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
