/*
 * Shows a village job card's workers in a dialog and runs face eKYC for the worker that is picked.
 * onCreateView loads the list through EkycViewModel. A row click goes to
 * WorkersAdapterClickHandler, which stores selectedWorker and selectedPosition and calls
 * startFaceCapture. The capture result (request 995) opens EKycCameraActivity for a photo (request
 * 999), then the saved capture XML becomes an eKYC request that is authenticated. verifyWorkerFace
 * computes a face embedding and reaches submitWorkerEKyc whether or not one was found; that step
 * scales, rotates, encodes and hashes the photo and stores it, and markWorkerEKycDone or
 * markWorkerEKycFailed sets the row's status.
 */
package com.selteza.nmms.ui.ekyc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.elvera.facepresence.FacePresenceClient
import com.elvera.facepresence.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selteza.nmms.adapter.WorkersAdapter
import com.selteza.nmms.base.BaseActivity
import com.selteza.nmms.databinding.DialogWorkersDetailsBinding
import com.selteza.nmms.javamethods.XstreamCommonMethos
import com.selteza.nmms.models.ActiveWorkers
import com.selteza.nmms.models.ApplicantEKycDetails
import com.selteza.nmms.modules.dashboard.DashboardViewModel
import com.selteza.nmms.pojo.CaptureResponse
import com.selteza.nmms.ui.camera.EKycCameraActivity
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.FaceUtils
import com.selteza.nmms.utilities.ImageCompress
import com.selteza.nmms.utilities.Status
import com.selteza.nmms.utilities.Utility
import com.selteza.nmms.view_model.EkycViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The fields below are state shared by the result handlers and the companion helpers.
 * selectedWorker and selectedPosition must be set before any capture, submit or status update.
 */
@AndroidEntryPoint
class DialogWorkersDetails : Hilt_DialogWorkersDetails() {

