/*
 * Binds one language row, showing the bound Language's native name in the checked text view.
 * setLanguage stores the value, marks it dirty and requests a rebind. executeBindings then copies
 * the name into the text view when either the language bit or the full-rebind bit is set.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selteza.nmms.BR;
import com.selteza.nmms.modules.select_language.pojo.Language;

/**
 * Binds layout_language: the row root (languageLayout) and the checked text (tag binding_1), which
 * shows the language's own name.
 */
public class LayoutLanguageBindingImpl extends LayoutLanguageBinding {
  private long mDirtyFlags = -1L;

  public LayoutLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots and no id or include tables: the root (slot 0) and the checked text (slot 1) are
    // found by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private LayoutLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (CheckedTextView) bindings[1]);
    // Clears the binding tags that mapBindings used to locate these views.
    this.languageLayout.setTag(null);
    this.languageCheckedText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit; 0x1 is reserved for a language change.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, whether the language bit or the full-rebind bit, counts as pending.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only the language variable. Any other id returns false, and a value that is not a
    // Language fails the cast.
    if (BR.language == variableId) {
      setLanguage((Language) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLanguage(@Nullable Language language) {
    this.language = language;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.language);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Language language = this.language;
    // 0x3 covers both bits. For example, after setLanguage the flags are 0x1, and 0x1 & 0x3 is
    // nonzero, so the text is set. With a null language the text is left as it was, not cleared.
    if ((dirtyFlags & 0x3L) != 0 && language != null) {
      TextViewBindingAdapter.setText(this.languageCheckedText, language.getNativeName());
    }
  }
}
