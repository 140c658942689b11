package com.selteza.nmms.utilities

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.ZoomState
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.OptionsBundle
/* Library internals of this merged class (opcodes 0 to 10), which the app never runs:
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.a_2
import androidx.camera.core.processing.concurrent.b_2
import androidx.camera.core.processing.util.GLUtils
*/
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.Violation
/* import androidx.lifecycle.DispatchQueue */
import androidx.lifecycle.MutableLiveData
/*
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$1`
import androidx.room.QueryInterceptorDatabase
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
*/
import com.google.common.util.concurrent.ListenableFuture
import com.selteza.nmms.core.database.DatabaseClient
import com.selteza.nmms.modules.camera.CameraActivity
import com.selteza.nmms.modules.camera.FaceAnalyzer
import com.selteza.nmms.modules.dashboard.DashboardActivity
import com.selteza.nmms.ui.camera.EKycCameraActivity
import com.selteza.nmms.ui.camera.EKycFaceAnalyzerNew
import java.text.SimpleDateFormat

/**
 * Runs the task selected by [opcode], using [target] as the receiver and [payload] as its argument.
 */
class ScreenStartTask : Runnable {
    /**
     * Selects the branch run() takes. Values 0 to 13 each have their own branch, and any other
     * value falls into the strict-mode violation branch.
     */
    @JvmField
    val opcode: Int
    /**
     * Casts of target and payload happen only inside run(), so a mismatched type fails there with
     * ClassCastException, not at construction.
     */
    @JvmField
    val target: Any?
    @JvmField
    val payload: Any?
    
    constructor(opcode: Int, target: Any?, payload: Any?) {
        this.opcode = opcode
        this.target = target
        this.payload = payload
    }
    
