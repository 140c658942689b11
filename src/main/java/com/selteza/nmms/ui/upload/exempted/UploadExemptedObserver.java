package com.selteza.nmms.ui.upload.exempted;

import androidx.lifecycle.Observer;

/**
 * Each emission is cast to Boolean, so a non-Boolean value throws ClassCastException.
 */
public final class UploadExemptedObserver implements Observer {
  @Override
  public final void onChanged(Object object) {
    // The emitted value is not used.
    Boolean status = (Boolean) object;
  }
}
