/*
 * Turns a list of attendance records into an XML document, wraps it with the user's credentials
 * and app hashes in a JSON body, encrypts that body and posts it to a service URL chosen from the
 * block code prefix and the district code. It runs as the callback of a user-details lookup, and
 * the stored JSON supplies the block code, password, key and role code used throughout. Every item
 * carries the same financial year, presentMarked and headCount, while the group picture is placed
 * only on the first record. The network reply goes to UploadResultObserver on the main thread,
 * which reports into the same resultLiveData.
 */
package com.selteza.nmms.modules.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selteza.nmms.R;
import com.selteza.nmms.core.database.table.Attendance;
import com.selteza.nmms.modules.upload.pojo.Upload;
import com.selteza.nmms.modules.upload.pojo.UploadResponse;
import com.selteza.nmms.modules.upload.pojo.UploadResponseValue;
import com.selteza.nmms.utilities.Helper;
import com.selteza.nmms.utilities.UserDetails;
import com.selteza.nmms.utilities.Utility;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.StringWriter;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlSerializer;

/**
 * Receives the stored user-details JSON, builds an XML document from the attendance records,
 * encrypts it inside a JSON body and posts it. The result, or a failure response when no user
 * details are found or the XML cannot be built, goes to resultLiveData. The throwable argument is
 * never read.
 */
public final class UploadAttendanceConsumer implements BiConsumer<@Nullable String, @Nullable Throwable> {

    public final UploadAttendanceRepository repository;
    /**
     * Upload-wide values: presentMarked and headCount are written into every item, groupPic goes
     * only on the first record, and districtCode is used only to pick the service URL.
     */
    public final String groupPic, presentMarked, headCount, districtCode;
    /**
     * Needs at least one record, since the first one's picture slot and GPS coordinates are read
     * directly; that first element is changed in place.
     */
    public final ArrayList<Attendance> attendances;
    public final MutableLiveData<UploadResponse> resultLiveData;
    public final Context context;

    public UploadAttendanceConsumer(UploadAttendanceRepository repository, String groupPic, ArrayList<Attendance> attendances, String presentMarked, String headCount, String districtCode, MutableLiveData<UploadResponse> resultLiveData, Context context) {
        this.repository = repository;
        this.groupPic = groupPic;
        this.attendances = attendances;
        this.presentMarked = presentMarked;
        this.headCount = headCount;
        this.districtCode = districtCode;
        this.resultLiveData = resultLiveData;
        this.context = context;
    }

