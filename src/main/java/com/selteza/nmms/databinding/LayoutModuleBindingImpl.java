/*
 * Binds one module card: the icon image resource and the title text come from the bound Module.
 * Setting the module marks bit 0x1 and requests a rebind. The next executeBindings applies both
 * values when the module is non-null. The card, item, arrow and button views are only exposed, not
 * bound.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selteza.nmms.BR;
import com.selteza.nmms.R;

/**
 * Binds layout_module: the module icon (tag binding_1) and title (tag binding_2).
 */
public class LayoutModuleBindingImpl extends LayoutModuleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Id'd views take slots 3 to 6. Slots 1 and 2 hold the tagged icon and title, which are found
    // by their binding tags rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardModule, 3);
    sViewsWithIds.put(R.id.moduleItem, 4);
    sViewsWithIds.put(R.id.arrowIcon, 5);
    sViewsWithIds.put(R.id.btn_module, 6);
  }

  private long mDirtyFlags = -1L;

  public LayoutModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root, two tagged views and four id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, the arrow
    // (slot 5) is first, and the icon (slot 1) is fourth.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.Button) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    ((android.widget.ImageView) bindings[1]).setTag(null);
    ((android.widget.TextView) bindings[2]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit; 0x1 is reserved for a module change.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only the module variable; any other id returns false.
    if (BR.module == variableId) {
      setModule((com.selteza.nmms.modules.dashboard.pojo.Module) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModule(@Nullable com.selteza.nmms.modules.dashboard.pojo.Module module) {
    this.mModule = module;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.module);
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
    com.selteza.nmms.modules.dashboard.pojo.Module module = mModule;
    // Runs on the first pass (0x2) or after setModule (0x1). With a null module, the icon and
    // title keep their previous content.
    if ((dirtyFlags & 0x3L) != 0 && module != null) {
      this.moduleIcon.setImageResource(module.getIcon());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moduleTitle, module.getTitle());
    }
  }
}
