/*
 * Shows a live Camera preview on a SurfaceView by registering itself as its holder's callback and
 * pointing the given Camera at the surface when it is created or changed. The Camera is supplied
 * by the caller and is neither opened nor released here.
 */
package com.zenrara.desigirlslivevideochat.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public SurfaceHolder holder;
    public Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.holder = getHolder();
        this.camera = camera;
        this.holder.addCallback(this);
        // Platforms from API 11 on ignore this call.
        this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Without a surface there is nothing to draw into, so the camera is left alone.
        if (this.holder.getSurface() == null) {
            return;
        }
        try {
            this.camera.setPreviewDisplay(this.holder);
            this.camera.startPreview();
            return;
        } catch (IOException e) {
            // If the display cannot be attached, the preview is stopped rather than left running
            // without a target.
            this.camera.stopPreview();
        }
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            this.camera.setPreviewDisplay(surfaceHolder);
            this.camera.startPreview();
            return;
        } catch (IOException e) {

        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