    /**
     * Read from the fragment arguments in onCreate. Both must be supplied, because onCreateView
     * and submitWorkerEKyc dereference them with !!.
     */
    private var villageCode: String? = null
    private var jobCard: String? = null
    /**
     * Inflated on first access with the fragment's layoutInflater, and onCreateView returns this
     * same instance's root.
     */
    internal val binding: DialogWorkersDetailsBinding by lazy {
        DialogWorkersDetailsBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the host activity, so other fragments of that activity share its state.
     */
    val ekycViewModel: EkycViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var dashboardViewModel: DashboardViewModel
    /**
     * Filled from selectedWorker in processCaptureResponse and passed into the eKYC request
     * builder.
     */
    private var unmaskedUid: String? = null

    /**
     * Row clicks go to WorkersAdapterClickHandler, which writes selectedWorker and
     * selectedPosition on this fragment.
     */
    internal val workersAdapter: WorkersAdapter by lazy {
        WorkersAdapter(WorkersAdapterClickHandler(this))
    }
    var selectedWorker: ActiveWorkers? = null
    var selectedPosition: Int = 0
    /**
     * Raw XML from the face capture result (request 995). It is kept so the 999 branch can parse
     * it again after the photo is taken.
     */
    private var captureResponseXml: String? = null
    internal var statusMessage: String = ""
    internal var capturedImageFile: File? = null
    /**
     * Photo source read by verifyWorkerFace and submitWorkerEKyc. onActivityResult does not assign
     * it, because the name there is a local.
     */
    internal var imagePath: String? = null
    internal var faceBitmap: Bitmap? = null
    /**
     * Passed unchanged into ApplicantEKycDetails.
     */
    internal var transactionId: String = ""

    /**
     * The cast requires the host activity to extend BaseActivity; any other host throws
     * ClassCastException on first access.
     */
    internal val baseActivity: BaseActivity by lazy {
        requireActivity() as BaseActivity
    }

    /**
     * Created on first use, which needs the fragment to be attached because it calls
     * requireContext.
     */
    private val facePresenceClient: FacePresenceClient by lazy {
        FacePresenceClient.getInstance(requireContext())
    }
    /**
     * Used only to turn the embedding floats into bytes before Base64 encoding.
     */
    private val presenceUtils: Utils = Utils()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments both codes stay null, and onCreateView then fails on !!.
        arguments?.let {
            villageCode = it.getString("villageCode")
            jobCard = it.getString("jobCard")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An activity-scoped lookup, so this is the same instance the host activity holds.
        dashboardViewModel = ViewModelProvider(requireActivity()).get(DashboardViewModel::class.java)
        binding.workersList.adapter = workersAdapter
        val villageCode = villageCode!!
        val jobCard = jobCard!!
        // The list result is delivered to WorkerDetailsResultHandler with code 1 and is observed
        // only for the view's lifecycle.
        baseActivity.showProgressDialog()
        val workersDetails =
            ekycViewModel.getWorkersDetails(requireContext(), villageCode, jobCard)
        workersDetails.observe(viewLifecycleOwner, WorkerDetailsResultHandler(this, 1))
        return binding.root
    }

    /**
     * A two-step chain: 995 is the face capture service result and 999 is the camera photo. For
     * example, a successful 995 launches the camera. A cancelled camera returns 999 with a result
     * other than RESULT_OK, so it falls to the final else and only shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 995 && resultCode == Activity.RESULT_OK) {
            // Records when the capture result arrived, for FaceUtils timing.
            FaceUtils.captureResponseTime = System.currentTimeMillis()

            // Stored on the field because the 999 branch parses this same XML again. data must be
            // non-null here.
            captureResponseXml = data!!.getStringExtra("response")
            val captureResponse: CaptureResponse =
                CaptureResponse.fromXML(captureResponseXml)
            if (captureResponse.isSuccess) {
                val intent = Intent(requireActivity(), EKycCameraActivity::class.java)
                intent.putExtra("cameraType", "cameraEKyc")
                startActivityForResult(intent, 999)
            } else {
                Toast.makeText(
                    requireContext(),
                    "Request cancelled or something went wrong.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // This local shadows the imagePath property, which stays unchanged.
            val imagePath = data!!.getStringExtra("image_path")
            // The extra is treated as a URI string. Its path must be non-null, and this step runs
            // outside the try below.
            val fileUri = Uri.parse(imagePath)
            capturedImageFile = File(fileUri.path!!)
            Toast.makeText(requireContext(), "Image Captured Successfully", Toast.LENGTH_SHORT)
                .show()
            try {
                val captureResponse: CaptureResponse =
                    CaptureResponse.fromXML(
                        captureResponseXml
                    )
                // Recorded under the capture's own txnID, whether or not the capture succeeded.
                FaceUtils.recordCaptureResponse(captureResponse.txnID, captureResponse)
                if (captureResponse.isSuccess) {
                    Toast.makeText(requireContext(), "Face Captured", Toast.LENGTH_SHORT).show()
                    // Builds and authenticates the eKYC request for selectedWorker.
                    processCaptureResponse(captureResponse)
                } else {
                    Toast.makeText(requireContext(), "Face Response Error", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
                Toast.makeText(
                    requireContext(),
                    "handleCaptureResponse Exception",
                    Toast.LENGTH_LONG
                ).show()
                Log.d("NMMS_Error", exp.toString())
            }
        } else {
            Toast.makeText(
                requireContext(),
                "Request cancelled or something went wrong.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Needs selectedWorker set, because a null worker passes a null UID. A null request string
     * fails the !! and lands in the catch, so no authentication is sent.
     */
    fun processCaptureResponse(captureResponse: CaptureResponse) {
        try {
            unmaskedUid = selectedWorker?.unmaskedUid
            val eKycRequestString = XstreamCommonMethos.processPidBlockForEKyc(
                captureResponse.toXML(), unmaskedUid, false, requireContext()
            )
            authenticateFace(eKycRequestString!!)
        } catch (exp: Exception) {
            exp.printStackTrace()
            Toast.makeText(requireContext(), "aadhaarAuth Exception$exp", Toast.LENGTH_SHORT).show()
            Log.d("NMMS_Error", exp.toString())
        }
    }

    /**
     * When online, sends the request and hands the result to WorkerDetailsResultHandler with code
     * 2. When offline, shows the no-internet dialog, and its listener keeps eKycRequestString so
     * the same request can be sent again.
     */
    fun authenticateFace(eKycRequestString: String) {
        if (baseActivity.isNetworkAvailable()) {
            baseActivity.showProgressDialog()
            val authenticateFaceDetails =
                ekycViewModel.authenticateFaceDetails(eKycRequestString)
            authenticateFaceDetails.observe(
                viewLifecycleOwner, WorkerDetailsResultHandler(this, 2)
            )
        } else {
            baseActivity.showStatusDialog(
                Status.NO_INTERNET, DialogData(),
                FaceAuthRetryClickListener(
                    this, eKycRequestString
                )
            )
        }
    }

    /**
     * Lets WorkersAdapterClickHandler reach the host activity to show progress and status dialogs.
     */
    fun getBaseActivity(): BaseActivity {
        return baseActivity
    }

    /**
     * When offline, no capture starts; the status dialog instead carries
     * WorkerDetailsClickListener with code 2.
     */
    fun startFaceCapture() {
        if (baseActivity.isNetworkAvailable()) {
            // Both times are reset to now, and captureResponseTime is set again when the result
            // arrives.
            FaceUtils.captureStartTime = System.currentTimeMillis()
            FaceUtils.captureResponseTime = System.currentTimeMillis()
            val intent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
            // The generator is seeded with the current time. nextInt(9999) gives 0 to 9998,
            // written without padding, so 42 becomes "42".
            val random = Random(System.currentTimeMillis())
            val randomNumber = random.nextInt(9999)
            val txnId = randomNumber.toString()
            // env is fixed here, so finalEnvFace is always "P". The value "preProduction" would
            // give "PP", and any other value gives "S".
            val env = "production"
            val finalEnvFace =
                if ((env == "preProduction")) "PP" else if ((env == "production")) "P" else "S"
            // txnId and the env code are spliced into the PidOptions XML that is sent as the
            // request extra.
            val pidXml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                    "<PidOptions ver=\"1.0\" env=\"" + finalEnvFace + "\">\n" +
                    "   <Opts format=\"0\" pidVer=\"2.0\" otp=\"\" " +
                    "wadh=\"sgydIC09zzy6f8Lb3xaAqzKquKe9lFcNR9uTvYxFp+A=\" />\n" +
                    "   <CustOpts>\n" +
                    "      <Param name=\"txnId\" value=\""
                    + txnId + "\"/>\n" +
                    "      <Param name=\"language\" value=\"en\"/>\n" +
                    "   </CustOpts>\n" +
                    "   <BioData />\n" +
                    "</PidOptions>")
            intent.putExtra("request", pidXml)
            // The result returns to onActivityResult with request code 995.
            startActivityForResult(intent, 995)
        } else {
            baseActivity.showStatusDialog(
                Status.NO_INTERNET,
                DialogData(),
                WorkerDetailsClickListener(this, 2)
            )
        }
    }

