/*
 * Enrolls downloaded workers into the face presence client and lists the outcome for each work
 * code. onCreateView sets up the adapter, app database access and face client, empties three
 * tables in the client's database, then reads stored user details and passes their state code to
 * updateFacePresenceDetails. That method walks work codes, then muster rolls, then workers on the
 * IO dispatcher. It enrolls each worker from saved embeddings or from a photo, and appends one
 * SyncDataDetails per work code on the main thread. It then shows a completion state with a button
 * that dismisses the dialog.
 */
package com.selteza.nmms.ui.sync_data

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elvera.facepresence.FacePresenceClient
import com.elvera.facepresence.Utils
import com.google.gson.Gson
import com.selteza.nmms.R
import com.selteza.nmms.adapter.SyncDataAdapter
import com.selteza.nmms.core.data_store.DataStoreManager
import com.selteza.nmms.core.database.DatabaseClient
import com.selteza.nmms.core.database.OnDataBaseAction
import com.selteza.nmms.databinding.DialogSyncDataBinding
import com.selteza.nmms.models.SyncDataDetails
import com.selteza.nmms.models.SyncMusterRollDetails
import com.selteza.nmms.models.SyncWorkersDetails
import com.selteza.nmms.ui.onboarding.OnboardingBindingProvider
import com.selteza.nmms.utilities.UserDetails
import com.selteza.nmms.utilities.Utility
import com.selteza.nmms.view_model.SyncDataViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

@AndroidEntryPoint
class SyncDataDialog : Hilt_SyncDataDialog(), View.OnClickListener {

    /**
     * Built on first read of binding, which casts the value to DialogSyncDataBinding.
     */
    private val bindingLazy = lazy(OnboardingBindingProvider(this, 3))
    private lateinit var syncDataAdapter: SyncDataAdapter
    /**
     * Backing list shared with syncDataAdapter; it is only changed inside
     * withContext(Dispatchers.Main) blocks, each followed by notifyDataSetChanged, so the adapter
     * sees changes on the UI thread.
     */
    private val syncDataList = ArrayList<SyncDataDetails>()
    private lateinit var dataBaseAction: OnDataBaseAction

    private val syncDataViewModel: SyncDataViewModel by viewModels()
    private lateinit var facePresenceClient: FacePresenceClient
    /**
     * One Utils instance serves both the adapter and the embedding conversion in the sync loop.
     */
    private val faceUtils = Utils()

    private val binding get() = bindingLazy.value as DialogSyncDataBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be set before syncing starts, because the sync coroutine posts every finished work
        // code to this adapter.
        syncDataAdapter = SyncDataAdapter(syncDataList, faceUtils)
        binding.recyclerView.adapter = syncDataAdapter
        dataBaseAction = DatabaseClient.getInstance(requireContext()).appDatabase.onDataBaseAction()
        facePresenceClient = FacePresenceClient(FacePresenceClient.Builder(requireContext()))

        // Clearing these tables makes each opening of the dialog rebuild the client's local data
        // from scratch; muster_roll rows are re-inserted below, while attendance is not refilled
        // here.
        facePresenceClient.dbHelper.writableDatabase.delete("muster_roll", null, null)
        facePresenceClient.dbHelper.writableDatabase.delete("worker", null, null)
        facePresenceClient.dbHelper.writableDatabase.delete("attendance", null, null)

        val dataStoreManager = DataStoreManager.getInstance(requireContext())
        // The state code from the stored user details is what selects the secure photo endpoint,
        // so syncing only starts once those details have been read; without them (none stored, or
        // a failed read) the state code is empty.
        dataStoreManager.getUserDetails().subscribe { json, error ->
            var userDetails = if (!TextUtils.isEmpty(json))
                Gson().fromJson(json, UserDetails::class.java)
            else
                null

            updateFacePresenceDetails(userDetails?.stateCode.orEmpty())
        }

