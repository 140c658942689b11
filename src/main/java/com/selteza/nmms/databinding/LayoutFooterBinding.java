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

  /** The same view as {@link #footerText}, under the name other screens use. */
  public final TextView versionText;

  /** The same view as {@link #footerText}, under the name other screens use. */
  public final TextView tvVersion;

  /** The same view as {@link #footerText}, under the name other screens use. */
  public final TextView textViewVersion;

  public LayoutFooterBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout footerLayout, TextView footerText) {
    // Zero observed fields.
    super(_bindingComponent, _root, 0);
    this.versionText = footerText;
    this.tvVersion = footerText;
    this.textViewVersion = footerText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @androidx.annotation.NonNull
  public static LayoutFooterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.layout_footer, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutFooterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.layout_footer, root, attachToRoot);
  }

  public static LayoutFooterBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
