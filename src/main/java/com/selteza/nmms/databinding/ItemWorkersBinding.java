/*
 * Declares typed handles to eight views of the item_workers layout and an ActiveWorkers variable,
 * plus static helpers that inflate or bind that layout through DataBindingUtil. A concrete
 * subclass finds the views and passes them to the constructor, which keeps them in final fields so
 * callers never search the view tree. Updating the views is left to the subclass through the
 * abstract setWorkers, while getWorkers returns the public activeWorkers field as it stands.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selteza.nmms.models.ActiveWorkers;

public abstract class ItemWorkersBinding extends ViewDataBinding {

  /**
   * Passed to the ViewDataBinding constructor as the count of observable local fields; zero means
   * nothing inside the model is watched, which matches the implementation's onFieldChange
   * returning false every time.
   */
  public static final int DEFAULT_FLAGS=0;

  public final ImageView photo;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout rootLayout;

  public final TextView applicantNameText;

  public final TextView applicantNumberText;

  public final TextView jobCardText;

  public final TextView maskedUidText;

  public final TextView statusText;

  /**
   * Public and non-final, so it can be written without going through setWorkers; a write made that
   * way schedules no rebind.
   */
  public ActiveWorkers activeWorkers;

  public ItemWorkersBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView photo, ConstraintLayout contentLayout, ConstraintLayout rootLayout,
      TextView applicantNameText, TextView applicantNumberText, TextView jobCardText,
      TextView maskedUidText, TextView statusText) {
    super(_bindingComponent, _root, DEFAULT_FLAGS);
    this.photo = photo;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.applicantNameText = applicantNameText;
    this.applicantNumberText = applicantNumberText;
    this.jobCardText = jobCardText;
    this.maskedUidText = maskedUidText;
    this.statusText = statusText;
  }

  public abstract void setWorkers(ActiveWorkers activeWorkers);

  @androidx.annotation.NonNull
  public static ItemWorkersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated view unattached, so the caller
    // must add getRoot() to a view group itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_workers, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemWorkersBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The result type comes from this method's declared return type; if the layout yields a
    // binding of another class, the implicit cast throws at run time.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_workers, root, attachToRoot);
  }

  public static ItemWorkersBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // For a view already inflated from item_workers; the binding type is inferred from the return
    // type in the same way as in inflate.
    return androidx.databinding.DataBindingUtil.bind(view);
  }

  @androidx.annotation.Nullable
  public com.selteza.nmms.models.ActiveWorkers getWorkers() {
    return activeWorkers;
  }
}
