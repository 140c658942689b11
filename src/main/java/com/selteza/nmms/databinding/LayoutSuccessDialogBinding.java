package com.selteza.nmms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selteza.nmms.R;

/**
 * The success dialog: a message and one action button with its text.
 */
public abstract class LayoutSuccessDialogBinding extends ViewDataBinding {
  public final ConstraintLayout actionButton;

  public final TextView actionButtonText;

  public final TextView messageText;

  /** The same view as {@link #messageText}, under the name other screens use. */
  public final TextView messageView;

  /** The same view as {@link #actionButtonText}, under the name other screens use. */
  public final TextView headingView;

  /** The same view as {@link #actionButton}, under the name other screens use. */
  public final ConstraintLayout confirmButton;

  protected LayoutSuccessDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionButton,
      TextView actionButtonText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButtonText = actionButtonText;
    this.messageText = messageText;
    this.messageView = messageText;
    this.headingView = actionButtonText;
    this.confirmButton = actionButton;
  }

  @NonNull
  public static LayoutSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_success_dialog, null, false);
  }

  @NonNull
  public static LayoutSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_success_dialog, root, attachToRoot);
  }

  public static LayoutSuccessDialogBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
