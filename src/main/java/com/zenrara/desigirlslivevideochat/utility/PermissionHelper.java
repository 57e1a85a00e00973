/*
 * Thin wrapper over ContextCompat and ActivityCompat for one activity. The has methods check a
 * grant now; the request methods ask for one permission asynchronously, and the answer arrives at
 * that activity's onRequestPermissionsResult. The secondary and final pairs ask for the same two
 * permissions under different codes, so the handler can tell which step asked.
 */
package com.zenrara.desigirlslivevideochat.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests the permissions of the gender screen's chain. The request codes are the ones
 * its onRequestPermissionsResult handles: camera 3, audio 5, then 11 and 12 for the secondary
 * (camera) and final (audio) gates.
 */
public class PermissionHelper {

    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    private boolean has(String permission) {
        // True only for an actual grant; denied and never asked look the same here.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void request(String permission, int requestCode) {
        // Returns at once, and the result comes back later. A permission denied permanently may
        // return without any dialog.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public boolean hasCameraPermission() {
        return has(Manifest.permission.CAMERA);
    }

    public void requestCameraPermission() {
        request(Manifest.permission.CAMERA, 3);
    }

    public boolean hasAudioPermission() {
        return has(Manifest.permission.RECORD_AUDIO);
    }

    public void requestAudioPermission() {
        request(Manifest.permission.RECORD_AUDIO, 5);
    }

    public boolean hasSecondaryPermission() {
        return hasCameraPermission();
    }

    public void requestSecondaryPermission() {
        request(Manifest.permission.CAMERA, 11);
    }

    public boolean hasFinalPermission() {
        return hasAudioPermission();
    }

    public void requestFinalPermission() {
        request(Manifest.permission.RECORD_AUDIO, 12);
    }
}
