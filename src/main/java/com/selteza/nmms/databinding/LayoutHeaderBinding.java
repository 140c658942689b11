/*
 * Holds the included app bar: its root layout and the toolbar inside it. The screens that include
 * it reach it through their header binding field, and the toolbar is the view they hand to the
 * activity as its action bar.
 */
package com.selteza.nmms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selteza.nmms.R;

/**
 * The app bar that the screens include (layout_header): its root and the toolbar they set as
 * their action bar.
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  /**
   * 0 observed fields. Only the app bar and toolbar references are kept.
   */
  protected LayoutHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBarLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  /**
   * Inflates the header on its own, without a parent; when it is included, the parent screen's
   * mapBindings creates it instead.
   */
  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_header, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_header, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view, or creates one from the view's layout.
   */
  public static LayoutHeaderBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
