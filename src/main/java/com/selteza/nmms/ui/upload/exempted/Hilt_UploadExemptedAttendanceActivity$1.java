/*
 * Listener that the attendance-upload activity's base class adds in its constructor. When a
 * context first becomes available, it flags the activity as injected and then fetches the Hilt
 * component through the activity's injector interface.
 */
package com.selteza.nmms.ui.upload.exempted;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, when its context becomes available.
class Hilt_UploadExemptedAttendanceActivity$1 implements OnContextAvailableListener {
  public Hilt_UploadExemptedAttendanceActivity$1(UploadExemptedAttendanceActivity activity) {
    this.activity = activity;
  }

  public final UploadExemptedAttendanceActivity activity;

  @Override
  public void onContextAvailable(Context context) {
    Hilt_UploadExemptedAttendanceActivity this_ = this.activity;
    // Checking and setting the flag before the fetch means a repeated callback does nothing, even
    // when the earlier fetch failed.
    if (!this_.injected) {
      this_.injected = true;
      ((UploadExemptedAttendanceActivity_GeneratedInjector) this_.generatedComponent()).getClass();
    }
  }
}
