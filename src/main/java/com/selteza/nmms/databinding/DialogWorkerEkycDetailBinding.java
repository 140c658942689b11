/*
 * Declares typed handles for the worker Ekyc detail dialog, plus static inflate and bind helpers.
 * The handles are two buttons, a circular worker image, a name text and four detail texts.
 * Instances come from DataBindingUtil, which builds the generated subclass; that subclass looks
 * these views up by id and passes them to the constructor in declared order.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogWorkerEkycDetailBinding extends ViewDataBinding {

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final CircleImageView workerImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText4;

  public DialogWorkerEkycDetailBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull CircleImageView workerImage, @NonNull TextView nameText,
      @NonNull TextView detailText1, @NonNull TextView detailText2, @NonNull TextView detailText3,
      @NonNull TextView detailText4) {
    // 0 local fields: no observable data is tracked, so the constructor only stores the view
    // references it receives.
    super(bindingComponent, root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.workerImage = workerImage;
    this.nameText = nameText;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
  }

  @androidx.annotation.NonNull
  public static DialogWorkerEkycDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the result has no layout params from a
    // container.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.dialog_worker_ekyc_detail, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogWorkerEkycDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A given parent lends its layout params to the root view; attachToRoot decides whether the
    // view is also added to it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.dialog_worker_ekyc_detail, root, attachToRoot);
  }

  public static DialogWorkerEkycDetailBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Works only on a view inflated from dialog_worker_ekyc_detail; the returned binding is cast
    // to this type.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
