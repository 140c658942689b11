package com.selteza.nmms.ui.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.selteza.nmms.R
import com.selteza.nmms.base.BaseActivity
import com.selteza.nmms.databinding.ActivityEkycCameraBinding
import com.selteza.nmms.utilities.ScreenStartTask
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Takes one photo of a worker and returns its path as "image_path". The face analyzer takes it
 * when the worker blinks; for a worker exempted from eKYC ("isWorkerExempted") it enables the
 * button instead once one face is in view. Started with "cameraType" cameraEKyc (eKYC) or
 * cameraLiveliness (attendance, with "cameraDisplayMessage" naming the worker).
 */
class EKycCameraActivity : BaseActivity() {

    lateinit var binding: ActivityEkycCameraBinding
    lateinit var cameraProvider: ProcessCameraProvider
    lateinit var imageCapture: ImageCapture
    lateinit var cameraExecutor: ExecutorService
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    var isWorkerExempted = false
    var cameraType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ekyc_camera)
        cameraType = intent.getStringExtra("cameraType")
        isWorkerExempted = intent.getBooleanExtra("isWorkerExempted", false)
        intent.getStringExtra("cameraDisplayMessage")?.let { binding.captionView.text = it }
        binding.button.isEnabled = false
        binding.button.setOnClickListener { takePhoto() }
        cameraExecutor = Executors.newSingleThreadExecutor()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(ScreenStartTask(13, this, cameraProviderFuture), ContextCompat.getMainExecutor(this))
    }

    /**
     * Saves the current frame to a new file in the app's pictures folder and returns its path.
     */
    fun takePhoto() {
        val photoFile = File.createTempFile("EKYC_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("image_path", photoFile.absolutePath))
                    finish()
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e("EKycCamera", "Photo capture failed", exception)
                    Toast.makeText(this@EKycCameraActivity, "Photo capture failed, please try again", Toast.LENGTH_SHORT).show()
                    binding.button.isEnabled = true
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }
}
