/*
 * Runs the eKYC activity against StubServer with a stored user, following the form's village
 * search, its job-card search and the job card's worker list. setUp starts the server, resets the
 * phone's settings and writes the user details before any activity is built. searchResults polls
 * the SearchFragment that is showing until its adapter holds the expected count and the last row
 * is laid out, then reads each row's text. The second test recreates the activity while the search
 * is open and checks that a village picked afterwards still reaches the form.
 */
package com.selteza.nmms.ui.ekyc

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.selteza.nmms.Phone
import com.selteza.nmms.databinding.DialogWorkersDetailsBinding
import com.selteza.nmms.databinding.FragmentJobCardDetailsBinding
import com.selteza.nmms.databinding.FragmentSearchBinding
import com.selteza.nmms.databinding.ItemSearchBinding
import com.selteza.nmms.databinding.ItemWorkersBinding
import com.selteza.nmms.ui.search.SearchFragment
import nmms.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J19: the eKYC screen's village and job-card search and the job card's worker list, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EkycSearchTest {

    @Before
    fun setUp() {
        // ensureStarted is called before every test, so any test can run first.
        StubServer.ensureStarted()
        Phone.normalSettings()
        // storeUser blocks until DataStore has saved the user, so the activity built in each test
        // can read it.
        EkycScreens.storeUser()
    }

    /** The search screen once its results are listed, with the names of its rows. */
    private fun searchResults(activity: EkycActivity, count: Int): Pair<FragmentSearchBinding, List<String>> {
        // Set inside the wait loop, because the fragment and its binding may not exist yet or may
        // be replaced while the search screen appears; only the last value is used.
        var search: FragmentSearchBinding? = null
        assertTrue("no search results", EkycScreens.waitFor {
            search = EkycScreens.showing<SearchFragment>(activity)?.view?.let { DataBindingUtil.getBinding(it) }
            // Checks the last row as well as the count, since findViewHolderForAdapterPosition
            // returns null for rows not yet laid out; with count 2 it waits for position 1.
            search?.resultsList?.adapter?.itemCount == count && EkycScreens.row(search!!.resultsList, count - 1) != null
        })
        return search!! to (0 until count).map { row(search!!, it).searchValue.text.toString() }
    }

    /**
     * Throws on a row that is not laid out, so callers wait for it first.
     */
    private fun row(search: FragmentSearchBinding, position: Int): ItemSearchBinding =
        DataBindingUtil.getBinding(EkycScreens.row(search.resultsList, position)!!.itemView)!!

    @Test
    fun villageAndJobCardSearchesListTheJobCardsWorkers() {
        val activity = Robolectric.buildActivity(EkycActivity::class.java).setup().get()
        // setup() carries the activity through resume, so the form is expected to be showing at
        // once, without a wait.
        val details = EkycScreens.showing<FragmentJobCardDetails>(activity)!!
        val form = DataBindingUtil.getBinding<FragmentJobCardDetailsBinding>(details.requireView())!!
        assertEquals("EKyc of Workers", form.headerLayout.toolbar.title)

        // Tapping the job-card field before a village is chosen sets an error on the village
        // field; submit with no village then sets a different message on that same field.
        form.firstInput.performClick()
        assertEquals("Please select village", form.secondInputLayout.error)
        form.submitButton.performClick()
        assertEquals("Please enter village", form.secondInputLayout.error)

        // The village search lists the user's panchayat's villages; the search field filters them.
        form.secondInput.performClick()
        val (villages, villageNames) = searchResults(activity, 2)
        assertEquals(listOf("Rampur", "Sitapur"), villageNames)
        // The query is only typed, not submitted; the count is asserted at once, but the filtered
        // row view still needs a layout pass, hence the wait.
        villages.searchView.setQuery("RAM", false)
        assertEquals(1, villages.resultsList.adapter!!.itemCount)
        assertTrue(EkycScreens.waitFor { EkycScreens.row(villages.resultsList, 0) != null })
        assertEquals("Rampur", row(villages, 0).searchValue.text.toString())
        // Picking a row returns to the form; the wait covers both the form showing again and its
        // village text filled.
        row(villages, 0).searchContainer.performClick()

        assertTrue(EkycScreens.waitFor {
            EkycScreens.showing<FragmentJobCardDetails>(activity) != null && form.secondInput.text.toString() == "Rampur"
        })
        // With a village but no job card, submit flags the job-card field.
        form.submitButton.performClick()
        assertEquals("Please enter Job Card", form.firstInputLayout.error)

        // The job-card search lists the chosen village's job cards.
        form.firstInput.performClick()
        val (jobCards, cardNumbers) = searchResults(activity, 2)
        assertEquals(listOf("DS-04-07-001/11", "DS-04-07-002/12"), cardNumbers)
        row(jobCards, 0).searchContainer.performClick()
        assertTrue(EkycScreens.waitFor {
            EkycScreens.showing<FragmentJobCardDetails>(activity) != null && form.firstInput.text.toString() == "DS-04-07-001/11"
        })

        // Submit lists the job card's workers: UIDs decrypted with the user's key and masked.
        form.submitButton.performClick()
        // Set inside the wait loop, as in searchResults, so the binding that is read is the one
        // whose list has both rows.
        var workers: DialogWorkersDetailsBinding? = null
        assertTrue("no worker list", EkycScreens.waitFor {
            workers = EkycScreens.showing<DialogWorkersDetails>(activity)?.view?.let { DataBindingUtil.getBinding(it) }
            workers?.workersList?.adapter?.itemCount == 2 && EkycScreens.row(workers!!.workersList, 1) != null
        })
        val rows = (0 until 2).map { DataBindingUtil.getBinding<ItemWorkersBinding>(EkycScreens.row(workers!!.workersList, it)!!.itemView)!! }
        assertEquals(listOf("Asha Devi", "Ramesh Kumar"), rows.map { it.applicantNameText.text.toString() })
        // The UID texts show only the last four digits behind masks.
        assertEquals(listOf("**** **** **** 0123", "**** **** **** 1234"), rows.map { it.maskedUidText.text.toString() })
        // (EkycWorkerFaceTest verifies the second worker on the same server.)
        assertEquals("Not Verified", rows[0].jobCardText.text.toString())
    }

    @Test
    fun aVillageChosenAfterTheScreenTurnedAsksForTheJobCard() {
        // The controller is kept so the activity can be recreated.
        val controller = Robolectric.buildActivity(EkycActivity::class.java).setup()
        EkycScreens.showing<FragmentJobCardDetails>(controller.get())!!.binding.secondInput.performClick()
        searchResults(controller.get(), 2)
        // Recreates the activity while the search screen is open; the search must come back with
        // its two villages and a pick must still fill the new form.
        controller.recreate()
        val (villages, _) = searchResults(controller.get(), 2)
        row(villages, 0).searchContainer.performClick()
        var details: FragmentJobCardDetails? = null
        assertTrue(EkycScreens.waitFor {
            // On a null chain ?.text.toString() gives "null", so the comparison stays false until
            // the new form is showing with the village filled.
            EkycScreens.showing<FragmentJobCardDetails>(controller.get())?.also { details = it }?.binding?.secondInput?.text.toString() == "Rampur"
        })
        details!!.binding.submitButton.performClick()
        assertEquals("Please enter Job Card", details!!.binding.firstInputLayout.error)
    }
}
