/*
 * Result screen for a practice round. The text handed over in the extra is shown unchanged, with
 * no parsing, and the back row closes the screen.
 */
package com.fenriza.myhomework.calculate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenriza.myhomework.R;

/**
 * Shows the problems of a practice round with their answers, one "problem=answer" a line, as
 * passed in the "data" extra.
 */
public class MathresultActivity extends AppCompatActivity {
    private RelativeLayout re_back;
    private TextView text_result;

    /**
     * Silences lint's WrongConstant check for the whole method, not only for one call in it.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mathresult);
        text_result = findViewById(R.id.text_result);
        // If the extra is missing, getStringExtra gives null. TextView shows null as empty text,
        // so the screen opens blank instead of failing.
        text_result.setText(getIntent().getStringExtra("data"));
        re_back = findViewById(R.id.re_back);
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this screen closes; the one that started it shows again.
                finish();
            }
        });
    }
}
