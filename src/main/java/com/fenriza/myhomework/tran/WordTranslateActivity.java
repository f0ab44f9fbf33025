/*
 * Translation screen. The WebView is set up once in onCreate and reused, so each tap replaces the
 * page with a new URL built from the field. The check refuses only a truly empty field, so a field
 * of spaces is encoded and loaded.
 */
package com.fenriza.myhomework.tran;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenriza.myhomework.R;

/**
 * Word translation: the typed word is percent-encoded and its translation page is loaded in the
 * web view below the field. An empty field is refused with a toast.
 */
public class WordTranslateActivity extends AppCompatActivity {
    private EditText edit_word;
    private WebView webview_translate;
    private RelativeLayout re_translate;
    private RelativeLayout re_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wordtranslate);
        edit_word = findViewById(R.id.edit_word);
        webview_translate = findViewById(R.id.webview_translate);
        WebSettings webSettings = webview_translate.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Keeps page loads in this view rather than opening an outside browser.
        webview_translate.setWebViewClient(new WebViewClient());

        re_translate = findViewById(R.id.re_translate);
        re_translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so the text as last edited is used.
                String word = edit_word.getText().toString();
                // Only the exact empty string is caught. Leading or trailing spaces are not
                // trimmed, and text made only of spaces passes.
                if (word.equals("")) {
                    Toast.makeText(WordTranslateActivity.this, "请先输入要翻译的内容", Toast.LENGTH_SHORT).show();
                } else {
                    // Uri.encode escapes everything except letters, digits and _-!.~'()*. For
                    // example, "a b" becomes "a%20b", and each Chinese character becomes its UTF-8
                    // bytes as %XX. The result follows the #, so it is sent as the URL fragment.
                    webview_translate.loadUrl("https://fanyi.so.com/#" + Uri.encode(word));
                }
            }
        });
        re_back = findViewById(R.id.re_back);
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen; the WebView and the typed word are discarded with it.
                finish();
            }
        });
    }
}
