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

  public LayoutDialogBinding(DataBindingComponent _bindingComponent, View _root,
      LottieAnimationView lottieAnimation, Button confirmButton, TextView titleText,
      TextView messageText) {
    // No observed fields, so changes arrive only through setDialogData.
    super(_bindingComponent, _root, 0);
    this.lottieAnimation = lottieAnimation;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setDialogData(DialogData dialogData);
}
