package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Footer layout with no bound variable. It only exposes its root layout and one text view.
 */
public abstract class LayoutFooterBinding extends ViewDataBinding {

  public final ConstraintLayout footerLayout;

  public final TextView footerText;

  public LayoutFooterBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout footerLayout, TextView footerText) {
    // Zero observed fields.
    super(_bindingComponent, _root, 0);
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }
}
