package com.selteza.nmms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selteza.nmms.R;

/**
 * The confirm popup: a message, a close button and an action button with its text.
 */
public abstract class LayoutPopupDialogBinding extends ViewDataBinding {
  public final ConstraintLayout actionButton;

  public final TextView actionButtonText;

  public final Button closeButton;

  public final TextView messageText;

  /** The same view as {@link #messageText}, under the name other screens use. */
  public final TextView titleView;

  /** The same view as {@link #actionButtonText}, under the name other screens use. */
  public final TextView buttonTextView;

  /** The same view as {@link #closeButton}, under the name other screens use. */
  public final Button secondaryButton;

  /** The same view as {@link #actionButton}, under the name other screens use. */
  public final ConstraintLayout primaryButton;

  protected LayoutPopupDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionButton,
      TextView actionButtonText,
      Button closeButton,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButtonText = actionButtonText;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.titleView = messageText;
    this.buttonTextView = actionButtonText;
    this.secondaryButton = closeButton;
    this.primaryButton = actionButton;
  }

  @NonNull
  public static LayoutPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_popup_dialog, null, false);
  }

  @NonNull
  public static LayoutPopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_popup_dialog, root, attachToRoot);
  }

  public static LayoutPopupDialogBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