    @Override
    public void accept(String json, Throwable throwable) {

        // A null or empty json counts as no user details and leads to the failure response in the
        // outer else.
        UserDetails userDetails = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserDetails.class);
        if (userDetails != null) {
            String blockCode = userDetails.getUserId();
            String password = userDetails.getPassword();
            String key = userDetails.getKey();
            // This role code is what gets encrypted into the device ID further down.
            String mobileSerialNo = userDetails.getRoleCode();

            // Computed once, so every item in one upload carries the same financial year.
            String faYear = Utility.getFinancialYearRange();

            // Only the first record receives the group picture; the other records keep their own
            // workersImage, and a null one becomes an empty GroupPic element.
            attendances.get(0).workersImage = groupPic;

            // If serialization throws, a failure response is posted and nothing is uploaded.
            String attendanceXml = "";
            try {
                XmlSerializer serializer = Xml.newSerializer();
                StringWriter writer = new StringWriter();
                serializer.setOutput(writer);
                // The XML header declares no encoding and marks the document standalone.
                serializer.startDocument(null, true);
                serializer.startTag(null, "root");

                // Each record becomes one item element, whose child elements follow the fixed
                // order below.
                for (Attendance item : attendances) {
                    serializer.startTag(null, "item");
                    serializer.startTag(null, "BlockCode");
                    serializer.text(item.blockCode);
                    serializer.endTag(null, "BlockCode");

                    serializer.startTag(null, "JobCardNumber");
                    serializer.text(item.jobCardNumber);
                    serializer.endTag(null, "JobCardNumber");

                    serializer.startTag(null, "ApplicantName");
                    serializer.text(item.applicantName);
                    serializer.endTag(null, "ApplicantName");

                    serializer.startTag(null, "ApplicantNumber");
                    serializer.text(item.applicantNumber);
                    serializer.endTag(null, "ApplicantNumber");

                    serializer.startTag(null, "MusterRollNo");
                    serializer.text(item.musterRollNumber);
                    serializer.endTag(null, "MusterRollNo");

                    serializer.startTag(null, "MusterFromDate");
                    String musterFromDate = item.dateFrom;
                    // The converted MusterFromDate is also parsed below as yyyy-MM-dd, so the
                    // conversion must produce that form.
                    musterFromDate = Utility.toIsoFromUsDate(musterFromDate);
                    serializer.text(musterFromDate);
                    serializer.endTag(null, "MusterFromDate");

                    serializer.startTag(null, "MusterToDate");
                    String musterToDate = item.dateTo;
                    musterToDate = Utility.toIsoFromUsDate(musterToDate);
                    serializer.text(musterToDate);
                    serializer.endTag(null, "MusterToDate");

                    serializer.startTag(null, "WorkCode");
                    serializer.text(item.workCode);
                    serializer.endTag(null, "WorkCode");

                    serializer.startTag(null, "AttendanceDate");
                    serializer.text(item.attendanceDate);
                    serializer.endTag(null, "AttendanceDate");

                    serializer.startTag(null, "FINYEAR");
                    serializer.text(faYear);
                    serializer.endTag(null, "FINYEAR");

                    serializer.startTag(null, "GPSLatitude");
                    serializer.text(item.latitude);
                    serializer.endTag(null, "GPSLatitude");

                    serializer.startTag(null, "GPSLongitude");
                    serializer.text(item.longitude);
                    serializer.endTag(null, "GPSLongitude");

                    // day of the muster roll on which the attendance was taken, starting at 1
                    serializer.startTag(null, "DayNo");

                    // Both strings are parsed as yyyy-MM-dd; a value in any other form throws
                    // ParseException, and the catch turns that into the failure response.
                    SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = myFormat.parse(item.attendanceDate);
                    Date date2 = myFormat.parse(musterFromDate);
                    long datediff = date1.getTime() - date2.getTime();
                    // Whole days come from integer division of the millisecond gap by 86,400,000,
                    // plus one. An attendance three days after the muster start gives 259,200,000
                    // / 86,400,000 + 1 = 4, and one on the start date gives 1.
                    long daydiff = (datediff / (1000 * 60 * 60 * 24)) + 1;

                    serializer.text(String.valueOf(daydiff));
                    serializer.endTag(null, "DayNo");


                    serializer.startTag(null, "DayAtt");

                    serializer.text(item.attendance);
                    serializer.endTag(null, "DayAtt");

                    serializer.startTag(null, "MsrCloser");
                    // Always sent as the text false.
                    serializer.text(String.valueOf(false));
                    serializer.endTag(null, "MsrCloser");

                    serializer.startTag(null, "GroupPic");
                    String groupPicText = item.workersImage;
                    // A missing picture is written as an empty element.
                    if (groupPicText == null)
                        groupPicText = "";
                    serializer.text(groupPicText);
                    serializer.endTag(null, "GroupPic");

                    serializer.startTag(null, "UploadTime");
                    // Read once per item, so items in one upload can carry slightly different
                    // upload times.
                    serializer.text(Utility.getCurrentDateTime());
                    serializer.endTag(null, "UploadTime");

                    serializer.startTag(null, "AttendanceTime");
                    serializer.text(item.captureDateTime);
                    serializer.endTag(null, "AttendanceTime");

                    serializer.startTag(null, "presentMarked");
                    // String.valueOf on a null presentMarked or headCount writes the text null.
                    serializer.text(String.valueOf(presentMarked));
                    serializer.endTag(null, "presentMarked");

                    serializer.startTag(null, "headCount");
                    serializer.text(String.valueOf(headCount));
                    serializer.endTag(null, "headCount");

                    // faaUser "Y" maps to E, otherwise faa "Y" maps to B, otherwise Y. A null
                    // faaUser or faa counts as not "Y".
                    serializer.startTag(null, "Is_FAA");
                    String faa_User = item.isEkycExempted;
                    String faa = item.isBlind;
                    if ("Y".equals(faa_User)) {
                        serializer.text("E");
                    } else if ("Y".equals(faa)) {
                        serializer.text("B");
                    } else {
                        serializer.text("Y");
                    }
                    serializer.endTag(null, "Is_FAA");

                    serializer.startTag(null, "Att_Mode");
                    serializer.text(item.attendanceMode);
                    serializer.endTag(null, "Att_Mode");

                    serializer.startTag(null, "wrk_embd");
                    // Embeddings are sent only for present ("P") records whose embeddings are not
                    // already on the server. Every other record gets an empty wrk_embd, and a null
                    // embedding is also written empty.
                    if (!item.isServerEmbeddings && item.attendance.equals("P")) {
                        String embeddings = item.embeddings;
                        if (embeddings == null)
                            embeddings = "";
                        serializer.text(embeddings);
                    } else
                        serializer.text("");
                    serializer.endTag(null, "wrk_embd");

                    serializer.endTag(null, "item");
                }

                serializer.endTag(null, "root");
                serializer.endDocument();

                // Reached only when every item serialized; the catch below returns before any
                // upload.
                attendanceXml = writer.toString();
            } catch (Exception e) {
                e.printStackTrace();
                resultLiveData.postValue(new UploadResponse(false, context.getString(R.string.sw_error), new UploadResponseValue()));
                return;
            }

            // prepare upload body
            String appVersion = Helper.getAppVersion();
            // Together with the district code, the first two characters of the block code select
            // the service URL, so the block code needs at least two characters.
            String urlCode = blockCode.substring(0, 2);
            String servUrl = Utility.getSecureUrl(urlCode, districtCode);

            int startRange = 100000;
            int endRange = 900000;
            int randomSalt = 987654;
            try {
                // nextInt(900000) yields 0 to 899999, and adding 100000 gives a six-digit salt
                // from 100000 to 999999. If SHA1PRNG is unavailable, the fallback 987654 stays.
                randomSalt = SecureRandom.getInstance("SHA1PRNG").nextInt(endRange) + startRange;
            } catch (NoSuchAlgorithmException e) {
                // do nothing
            }
            String hashedSalt = String.valueOf(randomSalt);

            // The salt is appended to the password as decimal text: password "abc" with salt
            // 123456 gives "abc123456". The salt itself is also sent in the body as hashedSalt.
            String saltedPassword = password + hashedSalt;

            // hash the apk checksum and signature, encrypt the role code with the user key
            String cheksum = Utility.sha512Hex(Helper.getAppChecksum());
            String appsig = Utility.sha512Hex(Helper.getAppSignature());
            String deviceID = Utility.encryptToHexSymmetric(key, mobileSerialNo);

            // The third field is sent empty, and the upload's GPS position comes from the first
            // record.
            Upload upload = new Upload(blockCode, saltedPassword, "", deviceID, appVersion, attendanceXml,
                    attendances.get(0).latitude, attendances.get(0).longitude,
                    hashedSalt, servUrl, cheksum, appsig);

            // The whole JSON body, credentials included, is encrypted as one string before it is
            // posted.
            String originalPayload = new Gson().toJson(upload);
            String encryptedPayload = Utility.encryptText(originalPayload);

            // do the call and callback
            repository.networkApi.postMorningAttendance(servUrl, encryptedPayload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadResultObserver(repository, resultLiveData, context));

        } else
            resultLiveData.postValue(new UploadResponse(false, context.getString(R.string.sw_error), new UploadResponseValue()));
    }
}
