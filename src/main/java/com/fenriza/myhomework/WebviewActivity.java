/*
 * Web page screen. onCreate reads two extras and hands them to showPage, the shared helper.
 * showPage sets full screen, inflates activity_answer, fills the title, configures and loads the
 * WebView, and wires the back row. It returns the WebView so callers can add to it, such as a
 * chrome client, after loading has begun.
 */
package com.fenriza.myhomework;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the web page passed as "makeurl"; "makeview" chooses the title (false: 备案查询,
 * true: 意见反馈). showPage also serves PolicyActivity, ZuoWenActivity and CameraSearchActivity.
 */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When makeurl is missing, getStringExtra returns null and that null is passed straight on
        // as the URL.
        showPage(this, getIntent().getBooleanExtra("makeview", false) ? "意见反馈" : "备案查询", getIntent().getStringExtra("makeurl"));
    }

    /**
     * Full screen web page with a title and a back control that closes the screen.
     */
    static WebView showPage(final AppCompatActivity activity, String title, String url) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every caller gets the activity_answer layout, so it must contain tv_title,
        // webview_result and re_back, or the lookups below return null.
        activity.setContentView(R.layout.activity_answer);
        ((TextView) activity.findViewById(R.id.tv_title)).setText(title);
        WebView webview_result = activity.findViewById(R.id.webview_result);
        WebSettings webSettings = webview_result.getSettings();
        // Pages that rely on scripts or on localStorage work only with these two settings on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps links the user follows inside this view instead of handing
        // them to an outside browser.
        webview_result.setWebViewClient(new WebViewClient());
        webview_result.loadUrl(url);
        activity.findViewById(R.id.re_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the captured activity, not a WebviewActivity, so the back row closes
                // whichever screen called showPage.
                activity.finish();
            }
        });
        return webview_result;
    }
}
