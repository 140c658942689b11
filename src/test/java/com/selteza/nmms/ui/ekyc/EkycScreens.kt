package com.selteza.nmms.ui.ekyc

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.selteza.nmms.Phone
import com.selteza.nmms.R
import com.selteza.nmms.core.data_store.DataStoreManager
import com.selteza.nmms.utilities.Helper
import com.selteza.nmms.utilities.UserDetails
import com.selteza.nmms.utilities.Utility
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream

/**
 * What the eKYC tests share: the logged-in user of the server stand-in's data, the screens of the
 * eKYC graph, and waiting for the app's work on other threads (DataStore, network) to come back.
 */
object EkycScreens {

    const val USER = "2712004007"

    /**
     * The app as it starts on a phone: ML Kit's context, which ML Kit's own content provider sets up
     * there, and the user details that the login stores (the stand-in's first user).
     */
    fun storeUser(stateCode: String? = "27") {
        val user = UserDetails(
            USER, "Ab3xY9", "PO", stateCode, "Demo State", "2712", "Demo District", "2712004", "Demo Block",
            "2712004007", "Demo Panchayat", "UserKey-27120047", Utility.hash("Ab3xY9"),
            Utility.encrypt(Helper.getKEY(), USER)
        )
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        DataStoreManager.getInstance(RuntimeEnvironment.getApplication()).saveUserDetails(user).blockingGet()
    }

    /** Runs the main looper (its clock too, for layout frames) until the condition holds, 20 s at most. */
    fun waitFor(condition: () -> Boolean): Boolean = Phone.waitWhileTimePasses(condition)

    fun navHost(activity: EkycActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The eKYC graph's fragment of that class that is showing, if any. */
    inline fun <reified T : Fragment> showing(activity: EkycActivity): T? =
        navHost(activity).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }

    /** The row view of a list position once the list has laid it out. */
    fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder? =
        list.findViewHolderForAdapterPosition(position)

    /**
     * A photo of a worker's face as a JPEG file, in the convention of the face stand-ins: a
     * skin-coloured oval with two dark eyes.
     */
    fun facePhoto(name: String): File {
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(200, 210, 230))
        val paint = Paint()
        paint.color = Color.rgb(160, 100, 70)
        canvas.drawOval(RectF(138f, 45f, 438f, 435f), paint)
        paint.color = Color.rgb(20, 20, 20)
        canvas.drawCircle(210f, 162f, 36f, paint)
        canvas.drawCircle(366f, 162f, 36f, paint)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }
}
