/*
 * Text search screen. It inflates activity_textsearch full screen and binds a search row and a
 * back row. The search row reads the field only when tapped, so the latest edit is what gets sent.
 */
package com.fenriza.myhomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Text search: the typed text goes to AnsewerActivity as the "inputedittext" extra.
 */
public class TextSearchActivity extends AppCompatActivity {
    private EditText edit_text;
    private RelativeLayout re_search;
    private RelativeLayout re_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_textsearch);
        edit_text = findViewById(R.id.edit_text);
        re_search = findViewById(R.id.re_search);
        re_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TextSearchActivity.this, AnsewerActivity.class);
                // Nothing checks the text here, so an empty field is sent as an empty string and
                // the receiving screen must handle it.
                intent.putExtra("inputedittext", edit_text.getText().toString());
                // This screen is not finished, so returning from the answer screen shows the same
                // field and text again.
                startActivity(intent);
            }
        });
        // re_back is looked up after the search listener is set. The order does not matter,
        // because both lookups come after setContentView.
        re_back = findViewById(R.id.re_back);
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
