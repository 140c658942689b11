/*
 * Runs an attendance screen for one work site: the user picks a work code and then a muster roll
 * from two spinners, the workers of that roll load into a list, and attendance is captured by
 * photo and submitted. In morning mode each worker is photographed alone, and the photo goes
 * through a liveness check before markPresent records that worker. In afternoon mode one group
 * photo is taken, and it must show at least one head. Location updates run while the screen is
 * open and supply the latitude and longitude sent with a submission. Background loads run on plain
 * threads that post into a MutableLiveData, or in lifecycle coroutines, and handler objects
 * observed on this activity act on their results.
 */
package com.selteza.nmms.ui.capture_attendance

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room

import com.bumptech.glide.Glide
import com.elvera.facepresence.SingleFacePresenceClient
import com.elvera.facepresence.Utils
import com.elvera.facepresence.newModel.FaceAntiSpoofing
import com.elvera.facepresence.newModel.mtcnn.MTCNN
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.selteza.nmms.R
import com.selteza.nmms.base.BaseActivity
import com.selteza.nmms.core.database.table.WorkGeoLocation
import com.selteza.nmms.databinding.ActivityCaptureAttendanceBinding
import com.selteza.nmms.modules.attendance.AfternoonAttendanceTask
import com.selteza.nmms.modules.attendance.AttendanceViewModel
import com.selteza.nmms.modules.camera.CameraActivity
import com.selteza.nmms.modules.attendance.LocationSettingsDialogListener
import com.selteza.nmms.modules.attendance.MusterRollLoadTask
import com.selteza.nmms.modules.attendance.WorkGeoLocationTask
import com.selteza.nmms.modules.attendance.adapter.ApplicantAdapter
import com.selteza.nmms.modules.attendance.pojo.Applicant
import com.selteza.nmms.modules.attendance.pojo.AttendanceResponse
import com.selteza.nmms.modules.upload.UploadAttendanceViewModel
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.Helper
import com.selteza.nmms.utilities.SessionManager
import com.selteza.nmms.utilities.Status
import com.selteza.nmms.utilities.Utility

import java.io.File
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the listener for both spinners, the attendance checkbox and the capture and submit
 * views, so each callback branches on the view id it receives.
 */
