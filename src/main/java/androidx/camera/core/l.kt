package androidx.camera.core

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selteza.nmms.core.database.DatabaseClient
import com.selteza.nmms.modules.attendance.pojo.Applicant

/**
 * The app's merged background runnable of the attendance screens. Opcode 3 posts the applicants
 * of muster roll [c] of work [b] from the downloaded master data, each not yet marked ("-").
 * Opcode 4 runs when a muster roll is picked and posts its number.
 */
class l(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Int
) : Runnable {

    override fun run() {
        val result = d as MutableLiveData<Any?>
        when (e) {
            3 -> {
                val context = a as Context
                val workCode = b as String
                val musterRoll = c as String
                val dao = DatabaseClient.getInstance(context).appDatabase.onDataBaseAction()
                val applicants = ArrayList<Applicant>()
                for (row in dao.getApplicants(workCode, musterRoll)) {
                    val applicant = Applicant(
                        row.applicantName, row.jobCardNumber, row.applicantNumber, "-",
                        row.blockCode, row.panchayatCode, row.dateFrom, row.dateTo, row.dayNumber,
                        row.isBlind, row.isEkycDone, row.isEkycExempted, row.embeddings,
                        row.isServerEmbeddings
                    )
                    applicant.setMusterRollNo(musterRoll)
                    applicants.add(applicant)
                }
                result.postValue(applicants)
            }
            4 -> result.postValue(c)
        }
    }
}
