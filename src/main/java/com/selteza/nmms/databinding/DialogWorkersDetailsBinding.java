/*
 * Declares typed handles for the workers-details dialog, namely an inner ConstraintLayout and a
 * RecyclerView, plus static inflate and bind helpers. DataBindingUtil creates the generated
 * subclass, which finds both views by id and passes them to the constructor.
 */
package com.selteza.nmms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogWorkersDetailsBinding extends ViewDataBinding {

  public static final int layoutId = 0;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView workersList;

  public DialogWorkersDetailsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView workersList) {
    // 0 local fields: the dialog binds no observable data, so only the two view references are
    // kept.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.workersList = workersList;
  }

  @androidx.annotation.NonNull
  public static DialogWorkersDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach the returned root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.dialog_workers_details, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogWorkersDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A given parent supplies layout params; attachToRoot decides whether the view is added to it
    // at once.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.dialog_workers_details, root, attachToRoot);
  }

  public static DialogWorkersDetailsBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // The view must come from dialog_workers_details, or the returned binding will not be of this
    // type.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
