/*
 * Declares typed handles for the sync-data dialog's button, two animations, list and status text,
 * plus static helpers that inflate or bind that layout through DataBindingUtil. DataBindingUtil
 * returns the generated subclass, which finds the five views by id and passes them to the
 * constructor. The constructor only stores them.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DialogSyncDataBinding extends ViewDataBinding {

  /**
   * The inflate helpers below pass R.layout.dialog_sync_data directly and do not read this
   * constant.
   */
  public static final int layoutId = 0;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LottieAnimationView syncAnimation;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  public DialogSyncDataBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Button submitButton,
      @NonNull LottieAnimationView syncAnimation,
      @NonNull LottieAnimationView progressAnimation, @NonNull RecyclerView recyclerView,
      @NonNull TextView statusText) {
    // Passes 0 local fields: this layout observes nothing, so no change listeners are registered
    // for it.
    super(bindingComponent, root, 0);
    this.submitButton = submitButton;
    this.syncAnimation = syncAnimation;
    this.progressAnimation = progressAnimation;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  @androidx.annotation.NonNull
  public static DialogSyncDataBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view is inflated without a parent's layout
    // params and is not attached; the caller must add it somewhere.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.dialog_sync_data, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogSyncDataBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A given parent supplies layout params for the root view; attachToRoot then decides whether
    // the new view is also added to that parent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.dialog_sync_data, root, attachToRoot);
  }

  public static DialogSyncDataBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Binds a view already inflated from this layout. The result is cast to DialogSyncDataBinding
    // through the inferred return type, so a view from another layout fails here.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
