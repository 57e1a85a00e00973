/*
 * Abstract binding for the activity_parse layout. It exposes the mute and speaker buttons, the
 * camera preview frame and two WebRTC video renderers as final fields.
 */
package com.zenrara.desigirlslivevideochat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import org.webrtc.SurfaceViewRenderer;

public abstract class ActivityParseBinding extends ViewDataBinding {
  public final ImageView audioMuteButton;

  public final ImageView audioSpeakerButton;

  public final FrameLayout cameraPreviewLayout;

  public final SurfaceViewRenderer surfaceView;

  public final SurfaceViewRenderer surfaceView2;

  /**
   * Views are supplied by ActivityParseBindingImpl from its mapped bindings array. The bottom,
   * ivCamera, ivCancel and txtReport parameters are accepted but not kept in any field.
   */
  protected ActivityParseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioMuteButton, ImageView audioSpeakerButton,RelativeLayout bottom,
      FrameLayout cameraPreviewLayout, ImageView ivCamera, ImageView ivCancel,
      SurfaceViewRenderer surfaceView, SurfaceViewRenderer surfaceView2, ImageView txtReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioMuteButton = audioMuteButton;
    this.audioSpeakerButton = audioSpeakerButton;
    this.cameraPreviewLayout = cameraPreviewLayout;
    this.surfaceView = surfaceView;
    this.surfaceView2 = surfaceView2;
  }
}
