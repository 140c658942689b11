/*
 * Drives SelectLanguageActivity under Robolectric through its language list and its confirm
 * button. The private open helper starts the activity with a screenType extra and waits for the
 * list to lay out its rows. The row helper reads the checked state of one position through its
 * data binding. Each test clicks rows, presses the button and then checks the next started
 * activity and the default Locale; the first test also checks the stored language key. tearDown
 * resets the JVM-wide default Locale, because pressing the button changes it.
 */
package com.selteza.nmms.modules.select_language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.Phone;
import com.selteza.nmms.core.data_store.DataStoreKey;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.databinding.LayoutLanguageBinding;
import com.selteza.nmms.modules.dashboard.DashboardActivity;
import com.selteza.nmms.modules.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * J2: the five languages, one tick at a time, the button enabled after a choice, the code stored
 * and applied, then login (from the splash) or the dashboard (from the drawer).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {
    private Application app;

    @Before
    public void setUp() {
        Phone.normalSettings();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Choosing a language sets the process-wide default Locale (the tests see "hi" and "ml"),
        // so it is put back to English here or the next test would start in the language chosen
        // before.
        Locale.setDefault(Locale.ENGLISH);
    }

    private SelectLanguageActivity open(String screenType) {
        // The screenType extra decides where the button leads; a null value is still put under the
        // key, which the last test uses to cover a missing type.
        Intent intent = new Intent(app, SelectLanguageActivity.class).putExtra("screenType", screenType);
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();
        // Rows exist only after the RecyclerView lays out, so this waits for five child views
        // before any findViewHolderForAdapterPosition call. The boolean result is ignored, so a
        // list that never fills fails later on a null holder.
        Phone.waitFor(() -> activity.binding.recyclerView.getChildCount() == 5);
        return activity;
    }

    private static CheckedTextView row(RecyclerView list, int position) {
        // Reads the binding attached to the row's item view, so the checked state is what the
        // adapter bound. findViewHolderForAdapterPosition gives null for a position that is not
        // laid out; open makes positions 0 to 4 available.
        LayoutLanguageBinding binding = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        return binding.languageCheckedText;
    }

    @Test
    public void aNewUserPicksALanguageThenLogsIn() {
        SelectLanguageActivity activity = open("screenSplash");
        RecyclerView list = activity.binding.recyclerView;
        // Five languages are listed, and the button stays disabled until one is ticked.
        assertEquals(5, list.getAdapter().getItemCount());
        assertFalse("nothing chosen yet", activity.binding.button.isEnabled());

        // Clicking row 0 and then row 1 checks that the list keeps one tick at a time: the second
        // click must clear the first.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.selteza.nmms.R.id.languageLayout).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.selteza.nmms.R.id.languageLayout).performClick();
        assertFalse(row(list, 0).isChecked());
        assertTrue(row(list, 1).isChecked());
        assertTrue(activity.binding.button.isEnabled());

        activity.binding.button.performClick();

        Intent next = Phone.nextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK | CLEAR_TASK, so login starts a fresh task in
        // place of the language screen, and no other flag may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals("hi", Locale.getDefault().getLanguage());
        // The write runs in the background; the store holds the code once it lands.
        assertTrue(Phone.waitFor(() -> "hi".equals(DataStoreManager.dataStore.data().blockingFirst().get(DataStoreKey.LANGUAGE))));
    }

    @Test
    public void fromTheDashboardTheChoiceReturnsToTheDashboard() {
        // Position 4, the fifth row, applies "ml"; from screenDashboard the button returns to the
        // dashboard instead of opening login.
        SelectLanguageActivity activity = open("screenDashboard");
        activity.binding.recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(com.selteza.nmms.R.id.languageLayout).performClick();
        activity.binding.button.performClick();

        Intent next = Phone.nextStartedActivity();
        assertNotNull(next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ml", Locale.getDefault().getLanguage());
    }

    @Test
    public void withoutAScreenTypeTheChoiceReturnsToTheDashboard() {
        SelectLanguageActivity activity = open(null);
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.selteza.nmms.R.id.languageLayout).performClick();
        activity.binding.button.performClick();

        Intent next = Phone.nextStartedActivity();
        assertNotNull(next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }
}
