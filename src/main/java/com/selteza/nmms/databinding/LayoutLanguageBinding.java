/*
 * Declares handles to a ConstraintLayout and a CheckedTextView of layout_language and a Language
 * variable, with static helpers that inflate or bind that layout through DataBindingUtil. The
 * constructor stores the two views, setLanguage is abstract, and getLanguage returns the public
 * language field as it stands.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selteza.nmms.modules.select_language.pojo.Language;

public abstract class LayoutLanguageBinding extends ViewDataBinding {

  public final ConstraintLayout languageLayout;

  public final CheckedTextView languageCheckedText;

  /**
   * Public and never assigned in this class, so it reads null until something writes it.
   */
  public Language language;

  public LayoutLanguageBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout languageLayout, CheckedTextView languageCheckedText) {
    // Zero observable local fields, so changes inside a Language object are not watched.
    super(_bindingComponent, _root, 0);
    this.languageLayout = languageLayout;
    this.languageCheckedText = languageCheckedText;
  }

  public abstract void setLanguage(Language language);

  @androidx.annotation.NonNull
  public static LayoutLanguageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With no parent, the caller attaches getRoot() itself; the binding type comes from the return
    // type.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.layout_language, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutLanguageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.layout_language, root, attachToRoot);
  }

  public static LayoutLanguageBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }

  @androidx.annotation.Nullable
  public com.selteza.nmms.modules.select_language.pojo.Language getLanguage() {
    // Returns the field directly, so a direct write to language shows up here without any rebind.
    return language;
  }
}
