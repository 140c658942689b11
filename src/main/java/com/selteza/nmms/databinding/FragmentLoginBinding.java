/*
 * Declares the login screen binding with a single typed handle, the login button, and static
 * helpers that inflate or bind the layout through DataBindingUtil. The generated subclass finds
 * the button by id and passes it to the constructor.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginBinding extends ViewDataBinding {

  /**
   * The helpers use R.layout.fragment_login directly, not this constant.
   */
  public static final int layoutId = 0;

  @NonNull
  public final Button loginButton;

  public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Button loginButton) {
    // 0 local fields: the login layout observes no data.
    super(bindingComponent, root, 0);
    this.loginButton = loginButton;
  }

  @androidx.annotation.NonNull
  public static FragmentLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates detached; the caller attaches the root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.fragment_login, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A given parent supplies layout params; attachToRoot decides whether the view is added.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.fragment_login, root, attachToRoot);
  }

  public static FragmentLoginBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
