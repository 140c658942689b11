/*
 * Builds and sends the afternoon (second) attendance upload for one stored attendance record, once
 * the logged-in user's details arrive as JSON. The state ID taken from the user ID chooses the
 * secure URL. The record is written as a small XML document, wrapped with user, state and app
 * identity into an encrypted request body, and posted on the IO scheduler. The server's answer is
 * handled on the main thread by `AfternoonUploadResultObserver`, which shares the same LiveData.
 * Missing user details or a failure while building the XML post a failed `UploadResponse` with the
 * technical-error text instead of sending anything.
 */
package com.selteza.nmms.modules.upload;

import android.text.TextUtils;
import android.util.Xml;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selteza.nmms.R;
import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.core.database.table.AttendanceDetails;
import com.selteza.nmms.modules.upload.pojo.UploadAfternoon;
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

import org.xmlpull.v1.XmlSerializer;

/**
 * Callback for a single-value lookup of the stored user details. Only the JSON argument is read,
 * so a failed lookup that supplies no JSON ends in the failed-response branch.
 */
public final class AttendanceUploadConsumer implements BiConsumer<@Nullable String, @Nullable Throwable> {

    /**
     * Supplies `networkApi` for the afternoon upload call and is passed on to the result observer.
     */
    public final UploadAttendanceRepository repository;

    /**
     * The record whose muster roll, work code, date, GPS position and second photo fill the XML.
     */
    public final AttendanceDetails details;

    /**
     * Receives the outcome, either a failure posted here or the server result posted by the result
     * observer.
     */
    public final MutableLiveData<UploadResponse> liveData;

    /**
     * Used for error strings and passed on to the result observer.
     */
    public final BaseActivity activity;

    public AttendanceUploadConsumer(UploadAttendanceRepository repo,
                                    AttendanceDetails attendanceDetails,
                                    MutableLiveData<UploadResponse> liveData,
                                    BaseActivity activity) {
        this.repository = repo;
        this.details = attendanceDetails;
        this.liveData = liveData;
        this.activity = activity;
    }

    @Override
    public final void accept(String json, Throwable throwable) {

        // Deserialize JSON to UserDetails object
        UserDetails loggedUserDetails;
        // `TextUtils.isEmpty` treats both null and "" as empty, so Gson only parses non-empty
        // text.
        if (TextUtils.isEmpty(json))
            loggedUserDetails = null;
        else
            loggedUserDetails = new Gson().fromJson(json, UserDetails.class);

        // The first two characters of the user ID become the state ID, which picks the URL and is
        // sent in the request. For example "AB1234" gives "AB". An ID shorter than two characters
        // makes `substring` throw.
        if (loggedUserDetails != null) {
            // Get user ID
            String userId = loggedUserDetails.getUserId();

            // Extract the first two characters of the user ID to get the state ID
            String stateId = userId.substring(0, 2);

            // Convert data to XML
            String xml;
            // Any exception while building the XML posts a failed response, and no request is
            // sent.
            try {
                // Produces a single root/item document. The elements ending in 2 hold the
                // second-attendance values: upload time, GPS latitude and longitude, and photo.
                XmlSerializer serializer = Xml.newSerializer();
                StringWriter writer = new StringWriter();
                serializer.setOutput(writer);
                // A null encoding and standalone true give an XML declaration with
                // standalone="yes" and no encoding attribute.
                serializer.startDocument(null, Boolean.TRUE);
                serializer.startTag(null, "root");
                serializer.startTag(null, "item");
                serializer.startTag(null, "MusterRollNo");
                // `text` escapes markup characters such as < and & in the stored values.
                serializer.text(details.musterRollNumber);
                serializer.endTag(null, "MusterRollNo");
                serializer.startTag(null, "WorkCode");
                serializer.text(details.workCode);
                serializer.endTag(null, "WorkCode");
                serializer.startTag(null, "AttendanceDate");
                // `AttendanceDate` is the stored attendance day, while `AttendanceDate2` is the
                // current date-time at the moment of upload.
                serializer.text(details.attendanceDate);
                serializer.endTag(null, "AttendanceDate");
                serializer.startTag(null, "AttendanceDate2");
                serializer.text(Utility.getCurrentDateTime());
                serializer.endTag(null, "AttendanceDate2");
                serializer.startTag(null, "GPSLatitude2");
                serializer.text(details.latitude);
                serializer.endTag(null, "GPSLatitude2");
                serializer.startTag(null, "GPSLongitude2");
                serializer.text(details.longitude);
                serializer.endTag(null, "GPSLongitude2");
                serializer.startTag(null, "GroupPic2");
                // The stored photo string is written as element text exactly as held, which the
                // upload observer treats as Base64 image data.
                serializer.text(details.secondAttendancePhoto);
                serializer.endTag(null, "GroupPic2");
                serializer.endTag(null, "item");
                serializer.endTag(null, "root");
                serializer.endDocument();
                // The writer only holds the full document after `endDocument` has closed open tags
                // and flushed the serializer.
                xml = writer.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // `return` stops before the URL, encryption and network call, so a failed XML
                // build never reaches the server.
                liveData.postValue(new UploadResponse(false, activity.getString(R.string.technical_error), new UploadResponseValue()));
                return;
            }

            // Get secure URL
            String url = Utility.getSecureUrl(stateId, "uploadAttendanceAfternoon");

            // Get app version, checksum, and signature
            String appVersion = Helper.getAppVersion();
            // Checksum and signature are passed through `Utility.sha512Hex` before going into the
            // request, while the app version is sent as returned.
            String checksum = Utility.sha512Hex(Helper.getAppChecksum());
            String signature = Utility.sha512Hex(Helper.getAppSignature());

            // Create UploadAfternoon object
            UploadAfternoon afternoon = new UploadAfternoon(
                    userId,
                    stateId,
                    appVersion,
                    xml,
                    url,
                    checksum,
                    signature
            );

            // Encode the request body
            String jsonData = Utility.encryptText(new Gson().toJson(afternoon));

            // Make the API call
            repository.networkApi.postAfternoonAttendance(url, jsonData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AfternoonUploadResultObserver(repository, liveData, activity));
        } else {
            // No stored user details: post a failed response
            liveData.postValue(new UploadResponse(
                    false,
                    activity.getString(R.string.technical_error),
                    new UploadResponseValue()
            ));
        }

    }
}
