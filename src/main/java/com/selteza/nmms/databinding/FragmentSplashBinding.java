/*
 * Declares the splash screen binding, which exposes no view fields and lets the subclass pick the
 * local field count. Static helpers inflate or bind the splash layout through DataBindingUtil,
 * which returns the generated subclass.
 */
package com.selteza.nmms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSplashBinding extends ViewDataBinding {

  public static final int layoutId = 0;

  public FragmentSplashBinding(Object bindingComponent, View root, int localFieldCount) {
    // Passes the subclass's local field count through unchanged.
    super(bindingComponent, root, localFieldCount);
  }

  @androidx.annotation.NonNull
  public static FragmentSplashBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates detached with no parent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.fragment_splash, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentSplashBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A given parent supplies layout params; attachToRoot decides whether the view is added.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.fragment_splash, root, attachToRoot);
  }

  public static FragmentSplashBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
