package com.fenriza.myhomework;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the user agreement or the privacy policy: "privateRule" chooses the title and "url"
 * names the page.
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebviewActivity.showPage(this, getIntent().getBooleanExtra("privateRule", false) ? "隐私政策" : "用户协议", getIntent().getStringExtra("url"));
    }
}
