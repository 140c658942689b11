/*
 * Lets the user pick a work code and then a muster roll, lists the attendance entries saved for
 * that pair, and uploads them one entry at a time. The work-code spinner is filled once in
 * onCreate through SpinnerDataObserver. Choosing a work code loads muster rolls into the other
 * spinner, and choosing a muster roll loads AttendanceDetails rows into attendanceList, which
 * backs the status RecyclerView. The upload button calls uploadFrom(0), which walks that shared
 * list by index. For each entry, the first attendance is handled first, then uploadAttendanceAt
 * handles the second, each through a one-shot LiveData observer feeding an ExemptedUploadCallback.
 */
package com.selteza.nmms.ui.upload.exempted

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selteza.nmms.R
import com.selteza.nmms.adapter.ExemptedAttendanceStatusAdapter
import com.selteza.nmms.core.data_store.DataStoreManager
import com.selteza.nmms.core.database.table.AttendanceDetails
import com.selteza.nmms.databinding.ActivityUploadExemptedAttendanceBinding
import com.selteza.nmms.databinding.ItemExemptedAttendanceBinding
import com.selteza.nmms.modules.upload.AttendanceUploadConsumer
import com.selteza.nmms.modules.upload.UploadAttendanceViewModel
import com.selteza.nmms.modules.upload.pojo.UploadResponse
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.Status
import com.selteza.nmms.view_model.UploadExemptedAttendanceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UploadExemptedAttendanceActivity : Hilt_UploadExemptedAttendanceActivity(),
    AdapterView.OnItemSelectedListener, View.OnClickListener {

    private val binding by lazy { ActivityUploadExemptedAttendanceBinding.inflate(layoutInflater) }

    lateinit var uploadViewModel: UploadAttendanceViewModel

    /**
     * These lists back the spinner adapters directly, so SpinnerDataObserver mutates them and then
     * notifies the adapters below.
     */
    lateinit var workCodes: ArrayList<String>
    lateinit var musterRolls: ArrayList<String>

    lateinit var workCodeAdapter: ArrayAdapter<String>
    lateinit var musterRollAdapter: ArrayAdapter<String>

    /**
     * Both selections are lateinit and are set only in onItemSelected. Reading either before the
     * user picks a non-marker entry throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedWorkCode: String
    private lateinit var selectedMusterRoll: String

    /**
     * This list is shared with statusAdapter, and the upload chain addresses entries by index.
     * List indices must therefore stay equal to adapter positions.
     */
    private val attendanceList = ArrayList<AttendanceDetails>()
    private lateinit var statusAdapter: ExemptedAttendanceStatusAdapter

    private val exemptedViewModel: UploadExemptedAttendanceViewModel by viewModels()

    companion object {
        // Index of the placeholder marker that sits first in both spinners; selecting it means
        // nothing is chosen.
        const val  DEFAULT_POSITION = 0
    }
    /**
     * Clears whatever depends on a selection. "typeMsrNo" drops only the attendance rows.
     * "typeWorkCode" also empties the muster rolls back to the marker. "typeReset" additionally
     * moves the work-code spinner to the marker. Any other string does nothing.
     */
    private fun resetDependentViews(level: String) {
        when (level) {
            "typeMsrNo"    -> {
                attendanceList.clear()
                statusAdapter.notifyDataSetChanged()
                binding.button.visibility = View.GONE
            }
            "typeWorkCode" -> {
                musterRolls.clear()
                // ArrayAdapter.add writes into musterRolls because the adapter was built over that
                // list, so the marker becomes index 0.
                musterRollAdapter.add(getString(R.string.marker_select_muster_roll))
                musterRollAdapter.notifyDataSetChanged()
                attendanceList.clear()
                statusAdapter.notifyDataSetChanged()
                binding.button.visibility = View.GONE
            }
            "typeReset"    -> {
                binding.secondSpinner.setSelection(DEFAULT_POSITION)
                musterRolls.clear()
                musterRollAdapter.add(getString(R.string.marker_select_muster_roll))
                musterRollAdapter.notifyDataSetChanged()
                attendanceList.clear()
                statusAdapter.notifyDataSetChanged()
                binding.button.visibility = View.GONE
            }
        }
    }
    /**
     * Picks markMorningUploaded for "attendanceMorning" and markAfternoonUploaded for any other
     * state. Both need selectedWorkCode and selectedMusterRoll to be set already.
     */
    fun fetchAttendance(state: String, date: String) {
        if (state == "attendanceMorning") {
            uploadViewModel.markMorningUploaded(this, date, selectedWorkCode, selectedMusterRoll)
                .observe(this,UploadExemptedObserver())
        } else {
            uploadViewModel.markAfternoonUploaded(this, date, selectedWorkCode, selectedMusterRoll)
                .observe(this,  UploadExemptedObserver())
        }
    }
    /**
     * Swaps the entry at position and redraws only that row. position must be within 0 until
     * attendanceList.size, or removeAt throws.
     */
    fun replaceAttendanceAt(position: Int, item: AttendanceDetails) {
        attendanceList.removeAt(position)
        attendanceList.add(position, item)
        statusAdapter.notifyItemChanged(position)
    }
    /**
     * Second step for one entry. If the second attendance is captured but not uploaded, it starts
     * the upload and leaves continuation to the callback. Otherwise it moves straight on to index
     * + 1.
     */
    fun uploadAttendanceAt(index: Int, details: AttendanceDetails) {
        if (details.isSecondAttendanceCaptured && !details.isSecondAttendanceUpload) {
            details.eveningSubmitting = true
            replaceAttendanceAt(index, details)

            val repository = uploadViewModel.repository
            // The consumer receives the user details and is handed this LiveData, which the
            // observer below waits on.
            val liveData = MutableLiveData<UploadResponse>()
            DataStoreManager.getInstance(this).getUserDetails()
                .subscribe(AttendanceUploadConsumer(repository, details, liveData, this))
            val callback = ExemptedUploadCallback(this, details, index, 2)
            // The observer removes itself on the first value, so the callback runs once per upload
            // even if the LiveData emits again.
            liveData.observe(this, object : Observer<UploadResponse> {
                override fun onChanged(value: UploadResponse) {
                    liveData.removeObserver(this)
                    callback.invoke(value)
                }
            })
        } else {
            uploadFrom(index + 1)
        }
    }

    // Uploads the listed entries one after another, starting at index.
    fun uploadFrom(index: Int) {
        // Ends the chain past the last entry. With an empty list, uploadFrom(0) lands here at once
        // and still shows the success toast.
        if (index >= attendanceList.size) {
            Toast.makeText(this, "All attendance uploaded successfully !!", Toast.LENGTH_SHORT).show()
            binding.button.visibility = View.VISIBLE
            binding.lottieView.visibility = View.GONE
            return
        }
        val details = attendanceList[index]
        // Marks the row as in progress before any work, so the list shows which entry is being
        // handled.
        details.isProcessing = true
        replaceAttendanceAt(index, details)

        // First attendance captured but not yet uploaded: fetch its details and let the stage-0
        // callback take over. In this branch nothing here advances to uploadAttendanceAt.
        if (details.isFirstAttendanceCaptured && !details.isFirstAttendanceUpload) {
            details.morningFetching = true
            replaceAttendanceAt(index, details)
            val liveData = uploadViewModel.fetchAttendanceDetails(this, details.attendanceDate, details.workCode, details.musterRollNumber)
            val callback = ExemptedUploadCallback(this, details, index, 0)
            liveData.observe(this, object : Observer<Any> {
                override fun onChanged(value: Any) {
                    liveData.removeObserver(this)
                    callback.invoke(value)
                }
            })
        } else {
            uploadAttendanceAt(index, details)
        }
    }

    /**
     * Only btn_upload is handled. The button is hidden and the animation shown until uploadFrom
     * reaches the end of the list.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_upload -> {
                if (isInternetAvailable()) {
                    binding.button.visibility = View.GONE
                    binding.lottieView.visibility = View.VISIBLE
                    uploadFrom(0)
                } else {
                    showStatusDialog(Status.NO_INTERNET, DialogData()) { }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.layoutHeader.toolbar.title = "Upload Exempted Muster roll Attendance"
        setSupportActionBar(binding.layoutHeader.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.layoutFooter.versionText.text = "Version 3.6.1-OCI"

        uploadViewModel = ViewModelProvider(this)[UploadAttendanceViewModel::class.java]

        // Spinner 1: Work Code
        workCodes = ArrayList()
        // Each adapter is built over its list, so later edits to workCodes or musterRolls show up
        // after a notify call.
        workCodeAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, workCodes)
        workCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.secondSpinner.adapter = workCodeAdapter

        // Spinner 2: Muster Roll
        musterRolls = ArrayList()
        musterRollAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, musterRolls)
        musterRollAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.firstSpinner.adapter = musterRollAdapter

        // Tapping a row opens a bottom sheet. For "attendanceMorning" it lists applicants from
        // fetched details; for other states it shows the second attendance photo instead.
        statusAdapter = ExemptedAttendanceStatusAdapter(
            attendanceList
        ) { details, state ->
            val bottomSheetDialog = BottomSheetDialog(this@UploadExemptedAttendanceActivity)
            val dialogBinding = ItemExemptedAttendanceBinding.inflate(
                LayoutInflater.from(this@UploadExemptedAttendanceActivity), null, false
            )

            bottomSheetDialog.setContentView(dialogBinding.root)

            if (state == "attendanceMorning") {

                val attendanceData = uploadViewModel.fetchAttendanceDetails(
                    this@UploadExemptedAttendanceActivity, details.attendanceDate, details.workCode, details.musterRollNumber
                )
                val applicantsBinder =
                    ExemptedApplicantsBinder(
                        activity = this@UploadExemptedAttendanceActivity,
                        binding = dialogBinding,
                        details = details,
                    )
                // This observer stays attached for the activity's lifetime, so later emissions
                // rebind the same dialog views.
                attendanceData.observe(this@UploadExemptedAttendanceActivity) {
                    applicantsBinder.invoke(it)
                }
            } else {
                dialogBinding.attendanceList.visibility = View.GONE
                dialogBinding.statusTitle.visibility = View.GONE

                // Base64.decode throws IllegalArgumentException on malformed input.
                // decodeByteArray returns null if the bytes are not an image.
                val photoData = Base64.decode(details.secondAttendancePhoto, Base64.DEFAULT)
                val photo = BitmapFactory.decodeByteArray(photoData, 0, photoData.size)


                Glide.with(this@UploadExemptedAttendanceActivity)
                    .load(photo)
                    .into(dialogBinding.exemptedIcon)
            }

            bottomSheetDialog.show()
        }
        binding.recyclerView.adapter = statusAdapter

        // The marker is inserted before the async load, so fetched work codes are appended after
        // it and index 0 stays the placeholder.
        workCodes.add(DEFAULT_POSITION, getString(R.string.marker_select_work_code))

        exemptedViewModel.repository.getWorkCodes(this@UploadExemptedAttendanceActivity).observe(
            this@UploadExemptedAttendanceActivity,
            SpinnerDataObserver(
                this, 1
            )
        )
        // Listeners are attached after the adapters are set, so selection callbacks always find
        // the lists and adapters initialised.
        binding.secondSpinner.onItemSelectedListener = this
        binding.firstSpinner.onItemSelectedListener = this
        binding.button.setOnClickListener(this)
    }

    /**
     * The branches match on the spinners' view ids rather than the binding fields.
     */
    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (adapterView.id) {
            R.id.spinnerMusterRoll  -> {
                resetDependentViews("typeMsrNo")
                // Position 0 is the marker; only a real muster roll triggers the load. Example:
                // muster rolls ["Select…", "M1", "M2"] with position 2 gives selectedMusterRoll
                // "M2".
                if (position != DEFAULT_POSITION) {
                    selectedMusterRoll = musterRolls[position]
                    val attendanceData = exemptedViewModel.repository.getAttendanceDetails(
                        this@UploadExemptedAttendanceActivity,
                        selectedWorkCode,
                        selectedMusterRoll
                    )
                    attendanceData.observe(this@UploadExemptedAttendanceActivity) {
                        // An empty result leaves the upload button hidden and only shows a toast.
                        if (it.isNotEmpty()) {
                            attendanceList.addAll(it)
                            statusAdapter.notifyDataSetChanged()

                            binding.button.visibility = View.VISIBLE
                        } else {
                            Toast.makeText(
                                this@UploadExemptedAttendanceActivity,
                                "No Attendance details is saved.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            R.id.spinnerWorkCode -> {
                resetDependentViews("typeWorkCode")
                // Returning the muster-roll spinner to the marker keeps a stale muster roll from
                // staying selected under a new work code.
                binding.firstSpinner.setSelection(DEFAULT_POSITION)
                if (position != DEFAULT_POSITION) {
                    selectedWorkCode = workCodes[position]
                    // Clearing again removes the marker that resetDependentViews added, so exactly
                    // one marker sits at index 0 before the fetched numbers are appended.
                    musterRolls.clear()
                    musterRolls.add(DEFAULT_POSITION, getString(R.string.marker_select_muster_roll))
                    val musterRollData =
                        exemptedViewModel.repository.getMusterRollNumber(this@UploadExemptedAttendanceActivity, selectedWorkCode)
                    musterRollData.observe(this@UploadExemptedAttendanceActivity, SpinnerDataObserver(this, 0))
                }
            }
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from dialogs and other screens.
        refreshSession()
    }

}
