/*
 * A full-screen feedback form. The back control closes the screen at once. The submit control only
 * checks whether the text field is empty: if it is, a prompt asks for content; otherwise a success
 * toast appears after a half-second delay and the screen closes. The typed text is not read
 * anywhere else in the code shown.
 */
package com.fenriza.myhomework;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MakeviewActivity extends AppCompatActivity {

    private RelativeLayout web_makeview_back;
    private boolean priveteRule;
    private View content;
    private WebView web_makeview;
    private EditText re_edit_text;
    private RelativeLayout re_web_back;
    private WebSettings webSettings;
    private String url;

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private final static int NOT_NOTICE = 2;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive-sticky mode hides the status and navigation bars. A swipe shows them only
        // briefly, so the form keeps the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_makeview);
        content = findViewById(R.id.content);
        web_makeview_back = findViewById(R.id.web_makeview_back);
        re_edit_text = findViewById(R.id.re_edit_text);
        re_web_back = findViewById(R.id.re_web_back);
//返回键
        web_makeview_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        re_web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a truly empty field is rejected, so a single space counts as content and
                // passes to the success path.
                if (re_edit_text.getText().toString().equals("")) {
                    Toast.makeText(MakeviewActivity.this, "请先输入反馈内容", Toast.LENGTH_SHORT).show();
                } else {
                    // The no-argument Handler is bound to the current thread's looper. Since this
                    // runs in a click callback, that is the main thread, so the toast and finish()
                    // run on the UI thread 500 ms later.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Toast.makeText(MakeviewActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                            // The long toast is shown before finish(), and it stays visible after
                            // this screen closes.
                            finish();
                        }
                    }, 500);
                }
            }
        });
    }
}
