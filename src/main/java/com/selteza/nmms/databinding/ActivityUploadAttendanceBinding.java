package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the attendance upload screen. Each field is final and set once from a mapped
 * view slot.
 */
public abstract class ActivityUploadAttendanceBinding extends ViewDataBinding {

  public final Button primaryButton;

  public final Button secondaryButton;

  public final ImageView imageView;

  public final LayoutFooterBinding layoutFooter;

  public final LayoutHeaderBinding layoutHeader;

  public final RecyclerView recyclerView;

  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  /**
   * Parameters are positional. Swapping two of the same type, such as the two spinners or the text
   * views, still compiles but binds the wrong views.
   */
  public ActivityUploadAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      Button primaryButton, Button secondaryButton, ImageView imageView,
      LayoutFooterBinding layoutFooter, LayoutHeaderBinding layoutHeader,
      RecyclerView recyclerView, Spinner firstSpinner, Spinner secondSpinner, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView) {
    // Two local fields are reserved, for the included header and footer.
    super(_bindingComponent, _root, 2);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
