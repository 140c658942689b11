/*
 * Feeds ready-made Retrofit responses straight into FaceDataCallback, with a null Call, and reads
 * the DownloadResponse it puts into a MutableLiveData. The status is 1 for a decrypted list, 2
 * when there is no record, and 0 for every error text. answer calls onResponse, or onFailure with
 * an IOException when the response is null, then idles the main looper before reading the value.
 * The last test runs MasterDataDbWriter on its own thread with two parsed Work entries and checks
 * how many it reports stored. The activity opened before each test provides the context and the
 * expected strings.
 */
package com.selteza.nmms.modules.master_data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.Phone;
import com.selteza.nmms.R;
import com.selteza.nmms.modules.master_data.pojo.DownloadResponse;
import com.selteza.nmms.modules.master_data.pojo.SaveResponse;
import com.selteza.nmms.modules.master_data.pojo.Work;
import com.selteza.nmms.utilities.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.simpleframework.xml.core.Persister;
import retrofit2.Response;

/**
 * How the faceDownload answer is mapped (FaceDataCallback): the server's literals, the user's
 * encrypted list, an unreadable answer, an HTTP error and a failed call.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterDataRepositoryTest {
    /**
     * The key the list is encrypted with in encryptedListIsDecryptedWithTheUserKey; the same value
     * is given to the callback.
     */
    private static final String USER_KEY = "UserKey-27120047";

    private MasterDataActivity activity;

    @Before
    public void openScreen() {
        Phone.normalSettings();
        activity = Robolectric.buildActivity(MasterDataActivity.class).setup().get();
    }

    private DownloadResponse answer(String role, Response<String> response) {
        MutableLiveData<DownloadResponse> liveData = new MutableLiveData<>();
        // The role decides which text a "No Record Found" answer maps to.
        FaceDataCallback callback = new FaceDataCallback(liveData, activity, role, USER_KEY);
        // A null response stands for a failed call. The Call argument is null on both paths, and
        // these tests rely on the callback not reading it.
        if (response == null) {
            callback.onFailure(null, new IOException("connection refused"));
        } else {
            callback.onResponse(null, response);
        }
        // Runs what the callback queued on the main looper, so its value is set before getValue
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return liveData.getValue();
    }

    private void assertMapped(DownloadResponse response, int status, String message) {
        // The status here is an int, not a boolean, so the codes 0, 1 and 2 are compared directly.
        assertEquals(status, response.isStatus());
        assertEquals(message, response.getMessage());
    }

    @Test
    public void serverLiteralsAreMappedToTheirTexts() {
        // The same literal maps by role: MM gets the mate-mapping text and PO gets
        // no_record_found, both with status 2.
        assertMapped(answer("MM", Response.success("No Record Found")), 2,
                "Mate Mapping is not done.\n\nMate mapping for active muster roll to be done from PO/GP Login");
        assertMapped(answer("PO", Response.success("No Record Found")), 2, activity.getString(R.string.no_record_found));
        // Both spellings of the invalid-app literal map to the same text.
        assertMapped(answer("PO", Response.success("Invalid APP-S")), 0, activity.getString(R.string.invalid_app));
        assertMapped(answer("PO", Response.success("Invalid App-C")), 0, activity.getString(R.string.invalid_app));
        assertMapped(answer("PO", Response.success("Authentication_xml")), 0, activity.getString(R.string.authentication_failed));
        assertMapped(answer("PO", Response.success("Errors")), 0, activity.getString(R.string.error_in_response));
    }

    @Test
    public void encryptedListIsDecryptedWithTheUserKey() {
        // A one-element JSON list using the server's field names, encrypted to hex with USER_KEY
        // on the next line.
        String json = "[{\"work_code\":\"2712004007/LD/1001\",\"MSR_No\":\"1001\",\"reg_no\":\"DS-04-07-001/11\",\"Applicant_no\":\"1\",\"Applicant_Name\":\"Asha Devi\"}]";
        DownloadResponse response = answer("PO", Response.success(Utility.encryptToHexSymmetric(USER_KEY, json)));
        assertMapped(response, 1, activity.getString(R.string.download_success));
        // After decryption, the first item's applicant name and muster roll number are read back
        // through the mapped fields.
        assertEquals("Asha Devi", response.getResponseValue().getDownloadDetails().get(0).getApplicantName());
        assertEquals("1001", response.getResponseValue().getDownloadDetails().get(0).getMusterRollNumber());
    }

    @Test
    public void unreadableAnswerAndTransportErrorsAreErrors() {
        // Text that decrypts correctly but is not a JSON list gives invalid_response; an HTTP 500
        // and a failed call both give something_went_wrong, all with status 0.
        assertMapped(answer("PO", Response.success(Utility.encryptToHexSymmetric(USER_KEY, "not a list"))), 0,
                activity.getString(R.string.invalid_response));
        assertMapped(answer("PO", Response.error(500, ResponseBody.create(MediaType.get("text/plain"), "down"))), 0,
                activity.getString(R.string.something_went_wrong));
        assertMapped(answer("PO", null), 0, activity.getString(R.string.something_went_wrong));
    }

    @Test
    public void aWorkWithoutLatitudeIsSkippedWhenTheLocationsAreStored() throws Exception {
        ArrayList<Work> works = new ArrayList<>();
        // Works are parsed from XML with Simple XML's Persister; W2 has no latitude element.
        works.add(new Persister().read(Work.class, "<Work><work_code>W1</work_code><latitude>19.07</latitude><longitude>72.87</longitude></Work>"));
        works.add(new Persister().read(Work.class, "<Work><work_code>W2</work_code><longitude>72.87</longitude></Work>"));
        MutableLiveData<SaveResponse> result = new MutableLiveData<>();
        // The writer runs on its own thread and join waits for it to finish; idling the main
        // looper then delivers the result it set.
        Thread writer = new Thread(new MasterDataDbWriter(activity, works, result, 1));
        writer.start();
        writer.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Two works go in and one is stored, because W2 without a latitude is skipped.
        assertEquals(1, result.getValue().getCount());
    }
}
