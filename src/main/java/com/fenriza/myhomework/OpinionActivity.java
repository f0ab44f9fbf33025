/*
 * An about screen that fills in the app name, version and logo from AppUtils. Tapping text_icp
 * opens WebviewActivity with a fixed web address under "makeurl" and false under "makeview". The
 * back control closes the screen.
 */
package com.fenriza.myhomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenriza.myhomework.until.AppUtils;

public class OpinionActivity extends AppCompatActivity {
    private TextView tv_appname;

    private TextView aboutVersion;
    private TextView text_icp;
    private RelativeLayout no_back;
    private ImageView ig_logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_opinion);
        // Must run after setContentView, since initviewrun looks up views from that layout.
        initviewrun();
    }

    private void initviewrun() {
        no_back = findViewById(R.id.no_back);
        ig_logo = findViewById(R.id.ig_logo);
        tv_appname = findViewById(R.id.tv_appname);
        aboutVersion = findViewById(R.id.aboutVersion);
        tv_appname.setText(AppUtils.getAppName(this));
        // The version label is the fixed prefix followed by whatever AppUtils.getVersionName
        // returns for this package.
        aboutVersion.setText("版本号：" + AppUtils.getVersionName(this));
        ig_logo.setImageBitmap(AppUtils.getBitmap(this));
        text_icp = findViewById(R.id.text_icp);
        text_icp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OpinionActivity.this, WebviewActivity.class);
                // WebviewActivity receives the page address under "makeurl" and a false flag under
                // "makeview".
                intent.putExtra("makeview", false);
                intent.putExtra("makeurl", "https://beian.miit.gov.cn/");
                startActivity(intent);
            }
        });
        no_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
