/*
 * Holds the two views of the camera screen, the preview surface and the text drawn over it, and
 * offers static ways to inflate the layout or bind an existing view.
 */
package com.selteza.nmms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selteza.nmms.R;

/**
 * Views of the group-photo camera screen: the camera preview and the status text over it.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  public final TextView overlayText;

  public final PreviewView previewView;

  /**
   * Only stores the views that the implementation class pulls from its mapped slots. The
   * observed-field count is passed straight to the base class.
   */
  protected ActivityCameraBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView overlayText,
      PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayText = overlayText;
    this.previewView = previewView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not taken from any container.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_camera, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_camera, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view if there is one; otherwise it creates one for
   * the view's layout.
   */
  public static ActivityCameraBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
