/*
 * Sends a login request through LoginRepository's api directly and runs the answer through
 * LoginResponseObserver into a MutableLiveData. Each request is built from a username and
 * password: the path comes from the username's first two characters, and the password, version,
 * checksum and signature are hashed or encrypted through Utility and Helper. The call runs on the
 * io scheduler and is observed on the main thread. Each test polls until the LiveData holds a
 * value, then checks the mapped status, message and login details.
 */
package com.selteza.nmms.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selteza.nmms.Phone;
import com.selteza.nmms.modules.login.pojo.LoginDetails;
import com.selteza.nmms.modules.login.pojo.LoginResponse;
import com.selteza.nmms.utilities.Helper;
import com.selteza.nmms.utilities.Utility;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import nmms.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The online login's request and answer through LoginRepository's NetworkAPI and its observer
 * (LoginResponseObserver), against the server stand-in. The repository needs nothing of the app's
 * start, so a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginServerTest {

    /**
     * Set in setUp; used for expected strings and handed to the observer.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        context = RuntimeEnvironment.getApplication();
    }

    /** The request as OnlineLoginTask builds it, the answer as LoginResponseObserver maps it. */
    private LoginResponse login(String username, String password) {
        // A new repository for each login, so the tests share no repository state.
        LoginRepository repository = new LoginRepository();
        // The server path comes from the first two characters of the username: 2712004007 gives
        // 27. A username shorter than two characters would throw here.
        String requestPath = Utility.buildRequestPath(username.substring(0, 2), "login");
        String hashedPassword = Utility.hash(password);
        // The username followed by the password hash. It is used to encrypt the app version, and
        // the same value is handed to LoginResponseObserver.
        String requestKey = username + hashedPassword;
        String encryptedVersion = Utility.encrypt(requestKey, Helper.getAppVersion());
        // The username is sent encrypted with Helper.getKEY, while the password is sent only as
        // its hash.
        String encryptedUsername = Utility.encrypt(Helper.getKEY(), username);
        String hashedChecksum = Utility.hash(Helper.getAppChecksum());
        String hashedSignature = Utility.hash(Helper.getAppSignature());
        MutableLiveData<LoginResponse> liveData = new MutableLiveData<>();
        // The arguments are the path, encrypted username, password hash, encrypted version, an
        // empty fifth value, checksum hash and signature hash.
        repository.api.login(requestPath, encryptedUsername, hashedPassword, encryptedVersion, "", hashedChecksum, hashedSignature)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResponseObserver(liveData, context, requestKey));
        // Fails with this message if nothing is mapped in time; otherwise returns the value the
        // observer set.
        assertTrue("no login answer", Phone.waitFor(() -> liveData.getValue() != null));
        return liveData.getValue();
    }

    @Test
    public void loginAnswersTheUsersDetailsWithAFreshOtp() {
        LoginResponse response = login("2712004007", "Ab3xY9");

        // The server's message is shown if the status is false.
        assertTrue(response.getMessage(), response.isStatus());
        LoginDetails details = response.getResponseValue().getLoginDetails();
        // A new code comes with each login, so only its shape is checked.
        assertTrue(details.getOtp().matches("[0-9]{6}"));
        assertEquals("2712004007", details.getPanchayatCode());
        assertEquals("27", details.getStateCode());
        assertEquals("UserKey-27120047", details.getkValue());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheAuthenticationText() {
        // Only the last character differs from the accepted password.
        LoginResponse response = login("2712004007", "Ab3xY8");

        assertFalse(response.isStatus());
        assertEquals(context.getString(2131951742), response.getMessage());
    }
}
