package com.selteza.nmms.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the sub-modules screen. Its fields are final and set once from the mapped view
 * slots.
 */
public abstract class ActivitySubModulesBinding extends ViewDataBinding {
  public final LayoutFooterBinding layoutFooter;

  public final LayoutHeaderBinding layoutHeader;

  public final RecyclerView recyclerView;

  public ActivitySubModulesBinding(DataBindingComponent _bindingComponent, View _root,
      LayoutFooterBinding layoutFooter, LayoutHeaderBinding layoutHeader,
      RecyclerView recyclerView) {
    // Two local fields, one per included layout, matching ids 0 and 1 in the implementation.
    super(_bindingComponent, _root, 2);
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
  }
}