    /**
     * Does its work in the caller's coroutine context and switches to Main only for
     * finishWorkerEKyc, so the UI calls run on the main thread. A failed embedding still submits,
     * with faceEmbedding null and the failure text as the message.
     */
    internal suspend fun verifyWorkerFace(
        dialog: BottomSheetDialog,
        nameAsAadhaar: String,
        gender: String,
        dob: String
    ) {
        try {
            var faceEmbedding: FloatArray? = null
            // A local variable, so the statusMessage property is left unchanged.
            var statusMessage: String
            // imagePath must load to a bitmap, or !! throws into the catch, which submits with the
            // exception's message.
            val bitmap = Utility.loadRotatedBitmap(imagePath)!!
            val result = facePresenceClient.getFaceEmbedding(bitmap)

            if (result.isFailure) {
                statusMessage =
                    "Worker image verification failed.:" + result.exceptionOrNull()?.message
            } else {
                val enrollmentResult = result.getOrNull()
                // A success that carries no embedding throws here and is handled by the catch.
                faceEmbedding = enrollmentResult?.embedding!!
                statusMessage = "Face verified successfully."
            }

            withContext(Dispatchers.Main) {
                finishWorkerEKyc(
                    dialog,
                    nameAsAadhaar,
                    gender,
                    dob,
                    faceEmbedding,
                    statusMessage
                )
            }
        } catch (e: Exception) {
            // Any exception still reaches submitWorkerEKyc, but with no embedding.
            withContext(Dispatchers.Main) {
                finishWorkerEKyc(
                    dialog,
                    nameAsAadhaar,
                    gender,
                    dob,
                    null,
                    e.message
                )
            }
        }
    }

