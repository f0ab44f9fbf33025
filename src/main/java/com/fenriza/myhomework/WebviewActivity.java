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
        showPage(this, getIntent().getBooleanExtra("makeview", false) ? "意见反馈" : "备案查询", getIntent().getStringExtra("makeurl"));
    }

    /**
     * Full screen web page with a title and a back control that closes the screen.
     */
    static WebView showPage(final AppCompatActivity activity, String title, String url) {
        activity.getWindow().getDecorView().setSystemUiVisibility(7943);   //immersive sticky fullscreen, hide navigation bars
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setContentView(R.layout.activity_answer);
        ((TextView) activity.findViewById(R.id.tv_title)).setText(title);
        WebView webview_result = (WebView) activity.findViewById(R.id.webview_result);
        WebSettings webSettings = webview_result.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webview_result.setWebViewClient(new WebViewClient());
        webview_result.loadUrl(url);
        activity.findViewById(R.id.re_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return webview_result;
    }
}
