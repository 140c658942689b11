/*
 * Builds typed navigation actions from the job card screen. Each private data class pairs an
 * action id with string arguments, which are packed into a Bundle. The companion factories expose
 * these actions only as NavDirections, so callers cannot reach the concrete types.
 */
package com.selteza.nmms.ui.ekyc

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selteza.nmms.R

class FragmentJobCardDetailsDirections private constructor() {
  private data class ActionJobCardDetailsDialogToSearchFragment(
    val search: String,
    val villageCode: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_jobCardDetailsDialog_to_search_fragment

    override val arguments: Bundle
      get() {
        // Each read creates a new Bundle, so changing one result does not affect the action.
        val result = Bundle()
        result.putString("search", this.search)
        result.putString("villageCode", this.villageCode)
        return result
      }
  }

  private data class ActionJobCardDetailsDialogToWorkersDetailsDialog(
    val villageCode: String,
    val jobCard: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_jobCardDetailsDialog_to_workersDetailsDialog

    override val arguments: Bundle
      get() {
        // These key names must match what the destination reads;
        // DialogWorkersDetailsArgs.fromBundle expects "villageCode" and "jobCard".
        val result = Bundle()
        result.putString("villageCode", this.villageCode)
        result.putString("jobCard", this.jobCard)
        return result
      }
  }

  companion object {
    fun actionJobCardDetailsDialogToSearchFragment(search: String, villageCode: String):
        NavDirections = ActionJobCardDetailsDialogToSearchFragment(search, villageCode)

    fun actionJobCardDetailsDialogToWorkersDetailsDialog(villageCode: String, jobCard: String):
        NavDirections = ActionJobCardDetailsDialogToWorkersDetailsDialog(villageCode, jobCard)
  }
}
