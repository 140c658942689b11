/*
 * Holds the login screen's views: the faded banner image, the user id and password fields inside
 * their text input layouts, the login button and the version text. Static helpers inflate the
 * layout or bind an existing view. No variables or observed fields are declared, so callers fill
 * and read these views directly.
 */
package com.selteza.nmms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selteza.nmms.R;
import com.selteza.nmms.utilities.FadeImageView;

/**
 * Views of the login screen (activity_login): the faded banner, user id and password fields with
 * their layouts, the login button and the version text.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final Button btnLogin;

  public final TextInputEditText etPassword;

  public final TextInputEditText etUsername;

  public final FadeImageView fadeImageView;

  public final TextInputLayout tilPassword;

  public final TextInputLayout tilUsername;

  public final TextView tvVersion;

  /**
   * 0 observed fields, because the layout binds no data. The constructor only keeps the view
   * references.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, Button btnLogin,
      TextInputEditText etPassword, TextInputEditText etUsername, FadeImageView fadeImageView,
      TextInputLayout tilPassword, TextInputLayout tilUsername, TextView tvVersion) {
    super(_bindingComponent, _root, 0);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.fadeImageView = fadeImageView;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.tvVersion = tvVersion;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must set the root as its content.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false);
  }

  /**
   * When attachToRoot is true, the inflated root is added to root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view, or creates one from the view's layout.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