        binding.submitButton.setOnClickListener(this)
        return binding.root
    }

    override fun onClick(view: View) {
        // Only a view with id btn_sync_done dismisses the dialog; clicks from any other id are
        // ignored.
        when (view.id) {
            R.id.btn_sync_done -> {
                dismiss()
            }
        }
    }

    private fun updateFacePresenceDetails(stateCode: String) {
        // Runs in the fragment's lifecycleScope, so the loop is cancelled when that lifecycle is
        // destroyed; the blocking database and network calls stay off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // Each entry is a work code, used as work_code in the inserted rows and as the key
            // passed to the enrollment calls.
            val attendanceList = dataBaseAction.getDownloadedWorkCodes()
            for (item in attendanceList) {
                val musterRollList = dataBaseAction.getDownloadedMusterRolls(item)
                val musterRollDetails = ArrayList<SyncMusterRollDetails>()
                for (musterItem in musterRollList) {
                    val musterRollValues = ContentValues().apply {
                        put("muster_roll_name", musterItem)
                        put("work_code", item)
                    }
                    // The muster roll row is written before its workers are enrolled against the
                    // same muster roll and work code.
                    facePresenceClient.dbHelper.writableDatabase.insert(
                        "muster_roll",
                        null,
                        musterRollValues
                    )
                    val syncWorkersDetails = ArrayList<SyncWorkersDetails>()
                    // Workers with face data for this work code and muster roll.
                    val exemptionList = dataBaseAction.getWorkerFaceData(item, musterItem)
                    for (worker in exemptionList) {
                        val regNo = worker.reg_no
                        val applicantId = worker.applicant_id
                        val workerId = worker.id
                        // A null photo_add throws here and ends the coroutine, so later workers
                        // and the completion state are not reached.
                        val imageAdd = worker.photo_add!!
                        // Empty rectangle used as the face area for every entry that has no face
                        // detected by enrollUser.
                        val rect = Rect()
                        // Label shown per worker; the enrollment id below also appends workerId.
                        val registrationIdApplicantId = "$regNo/$applicantId"
                        // Without stored face embeddings the worker is enrolled from a photo
                        if (imageAdd.isEmpty()) {
                            val imageFile = worker.imagePath!!
                            // Three photo sources: an empty path falls back to the bundled app
                            // icon, a path containing the checked host is fetched as Base64
                            // through the secure endpoint, and any other path is opened as a
                            // direct image URL.
                            val bitmap: Bitmap? = if (imageFile.isEmpty()) {
                                BitmapFactory.decodeResource(resources, R.drawable.app_icon)
                            } else if (imageFile.contains("objectstorage.ap-mumbai-1.oraclecloud.com")) {
                                var connection: HttpURLConnection? = null
                                try {
                                    // The state code selects the endpoint and is also sent as a
                                    // query parameter; an empty state code is passed through
                                    // unchanged.
                                    val urlString =
                                        Utility.getSecureUrl(
                                            stateCode,
                                            "getApplicantEkycPhoto"
                                        ) + "?reg_no=$regNo&applicant_id=$applicantId&state_code=$stateCode"
                                    val url = URL(urlString)
                                    connection = url.openConnection() as HttpURLConnection
                                    connection.requestMethod = "GET"
                                    connection.doInput = true
                                    connection.connect()
                                    // Response lines are joined with no separator, so Base64 split
                                    // across lines is rejoined before trim and decode.
                                    val responseString =
                                        InputStreamReader(connection.inputStream).buffered()
                                            .readLines().joinToString("")
                                    val decodedString =
                                        Base64.decode(responseString.trim(), Base64.DEFAULT)
                                    BitmapFactory.decodeByteArray(
                                        decodedString,
                                        0,
                                        decodedString.size
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                } finally {
                                    connection?.disconnect()
                                }
                            } else {
                                var connection: HttpURLConnection? = null
                                try {
                                    connection = URL(imageFile).openConnection() as HttpURLConnection
                                    connection.doInput = true
                                    connection.connect()
                                    // decodeStream also yields null when the downloaded bytes are
                                    // not a decodable image.
                                    BitmapFactory.decodeStream(connection.getInputStream())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                } finally {
                                    connection?.disconnect()
                                }
                            }

                            if (bitmap != null) {
                                val originalWidth = bitmap.width
                                val originalHeight = bitmap.height

                                // The longer side is scaled to 1000 pixels, keeping the ratio:
                                // 2000x1500 gives ratio 1.333, so 1000x750; 600x800 gives 0.75, so
                                // 750x1000. A square image takes the else branch and becomes
                                // 1000x1000, so small photos are enlarged too.
                                val aspectRatio = originalWidth.toFloat() / originalHeight
                                val requiredWidth: Int
                                val requiredHeight: Int

                                if (aspectRatio > 1) {
                                    requiredWidth = 1000
                                    requiredHeight = (requiredWidth / aspectRatio).toInt()
                                } else {
                                    requiredHeight = 1000
                                    requiredWidth = (requiredHeight * aspectRatio).toInt()
                                }

                                val resized =
                                    Bitmap.createScaledBitmap(bitmap, requiredWidth, requiredHeight, true)

                                // The enrollment id is regNo/applicantId/workerId; the muster roll
                                // is passed as a Long and the work code as it stands.
                                val enrollResult = facePresenceClient.enrollUser(
                                    "$regNo/$applicantId/$workerId",
                                    musterItem.toLong(),
                                    item,
                                    resized
                                )
                                if (enrollResult.isSuccess) {
                                    val result = enrollResult.getOrThrow()
                                    // The embedding is stored as NO_WRAP Base64, the same form
                                    // decoded in the embedding branch, so on a later sync this
                                    // worker has photo_add set and is enrolled from the saved
                                    // embedding instead of a photo.
                                    val embeddings = faceUtils.floatArrayToByteArray(result.embedding)
                                    val encodedEmbeddings = Base64.encodeToString(embeddings, Base64.NO_WRAP)
                                    dataBaseAction.updateEmbeddings(
                                        encodedEmbeddings,
                                        regNo,
                                        applicantId,
                                        workerId
                                    )
                                    // A success entry keeps the resized bitmap and the face
                                    // rectangle from the enrollment result for display.
                                    val syncItem = SyncWorkersDetails(
                                        registrationIdApplicantId,
                                        musterItem,
                                        item,
                                        workerId,
                                        resized,
                                        result.faceRect,
                                        true,
                                        "Worker image successfully."
                                    )
                                    syncWorkersDetails.add(syncItem)
                                } else {
                                    // When the failure carries no exception message, the text
                                    // shows "null".
                                    val errorMessage =
                                        enrollResult.exceptionOrNull()?.message
                                    val syncItem = SyncWorkersDetails(
                                        registrationIdApplicantId,
                                        musterItem,
                                        item,
                                        workerId,
                                        resized,
                                        rect,
                                        false,
                                        "Worker image verification failed.: $errorMessage"
                                    )
                                    syncWorkersDetails.add(syncItem)
                                }
                            } else {
                                // With no bitmap the entry has no image and an empty message,
                                // which separates a fetch or decode failure from a failed
                                // enrollment.
                                val syncItem = SyncWorkersDetails(
                                    registrationIdApplicantId,
                                    musterItem,
                                    item,
                                    workerId,
                                    null,
                                    rect,
                                    false,
                                    ""
                                )
                                syncWorkersDetails.add(syncItem)
                            }
                        } else {
                            // Decoded with NO_WRAP to match how updateEmbeddings values are
                            // encoded above.
                            val faceEmbeddings = Base64.decode(imageAdd, Base64.NO_WRAP)
                            val enrollResult = facePresenceClient.enrollUserFromEmbedding(
                                "$regNo/$applicantId/$workerId",
                                musterItem.toLong(),
                                item,
                                faceEmbeddings
                            )
                            // The status text comes only from the Result; no image is attached in
                            // this branch.
                            val message = if (enrollResult.isSuccess) {
                                "Worker added successfully."
                            } else {
                                val errorMessage = enrollResult.exceptionOrNull()?.message
                                "Worker verification failed : $errorMessage"
                            }
                            val syncItem = SyncWorkersDetails(
                                registrationIdApplicantId,
                                musterItem,
                                item,
                                workerId,
                                null,
                                rect,
                                enrollResult.isSuccess,
                                message
                            )
                            syncWorkersDetails.add(syncItem)
                        }
                    }

                    // Results are grouped per muster roll in processing order, one
                    // SyncMusterRollDetails per muster roll.
                    val syncMusterRollDetails = SyncMusterRollDetails(musterItem, syncWorkersDetails)
                    musterRollDetails.add(syncMusterRollDetails)
                }

                // Posted once per work code, so the list grows as each work code finishes instead
                // of all at the end.
                withContext(Dispatchers.Main) {
                    syncDataList.add(SyncDataDetails(item, musterRollDetails))
                    syncDataAdapter.notifyDataSetChanged()
                }
            }

            // Reached only after every work code has been processed; it swaps the sync animation
            // for the success animation and reveals the submit button.
            withContext(Dispatchers.Main) {
                binding.statusText.text = "Syncing Completed"
                binding.syncAnimation.visibility = View.GONE
                binding.submitButton.visibility = View.VISIBLE
                binding.progressAnimation.setAnimation(R.raw.success_animation)
                binding.progressAnimation.playAnimation()
            }
        }
    }
}
