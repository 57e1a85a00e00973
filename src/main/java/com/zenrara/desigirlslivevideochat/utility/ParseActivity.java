/*
 * Opens the device camera into a preview inside the layout and wires two buttons. They flip the
 * system microphone mute and speakerphone, and each button is marked selected to match the state
 * read back. The camera is held from onCreate until onDestroy releases it.
 */
package com.zenrara.desigirlslivevideochat.utility;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.activties.BaseActivity;
import com.zenrara.desigirlslivevideochat.camera.CameraPreview;
import com.zenrara.desigirlslivevideochat.databinding.ActivityParseBinding;

/**
 * Live screen: shows the camera preview and toggles microphone mute and speakerphone. The camera
 * is released when the screen ends.
 */
public class ParseActivity extends BaseActivity {
    ActivityParseBinding binding;
    Camera camera;
    AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parse);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            // On failure the catch leaves camera null, which onDestroy checks before touching it.
            camera = Camera.open();
            binding.cameraPreviewLayout.addView(new CameraPreview(this, camera));
        } catch (RuntimeException e) {
            // No camera, or it is in use or not permitted: the screen stays without a preview.
            e.printStackTrace();
        }
        binding.audioMuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read back after setting it, so the selected look follows what the
                // device reports.
                audioManager.setMicrophoneMute(!audioManager.isMicrophoneMute());
                view.setSelected(audioManager.isMicrophoneMute());
            }
        });
        binding.audioSpeakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle-and-read-back pattern as the mute button, applied to the
                // speakerphone.
                audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
                view.setSelected(audioManager.isSpeakerphoneOn());
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (camera != null) {
            // The preview stops before release, and the field is then cleared so no later code
            // touches a released camera.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
