/*
 * Locates the views of layout_dialog once, then writes a DialogData's title and message into two
 * text views on each rebind. The constructor maps five slots, passes four views to the superclass,
 * clears the used tags and calls invalidateAll, so the first pass runs. setDialogData and
 * invalidateAll set bits in mDirtyFlags under the object's lock and schedule a pass.
 * executeBindings takes and clears those bits before it reads the model.
 */
package com.selteza.nmms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutDialogBindingImpl extends LayoutDialogBinding  {

  /**
   * Supplies slots 3 and 4; slots 0 to 2 are the root CardView and the two text views whose tags
   * are cleared below.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  public long mDirtyFlags = -1L;
  static {
    viewIdToIndex.put(2131296341, 3);
    viewIdToIndex.put(2131296372, 4);
  }

  public LayoutDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, two expression views and two table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
  }

  private LayoutDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes lottieAnimation, slot 4 confirmButton, slot 2 titleText and slot 1
    // messageText; the order must match the superclass parameters.
    super(bindingComponent, root
      , (com.airbnb.lottie.LottieAnimationView) bindings[3]
      , (android.widget.Button) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    // Makes the first pass write both texts, as null if no DialogData is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setDialogData(@Nullable com.selteza.nmms.utilities.DialogData DialogData) {
    // Stored before the dirty bit is set, so the pass reads the new value.
    this.dialogData = DialogData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock keeps a setter that arrives during this pass from being
      // lost.
      mDirtyFlags = 0;
    }
    java.lang.String dialogDataMessage = null;
    com.selteza.nmms.utilities.DialogData dialogData = this.dialogData;
    java.lang.String dialogDataTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // Reads the public title and message fields directly; a null dialogData leaves both null,
        // so both views are cleared.
        if (dialogData != null) {
          // read dialogData.title
          dialogDataTitle = dialogData.title;
          // read dialogData.message
          dialogDataMessage = dialogData.message;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogDataTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, dialogDataMessage);
    }
  }
  /* flag mapping
      flag 0 (0x1L): dialogData
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.data is handled; any other id returns false.
    if (com.selteza.nmms.BR.data == variableId) {
      setDialogData((com.selteza.nmms.utilities.DialogData) variable);
      return true;
    }
    return false;
  }
}