    /**
     * Runs on the main thread. message can be null, since e.message can be null.
     */
    private fun finishWorkerEKyc(
        dialog: BottomSheetDialog,
        nameAsAadhaar: String,
        gender: String,
        dob: String,
        faceEmbedding: FloatArray?,
        message: String?
    ) {
        baseActivity.dismissProgressDialog()
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        // Submission goes ahead whatever the verification outcome was.
        submitWorkerEKyc(
            this,
            dialog,
            nameAsAadhaar,
            gender,
            dob,
            faceEmbedding
        )
    }

    /** Retry of the offline dialog of authenticateFace: closes it and sends the request again. */
    fun retryAuthenticateFace(eKycRequestString: String) {
        baseActivity.dismissAlertDialog()
        authenticateFace(eKycRequestString)
    }

    /**
     * Same path as a row click: a new handler runs against this fragment.
     */
    fun onActiveWorkerSelected(position: Int, worker: ActiveWorkers) {
        WorkersAdapterClickHandler(this).invoke(position, worker)
    }

    /**
     * Sets the row to "y" before closing the sheet. markWorkerEKycFailed closes the sheet first
     * and then sets "n".
     */
    internal suspend fun markWorkerEKycDone(dialog: BottomSheetDialog) {
        updateWorkerEKycStatus(this, true)
        dialog.dismiss()
    }

    internal suspend fun markWorkerEKycFailed(dialog: BottomSheetDialog) {
        dialog.dismiss()
        updateWorkerEKycStatus(this, false)
    }

