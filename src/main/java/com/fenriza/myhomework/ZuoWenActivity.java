package com.fenriza.myhomework;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Essays: loads the URL passed as the "zuowentext" extra full screen, with a back button that
 * closes the screen.
 */
public class ZuoWenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebviewActivity.showPage(this, "作文大全", getIntent().getStringExtra("zuowentext"));
    }
}