    override fun run() {
        when (opcode) {
            /* Opcodes 0 to 10 are library internals written against the shrunk libraries' names;
               the app never runs them.
            // The completer is given null before the future is cancelled with interruption
            // allowed, and this order is kept.
            0 -> {
                val completer = b as CallbackToFutureAdapter.Completer<Any?>
                completer.b(null)
                val future = c as ListenableFuture<*>
                future.cancel(true)
            }
            1 -> {
                val processor = b as DualSurfaceProcessor
                val surfaceOutput = c as SurfaceOutput
                val listener = a_2(processor, surfaceOutput, 0)
                val surface = surfaceOutput.r0(processor.c, listener)
                processor.a.g(surface)
                processor.h[surfaceOutput] = surface
            }
            2 -> {
                val dualSurfaceProcessor = b as DualSurfaceProcessor
                dualSurfaceProcessor.e++
                val request = c as SurfaceRequest
                val isCamera1 = request.f
                val renderer = dualSurfaceProcessor.a
                GLUtils.d(renderer.a, true)
                GLUtils.c(renderer.c)
                // The same request.f flag picks both the texture name here and the field the
                // SurfaceTexture is stored in below.
                val textureName = if (isCamera1) renderer.n else renderer.o
                val surfaceTexture = SurfaceTexture(textureName)
                val size = request.b
                // The default buffer size must be set before the Surface wraps the texture, so
                // producers get buffers of the requested size.
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                val callback = b_2(dualSurfaceProcessor, surfaceTexture, surface)
                request.a(surface, dualSurfaceProcessor.c, callback)
                // Only the texture stored in j gets a frame-available listener, delivered through
                // d. The one stored in i gets none here.
                if (request.f) {
                    dualSurfaceProcessor.i = surfaceTexture
                } else {
                    dualSurfaceProcessor.j = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(dualSurfaceProcessor, dualSurfaceProcessor.d)
                }
            }
            3 -> {
                val transition = b as ViewTransition
                val preKey = transition.p
                // A key of -1 disables that step. If both keys are -1, c is never cast and may
                // hold anything.
                if (preKey != -1) {
                    val views = c as Array<View>
                    for (view in views) {
                        val timestamp = System.nanoTime()
                        // Each view is tagged with its own nanoTime reading, so later views get
                        // equal or larger stamps.
                        view.setTag(transition.p, timestamp)
                    }
                }
                val postKey = transition.q
                if (postKey != -1) {
                    val views = c as Array<View>
                    for (index in views.indices) {
                        views[index].setTag(transition.q, null)
                    }
                }
            }
            4 -> {
                val callback = b as ResourcesCompat.FontCallback
                val typeface = c as Typeface?
                callback.c(typeface)
            }
            5 -> {
                val dispatchQueue = b as DispatchQueue
                val runnable = c as Runnable
                // offer() returns false instead of blocking when the queue cannot take the
                // runnable. That case throws instead of dropping it.
                val success = dispatchQueue.d.offer(runnable)
                if (success) {
                    dispatchQueue.a()
                } else {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
            }
            6 -> {
                val invalidationClient = b as MultiInstanceInvalidationClient
                val tables = c as Array<String>
                val tracker = invalidationClient.b
                // Observers receive a copy, so later writes to the caller's array are not seen by
                // them.
                val tablesCopy = tables.copyOf()
                // Notify every registered observer except those created by MultiInstanceInvalidationClient.
                synchronized(tracker.k) {
                    val iterator = tracker.k.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val observerKey = entry.key
                        val observerWrapper = entry.value
                        if (observerKey !is `MultiInstanceInvalidationClient$1`) {
                            observerWrapper.b(tablesCopy)
                        }
                    }
                }
            }
            7 -> {
                val database = b as QueryInterceptorDatabase
                val executor = database.c
                executor.a()
            }
            8 -> {
                val runnable = b as Runnable
                val executor = c as TransactionExecutor
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
            }
            9 -> {
                val listenerWrapper = b as ExtensionEmbeddingBackend.SplitListenerWrapper
                val splitInfo = c as ArrayList<*>
                listenerWrapper.c.accept(splitInfo)
            }
            10 -> {
                val callbackWrapper = b as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val layoutInfo = c as WindowLayoutInfo
                val consumer = callbackWrapper.c
                consumer.accept(layoutInfo)
            }
            */
            11 -> {
                val cameraFuture = payload as ListenableFuture<ProcessCameraProvider>?
                val activity = target as CameraActivity
                try {
                    // get() blocks until the provider is ready. A null future, a failed get or a
                    // bind error all end in the catch below and are only logged.
                    val cameraProvider = cameraFuture!!.get()
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
                    activity.imageCapture = ImageCapture.Builder().build()
                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                    val overlayView = activity.binding.overlayText
                    val faceAnalyzer = FaceAnalyzer(activity, overlayView)
                    imageAnalysis.setAnalyzer(activity.executor, faceAnalyzer)
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(activity, cameraSelector, preview, activity.imageCapture, imageAnalysis)
                } catch (e: Exception) {
                    Log.e("CameraX", "Camera initialization failed", e)
                }
            }
            12 -> {
                val activity = target as DashboardActivity?
                val today = Utility.getTodayDate()
                // Reorders yyyy-MM-dd into MM/dd/yyyy for deleteEndedMasterData only. If parsing fails,
                // the unconverted text is passed instead. Later queries always use today as
                // returned.
                val formattedDate = try {
                    val sdfInput = SimpleDateFormat("yyyy-MM-dd")
                    val date = sdfInput.parse(today)
                    val sdfOutput = SimpleDateFormat("MM/dd/yyyy")
                    sdfOutput.format(date!!)
                } catch (e: Exception) {
                    today
                }

                val yesterday = Utility.getYesterdayDate()
                val dao = DatabaseClient.getInstance(activity).appDatabase.onDataBaseAction()
                
                val employeeCount = dao.deleteEndedMasterData(formattedDate)
                // These keep only the results for the last pair whose status is "N". With no such
                // pair, both stay 0.
                var exemptionCount = 0
                var attendanceCount = 0
                
                val attendanceIds = dao.getDownloadedWorkCodes()
                val iterator1 = attendanceIds!!.iterator()
                while (iterator1.hasNext()) {
                    val attendanceId = iterator1.next()
                    val masterDataList = dao.getDownloadedMusterRolls(attendanceId)
                    val iterator2 = masterDataList!!.iterator()
                    while (iterator2.hasNext()) {
                        val masterId = iterator2.next()
                        val rollExemption = dao.getMusterRollExemption(attendanceId, masterId)
                        // A null exemption row throws NullPointerException out of run(), because
                        // this branch has no catch.
                        if (rollExemption!!.exemptionApprovedStatus == "N") {
                            exemptionCount = dao.deleteOtherDaysAttendance(today, attendanceId, masterId)
                            attendanceCount = dao.deleteOldAttendanceDetails(today, yesterday, attendanceId, masterId)
                        }
                    }
                }
                
                // Posts true only when all three counts are exactly 1. Any 0 or any value above 1
                // posts false.
                val countsValid = (employeeCount == 1 && exemptionCount == 1 && attendanceCount == 1)
                (payload as MutableLiveData<Boolean>).postValue(countsValid)
            }
            13 -> {
                val cameraFuture = payload as ListenableFuture<ProcessCameraProvider>?
                val activity = target as EKycCameraActivity
                try {
                    activity.cameraProvider = cameraFuture!!.get()
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
                    activity.imageCapture = ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                        .build()
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                    val binding = activity.binding
                    val faceAnalyzer = EKycFaceAnalyzerNew(
                        activity,
                        binding.captionLayout,
                        binding.hintView,
                        binding.button,
                        activity.isWorkerExempted
                    )
                    imageAnalysis.setAnalyzer(activity.cameraExecutor, faceAnalyzer)
                    activity.cameraProvider.unbindAll()
                    val camera = activity.cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview, activity.imageCapture, imageAnalysis)
                    val cameraInfo = camera.cameraInfo
                    // A null value from getValue() makes the cast throw, and the catch below only logs
                    // it.
                    val zoomState = cameraInfo.zoomState.value as ZoomState
                    val zoomRatio = zoomState.maxZoomRatio
                    // Caps the value at 2.0. For example, 3.5 becomes 2.0, while 1.0 passes
                    // through unchanged.
                    val finalZoom = Math.min(zoomRatio, 2.0f)
                    camera.cameraControl.setZoomRatio(finalZoom)
                } catch (e: Exception) {
                    Log.e("EKycCamera", "Camera init failed", e)
                }
            }
            else -> {
                // Reached for every opcode outside 0 to 13. target must be a String and payload a Violation,
                // and the violation is logged before it is rethrown.
                val targetTag = target as String
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $targetTag", payload as Violation)
                throw payload as Violation
            }
        }
    }
}
