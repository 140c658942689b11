package com.selteza.nmms.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The request ciphers with the settings' test key (through the libnmms stand-in), and the
 * geofence distance, and a content URI's file path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilityTest {

    @Test
    public void hexCipherRoundTripsUnderTheKeyOnly() {
        String plain = "<Work><WorkCode>3401003/IF/1111</WorkCode></Work>";
        String hex = Utility.encryptToHexSymmetric(Helper.getKEY(), plain);
        assertTrue(hex.matches("[0-9a-f]+"));
        assertEquals(0, hex.length() % 32);
        assertEquals(plain, Utility.decryptHexSymmetric(Helper.getKEY(), hex));
        // another key (the user's own) does not open it, and text that is not hex gives null
        assertNotEquals(plain, Utility.decryptHexSymmetric("user-key-12345", hex));
        assertNull(Utility.decryptHexSymmetric(Helper.getKEY(), "Invalid Request"));
    }

    @Test
    public void textCipherRoundTripsWithKeyAndIv() {
        String json = "{\"userId\":\"3401003001\",\"attendance\":\"<root/>\"}";
        String encrypted = Utility.encryptText(json);
        assertNotNull(encrypted);
        assertNotEquals(json, encrypted);
        assertEquals(json, Utility.decryptText(encrypted));
    }

    @Test
    public void sha512HexIsTheStandardDigest() {
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                        + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f",
                Utility.sha512Hex("abc"));
    }

    @Test
    public void aContentUriWithoutAFileColumnGivesItsOwnPath() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // the app's FileProvider answers a query without the _data column
        String uri = "content://com.selteza.nmms.provider/files/worker.jpg";
        assertEquals("/files/worker.jpg", ImageCompress.getRealPathFromUri(context, uri));
    }

    @Test
    public void haversineDistanceInMetres() {
        // one degree of longitude on the equator: 2 * pi * 6371 km / 360
        assertEquals(111194.93, Utility.haversineDistance(0d, 0d, 0d, 1d), 0.01);
        // New Delhi (28.6139, 77.2090) to Mumbai (19.0760, 72.8777): about 1,148 km
        assertEquals(1148000d, Utility.haversineDistance(28.6139, 19.0760, 77.2090, 72.8777), 2000d);
    }
}
