package com.selteza.nmms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The local field count comes from the subclass. This class declares no view fields.
 */
public abstract class DialogMissingWorkersBinding extends ViewDataBinding {
  public DialogMissingWorkersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
