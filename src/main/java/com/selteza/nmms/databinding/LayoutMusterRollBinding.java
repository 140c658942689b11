/*
 * Base type for one muster-roll row: a single text view and the bound muster-roll string. The
 * implementation's setter pushes that string into the text on its next rebind.
 */
package com.selteza.nmms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selteza.nmms.R;

/**
 * One muster-roll number in the master-data list.
 */
public abstract class LayoutMusterRollBinding extends ViewDataBinding {
  public final TextView musterRollText;

  /**
   * The value last passed to setMusterRoll. It is returned by getMusterRoll.
   */
  @Nullable
  protected String mMusterRoll;

  /**
   * Only stores the text view. The observed-field count comes from the implementation.
   */
  protected LayoutMusterRollBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView musterRollText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musterRollText = musterRollText;
  }

  /**
   * Implemented by the generated class, which is expected to mark the value dirty so the text
   * updates on the next rebind.
   */
  public abstract void setMusterRoll(@Nullable String musterRoll);

  @Nullable
  public String getMusterRoll() {
    return mMusterRoll;
  }

  /**
   * Inflates without a parent and does not attach.
   */
  @NonNull
  public static LayoutMusterRollBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_muster_roll, null, false);
  }

  @NonNull
  public static LayoutMusterRollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_muster_roll, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view, or creates one from the view's layout.
   */
  public static LayoutMusterRollBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
