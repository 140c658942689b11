package com.selteza.nmms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * declares no view fields of its own
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {

  public static final int layoutId = 0;

  /**
   * localFieldCount is passed straight through; the subclass passes 0
   */
  public FragmentSplashBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
