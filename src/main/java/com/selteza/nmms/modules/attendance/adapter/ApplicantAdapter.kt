/*
 * RecyclerView adapter that lists applicants and colours each row by its attendance mark: green
 * for "P", red for "A", blue-grey for anything else. The type string fixes the layout. Holder init
 * hides views for "view" and "missing", and only "capture" can show the status and number views
 * during bind. The adapter keeps the caller's list reference, so clearing and absent-marking act
 * on the caller's data. Row clicks go to DispatchClickListener with the adapter, the applicant and
 * the holder.
 */
package com.selteza.nmms.modules.attendance.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvera.facepresence.Utils
import com.selteza.nmms.R
import com.selteza.nmms.databinding.LayoutAttendanceBinding
import com.selteza.nmms.modules.attendance.pojo.Applicant
import com.selteza.nmms.modules.login.DispatchClickListener

class ApplicantAdapter(
  context: Context?,
  private val applicants: ArrayList<Applicant>,
  private val type: String,
  utils: Utils? = null ,
  @JvmField val itemClickListener : ((Applicant, Int) -> Unit)? = null
): RecyclerView.Adapter<ApplicantAdapter.ApplicantHolder>() {

  override fun getItemCount(): Int {
    return applicants.size
  }

  override fun onBindViewHolder(holder: ApplicantHolder, position: Int) {
    holder.binding.apply {
      val applicant = applicants[position]
      this.applicant = applicant
      applicant.getFaceDetails()
      val isPresent = applicant.getAttendance() == "P"
      val foreground: Int
      val background: Int
      // Present and pending rows share the same icon; only absent rows use another one
      var path: Int = R.drawable.ic_present
      when {
        isPresent -> {
          foreground = root.context.getColor(R.color.green)
          background = root.context.getColor(R.color.green_200)
        }
        applicant.getAttendance() == "A" -> {
          foreground = root.context.getColor(R.color.red)
          background = root.context.getColor(R.color.red_50)
          path = R.drawable.ic_missing
        }
        else -> {
          foreground = root.context.getColor(R.color.bluegrey)
          background = root.context.getColor(R.color.bluegrey_200)
        }
      }
      Glide.with(root.context).load(path).into(photo)
      photo.setColorFilter(foreground, PorterDuff.Mode.SRC_IN)
      contentLayout.setBackgroundColor(background)
      val enableClick = type == "capture"
      // In capture mode, a not-present applicant with stored embeddings shows the number and
      // divider but hides the status text.
      if(enableClick && applicant.getAttendance() != "P" && applicant.getEmbeddings().isNotEmpty()) {
        statusText.visibility = View.GONE
        secondDivider.visibility = View.VISIBLE
        applicantNumberText.visibility = View.VISIBLE
      } else if ( enableClick && applicant.getAttendance() != "P" && applicant.getIsEkycDone().equals("N") && (applicant.getIsBlind().equals("Y") || applicant.getIsEkycExempted().equals("Y"))) {
        statusText.visibility = View.VISIBLE
        secondDivider.visibility = View.VISIBLE
        applicantNumberText.visibility = View.VISIBLE
      } else {
        statusText.visibility = View.GONE
        secondDivider.visibility = View.GONE
        applicantNumberText.visibility = View.GONE
      }

      // A new listener is made on each bind, so a click carries the applicant and holder currently
      // bound to this row.
      contentLayout.setOnClickListener(
        DispatchClickListener(1,
          this@ApplicantAdapter, applicant, holder)
      )
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, type: Int): ApplicantHolder =
    ApplicantHolder(
      LayoutAttendanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

  inner class ApplicantHolder(val binding: LayoutAttendanceBinding) : RecyclerView.ViewHolder(binding.root) {

    // Runs once per holder. Here type is the adapter's string, not the Int viewType that shadows
    // it inside onCreateViewHolder.
    init {
      val isView = type == "view"
      if(isView) {
        binding.divider.visibility = View.GONE
        binding.avatarImage.visibility = View.GONE
      } else if(type == "missing") {
        binding.divider.visibility = View.GONE
        binding.thirdDivider.visibility = View.GONE
        binding.photo.visibility = View.GONE
      } else {
        binding.divider.visibility = View.GONE
      }
    }

  }

  /**
   * Sets every "-" mark to "A" and returns the same list instance, not a copy. It does not notify
   * the adapter, so visible rows keep their old colours until they are rebound.
   */
  fun markUnmarkedAsAbsent(): ArrayList<Applicant> {
    applicants.forEach {
      if(it.getAttendance() == "-") it.setAttendance("A")
    }
    return applicants
  }

  /**
   * The returned list is new, but it holds the same Applicant objects, so changing one changes
   * this adapter's data.
   */
  fun getPresentApplicants(): ArrayList<Applicant> {
    return ArrayList(applicants.filter{ it.getAttendance() == "P" })
  }

  fun getPresentCount(): Int = applicants.count{ it.getAttendance() == "P" }

  /**
   * Empties the caller's list as well. notifyDataSetChanged is needed so the RecyclerView does not
   * keep binding positions beyond the new size of zero.
   */
  fun clearApplicants() {
    applicants.clear()
    notifyDataSetChanged()
  }

}
