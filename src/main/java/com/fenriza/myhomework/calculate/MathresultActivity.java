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

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(7943);   //immersive sticky fullscreen, hide navigation bars
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mathresult);
        text_result = findViewById(R.id.text_result);
        text_result.setText(getIntent().getStringExtra("data"));
        re_back = findViewById(R.id.re_back);
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