    companion object {
        /**
         * When offline, nothing is encoded or stored and only the no-internet dialog appears. When
         * online, the photo goes through the steps below and ApplicantEKycDetails is stored, with
         * the result observed by SaveWorkerDetailsCallback.
         */
        private fun submitWorkerEKyc(
            details: DialogWorkersDetails,
            dialog: BottomSheetDialog,
            nameAsAadhaar: String,
            gender: String,
            dob: String,
            faceEmbedding: FloatArray?
        ) {
            if (details.baseActivity.isNetworkAvailable()) {
                details.baseActivity.showProgressDialog()

                val imagePath = ImageCompress.getRealPathFromUri(
                    details.requireContext(),
                    details.imagePath
                )
                // A bounds-only decode returns no pixels but fills outWidth and outHeight, which
                // are used to choose the target size.
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                var scaledBitmap = BitmapFactory.decodeFile(imagePath, options)
                var actualHeight = options.outHeight
                var actualWidth = options.outWidth
                val maxWidth = 800.0f
                val maxHeight = 800.0f
                var imgRatio = actualWidth / actualHeight.toFloat()
                val maxRatio = maxWidth / maxHeight
                // Fits the image inside 800x800 and keeps its aspect ratio. A 1600x1200 image has
                // ratio 1.33, so the width becomes 800 and the height 0.5*1200=600. A 1200x1600
                // image becomes 600x800, and 1000x1000 becomes 800x800. Images within 800 on both
                // sides keep their size.
                if (actualHeight > maxHeight || actualWidth > maxWidth) {
                    if (imgRatio < maxRatio) {
                        imgRatio = maxHeight / actualHeight
                        actualWidth = (imgRatio * actualWidth).toInt()
                        actualHeight = maxHeight.toInt()
                    } else if (imgRatio > maxRatio) {
                        imgRatio = maxWidth / actualWidth
                        actualHeight = (imgRatio * actualHeight).toInt()
                        actualWidth = maxWidth.toInt()
                    } else {
                        actualHeight = maxHeight.toInt()
                        actualWidth = maxWidth.toInt()
                    }
                }
                // The second decode reads pixels at the chosen sample size. Afterwards outWidth
                // and outHeight describe the decoded bitmap, not the file.
                options.inSampleSize = ImageCompress.calculateInSampleSize(options, actualWidth, actualHeight)
                options.inJustDecodeBounds = false
                options.inPurgeable = true
                options.inInputShareable = true
                // A 16384-byte scratch buffer for decoding (16 shl 10).
                options.inTempStorage = ByteArray(16 shl 10)
                try {
                    scaledBitmap = BitmapFactory.decodeFile(imagePath, options)
                } catch (exception: OutOfMemoryError) {
                    exception.printStackTrace()
                }
                // An empty bitmap of the final size; the decoded image is drawn into it.
                var bm: Bitmap? = null
                try {
                    bm = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
                } catch (exception: OutOfMemoryError) {
                    exception.printStackTrace()
                }
                // Scales the decoded bitmap to the target about its centre. A decoded 1000x750
                // drawn into 800x600 gives ratioX = ratioY = 0.8. Drawing it at the middle minus
                // half its size keeps it centred.
                val ratioX = actualWidth / options.outWidth.toFloat()
                val ratioY = actualHeight / options.outHeight.toFloat()
                val middleX = actualWidth / 2.0f
                val middleY = actualHeight / 2.0f

                val scaleMatrix = Matrix()
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
                val canvas = Canvas(bm!!)
                canvas.setMatrix(scaleMatrix)
                canvas.drawBitmap(
                    scaledBitmap, middleX - scaledBitmap.width / 2,
                    middleY - scaledBitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG)
                )
                val exif: ExifInterface
                try {
                    exif = ExifInterface(imagePath)
                    // These are standard EXIF orientation values: 6 needs 90 degrees, 3 needs 180
                    // and 8 needs 270. Any other value leaves an identity matrix, so the copy is
                    // unrotated.
                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                    val matrix = Matrix()
                    when (orientation) {
                        6 -> matrix.postRotate(90F)
                        3 -> matrix.postRotate(180F)
                        8 -> matrix.postRotate(270F)
                        else -> {}
                    }
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                val baos = ByteArrayOutputStream()
                // Compress the scaled bitmap to a byte array output stream
                bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                // Base64.DEFAULT inserts line breaks. This exact string is both what is stored and
                // what is hashed.
                val b64Encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)

                // Hashes the UTF-8 bytes of the Base64 text rather than the JPEG bytes, so any
                // change to the encoding changes the hash.
                val b64bytes = b64Encoded.toByteArray(StandardCharsets.UTF_8)
                var md: MessageDigest? = null
                try {
                    md = MessageDigest.getInstance("SHA256")
                } catch (exception: NoSuchAlgorithmException) {
                    exception.printStackTrace()
                }
                md!!.update(b64bytes)
                val digest = md.digest()
                // Uppercase hex with two characters per byte: 0xA7 gives "A7" and 0x05 gives "05".
                // A 32-byte SHA-256 digest yields 64 characters.
                val hexChars = "0123456789ABCDEF".toCharArray()
                val chars = CharArray(digest.size * 2)
                for (i in digest.indices) {
                    val v = digest[i].toInt() and 0xFF
                    chars[i * 2] = hexChars[v ushr 4]
                    chars[i * 2 + 1] = hexChars[v and 0x0F]
                }
                val strHash = String(chars)
                // Encoded with NO_WRAP, unlike the image. With no embedding the field is an empty
                // string.
                val faceEmbeddingBase64 = if (faceEmbedding != null) {
                    Base64.encodeToString(details.presenceUtils.floatsToBytes(faceEmbedding), Base64.NO_WRAP)
                } else {
                    ""
                }
                // A positional constructor, so the argument order must match ApplicantEKycDetails.
                // selectedWorker and villageCode must be non-null.
                val applicantEKycDetails = ApplicantEKycDetails(
                    null,
                    details.selectedWorker!!.applicantNumber,
                    details.selectedWorker!!.applicantName,
                    b64Encoded,
                    Utility.getCurrentDateTime(),
                    "y",
                    null,
                    null,
                    null,
                    details.selectedWorker!!.regNumber,
                    null,
                    details.transactionId,
                    details.villageCode!!,
                    strHash,
                    nameAsAadhaar,
                    gender,
                    dob,
                    faceEmbeddingBase64
                )
                val storeEKycWorkers = details.ekycViewModel.storeApplicantEKycDetails(
                    details.requireContext(), applicantEKycDetails
                )
                storeEKycWorkers.observe(
                    details.viewLifecycleOwner, SaveWorkerDetailsCallback(dialog, details)
                )
            } else {
                details.baseActivity.showStatusDialog(
                    Status.NO_INTERNET, DialogData(),
                    NoOpClickListener()
                )
            }
        }

        /**
         * Changes the status on the shared selectedWorker object and pushes it to the adapter at
         * selectedPosition. selectedWorker must be set, or !! throws.
         */
        private fun updateWorkerEKycStatus(details: DialogWorkersDetails, isCompleted: Boolean) {
            details.selectedWorker?.eKycStatus = if (isCompleted) "y" else "n"
            details.workersAdapter.updateWorker(
                details.selectedWorker!!,
                details.selectedPosition
            )
        }
    }
}
