/*
 * Declares the base binding for the missing-workers dialog layout, with no view fields. The
 * subclass supplies the local field count. The static methods inflate the layout or bind an
 * existing view through DataBindingUtil.
 */
package com.selteza.nmms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogMissingWorkersBinding extends ViewDataBinding {
  /**
   * Forwards the untyped binding component and field count to ViewDataBinding unchanged.
   */
  public DialogMissingWorkersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @androidx.annotation.NonNull
  public static DialogMissingWorkersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.dialog_missing_workers, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogMissingWorkersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.dialog_missing_workers, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static DialogMissingWorkersBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
