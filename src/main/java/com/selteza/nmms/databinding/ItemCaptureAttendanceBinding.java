/*
 * Declares one capture-attendance list item's typed views and a PresenceDetectionResult variable.
 * The variable is set through an abstract setter that the generated subclass implements and is
 * read back through the getter. Static helpers inflate or bind the item layout through
 * DataBindingUtil, which builds that subclass.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvera.facepresence.PresenceDetectionResult;

/**
 * binds one capture-attendance item to a PresenceDetectionResult; every view field is found in the
 * layout, so none is null
 */
public abstract class ItemCaptureAttendanceBinding extends ViewDataBinding {

  /**
   * The helpers use R.layout.item_capture_attendance directly, not this constant.
   */
  public static final int layoutId = 0;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ConstraintLayout firstCard;

  @NonNull
  public final ConstraintLayout secondCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * protected, so Kotlin callers reach it through setPresenceResult / getPresenceResult
   */
  protected PresenceDetectionResult presenceResult;

  public ItemCaptureAttendanceBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @Nullable ImageView photoImage, @Nullable ConstraintLayout firstCard,
      @Nullable ConstraintLayout secondCard, @Nullable TextView nameText,
      @Nullable TextView statusText) {
    // 0 local fields: the result is a plain variable, not an observed one, so changes inside it
    // are not tracked.
    super(bindingComponent, root, 0);
    this.photoImage = photoImage;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  /**
   * The subclass must store the value in presenceResult for getPresenceResult() to return it.
   */
  public abstract void setPresenceResult(@Nullable PresenceDetectionResult presenceResult);

  @Nullable
  public PresenceDetectionResult getPresenceResult() {
    // Returns null until a result has been set, since the constructor leaves the field unset.
    return presenceResult;
  }

  @androidx.annotation.NonNull
  public static ItemCaptureAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates detached with no parent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_capture_attendance, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemCaptureAttendanceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A given parent lends layout params; attachToRoot decides whether the view is added to it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_capture_attendance, root, attachToRoot);
  }

  public static ItemCaptureAttendanceBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Binds a view inflated from item_capture_attendance; the result is cast to this type.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
