package com.selteza.nmms.modules.attendance

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selteza.nmms.core.database.DatabaseClient
import com.selteza.nmms.modules.attendance.pojo.Applicant

/**
 * The background runnable of the attendance screens for a picked muster roll. Operation 3 posts
 * the applicants of muster roll [musterRoll] of work [workCode] from the downloaded master data,
 * each not yet marked ("-"). Operation 4 runs when a muster roll is picked and posts its number.
 */
class MusterRollLoadTask(
    @JvmField val context: Any?,
    @JvmField val workCode: Any?,
    @JvmField val musterRoll: Any?,
    @JvmField val result: Any?,
    @JvmField val operation: Int
) : Runnable {

    override fun run() {
        val result = result as MutableLiveData<Any?>
        when (operation) {
            3 -> {
                val context = context as Context
                val workCode = workCode as String
                val musterRoll = musterRoll as String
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
            4 -> result.postValue(musterRoll)
        }
    }
}
