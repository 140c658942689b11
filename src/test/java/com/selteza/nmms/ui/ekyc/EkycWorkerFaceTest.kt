/*
 * Runs a worker's eKYC from the worker-list dialog against StubServer, with the test answering
 * each activity that the app starts for a result. On the main path a row tap starts the
 * face-capture intent, whose request carries a txnId; the test answers with a PID block carrying
 * that txnId, answers the camera screen that the app then starts with a drawn face photo, and
 * expects a confirmation sheet whose save marks the row verified and the server's reload reports
 * status "y". Other tests call WorkerDetailsResultHandler and SaveWorkerDetailsCallback directly
 * with built results, reaching the dropped-row, missing-state-code, failed-authentication and
 * unknown-user branches. setUp builds the activity, and openWorkers must run before row or the
 * handlers, as it fills workers and list.
 */
package com.selteza.nmms.ui.ekyc

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selteza.nmms.Phone
import com.selteza.nmms.core.data_store.DataStoreManager
import com.selteza.nmms.databinding.DialogWorkerEkycDetailBinding
import com.selteza.nmms.databinding.DialogWorkersDetailsBinding
import com.selteza.nmms.databinding.ItemWorkersBinding
import com.selteza.nmms.databinding.LayoutDialogBinding
import com.selteza.nmms.model.FaceAuthResponse
import com.selteza.nmms.models.ApplicantEKycResponse
import com.selteza.nmms.modules.login.LoginActivity
import com.selteza.nmms.ui.camera.EKycCameraActivity
import nmms.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * J20: a worker's eKYC from the job card's worker list, against the server stand-in. The test plays
 * the Aadhaar RD-service app (another app on the phone) and answers its face-capture intent with a
 * PID block; the camera screen's answer is a photo of a drawn face (the convention of the face
 * stand-ins).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EkycWorkerFaceTest {

    /**
     * Built in setUp for every test; the worker-list dialog and its binding are filled later by
     * openWorkers.
     */
    private lateinit var activity: EkycActivity
    private lateinit var workers: DialogWorkersDetails
    private lateinit var list: DialogWorkersDetailsBinding

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        Phone.normalSettings()
        EkycScreens.storeUser()
        activity = Robolectric.buildActivity(EkycActivity::class.java).setup().get()
    }

    /** The worker list of a job card of village Rampur, as the form's submit opens it. */
    private fun openWorkers(jobCard: String, count: Int) {
        // Goes straight through the graph's action with the village code and job card, skipping
        // the search screens that EkycSearchTest covers.
        EkycScreens.showing<FragmentJobCardDetails>(activity)!!.findNavController().navigate(
            FragmentJobCardDetailsDirections.actionJobCardDetailsDialogToWorkersDetailsDialog("271200400701", jobCard)
        )
        // The condition assigns workers and list as side effects; the final == true turns a null
        // chain into false, so the wait goes on until the dialog, its binding and the last row all
        // exist.
        assertTrue("no worker list", EkycScreens.waitFor {
            EkycScreens.showing<DialogWorkersDetails>(activity)?.let { workers = it } != null &&
                workers.view?.let { DataBindingUtil.getBinding<DialogWorkersDetailsBinding>(it) }?.also { list = it }
                    ?.let { it.workersList.adapter?.itemCount == count && EkycScreens.row(it.workersList, count - 1) != null } == true
        })
    }

    /**
     * Throws if the row is not laid out; openWorkers has already waited for every row of its
     * count.
     */
    private fun row(position: Int): ItemWorkersBinding =
        DataBindingUtil.getBinding(EkycScreens.row(list.workersList, position)!!.itemView)!!

    /** The PID block an RD service returns for a successful face capture of that transaction. */
    private fun pidBlock(txnId: String) = """
        <PidData>
          <Resp errCode="0" errInfo="Capture Success" fCount="0" fType="0" iCount="0" iType="0" pCount="1" pType="0" nmPoints="0" qScore="82"/>
          <DeviceInfo dpId="STANDIN.RD" rdsId="STANDIN.FACE.001" rdsVer="1.0.0" dc="dc-0001" mi="FACE" mc="bWMtY2VydA=="/>
          <Skey ci="20301231">c2Vzc2lvbi1rZXk=</Skey>
          <Hmac>aG1hYy12YWx1ZQ==</Hmac>
          <Data type="P">cGlkLWJsb2NrLWRhdGE=</Data>
          <CustOpts><Param name="txnId" value="$txnId"/><Param name="language" value="en"/></CustOpts>
        </PidData>
    """.trimIndent()

    /**
     * The alert's content view has the dialog layout as its first child, and that child carries
     * the LayoutDialogBinding.
     */
    private fun alertBinding(): LayoutDialogBinding {
        val alert: Dialog = activity.alertDialog!!
        return DataBindingUtil.getBinding((alert.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!
    }

    /** The alert dialog shows that title and message (once its binding has run). */
    private fun assertAlert(title: String, message: String) {
        // The wait's result is ignored so that, on timeout, the assertEquals calls below report
        // the text actually shown.
        EkycScreens.waitFor { alertBinding().titleText.text.toString() == title && alertBinding().messageText.text.toString() == message }
        assertEquals(title, alertBinding().titleText.text.toString())
        assertEquals(message, alertBinding().messageText.text.toString())
    }

    @Test
    fun faceCaptureAuthenticationAndSaveVerifyTheWorker() {
        openWorkers("DS-04-07-001/11", 2)
        // Row 1 is the second worker, whose UID is shown masked in the list.
        row(1).rootLayout.performClick()

        // The RD service's face capture, answered with a PID block of the same transaction.
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals("in.gov.uidai.rdservice.face.CAPTURE", capture.intent.action)
        // Pulls the numeric txnId out of the request XML; the reply below carries the same txnId
        // in its CustOpts.
        val txnId = Regex("name=\"txnId\" value=\"([0-9]+)\"").find(capture.intent.getStringExtra("request")!!)!!.groupValues[1]
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtra("response", pidBlock(txnId)))

        // Then the app's camera screen (EKycCameraActivityTest runs it) returns the worker's photo.
        val camera = shadowOf(activity).nextStartedActivityForResult
        // After the PID block the app starts its own camera activity, of type "cameraEKyc".
        assertEquals(EKycCameraActivity::class.java.name, camera.intent.component!!.className)
        assertEquals("cameraEKyc", camera.intent.getStringExtra("cameraType"))
        val photo = EkycScreens.facePhoto("ekyc-face")
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("image_path", photo.absolutePath))

        // The face authentication succeeds: the confirmation sheet shows the worker.
        var sheet: BottomSheetDialog? = null
        // The condition keeps the latest dialog only if it is a BottomSheetDialog that is showing,
        // and stores it in sheet.
        assertTrue("no confirmation sheet", EkycScreens.waitFor {
            (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing }?.also { sheet = it } != null
        })
        // The sheet's layout is the first child of Material's design_bottom_sheet container, and
        // that child carries the binding.
        val content = sheet!!.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!.getChildAt(0)
        val confirmation = DataBindingUtil.getBinding<DialogWorkerEkycDetailBinding>(content)!!
        assertEquals("Ramesh Kumar", confirmation.detailText2.text.toString())
        assertEquals("**** **** **** 1234", confirmation.detailText3.text.toString())
        assertEquals("Verified", confirmation.nameText.text.toString())
        // Waited for rather than asserted at once, as the image may be set after the sheet shows.
        assertTrue("no photo on the sheet", EkycScreens.waitFor { confirmation.workerImage.drawable != null })

        // Save: the embedding of the photo and the eKYC record go to the server; the row is verified.
        confirmation.secondButton.performClick()
        // After save the row turns "Verified", a toast confirms the face, and the sheet is closed.
        assertTrue("not verified", EkycScreens.waitFor { row(1).jobCardText.text.toString() == "Verified" })
        assertTrue("no face embedding", ShadowToast.showedToast("Face verified successfully."))
        assertTrue(!sheet!!.isShowing)

        // The server now lists the worker as eKYC done.
        val reloaded = workers.ekycViewModel.getWorkersDetails(activity, "271200400701", "DS-04-07-001/11")
        // An empty observer keeps the LiveData active, so a source that runs only while observed
        // still delivers the reload.
        reloaded.observeForever {}
        assertTrue(EkycScreens.waitFor { reloaded.value?.size == 2 })
        // Index 1 is the worker just saved; the server's status for them is now "y".
        assertEquals("y", reloaded.value!![1].eKycStatus)
    }

    @Test
    fun aWorkersTokenIsDetokenizedBeforeTheFaceCapture() {
        // This job card's single worker has an empty masked UID, so the list shows nothing until
        // the tap obtains the UID.
        openWorkers("DS-04-07-002/12", 1)
        assertEquals("", row(0).maskedUidText.text.toString())
        row(0).rootLayout.performClick()

        // The face capture is started only after the selected worker holds the unmasked UID.
        assertTrue(EkycScreens.waitFor { workers.selectedWorker?.unmaskedUid == "456789012345" })
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals("in.gov.uidai.rdservice.face.CAPTURE", capture.intent.action)
    }

    @Test
    fun aRowTappedAsTheReloadedListDropsItDoesNothing() {
        openWorkers("DS-04-07-001/11", 2)
        val dropped = row(0)
        // Feeds the handler a one-worker list as if a reload had dropped row 0; dropped still
        // refers to the old row's binding.
        WorkerDetailsResultHandler(workers, 1).invoke(arrayListOf(row(1).workers))
        assertTrue(EkycScreens.waitFor { list.workersList.adapter!!.itemCount == 1 })
        dropped.rootLayout.performClick()
        // Tapping the stale row starts no activity.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun withoutAStateCodeStoredTheTokenIsRefusedAndTheProgressCloses() {
        openWorkers("DS-04-07-002/12", 1)
        // The user is stored again with no state code after the list is already showing, so only
        // the row tap sees the change.
        EkycScreens.storeUser(stateCode = null)
        row(0).rootLayout.performClick()
        // The alert has a title and an empty message.
        assertAlert("Aadhaar Service Error", "")
        // The progress dialog is not left showing after the refusal.
        assertTrue(activity.progressDialog?.isShowing != true)
    }

    @Test
    fun anAuthenticationFailureShowsTheTextOfItsCode() {
        openWorkers("DS-04-07-001/11", 2)
        // A known code gets its text: "300" reads "Biometric data did not match"; an unknown code
        // such as "K-100" falls back to "NA - K-100".
        WorkerDetailsResultHandler(workers, 2).invoke(FaceAuthResponse("<KycRes ret=\"N\" txn=\"UKC:12\" err=\"300\"/>"))
        assertAlert("Face Authentication : Failed", "Error Code - 300\nDescription - 300 - Biometric data did not match")

        WorkerDetailsResultHandler(workers, 2).invoke(FaceAuthResponse("<KycRes ret=\"N\" txn=\"UKC:13\" err=\"K-100\"/>"))
        assertAlert("Face Authentication : Failed", "Error Code - K-100\nDescription - NA - K-100")
    }

    @Test
    fun aUserTheServerNoLongerKnowsIsLoggedOut() {
        openWorkers("DS-04-07-001/11", 2)
        // A response whose third field is "False" shows its message as the alert title; confirming
        // it clears the stored user to "" and starts LoginActivity with NEW_TASK and CLEAR_TASK.
        SaveWorkerDetailsCallback(BottomSheetDialog(activity), workers)
            .invoke(ApplicantEKycResponse("user does not exist", "", "False"))
        assertAlert("user does not exist", "")
        alertBinding().confirmButton.performClick()

        val login = Phone.nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        assertEquals("", DataStoreManager.getInstance(activity).getUserDetails().blockingGet())
    }
}
