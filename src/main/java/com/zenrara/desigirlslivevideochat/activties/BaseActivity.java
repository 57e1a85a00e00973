/*
 * Base activity that turns off the open transition in onCreate and offers a dialog that shows a
 * message and can send the user to this app's system settings page. The dialog is inflated from
 * dialog_settings and kept in settingsDialog so both buttons can dismiss it. It is shown as soon
 * as it is built.
 */
package com.zenrara.desigirlslivevideochat.activties;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.zenrara.desigirlslivevideochat.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Holds the dialog created by the most recent showSettingsDialog call. The click listeners
     * read it only when tapped, which is after it has been assigned below.
     */
    private AlertDialog settingsDialog;
    public BaseActivity() {
        settingsDialog = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }

    }

    public void showSettingsDialog(String msg) {
        Rect displayRectangle = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.YourDialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(
                R.layout.dialog_settings, null);
        // Uses ninety percent of the visible window frame width, e.g. 1080 px gives 972. It is set
        // as a minimum so the custom view is not shrunk to fit its content.
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        builder.setView(dialogView);
        final TextView txtmessage = dialogView
                .findViewById(R.id.txtmessagealert);
        final TextView txtyes = dialogView
                .findViewById(R.id.txtyes);
        final TextView txtno = dialogView
                .findViewById(R.id.txtno);
        txtmessage.setText(msg);
        txtno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settingsDialog.dismiss();
            }
        });
        txtyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settingsDialog.dismiss();
                Intent i2 = new Intent();
                // Opens the system app details screen; the package URI built from getPackageName
                // selects this app.
                i2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                i2.setData(Uri.fromParts("package", BaseActivity.this.getPackageName(), null));
                BaseActivity.this.startActivity(i2);
            }
        });
        this.settingsDialog = builder.create();
        this.settingsDialog.show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations suppresses the pending transition into this activity.
        overridePendingTransition(0, 0);
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

    }

    static {
        // Runs once when the class loads, before any subclass inflates a layout, so AppCompat can
        // load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

}
