/*
 * Opens SubModulesActivity with moduleType dataEntry at a chosen local hour and checks either its
 * three menu rows or its refusal. Each test stores in zone what CaptureScreens.atLocalHour
 * returns, and restoreZone sets that back as the default after the test. open applies
 * Phone.normalSettings, builds the activity with the extra and makes it visible so the list can
 * lay out.
 */
package com.selteza.nmms.modules.sub_modules

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.selteza.nmms.Phone
import com.selteza.nmms.R
import com.selteza.nmms.modules.sub_modules.adapter.SubModuleAdapter
import com.selteza.nmms.ui.capture_attendance.CaptureAttendanceActivity
import com.selteza.nmms.ui.capture_attendance.CaptureScreens
import com.selteza.nmms.ui.capture_attendance.CaptureScreens.app
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/**
 * J10: the data-entry menu lists its three rows from 05:00 and each opens the capture screen for
 * its attendance type; before 05:00 the screen shows only the blocking dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SubModulesActivityTest {
    /**
     * The zone put back after each test; it starts as the default when the instance is made and is
     * replaced by atLocalHour's result.
     */
    private var zone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun open(moduleType: String): SubModulesActivity {
        Phone.normalSettings()
        val intent = Intent(app, SubModulesActivity::class.java).putExtra("moduleType", moduleType)
        // visible() attaches the window, so the RecyclerView lays out and creates view holders the
        // test can click.
        return Robolectric.buildActivity(SubModulesActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun dataEntryRowsOpenTheCaptureScreenForEachAttendanceType() {
        zone = CaptureScreens.atLocalHour(10)
        val activity = open("dataEntry")
        val list = activity.binding.recyclerView
        // A holder at position 2 means all three rows are laid out; the count and the clicks wait
        // for it.
        assertTrue(CaptureScreens.waitFor { list.findViewHolderForAdapterPosition(2) != null })
        assertEquals(3, list.adapter!!.itemCount)

        // Each row is clicked and its started intent read at once, so each click is paired with
        // its own attendanceType in list order.
        val types = (0..2).map { position ->
            val holder = list.findViewHolderForAdapterPosition(position) as SubModuleAdapter.SubModuleHolder
            holder.binding.moduleItem.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(CaptureAttendanceActivity::class.java.name, started.component!!.className)
            started.getStringExtra("attendanceType")
        }
        assertEquals(listOf("attendanceMorning", "attendanceMorningEdit", "attendanceAfternoon"), types)
        assertTrue(Phone.texts(list).lines().containsAll(listOf("Morning Attendance", "Edit Morning Attendance", "Afternoon Attendance")))
    }

    @Test
    fun beforeFiveInTheMorningOnlyTheBlockingDialogShows() {
        zone = CaptureScreens.atLocalHour(3)
        val activity = open("dataEntry")
        val dialog = CaptureScreens.alertText(activity)!!
        // At hour 3 the screen refuses: the dialog carries both the future-time title and message.
        assertTrue(dialog, dialog.contains(activity.getString(R.string.future_date_time_title)))
        assertTrue(dialog, dialog.contains(activity.getString(R.string.future_date_time_message)))
        // A null adapter shows that the list was never filled.
        assertEquals(null, activity.binding.recyclerView.adapter)

        CaptureScreens.clickAlert(activity)
        // Clicking the alert's button closes the screen rather than letting it go on.
        assertTrue(activity.isFinishing)
    }
}