class CaptureAttendanceActivity : BaseActivity() , 
                                  AdapterView.OnItemSelectedListener   ,
                                                       CompoundButton.OnCheckedChangeListener,
                                                                                  View.OnClickListener {

    /**
     * Inflated on first access. onCreate reads it for setContentView, so every later use refers to
     * the views already on screen.
     */
    val binding by lazy { ActivityCaptureAttendanceBinding.inflate(layoutInflater) }
    val attendanceViewModel: AttendanceViewModel by viewModels()
    private val uploadAttendanceViewModel: UploadAttendanceViewModel by viewModels()
    /**
     * Read from the "attendanceType" intent extra and compared with "attendanceMorning",
     * "attendanceMorningEdit" and "attendanceAfternoon". If the extra is absent, it stays null and
     * the toolbar title is not set.
     */
    var attendanceType: String? = null
    /**
     * Set once in onCreate from the device clock and converted to the server's format, so a screen
     * left open past midnight keeps sending the earlier day.
     */
    lateinit var serverDate: String
    /**
     * Path of the afternoon group photo. An empty string means no photo has been taken, and every
     * reset sets it back to empty.
     */
    var imagePath: String = ""
    /**
     * Backing lists of the spinner adapters. Index 0 holds a placeholder, which is why
     * onItemSelected ignores position 0.
     */
    lateinit var workCodes: ArrayList<String>
    lateinit var musterRolls: ArrayList<String>
    /**
     * Shared with applicantAdapter, so every change to this list must be followed by a notify call
     * on the adapter.
     */
    lateinit var applicants: ArrayList<Applicant>
    lateinit var workCodeAdapter: ArrayAdapter<String>
    lateinit var musterRollAdapter: ArrayAdapter<String>
    lateinit var applicantAdapter: ApplicantAdapter
    lateinit var selectedWorkCode: String
    lateinit var selectedMusterRoll: String
    /**
     * These stay at 0.0 until the first fix and are saved as they are.
     */
    var latitude = 0.0
    var longitude = 0.0
    lateinit var photoFile: File
    var photoBitmap: Bitmap? = null
    /**
     * Checked only when submit is pressed. When true, the submit shows a closing dialog and sends
     * nothing.
     */
    var isFakeLocation = false
    /**
     * A single callback is kept so that repeated calls to setUpLocationListener reuse it and
     * onDestroy can remove it.
     */
    private var locationCallback: LocationUpdateCallback? = null
    /**
     * Filled from the adapter's present count when submit is pressed. headCount comes from the
     * group photo result.
     */
    var presentCount = 0
    var headCount = 0
    /**
     * Built on the first read of value. Both singleFacePresenceClient and onDestroy read it.
     */
    private val facePresenceClient: Lazy<SingleFacePresenceClient> = lazy {
        CaptureComponentFactory(this, 1).invoke() as SingleFacePresenceClient
    }
    private lateinit var selectedApplicant: Applicant
    /**
     * Index of the worker whose photo is pending. markPresent checks it against the current list
     * size, because a reset may have emptied the list while the camera was open.
     */
    var selectedPosition = 0
    /**
     * Emptied whenever the work code or muster roll changes, together with the worker list.
     */
    private val markedApplicants = HashMap<String, Any>()
    private val utils = Utils()
    /**
     * Both models are read from the app's assets and are loaded only when the first liveness check
     * reaches them.
     */
    private val mtcnnDetector: Lazy<MTCNN> = lazy {
        MTCNN(assets)
    }
    private val faceAntiSpoofing:Lazy<FaceAntiSpoofing> = lazy {
        FaceAntiSpoofing(assets)
    }

    companion object{
        /**
         * Marks the pending worker present with mode "I" and the photo path, then redraws only
         * that row. A position outside the list, such as 5 on a list of 3 after a reset, changes
         * nothing.
         */
        fun markPresent(activity: CaptureAttendanceActivity, imagePath: String)
        {
            val applicants = activity.applicants
            val size = applicants.size
            val selectedPosition = activity.selectedPosition
            if (selectedPosition >= 0 && selectedPosition < size) {
                val data = applicants[selectedPosition]
                data.setAttendance("P")
                data.setAttendanceMode("I")
                data.setImageBase(imagePath)
                activity.applicantAdapter.notifyItemChanged(activity.selectedPosition)
            }
        }

        /**
         * Finds a face, levels it along the eye line, crops a square around it and counts sharp
         * edges on a 256x256 grayscale copy. It returns true only when the count reaches the
         * per-state minimum. If no face is found in either detection pass, it returns false.
         */
        fun isLiveFace(activity: CaptureAttendanceActivity, bitmap: Bitmap): Boolean {
            var response = false
            // The detector works on a copy. A null config falls back to ARGB_8888.
            val bmp = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888 , false)
            // The second argument is the smallest face size to look for, a fifth of the width: for
            // example 216 pixels on a 1080-pixel-wide photo. Only the first box found is used.
            val boxes = activity.mtcnnDetector.value.detectFaces(bmp, bmp.width / 5)
            var bmpFace: Bitmap? = null
            if (boxes.isNotEmpty()) {
                val box = boxes[0]
                val leftEye = box.landmarks[1]
                val rightEye = box.landmarks[0]
                // Worked example: dy = 10 and dx = 100 give atan(0.1) ≈ 5.71°, so the bitmap is
                // rotated by −5.71°. If dx is 0 while dy is not, dy/dx is infinite and the angle
                // becomes ±90°.
                val dx = (leftEye.x - rightEye.x).toFloat()
                val dy = (leftEye.y - rightEye.y).toFloat()
                // Angle of the line between the eyes, used to level the face
                val eyesAngle = if (Math.abs(dy) < 1e-7) 0.0f else (Math.atan((dy / dx).toDouble()) * 180.0 / Math.PI).toFloat()
                val matrix = Matrix()
                matrix.setRotate(-eyesAngle)
                // Rotating enlarges and shifts the canvas, so the face is detected again on the
                // rotated bitmap instead of reusing the first box.
                val rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
                val boxes2 = activity.mtcnnDetector.value.detectFaces(rotated, rotated.width / 5)

                if (boxes2.isNotEmpty()) {
                    val box2 = boxes2[0]
                    // The square is clamped to the rotated bitmap so that the crop below stays
                    // inside its bounds.
                    box2.makeSquare()
                    box2.clampTo(rotated.width, rotated.height)
                    val rect = Rect()
                    val coordinates = box2.coordinates
                    rect.left = coordinates[0]
                    rect.top = coordinates[1]
                    rect.right = coordinates[2]
                    rect.bottom = coordinates[3]
                    bmpFace = Bitmap.createBitmap(
                        rotated,
                        rect.left,
                        rect.top,
                        rect.right - rect.left,
                        rect.bottom - rect.top
                    )
                }
            }

            if (bmpFace != null) {
                // Loads the anti-spoofing model
                activity.faceAntiSpoofing.value
                // Scaling every crop to 256x256 lets one minimum edge count apply to photos of any
                // resolution.
                val img = Bitmap.createScaledBitmap(bmpFace, 256, 256, true)

                // Laplacian kernel
                val laplacianKernel = arrayOf(intArrayOf(0, 1, 0), intArrayOf(1, -4, 1), intArrayOf(0, 1, 0))

                val width = img.width
                val height = img.height
                val pixels = IntArray(width * height)
                img.getPixels(pixels,  /* offset */0,  /* stride */width,
                    0, 0,  /* width */
                    width, height)

                val out = Array(height) {IntArray(width)}

                // Grayscale conversion
                for (h in 0 until height) {
                    for (w in 0 until width) {
                        val c = pixels[w + h * width]
                        // Weights the colour channels 0.3, 0.59 and 0.11. For example, red 200,
                        // green 100 and blue 50 give 60 + 59 + 5.5 = 124.5, which truncates to
                        // 124.
                        val bw = ((c and 0xFF).toFloat() * 0.11 + ((c shr 8 and 0xFF).toFloat() * 0.59 + (c shr 16 and 0xFF).toFloat() * 0.3)).toInt()
                        // The gray value is written into all three channels with opaque alpha. The
                        // convolution below reads only the low byte.
                        out[h][w] = -0x1000000 or (bw shl 16) or (bw shl 8) or bw
                    }
                }

                val inY = out.size
                val inX = out[0].size
                var sum: Int
                var count = 0
                val threshold = 50

                // Count the edge points found by the Laplacian; a blurred (re-photographed) face has few of them
                for (y in 0 until inY - 2) {
                    for (x in 0 until inX - 2) {
                        sum = 0

                        for (yy in 0 until 3) {
                            for (xx in 0 until 3) {
                                val p = out[y + yy][x + xx] and 0xff
                                sum += p * laplacianKernel[yy][xx]
                            }
                        }

                        // Record high magnitude points.
                        if (sum > threshold) {
                            count++
                        }
                    }
                }

                // The minimum depends on the current user's state code, which is null with no
                // user, and on the device's SDK level.
                val minEdgeCount = Helper.getLaplaceValue(SessionManager.currentUser?.stateCode, Build.VERSION.SDK_INT)
                if (count >= minEdgeCount) response = true
            }
            return response
        }

        fun isLocationEnabled(activity: CaptureAttendanceActivity): Boolean {
            // Either the GPS or the network provider being on is enough.
            val locationManager =
                activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The intent extra is read twice. The title is set only for the three known types.
        if (intent.getStringExtra("attendanceType") != null) {
            attendanceType = intent.getStringExtra("attendanceType")
            when(attendanceType)
            {
                "attendanceAfternoon" -> binding.toolbarLayout.toolbar.title = getString(R.string.afternoon_attendance)
                "attendanceMorning", "attendanceMorningEdit" -> binding.toolbarLayout.toolbar.title = getString(R.string.morning_attendance)
            }
        }
        setSupportActionBar(binding.toolbarLayout.toolbar)
        val bar = supportActionBar
        if(bar != null) bar.setDisplayHomeAsUpEnabled(true)
        binding.footerLayout.footerText.text = "Version 3.6.1-OCI"

        // Formatted as dd/MM/yyyy in the default locale for display, then converted for the
        // server.
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        binding.tvDate.text = date
        serverDate = Utility.toServerDate(date)

        workCodes = ArrayList()
        // The spinner placeholder is inserted later in onCreate, and only when the attendance time
        // is valid.
        workCodeAdapter = ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, workCodes)
        workCodeAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.spinnerWorkCode.adapter = workCodeAdapter

        musterRolls = ArrayList()
        musterRollAdapter = ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, musterRolls)
        musterRollAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.spinnerMusterRoll.adapter = musterRollAdapter

        applicants = java.util.ArrayList<Applicant>()
        val onWorkerSelected: (Applicant?, String, Int, String) -> Unit = { applicant, actionType, position, imagePath ->
            applicant?.let { applicant ->
                when (actionType) {
                    "ACTION_OPEN_CAMERA" -> {

                        selectedApplicant = applicant
                        selectedPosition = position

                        var name = selectedApplicant.workerName!!
                        if (name.contains("\n")) name = name.replace("\n", "")
                        if (name.contains("\r")) name = name.replace("\r", "")
                        name = name.trim()
                        name = name.replace("\\s+".toRegex(), " ")
                        name += "_" + selectedApplicant.musterRollNo

                        val intent = Intent(
                            this,
                            CameraActivity::class.java
                        )
                        intent.putExtra("userName", name)
                        selectedApplicant.imageBase?.let {
                            intent.putExtra("imageBase", it)
                            intent.putExtra("musterRoll", selectedApplicant.musterRollNo)
                            intent.putExtra("msrNo", selectedApplicant.musterRollNo)
                        }
                        startActivityForResult(intent, 992)

                    }
                }
            }
        }
        // The adapter receives WorkerSelectionHandler for its row actions and shares the
        // applicants list.
        applicantAdapter = ApplicantAdapter(this, applicants, "capture", utils, WorkerSelectionHandler(this))
        binding.rvApplicants.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvApplicants.adapter = applicantAdapter

        // The time window is checked before location or data loading starts. Outside it, only the
        // invalid-time dialog appears, and the work-code list stays empty.
        if(BaseActivity.isAttendanceTimeValid(attendanceType)) {
            requestLocationPermissions()
            // The placeholder is inserted at index 0 before the fetch, so the fetched codes follow
            // it.
            workCodes.add(0, getString(R.string.workCodeSpinner))
            // Morning mode fetches work codes. The other modes load applicants of the morning
            // attendance for serverDate.
            if(attendanceType == "attendanceMorning") attendanceViewModel.fetchWorkCodes(this).observe(this, CaptureAttendanceHandler(this, 5))
            else uploadAttendanceViewModel.loadApplicants(this, "attendanceMorning", serverDate).observe(this,
                CaptureAttendanceHandler(this, 6)
            )
        }
        else {
            val messageResId = if (attendanceType == "attendanceAfternoon") R.string.time_check_afternoon else R.string.time_check_morning
            showStatusDialog(Status.OTHER, DialogData(getString(R.string.invalid_time), getString(messageResId)),
                CaptureActionClickListener(this, 0))
        }
        // Listeners are attached after the adapters. A selection event at position 0 only resets
        // the dependent views.
        binding.spinnerWorkCode.setOnItemSelectedListener(this)
        binding.spinnerMusterRoll.setOnItemSelectedListener(this)
        binding.cbAttendance.setOnCheckedChangeListener(this)
        binding.ivCapture.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value creates the client if it was never used, so there is always an interpreter
        // to close.
        facePresenceClient.value.faceNetInterpreter.close()
        // The updates that setUpLocationListener asked for end with the screen.
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the camera screen.
        validateSession()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routes the toolbar up arrow through the back dispatcher, so it behaves like the
            // system back action.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with code 999 carry the group photo. Only afternoon mode reads the head count.
        if(requestCode == 999 && resultCode == Activity.RESULT_OK) {
            if(attendanceType == "attendanceAfternoon")
            {
                // head_count defaults to 0 when missing, which leads to the mismatch dialog below.
                headCount = data!!.getIntExtra("head_count", 0)
                val uri = Uri.parse(data.getStringExtra("image_path"))
                // The file path is taken from the returned URI. The bitmap is loaded with its
                // rotation applied before Glide shows it.
                photoFile = File(uri.path!!)
                // For example, a head count of 3 accepts the photo, while 0 shows the mismatch
                // dialog and leaves imagePath unchanged.
                if(headCount >= 1) {
                    imagePath = photoFile.absolutePath
                    photoBitmap = Utility.loadRotatedBitmap(imagePath)
                    Glide.with(this).load(photoBitmap).into(binding.ivCapture)
                }
                else
                    showPopupDialog("Workers Count MISMATCHED", "Atleast 1 worker should be present.\n" +
                                            "The number of HEAD COUNT detected in the Group Photo : $headCount.", false,
                                                                CaptureActionClickListener(this, 1))
            }
            else {
                photoBitmap = BitmapFactory.decodeFile(imagePath)
                photoBitmap = Utility.loadRotatedBitmap(imagePath)
            }
        }
        else
        if(requestCode == 992 && resultCode == Activity.RESULT_OK) {
            val imgPath = data!!.getStringExtra("image_path")
            val bitmap: Bitmap? = Utility.loadRotatedBitmap(imgPath)
            Toast.makeText(this, "Image Captured Successfully", Toast.LENGTH_SHORT).show()
            // Throws if loadRotatedBitmap returned null.
            val faceBitmap = bitmap!!
            showProgressDialog()
            // The progress dialog is dismissed before the liveness result is acted on. A spoof
            // result asks for the photo again, and the worker stays unmarked.
            lifecycleScope.launch(context = Dispatchers.Default) {
                checkSpoofingResultViaAreaOfficerModel(faceBitmap)
            }
        }
        else Toast.makeText(this, getString(R.string.onActivityResultError), Toast.LENGTH_LONG).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 998 matches the request sent from requestLocationPermissions.
        if (requestCode == 998) {
            var isGranted = true
            var isShowRationale = false
            // The first denied permission stops the loop. For example, coarse granted and fine
            // denied with rationale true leads to the location-required dialog. If the rationale
            // is false after a denial, the dialog offers the system settings instead.
            for (index in permissions.indices) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false
                    isShowRationale = shouldShowRequestPermissionRationale(permissions[index])
                    break
                }
            }
            if (!isGranted && !isShowRationale) {
                showStatusDialog(Status.OTHER, DialogData(getString(R.string.permission_denied), "", getString(R.string.go_to_settings)),
                    CaptureActionClickListener(this, 18))
                return
            } else if (!isGranted) {
                showStatusDialog(Status.OTHER, DialogData(getString(R.string.location_permission_required), ""),
                    CaptureActionClickListener(this, 19))
                return
            }
            // With every permission granted, updates start if a provider is on; otherwise the
            // enable-GPS dialog appears.
            if (isLocationEnabled(this)) setUpLocationListener() else showLocationDialog(this)
        }
    }

    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (adapterView.id) {
            R.id.spinnerWorkCode ->
            {
                // Any change of work code, including back to the placeholder, clears the roll
                // spinner and everything below it.
                resetForType("typeWorkCode")
                binding.spinnerMusterRoll.setSelection(0)
                if (position != 0) {
                    selectedWorkCode = workCodes[position]
                    val workCode = selectedWorkCode
                    val musterRollHandler = CaptureAttendanceHandler(this, 1)
                    // The worker thread posts its result into this LiveData
                    val data = MutableLiveData<WorkGeoLocation>()
                    // The geofence lookup runs on its own thread. GeoFenceObserver receives its
                    // result together with the handler for the roll list and the chosen code.
                    Thread(WorkGeoLocationTask(5, this, workCode, data)).start()
                    data.observe(this, GeoFenceObserver(this, musterRollHandler, workCode))
                }
            }
            R.id.spinnerMusterRoll ->
            {
                resetForType("typeMsrNo")
                if (position != 0) {
                    selectedMusterRoll = musterRolls[position]
                    // The time is checked again at selection, so a screen opened in time but used
                    // after the window closes is stopped here.
                    if(BaseActivity.isAttendanceTimeValid(attendanceType)) {
                        val data = MutableLiveData<Any?>()
                        // Loads the workers of the chosen roll on a new thread.
                        // CaptureAttendanceHandler reacts to the posted result.
                        Thread(MusterRollLoadTask(this, selectedWorkCode, selectedMusterRoll, data, 4)).start()
                        data.observe(this, CaptureAttendanceHandler(this, 2))
                    }
                    else {
                        val time = if (attendanceType == "attendanceAfternoon") R.string.time_check_afternoon else R.string.time_check_morning
                        showStatusDialog(Status.OTHER, DialogData(getString(R.string.invalid_time), getString(time)),
                            CaptureActionClickListener(this, 17))
                    }
                }
            }
        }
    }

    /**
     * Offers three levels of reset. "typeWorkCode" refills the roll spinner with only its
     * placeholder and also does everything "typeMsrNo" does. "typeMsrNo" empties the worker list
     * and hides the capture views. "typeAttendance" only clears the photo and the counters.
     * "typeReset" moves the work-code spinner to 0, which starts the work-code reset through
     * onItemSelected when the selection actually changes.
     */
    fun resetForType(type: String) {
        when (type) {
            "typeAttendance" -> {
                Glide.with(this).load(getDrawable(R.drawable.camera_icon)).into(binding.ivCapture)
                photoBitmap = null
                // In edit mode the attendance checkbox is switched back on after each reset.
                if (attendanceType == "attendanceMorningEdit") {
                    binding.cbAttendance.isChecked = true
                }
                presentCount = 0
                headCount = 0
                imagePath = ""
            }
            "typeMsrNo" -> {
                binding.layoutApplicants.visibility = View.GONE
                applicants.clear()
                applicantAdapter.notifyDataSetChanged()
                markedApplicants.clear()
                binding.layoutCapture.visibility = View.GONE
                binding.ivCapture.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
                Glide.with(this).load(getDrawable(R.drawable.camera_icon)).into(binding.ivCapture)
                photoBitmap = null
                if (attendanceType == "attendanceMorningEdit") {
                    binding.cbAttendance.isChecked = true
                }
                presentCount = 0
                headCount = 0
                imagePath = ""
            }
            "typeWorkCode" -> {
                musterRolls.clear()
                // The placeholder is added through the adapter, which writes into musterRolls, so
                // index 0 stays the placeholder.
                musterRollAdapter.add(getString(R.string.msrSpinner))
                musterRollAdapter.notifyDataSetChanged()

                binding.layoutApplicants.visibility = View.GONE
                applicants.clear()
                applicantAdapter.notifyDataSetChanged()
                markedApplicants.clear()
                binding.layoutCapture.visibility = View.GONE
                binding.ivCapture.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
                Glide.with(this).load(getDrawable(R.drawable.camera_icon)).into(binding.ivCapture)
                photoBitmap = null
                if (attendanceType == "attendanceMorningEdit") {
                    binding.cbAttendance.isChecked = true
                }
                presentCount = 0
                headCount = 0
                imagePath = ""
            }
            "typeReset" -> {
                binding.spinnerWorkCode.setSelection(0)
            }
        }
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (compoundButton.id) {
            R.id.cbAttendance ->
            {
                // Checking the box shows the capture area and the submit button. Unchecking hides
                // them and clears the photo and counters.
                if(isChecked) {
                    binding.layoutCapture.visibility = View.VISIBLE
                    binding.ivCapture.visibility = View.VISIBLE
                    binding.btnSubmit.visibility = View.VISIBLE
                }
                else
                {
                    binding.layoutCapture.visibility = View.GONE
                    binding.ivCapture.visibility = View.GONE
                    binding.btnSubmit.visibility = View.GONE
                    resetForType("typeAttendance")
                }
            }
            R.id.cbNoPhoto ->
                if(isChecked)
                {
                    binding.ivCapture.visibility = View.GONE
                    binding.layoutNoPhoto.visibility = View.VISIBLE
                }
                else {
                    binding.ivCapture.visibility = View.VISIBLE
                    binding.layoutNoPhoto.visibility = View.GONE
                    photoBitmap = null
                    Glide.with(this).load(getDrawable(R.drawable.camera_icon)).into(binding.ivCapture)
                }
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        when(view.id)
        {
            R.id.ivCapture -> {
                // Below API 33 the camera is requested with the storage permissions. From API 33
                // on it is requested with the media permissions. CameraPermissionListener acts on
                // the resulting report.
                Dexter.withContext(this)
                    .withPermissions(
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) listOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        else listOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    )
                    .withListener(CameraPermissionListener(this))
                    .check()
            }
            R.id.btnSubmit ->
            if(isFakeLocation) showStatusDialog(Status.OTHER, DialogData("Fake location detected", getString(R.string.closing_app)),
                CaptureActionClickListener(this, 7)
            ) else {
                // In edit mode, an unchecked box with no photo stops the submit with an error
                // snackbar.
                if (attendanceType == "attendanceMorningEdit" && !binding.cbAttendance.isChecked && photoBitmap == null)
                    BaseActivity.showErrorSnackbar(binding.layoutRoot, getString(R.string.capture_image_2))
                else {
                    when (attendanceType) {
                        "attendanceAfternoon" -> submitAfternoonAttendance()
                        "attendanceMorning" ->
                        {
                            // For example, 10 workers with 3 present show a confirmation of total
                            // 10 and present 3. With 0 present, a status dialog asks for at least
                            // one present worker.
                            presentCount = applicantAdapter.getPresentCount()
                            if(presentCount >= 1) showPopupDialog(
                                getString(R.string.confirm_attendance),
                                String.format(getString(R.string.total_worker) + " = %d\n" +
                                getString(R.string.present) + " = %d", applicants.size, applicantAdapter.getPresentCount()), true,
                                 CaptureActionClickListener(this, 2)
                            ) else showStatusDialog(Status.OTHER, DialogData("Please mark at least 1 worker as Present", "Workers marked as PRESENT : $presentCount"),
                                CaptureActionClickListener(this, 3))
                        }
                        "attendanceMorningEdit" ->
                        {
                            presentCount = applicantAdapter.getPresentCount()
                            if(presentCount >= 1) showPopupDialog(
                                getString(R.string.confirm_attendance),
                                String.format(getString(R.string.total_worker) + " = %d\n" +
                                        getString(R.string.present) + " = %d", applicants.size, applicantAdapter.getPresentCount()), true,
                                    CaptureActionClickListener(this, 4))
                            else showStatusDialog(Status.OTHER, DialogData("Please mark at least 1 worker as Present", "Workers marked as PRESENT : $presentCount"),
                                CaptureActionClickListener(this, 5))
                        }
                    }
                }
            }
        }
    }

    fun requestLocationPermissions() {
        // Only permissions not yet granted are requested. If all are granted, the code goes
        // straight to the provider check.
        val permissionsNeeded = ArrayList<String>()
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        for (permission in permissions) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) permissionsNeeded.add(permission)
        }
        if (permissionsNeeded.isEmpty()) {
            if (isLocationEnabled(this)) setUpLocationListener() else showLocationDialog(
                this
            )
        } else ActivityCompat.requestPermissions(this, permissionsNeeded.toTypedArray(), 998)
    }

    fun submitEditedAttendance() {
        // The progress dialog appears before the coroutine starts on the IO dispatcher.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) { editAttendanceCoroutine() }
    }

    fun uploadAttendance(workCode: String, musterRollNo: String) {
        // Shows the worker list and the submit button. Morning mode loads the roll on a thread
        // task, while the other modes fetch the saved attendance details for serverDate.
        binding.layoutApplicants.visibility = View.VISIBLE
        binding.btnSubmit.visibility = View.VISIBLE
        if(attendanceType == "attendanceMorning") {
            val data = MutableLiveData<Any?>()
            Thread(MusterRollLoadTask(this, workCode, musterRollNo, data, 3)).start()
            data.observe(this, CaptureAttendanceHandler(this, 11))
        }
        else
        uploadAttendanceViewModel.fetchAttendanceDetails(this, serverDate, workCode, musterRollNo).observe(this,
            ApplicantListHandler(this, workCode, musterRollNo)
        )
    }

    fun submitAfternoonAttendance() {
        showProgressDialog()
        // The photo is compressed and Base64-encoded on the calling thread before the task thread
        // starts. selectedWorkCode and selectedMusterRoll must already be chosen, or reading these
        // lateinit fields throws.
        val encodedImage: String = Utility.compressToBase64(this, imagePath)
        val data = MutableLiveData<Any?>()
        // Sends latitude and longitude as they stand at this moment.
        Thread(AfternoonAttendanceTask(this, encodedImage, serverDate, selectedWorkCode, selectedMusterRoll, latitude, longitude, data)).start()
        data.observe(this, CaptureAttendanceHandler(this, 7))
    }

    /**
     * Saves the present workers of the muster roll with a collage of their photos; the others are
     * saved as absent.
     */
    fun saveAttendance() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) { saveAttendanceCoroutine() }
    }

    fun setUpLocationListener() {
        showProgressDialog()
        val client = LocationServices.getFusedLocationProviderClient(this)
        // High-accuracy updates every 2000 ms.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000L).build()
        // Reusing one callback means a repeated call replaces the earlier request registered on it
        // instead of adding another.
        if (locationCallback == null) locationCallback = LocationUpdateCallback(this)
        // Called from the main thread, so Looper.myLooper() delivers the callbacks on the main
        // thread.
        client.requestLocationUpdates(request, locationCallback!!, Looper.myLooper())
    }

    fun showLocationDialog(activity: CaptureAttendanceActivity) {
        // The dialog cannot be dismissed; its only button hands over to
        // LocationSettingsDialogListener.
        AlertDialog.Builder(activity)
            .setTitle(R.string.enable_gps)
            .setMessage(R.string.enable_gps_desc)
            .setCancelable(false).setPositiveButton(R.string.yes,
                LocationSettingsDialogListener(
                    activity, this, 1
                )
            ).show()
    }

    /**
     * The single-worker face client, created on first use.
     */
    val faceClient: Lazy<SingleFacePresenceClient> get() = facePresenceClient
    /**
     * The first read builds the client.
     */
    val singleFacePresenceClient: SingleFacePresenceClient get() = facePresenceClient.value
    val viewModel: AttendanceViewModel get() = attendanceViewModel
    /**
     * A second viewModels() delegate. It resolves through the same activity store and class, so it
     * returns the same instance as uploadAttendanceViewModel.
     */
    val uploadViewModel: Lazy<UploadAttendanceViewModel> = viewModels()

    /**
     * The worker being verified; set before the camera opens for them.
     */
    var selectedWorker: Applicant
        get() = selectedApplicant
        set(value) { selectedApplicant = value }

    /**
     * The collage of an edited morning attendance, saved with the edit.
     */
    var editedImage: String? = null

    /**
     * Delegates to the companion markPresent with this activity.
     */
    fun markPresent(image: String) = markPresent(this, image)

    /**
     * The worker is inside the geofence of [workCode]: the camera opens for them.
     */
    fun verifyWorker(workCode: String) = CaptureAttendanceHandler(this, 9).invoke(workCode)

    /**
     * Passes the response to a CaptureAttendanceHandler built for this activity.
     */
    fun handleAsyncResponse(response: AttendanceResponse) = CaptureAttendanceHandler(this, 14).invoke(response)

    /**
     * Stores the collage, then starts the save with an ObjectRef holding the device model.
     */
    fun updateEditedAttendance(image: String?) {
        editedImage = image
        com.selteza.nmms.ui.capture_attendance.saveAttendance(this, Ref.ObjectRef<String>().apply { element = Build.MODEL })
    }

    /**
     * Passes the exception to showSaveError with this activity.
     */
    fun reportEditAttendanceError(e: Exception) = showSaveError(this, e)
}
