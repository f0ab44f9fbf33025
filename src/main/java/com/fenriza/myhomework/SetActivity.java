/*
 * Settings screen: it goes full screen, inflates activity_set and binds five rows. One row closes
 * the screen. The other four each open another activity with an explicit intent that carries no
 * extras and waits for no result.
 */
package com.fenriza.myhomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings: one row each for About, Feedback, Special matters and Features, and a back button.
 */
public class SetActivity extends AppCompatActivity {
    private RelativeLayout re_back;
    private RelativeLayout re_about;
    private RelativeLayout re_makeview;
    private RelativeLayout re_spcmatter;
    private RelativeLayout re_fun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars. With IMMERSIVE_STICKY, a swipe from the edge shows
        // them only briefly before they hide again. The LAYOUT flags size the content as if the
        // bars were absent, so it does not jump when they appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // All the lookups below depend on this layout. Called before it, findViewById returns null
        // and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_set);
        re_back = findViewById(R.id.re_back);
        re_about = findViewById(R.id.re_about);
        re_makeview = findViewById(R.id.re_makeview);
        re_spcmatter = findViewById(R.id.re_spcmatter);
        re_fun = findViewById(R.id.re_fun);
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, so the screen below it in the back stack shows again.
                finish();
            }
        });
        re_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row opens OpinionActivity with an explicit intent. No data is passed, so
                // the started screen must get everything it shows by itself.
                startActivity(new Intent(SetActivity.this, OpinionActivity.class));
            }
        });
        re_makeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetActivity.this, MakeviewActivity.class));
            }
        });
        re_spcmatter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetActivity.this, SpcMatterActivity.class));
            }
        });
        re_fun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetActivity.this, FunActivity.class));
            }
        });
    }
}
