package com.selteza.nmms.ui.capture_attendance

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Base64
import android.view.View
import com.elvera.facepresence.FacePresenceClient
import com.selteza.nmms.R
import com.selteza.nmms.base.BaseActivity
import com.selteza.nmms.core.database.DatabaseClient
import com.selteza.nmms.core.database.OnDataBaseAction
import com.selteza.nmms.core.database.table.MasterData
import com.selteza.nmms.core.database.table.WorkGeoLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.time.ZoneOffset
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * What the capture tests share: the phone's clock, place and permissions, the downloaded master
 * data of one work (Room rows written through the app's DAO), and face photos in the convention of
 * the face-detection stand-in (a skin-coloured ellipse with two dark eyes).
 */
object CaptureScreens {
    const val WORK = "3401003/IF/1111"
    const val MSR = "1001"
    const val SITE_LAT = 23.2599
    const val SITE_LON = 77.4126

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Moves the phone's time zone so that its clock reads [hour]:xx now; returns the previous zone. */
    fun atLocalHour(hour: Int): TimeZone {
        val previous = TimeZone.getDefault()
        val utcHour = java.time.LocalTime.now(ZoneOffset.UTC).hour
        var offset = hour - utcHour
        if (offset > 14) offset -= 24
        if (offset < -12) offset += 24
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)))
        return previous
    }

    /** Permissions granted, location on, the phone [metres] north of the work site. */
    fun phoneNearSite(metres: Double, mock: Boolean = false) {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO
        )
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = SITE_LAT + metres / 111_195.0
        location.longitude = SITE_LON
        location.accuracy = 5f
        location.time = System.currentTimeMillis()
        location.isMock = mock
        shadowOf(manager).simulateLocation(location)
    }

    /** Runs [block] with the app's DAO off the main thread, as the app does. */
    fun <T> db(block: (OnDataBaseAction) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { block(DatabaseClient.getInstance(app).appDatabase.onDataBaseAction()) }.get()

    /** The work with its location, and muster roll [MSR] with the given workers (name to embedding). */
    fun downloadedWork(vararg workers: Pair<String, String>) = db { dao ->
        dao.insertGeoLocation(WorkGeoLocation(WORK, SITE_LAT.toString(), SITE_LON.toString(), "IF"))
        workers.forEachIndexed { i, (name, embedding) ->
            dao.insertMasterData(
                MasterData("3401", WORK, "3401003", MSR, "12/01/2026", "12/31/2026", "JC-${i + 1}", "${i + 1}", name,
                    "", "16", "", "", "N", "Y", "N", embedding)
            )
        }
    }

    /** Runs the main looper (and its clock, for layout) until the condition holds, 20 s at most. */
    fun waitFor(condition: () -> Boolean): Boolean = com.selteza.nmms.Phone.waitWhileTimePasses(condition)

    /** The alert dialog's texts, once one shows. */
    fun alertText(activity: BaseActivity): String? {
        waitFor { activity.alertDialog?.isShowing == true }
        return activity.alertDialog?.takeIf { it.isShowing }?.let { com.selteza.nmms.Phone.texts(it) }
    }

    /** Taps the alert dialog's button. */
    fun clickAlert(activity: BaseActivity) {
        button(activity.alertDialog!!.window!!.decorView)!!.performClick()
    }

    private fun button(view: View): View? {
        if (view is android.widget.Button) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) button(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** A face photo: an ellipse of the given skin colour, eyes at (±eyeDx, eyeDy) of the face size. */
    fun photo(skin: Int, eyeDx: Float, eyeDy: Float, eyeRadius: Float, eyesOpen: Boolean = true): Bitmap {
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(200, 210, 230))
        val paint = Paint()
        val faceWidth = 300f
        val cx = 640 * 0.45f
        val cy = 480 * 0.5f
        val faceHeight = faceWidth * 1.3f
        paint.color = skin
        canvas.drawOval(RectF(cx - faceWidth / 2, cy - faceHeight / 2, cx + faceWidth / 2, cy + faceHeight / 2), paint)
        // stubble on the chin: the fine detail of a real face that a re-photographed one lacks
        paint.color = Color.rgb(30, 25, 20)
        for (row in 0 until 5) for (col in 0 until 9) {
            canvas.drawCircle(cx + (col - 4) * faceWidth * 0.06f, cy + faceHeight * (0.2f + row * 0.045f), faceWidth * 0.012f, paint)
        }
        if (eyesOpen) {
            paint.color = Color.rgb(20, 20, 20)
            canvas.drawCircle(cx - eyeDx * faceWidth, cy - eyeDy * faceHeight, eyeRadius * faceWidth, paint)
            canvas.drawCircle(cx + eyeDx * faceWidth, cy - eyeDy * faceHeight, eyeRadius * faceWidth, paint)
        }
        return bitmap
    }

    fun personA(eyesOpen: Boolean = true) = photo(Color.rgb(222, 170, 135), 0.2f, 0.12f, 0.09f, eyesOpen)

    fun personB() = photo(Color.rgb(160, 100, 70), 0.26f, 0.2f, 0.12f)

    /** The photo as a JPEG file, as the camera screens leave it. */
    fun file(bitmap: Bitmap, name: String): File {
        val file = File(app.cacheDir, "$name.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /** The face embedding of a photo, Base64 of big-endian floats, as the face sync stores it. */
    fun embedding(bitmap: Bitmap): String {
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(app)
        val client = FacePresenceClient(FacePresenceClient.Builder(app))
        val result = CoroutineScope(Dispatchers.IO).async { client.getFaceEmbedding(bitmap) }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        val floats = runBlocking { result.await() }.getOrThrow().embedding
        val buffer = ByteBuffer.allocate(floats.size * 4)
        floats.forEach { buffer.putFloat(it) }
        return Base64.encodeToString(buffer.array(), Base64.NO_WRAP)
    }

    /** The capture screen for an attendance type, as the data-entry menu starts it. */
    fun open(type: String): CaptureAttendanceActivity {
        com.selteza.nmms.Phone.normalSettings()
        // a spinner reports a new selection once, from its layout, as on a phone
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val intent = android.content.Intent(app, CaptureAttendanceActivity::class.java).putExtra("attendanceType", type)
        return org.robolectric.Robolectric.buildActivity(CaptureAttendanceActivity::class.java, intent).setup().visible().get()
    }

    /** Picks [WORK] in the work-code spinner once the screen has listed it. */
    fun chooseWork(activity: CaptureAttendanceActivity) {
        check(waitFor { activity.workCodes.contains(WORK) }) { "work code not listed: ${activity.workCodes}" }
        activity.binding.spinnerWorkCode.setSelection(activity.workCodes.indexOf(WORK))
    }

    /** Picks [MSR] in the muster-roll spinner once the screen has listed it. */
    fun chooseMusterRoll(activity: CaptureAttendanceActivity) {
        check(waitFor { activity.musterRolls.contains(MSR) }) { "muster roll not listed: ${activity.musterRolls}" }
        activity.binding.spinnerMusterRoll.setSelection(activity.musterRolls.indexOf(MSR))
    }

    /** Taps the worker row at [position] once the list shows it. */
    fun tapWorker(activity: CaptureAttendanceActivity, position: Int) {
        val list = activity.binding.rvApplicants
        list.scrollToPosition(position)
        check(waitFor { list.findViewHolderForAdapterPosition(position) != null }) { "worker row $position not shown" }
        val holder = list.findViewHolderForAdapterPosition(position) as com.selteza.nmms.modules.attendance.adapter.ApplicantAdapter.ApplicantHolder
        holder.binding.contentLayout.performClick()
    }

    /** A photo as the screens store it: JPEG quality 50 in Base64. */
    fun base64(bitmap: Bitmap): String {
        val out = java.io.ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Today's saved morning attendance of [MSR], captured at [capturedAt] (HH:mm): worker A
     * present with their photo, worker B absent; each row keeps the worker's face embedding.
     */
    fun savedMorning(capturedAt: String, uploaded: Boolean = false, afternoonTaken: Boolean = false,
                     embeddingA: String = "", embeddingB: String = "") = db { dao ->
        val today = com.selteza.nmms.utilities.Utility.getTodayDate()
        val photoA = base64(personA())
        dao.insertAttendanceDetails(com.selteza.nmms.core.database.table.AttendanceDetails(
            WORK, MSR, today, capturedAt, photoA, if (afternoonTaken) photoA else "", "", "",
            true, uploaded, afternoonTaken, false, "1", "0"))
        val rows = listOf(Triple("Worker A", "P", embeddingA), Triple("Worker B", "A", embeddingB))
        rows.forEachIndexed { i, (name, mark, embedding) ->
            dao.insertAttendance(com.selteza.nmms.core.database.table.Attendance(
                "3401", "3401003", WORK, MSR, "12/01/2026", "12/31/2026", "JC-${i + 1}", "${i + 1}", name, today, "16",
                mark, "23.2599", "77.4126", "$today $capturedAt:00", "I", if (mark == "P") photoA else "", "N", "Y", "N",
                embedding, false))
        }
    }

    /** Now minus [hours], HH:mm, on the phone's clock. */
    fun hoursAgo(hours: Int): String {
        val calendar = java.util.Calendar.getInstance()
        calendar.add(java.util.Calendar.HOUR_OF_DAY, -hours)
        return java.text.SimpleDateFormat("HH:mm", java.util.Locale.ENGLISH).format(calendar.time)
    }
}
