package com.zenrara.desigirlslivevideochat.activties;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.config.AppConfig;
import com.zenrara.desigirlslivevideochat.modelclass.FailsActivity;

/**
 * Terms screen shown until the user accepts. Accepting stores accept_terms_btn and moves on as the
 * splash routes an accepted launch: the fails screen when it is on, else LetSGOActivity.
 */
public class TermPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_policy);
        findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSharedPreferences("MySharedPref", MODE_PRIVATE).edit().putBoolean("accept_terms_btn", true).apply();
                if (AppConfig.vpShowAct.equalsIgnoreCase("true")) {
                    startActivity(new Intent(TermPolicyActivity.this, FailsActivity.class));
                } else {
                    startActivity(new Intent(TermPolicyActivity.this, LetSGOActivity.class));
                }
                finish();
            }
        });
    }
}
