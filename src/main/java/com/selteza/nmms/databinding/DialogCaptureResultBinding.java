package com.selteza.nmms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The local field count comes from the subclass. This class declares no view fields.
 */
public abstract class DialogCaptureResultBinding extends ViewDataBinding {
  public DialogCaptureResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
