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
 * binds one capture-attendance item to a PresenceDetectionResult; every view field may be null, so
 * each use needs a null check
 */
public abstract class ItemCaptureAttendanceBinding extends ViewDataBinding {

  public static final int layoutId = 0;

  @Nullable
  public final ImageView photoImage;

  @Nullable
  public final ConstraintLayout firstCard;

  @Nullable
  public final ConstraintLayout secondCard;

  @Nullable
  public final TextView nameText;

  @Nullable
  public final TextView statusText;

  /**
   * public and non-final, so it can be assigned directly without going through setPresenceResult
   */
  public PresenceDetectionResult presenceResult;

  public ItemCaptureAttendanceBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @Nullable ImageView photoImage, @Nullable ConstraintLayout firstCard,
      @Nullable ConstraintLayout secondCard, @Nullable TextView nameText,
      @Nullable TextView statusText) {
    super(bindingComponent, root, 0);
    this.photoImage = photoImage;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  /**
   * abstract, so each concrete subclass decides how the result reaches the views; null is an
   * accepted value
   */
  public abstract void setPresenceResult(@Nullable PresenceDetectionResult presenceResult);
}
