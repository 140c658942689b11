/*
 * Runs MasterDataActivity with a user written to DataStoreManager before each test. It checks what
 * a download, the sync dialog, the muster-roll viewer and the error paths leave in the app
 * database and in the separate face database opened through DatabaseHelper. Reads from the app
 * database go through db, which runs a DAO call on its own thread and waits for the result. The UI
 * is driven by clicking the binding's cards, polling with Phone.waitFor, and moving the main
 * looper's clock with frames. download combines these: it clicks the download card, waits for the
 * SyncDataDialog fragment and its completion text, then lets one more frame pass.
 */
package com.selteza.nmms.modules.master_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.elvera.facepresence.DatabaseHelper;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.selteza.nmms.Phone;
import com.selteza.nmms.R;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.core.database.OnDataBaseAction;
import com.selteza.nmms.core.database.table.MasterData;
import com.selteza.nmms.core.database.table.WorkGeoLocation;
import com.selteza.nmms.core.database.table.WorkerFaceData;
import com.selteza.nmms.ui.sync_data.SyncDataDialog;
import com.selteza.nmms.utilities.UserDetails;
import com.selteza.nmms.utilities.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Function;

import nmms.stubserver.StubServer;

/**
 * J7 (download master data), J8 (view it) and J9 (face data sync) through MasterDataActivity and
 * SyncDataDialog, against the server stand-in and its data (user 2712004007: two works, muster
 * rolls 1001 with three workers and 1002 with two, photos that are faces as the ML Kit stand-in
 * reads them).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MasterDataActivityTest {
    /**
     * Work codes in the server data for this user; each one starts with the user's panchayat code.
     */
    private static final String POND = "2712004007/LD/1001";
    private static final String ROAD = "2712004007/RC/1002";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedInPhone() throws Exception {
        Phone.normalSettings();
        StubServer.ensureStarted();
        // ML Kit is set up with the application so the face processing during sync can use it.
        MlKitContext.initializeIfNeeded(app);
        DataStoreManager.getInstance(app);
        // Blocks until the user is stored. The thirteenth argument is sha512Hex of the password,
        // which the refused-download test replaces.
        DataStoreManager.saveUserDetails(new UserDetails("2712004007", "Ab3xY9", "PO", "27", "Demo State", "2712",
                "Demo District", "2712004", "Demo Block", "2712004007", "Demo Panchayat", "UserKey-27120047",
                Utility.sha512Hex("Ab3xY9"), "2712004007")).blockingGet();
    }

    private <T> T db(Function<OnDataBaseAction, T> query) throws Exception {
        // Each call runs the DAO query on a fresh single-thread executor and blocks on get. The
        // query therefore runs off the test thread, and any exception it throws comes back wrapped
        // in an ExecutionException.
        Callable<T> call = () -> query.apply(DatabaseClient.getInstance(app).appDatabase.onDataBaseAction());
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Runs the main looper with its clock, so that layout passes and posted frames happen. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the download card and waits until the sync dialog has finished. */
    private SyncDataDialog download(MasterDataActivity activity) {
        // The fragment is found by the tag SynDataBottomSheet as spelled; the sync test shows its
        // second dialog under the same tag.
        activity.binding.moduleBinding.cardModule.performClick();
        assertTrue(Phone.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SynDataBottomSheet") != null));
        SyncDataDialog dialog = (SyncDataDialog) activity.getSupportFragmentManager().findFragmentByTag("SynDataBottomSheet");
        assertTrue(Phone.waitFor(() -> dialog.getView() != null && Phone.texts(dialog.getView()).contains("Syncing Completed")));
        // One more frame so the lists inside the dialog are laid out before callers read them.
        frames();
        return dialog;
    }

    private static int count(SQLiteDatabase faces, String sql, String... args) {
        // COUNT(*) always returns one row, so moveToFirst and column 0 give the count;
        // try-with-resources closes the cursor.
        try (Cursor cursor = faces.rawQuery(sql, args)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void downloadReplacesMasterDataAndWorkLocationsThenOpensTheSync() throws Exception {
        // An old location is stored first so the test can show that the download removes it.
        db(dao -> {
            dao.insertGeoLocation(new WorkGeoLocation("OLD/WORK", "1.0", "2.0", "Old work"));
            return null;
        });
        MasterDataActivity activity = Robolectric.buildActivity(MasterDataActivity.class).setup().get();

        SyncDataDialog dialog = download(activity);

        // The sync dialog cannot be cancelled while it is open.
        assertFalse(dialog.isCancelable());
        assertEquals(List.of(POND, ROAD), db(OnDataBaseAction::getDownloadedWorkCodes));
        // Only muster roll 1001 belongs to POND.
        assertEquals(List.of("1001"), db(dao -> dao.getDownloadedMusterRolls(POND)));
        assertEquals(3, (int) db(dao -> dao.getApplicants(POND, "1001").size()));
        assertEquals("Y", db(dao -> dao.getMusterRollExemption(ROAD, "1002")).exemptionApprovedStatus);
        WorkGeoLocation pond = db(dao -> dao.getGeoLocation(POND));
        assertEquals("19.0760", pond.latitude);
        assertEquals("72.8777", pond.longitude);
        // The old work's location is gone, so the download replaced the stored locations rather
        // than adding to them.
        assertNull(db(dao -> dao.getGeoLocation("OLD/WORK")));
    }

    @Test
    public void syncEnrolsEveryWorkerAndStoresTheEmbeddings() throws Exception {
        MasterDataActivity activity = Robolectric.buildActivity(MasterDataActivity.class).setup().get();

        SyncDataDialog dialog = download(activity);

        // every photo is a face: five workers enrolled in two muster rolls, embeddings written back
        SQLiteDatabase faces = new DatabaseHelper(app).getReadableDatabase();
        assertEquals(2, count(faces, "SELECT COUNT(*) FROM muster_roll"));
        // Each of the five workers, three in roll 1001 and two in 1002, has a 2048-byte embedding.
        assertEquals(5, count(faces, "SELECT COUNT(*) FROM worker WHERE length(embedding) = 2048"));
        assertEquals(3, count(faces, "SELECT COUNT(*) FROM worker WHERE work_code = ? AND muster_roll_id = 1001", POND));
        // Each of POND's workers in the app database has photo_add holding 2048 bytes once
        // Base64-decoded without line wrapping.
        for (WorkerFaceData worker : db(dao -> dao.getWorkerFaceData(POND, "1001"))) {
            assertEquals(2048, android.util.Base64.decode(worker.photo_add, android.util.Base64.NO_WRAP).length);
        }
        // the nested lists: work code, then its muster roll, then the worker results
        View root = dialog.requireView();
        assertTrue(Phone.texts(root).contains(POND));
        // Clicking the work row expands it to show its muster rolls; frames lets the expanded list
        // lay out.
        root.findViewById(R.id.container).performClick();
        frames();
        assertTrue(Phone.texts(root).contains("1001"));
        // The first muster-roll row; clicking its container shows the results for each worker.
        View musterRoll = ((androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_muster_roll)).getChildAt(0);
        musterRoll.findViewById(R.id.container).performClick();
        frames();
        assertTrue(Phone.texts(root), Phone.texts(root).contains("Worker image successfully."));

        // the button closes it; a second sync takes the stored embeddings as they are
        root.findViewById(R.id.btn_sync_done).performClick();
        frames();
        assertFalse(dialog.isAdded());
        // A new dialog shown under the same tag runs the sync a second time.
        SyncDataDialog again = new SyncDataDialog();
        again.show(activity.getSupportFragmentManager(), "SynDataBottomSheet");
        assertTrue(Phone.waitFor(() -> again.getView() != null && Phone.texts(again.getView()).contains("Syncing Completed")));
        // Still five embeddings after the second run, and no worker row holds an image.
        assertEquals(5, count(faces, "SELECT COUNT(*) FROM worker WHERE length(embedding) = 2048"));
        assertEquals(0, count(faces, "SELECT COUNT(*) FROM worker WHERE length(worker_image) > 0"));
    }

    @Test
    public void secondCardListsTheMusterRollsOfTheChosenWork() throws Exception {
        db(dao -> {
            // Three rows: POND with rolls 1001 and 1003, and ROAD with 1002. All other values are
            // the same in each row.
            for (String[] row : new String[][]{{POND, "1001", "DS-04-07-001/11"}, {POND, "1003", "DS-04-07-002/12"}, {ROAD, "1002", "DS-04-07-003/13"}}) {
                dao.insertMasterData(new MasterData("2712004", row[0], "2712004007", row[1], "01/01/2026", "01/14/2026",
                        row[2], "1", "Worker", "01/02/2026", "2", "", "", "N", "N", "N", ""));
            }
            return null;
        });
        MasterDataActivity activity = Robolectric.buildActivity(MasterDataActivity.class).setup().get();

        activity.binding.secondModuleBinding.cardModule.performClick();
        // The spinner holds the select prompt plus each distinct work code, so two works give
        // three items.
        assertTrue(Phone.waitFor(() -> activity.spinnerItems.size() == 3));
        assertEquals(View.VISIBLE, activity.binding.detailsLayout.getVisibility());
        assertEquals(List.of(activity.getString(R.string.select), POND, ROAD), activity.spinnerItems);

        // Position 1 is POND, the first item after the prompt, so only its rolls 1001 and 1003 are
        // listed.
        activity.binding.spinner.setSelection(1);
        frames();
        assertTrue(Phone.waitFor(() -> activity.musterRollItems.size() == 2));
        // A second frame lets the recycler lay out the rows that the text check reads.
        frames();
        String shown = Phone.texts(activity.binding.recyclerView);
        assertTrue(shown, shown.contains("1001") && shown.contains("1003"));

        // A second click on the same card hides the details and empties both lists.
        activity.binding.secondModuleBinding.cardModule.performClick();
        assertEquals(View.GONE, activity.binding.detailsLayout.getVisibility());
        assertTrue(activity.spinnerItems.isEmpty());
        assertTrue(activity.musterRollItems.isEmpty());
    }

    @Test
    public void withoutNetworkNothingIsDownloaded() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the download is stopped before any request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MasterDataActivity activity = Robolectric.buildActivity(MasterDataActivity.class).setup().get();

        activity.binding.moduleBinding.cardModule.performClick();

        // An alert shows, nothing is stored, and no sync dialog opens.
        assertTrue(Phone.waitFor(() -> activity.alertDialog != null && activity.alertDialog.isShowing()));
        assertTrue(db(OnDataBaseAction::getDownloadedWorkCodes).isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SynDataBottomSheet"));
    }

    @Test
    public void refusedDownloadShowsTheServersErrorAndKeepsTheData() throws Exception {
        // Overwrites the user saved before the test; only the password hash changes, now taken
        // from Wrong1.
        DataStoreManager.saveUserDetails(new UserDetails("2712004007", "Ab3xY9", "PO", "27", "Demo State", "2712",
                "Demo District", "2712004", "Demo Block", "2712004007", "Demo Panchayat", "UserKey-27120047",
                Utility.sha512Hex("Wrong1"), "2712004007")).blockingGet();
        MasterDataActivity activity = Robolectric.buildActivity(MasterDataActivity.class).setup().get();

        activity.binding.moduleBinding.cardModule.performClick();

        assertTrue(Phone.waitFor(() -> activity.alertDialog != null && activity.alertDialog.isShowing()));
        // the server answers Authentication_xml for a wrong password hash
        assertTrue(Phone.texts(activity.alertDialog), Phone.texts(activity.alertDialog).contains(activity.getString(R.string.authentication_failed)));
        // The download table stays empty and the sync dialog never opens.
        assertTrue(db(OnDataBaseAction::getDownloadedWorkCodes).isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SynDataBottomSheet"));
    }
}
