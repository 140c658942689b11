package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selteza.nmms.utilities.DialogData;

/**
 * Base type for a dialog layout with an animation, a confirm button, and a title and message bound
 * from DialogData.
 */
public abstract class LayoutDialogBinding extends ViewDataBinding {

  public final LottieAnimationView lottieAnimation;

  public final Button confirmButton;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * Last DialogData set; may be null.
   */
  public DialogData dialogData;

  /** The same view as {@link #lottieAnimation}, under the name other screens use. */
  public final LottieAnimationView animationView;

  /** The same view as {@link #lottieAnimation}, under the name other screens use. */
  public final LottieAnimationView illustration;

  /** The same view as {@link #confirmButton}, under the name other screens use. */
  public final Button actionButton;

  /** The same view as {@link #confirmButton}, under the name other screens use. */
  public final Button positiveButton;

  public LayoutDialogBinding(DataBindingComponent _bindingComponent, View _root,
      LottieAnimationView lottieAnimation, Button confirmButton, TextView titleText,
      TextView messageText) {
    // No observed fields, so changes arrive only through setDialogData.
    super(_bindingComponent, _root, 0);
    this.animationView = lottieAnimation;
    this.illustration = lottieAnimation;
    this.actionButton = confirmButton;
    this.positiveButton = confirmButton;
    this.lottieAnimation = lottieAnimation;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setDialogData(DialogData dialogData);

  @androidx.annotation.NonNull
  public static LayoutDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.layout_dialog, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.layout_dialog, root, attachToRoot);
  }

  public static LayoutDialogBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }

  @androidx.annotation.Nullable
  public com.selteza.nmms.utilities.DialogData getDialogData() {
    return dialogData;
  }
}
