/*
 * Base type for one module card. It holds the card's views and the bound Module, and the
 * implementation's setModule drives the icon and title. Static helpers inflate the layout or bind
 * an existing view.
 */
package com.selteza.nmms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selteza.nmms.R;
import com.selteza.nmms.modules.dashboard.pojo.Module;

/**
 * One module card: its icon and title come from the bound Module.
 */
public abstract class LayoutModuleBinding extends ViewDataBinding {
  public final ImageView arrowIcon;

  public final Button btnModule;

  public final CardView cardModule;

  public final ImageView moduleIcon;

  public final LinearLayout moduleItem;

  public final TextView moduleTitle;

  /**
   * The value last passed to setModule. It is read by executeBindings and returned by getModule.
   */
  @Nullable
  protected Module mModule;

  /**
   * Only stores the view references; the implementation supplies the slots and passes 0 observed
   * fields.
   */
  protected LayoutModuleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon,
      Button btnModule,
      CardView cardModule,
      ImageView moduleIcon,
      LinearLayout moduleItem,
      TextView moduleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.btnModule = btnModule;
    this.cardModule = cardModule;
    this.moduleIcon = moduleIcon;
    this.moduleItem = moduleItem;
    this.moduleTitle = moduleTitle;
  }

  /**
   * Implemented to store the module, mark it dirty and schedule a rebind. The views update on that
   * rebind, not during this call.
   */
  public abstract void setModule(@Nullable Module module);

  /**
   * Returns the stored value even if the views have not been rebound yet.
   */
  @Nullable
  public Module getModule() {
    return mModule;
  }

  /**
   * Inflates without a parent and does not attach.
   */
  @NonNull
  public static LayoutModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_module, null, false);
  }

  @NonNull
  public static LayoutModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_module, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view, or creates one from the view's layout.
   */
  public static LayoutModuleBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
