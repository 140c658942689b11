/*
 * Runs DashboardActivity under Robolectric against the app's own database and data store. Helpers
 * seed master data and exemptions off the main thread, build US-format dates relative to today,
 * open the activity and wait for its four module cards, and click a card's button. The tests check
 * the header, footer and cards after the startup load, and where each card and drawer item leads,
 * through the next started intent. They also check that the toolbar toggle starts the drawer
 * moving, and that confirming logout clears the stored user, flag and downloaded data and opens
 * login on a cleared task.
 */
package com.selteza.nmms.modules.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.Phone;
import com.selteza.nmms.R;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.core.database.DatabaseClient;
import com.selteza.nmms.core.database.OnDataBaseAction;
import com.selteza.nmms.core.database.table.MasterData;
import com.selteza.nmms.core.database.table.MusterRollExemption;
import com.selteza.nmms.modules.login.LoginActivity;
import com.selteza.nmms.modules.master_data.MasterDataActivity;
import com.selteza.nmms.modules.select_language.SelectLanguageActivity;
import com.selteza.nmms.modules.sub_modules.SubModulesActivity;
import com.selteza.nmms.modules.view_uploaded_attendance.ViewUploadedAttendanceActivity;
import com.selteza.nmms.ui.ekyc.EkycActivity;
import com.selteza.nmms.utilities.Constants;
import com.selteza.nmms.utilities.UserDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * J5: the dashboard's title, footer, drawer, the daily housekeeping load that fills the four module
 * cards, and where each card and drawer item leads. J6: logout from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    private Application app;
    private OnDataBaseAction dao;

    @Before
    public void setUp() {
        // The DAO is the app's own database from DatabaseClient, so rows seeded here are the ones
        // the dashboard's startup load acts on.
        Phone.normalSettings();
        app = RuntimeEnvironment.getApplication();
        dao = DatabaseClient.getInstance(app).appDatabase.onDataBaseAction();
    }

    /** Room refuses the main thread: the test's database work runs on another one. */
    private static <T> T inBackground(Callable<T> work) throws Exception {
        // Each call makes a new single-thread executor. get blocks until the work ends and
        // rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static String usDate(int daysFromToday) {
        // The offset is added to the current day, and the result is formatted as MM/dd/yyyy in
        // Locale.US. For example, usDate(-31) is the day 31 days back in that form.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, daysFromToday);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(calendar.getTime());
    }

    private static MasterData worker(String work, String musterRoll, String dateFrom, String dateTo) {
        // Only the work code, muster roll and date range vary between workers.
        return new MasterData("2712004", work, "2712004007", musterRoll, dateFrom, dateTo, "JC-1", "1",
                "Worker One", "", "1", "", "", "N", "Y", "N", "");
    }

    private void seedMasterData() throws Exception {
        inBackground(() -> {
            // A muster roll that ended a month ago, and one that is running
            dao.insertMasterData(worker("W-OLD", "101", usDate(-45), usDate(-31)));
            dao.insertExemption(new MusterRollExemption("W-OLD", "101", usDate(-45), usDate(-31), "N"));
            dao.insertMasterData(worker("W-NOW", "202", usDate(-3), usDate(10)));
            dao.insertExemption(new MusterRollExemption("W-NOW", "202", usDate(-3), usDate(10), "N"));
            return null;
        });
    }

    private DashboardActivity open() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // open waits for exactly four card children, so each test starts only after the load has
        // filled the list.
        Phone.waitFor(() -> activity.binding.recyclerView.getAdapter() != null
                && activity.binding.recyclerView.getChildCount() == 4);
        return activity;
    }

    private static void clickCard(RecyclerView cards, int position) {
        // The click goes to the card's btn_module view rather than the item view.
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // would throw here.
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_module).performClick();
    }

    @Test
    public void theHousekeepingLoadFillsTheCards() throws Exception {
        seedMasterData();

        DashboardActivity activity = open();

        assertEquals(app.getString(R.string.app_name), String.valueOf(activity.binding.layoutHeader.toolbar.getTitle()));
        assertEquals("Version 3.6.1-OCI", activity.binding.layoutFooter.tvVersion.getText().toString());
        RecyclerView cards = activity.binding.recyclerView;
        assertEquals(4, cards.getAdapter().getItemCount());
        String texts = Phone.texts(cards);
        // Three cards are found by string resource ids given as literals, and the fourth by its
        // literal text.
        assertTrue(texts, texts.contains(app.getString(2131951706)));
        assertTrue(texts, texts.contains(app.getString(2131951924)));
        assertTrue(texts, texts.contains(app.getString(2131951929)));
        assertTrue(texts, texts.contains("EKyc of Workers"));
        // The dialog may never have been created, hence the null check.
        assertTrue("the progress dialog is gone", activity.progressDialog == null || !activity.progressDialog.isShowing());
        // The workers of the muster roll that ended are gone; the running one's stay.
        assertTrue(inBackground(() -> dao.getDownloadedMusterRolls("W-OLD")).isEmpty());
        assertEquals(List.of("202"), inBackground(() -> dao.getDownloadedMusterRolls("W-NOW")));
    }

    @Test
    public void eachCardLeadsToItsModule() {
        DashboardActivity activity = open();
        RecyclerView cards = activity.binding.recyclerView;

        // Cards are addressed by positions 0 to 3. Each click is checked through the next started
        // intent, including the moduleType extra for the two SubModulesActivity cards.
        clickCard(cards, 0);
        Intent entry = Phone.nextStartedActivity();
        assertEquals(SubModulesActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("dataEntry", entry.getStringExtra("moduleType"));

        clickCard(cards, 1);
        Intent upload = Phone.nextStartedActivity();
        assertEquals(SubModulesActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("dataUpload", upload.getStringExtra("moduleType"));

        clickCard(cards, 2);
        assertEquals(ViewUploadedAttendanceActivity.class.getName(), Phone.nextStartedActivity().getComponent().getClassName());

        clickCard(cards, 3);
        assertEquals(EkycActivity.class.getName(), Phone.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDrawerOpensAndItsItemsLeadToTheirScreens() {
        DashboardActivity activity = open();

        // The toggle on the toolbar starts opening the drawer (the slide itself needs drawing).
        int[] state = {DrawerLayout.STATE_IDLE};
        // The listener records the last drawer state. Clicking the toolbar's image button should
        // move that state from idle to settling.
        activity.binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        Toolbar toolbar = activity.binding.layoutHeader.toolbar;
        // The toggle is not reached by id, so each ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(DrawerLayout.STATE_SETTLING, state[0]);

        // Each drawer item is fired through the menu by its id, without the drawer being open.
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_view_uploaded, 0);
        assertEquals(ViewUploadedAttendanceActivity.class.getName(), Phone.nextStartedActivity().getComponent().getClassName());

        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_master_data, 0);
        assertEquals(MasterDataActivity.class.getName(), Phone.nextStartedActivity().getComponent().getClassName());

        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_select_language, 0);
        Intent language = Phone.nextStartedActivity();
        assertEquals(SelectLanguageActivity.class.getName(), language.getComponent().getClassName());
        // The language screen is told through screenType that it was opened from the dashboard.
        assertEquals("screenDashboard", language.getStringExtra("screenType"));
    }

    @Test
    public void logoutClearsTheUserAndLocalDataAndOpensLogin() throws Exception {
        DataStoreManager.getInstance(app);
        // A logged-in state is stored first: the verified flag and the user details, each saved
        // synchronously through blockingGet.
        DataStoreManager.saveVerifiedFlag(true).blockingGet();
        DataStoreManager.saveUserDetails(new UserDetails("2712004007", "Ab3xY9", "PO", "27", "Demo State", "2712",
                "Demo District", "2712004", "Demo Block", "2712004007", "Demo Panchayat", "UserKey-27120047",
                "hash", "encrypted")).blockingGet();
        seedMasterData();
        DashboardActivity activity = open();

        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // The logout item shows a confirmation dialog. The test waits for it and checks its text
        // against a string resource given by literal id.
        Phone.waitFor(() -> activity.popupDialog != null && activity.popupDialog.isShowing());
        assertTrue(Phone.texts(activity.popupDialog).contains(app.getString(2131951758)));

        // The dialog's actionButton confirms the logout.
        activity.popupDialog.findViewById(R.id.actionButton).performClick();

        Intent next = Phone.nextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login intent carries exactly NEW_TASK and CLEAR_TASK, so the dashboard is not left
        // on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // The data store is polled until the flag reads false and the details read as the empty
        // string.
        assertTrue(Phone.waitFor(() -> Boolean.FALSE.equals(DataStoreManager.dataStore.data().blockingFirst().get(Constants.isVerifiedKey))));
        assertTrue(Phone.waitFor(() -> "".equals(DataStoreManager.dataStore.data().blockingFirst().get(Constants.userDetailsKey))));
        // The running roll's workers are gone as well, unlike after the startup load, which kept
        // them.
        assertTrue(inBackground(() -> dao.getDownloadedMusterRolls("W-NOW")).isEmpty());
    }
}
