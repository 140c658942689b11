/*
 * Declares the typed fields for a camera layout, namely a preview view, a capture button, caption
 * and hint texts, plus static factories that go through DataBindingUtil with activity_ekyc_camera.
 * The constructor takes seven views and stores the one frame layout under two fields. No fields
 * are observed.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEkycCameraBinding extends ViewDataBinding {
    public final Button button;
    public final FrameLayout captionLayout;
    public final TextView captionView;
    public final ImageView captureButton;
    public final ConstraintLayout captureControlPanel;
    public final TextView hintView;
    public final PreviewView previewView;

    /** The same view as {@link #captionLayout}, under the name other screens use. */
    public final FrameLayout frameLayout;

    /**
     * Parameter order differs from field order: the Impl passes the root ConstraintLayout as
     * captureControlPanel and slot 3 as the frame layout.
     */
    public ActivityEkycCameraBinding(DataBindingComponent dataBindingComponent, View view, Button button, ImageView captureButton, FrameLayout frameLayout, ConstraintLayout captureControlPanel, PreviewView previewView, TextView captionView, TextView hintView) {
        // With 0 observed fields, no change notices are registered for this binding.
        super(dataBindingComponent, view, 0);
        this.frameLayout = frameLayout;
        this.button = button;
        this.captureButton = captureButton;
        // Both fields hold the one FrameLayout argument and are final, so they stay the same
        // object.
        this.captionLayout = frameLayout;
        this.captureControlPanel = captureControlPanel;
        this.previewView = previewView;
        this.captionView = captionView;
        this.hintView = hintView;
    }

    @androidx.annotation.NonNull
    public static ActivityEkycCameraBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Unattached inflation; the caller adds the root view itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_ekyc_camera, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityEkycCameraBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has no effect.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.activity_ekyc_camera, root, attachToRoot);
    }

    public static ActivityEkycCameraBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Returns the view's existing binding or creates one.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
