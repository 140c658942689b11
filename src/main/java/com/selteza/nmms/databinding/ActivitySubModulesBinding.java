/*
 * Declares typed handles for the sub-modules layout: the included header and footer bindings and a
 * RecyclerView, each stored once in the constructor. Static factories inflate or bind the layout
 * through DataBindingUtil, which returns the concrete implementation.
 */
package com.selteza.nmms.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySubModulesBinding extends ViewDataBinding {
  public final LayoutFooterBinding layoutFooter;

  public final LayoutHeaderBinding layoutHeader;

  public final RecyclerView recyclerView;

  public ActivitySubModulesBinding(DataBindingComponent _bindingComponent, View _root,
      LayoutFooterBinding layoutFooter, LayoutHeaderBinding layoutHeader,
      RecyclerView recyclerView) {
    // 2 is the local field count: one slot each for the header and footer includes, observed as
    // local fields 0 and 1.
    super(_bindingComponent, _root, 2);
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
  }

  @androidx.annotation.NonNull
  public static ActivitySubModulesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_sub_modules, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivitySubModulesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root as it is built.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_sub_modules, root, attachToRoot);
  }

  /**
   * Wraps a view that is already inflated from this layout, instead of inflating a new one.
   */
  public static ActivitySubModulesBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
