/*
 * Shows a full-screen web page of search results for text the caller passes in the "inputedittext"
 * extra. onCreate hides the system bars, reads the extra, queues the page load on the main thread,
 * and then sets up the WebView settings and clients before that queued load can run. The inner
 * chrome client stores whichever file-chooser callback the WebView hands it in the two callback
 * fields. Tapping the back area finishes the activity.
 */
package com.fenriza.myhomework;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class AnsewerActivity extends AppCompatActivity {
    private WebSettings webSettings;
    private WebView webview_result;
    private String gettext;

    private RelativeLayout re_back;

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Sets up the full-screen web view and loads the search result page
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_answer);
        webview_result=findViewById(R.id.webview_result);
        // The intent must carry this extra because equals is called on it below. An empty string
        // skips the load and leaves the WebView blank.
        gettext=getIntent().getStringExtra("inputedittext");
        Log.i("inputedittext=",""+gettext);

        if(!gettext.equals("")) {
            // Posting to the main looper delays the load until onCreate returns. By then the
            // JavaScript, DOM storage and client settings applied below are already in place when
            // the page starts.
            final Handler handler = new Handler(getMainLooper());
            handler.post(new Runnable() {
                @Override
                //call html page loading
                public void run() {
                    // Uri.encode percent-escapes the query, so the input "a b" is sent as q=a%20b.
                    webview_result.loadUrl("https://www.so.com/s?q="+Uri.encode(gettext));
                }
            });
        }
        webSettings=webview_result.getSettings();

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            // Mixed content mode exists only from Lollipop on, so older versions skip this
            // setting.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        //handle file chooser requests
        webview_result.setWebChromeClient(new WebChromeClients());
        webSettings.setDomStorageEnabled(true);
        //set the page to open within link
        webview_result.setWebViewClient(new WebViewClient());

        re_back=findViewById(R.id.re_back);
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    /**
     * Stores the file chooser callbacks
     */
    public class WebChromeClients extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app is handling this chooser request and
            // now holds filePathCallback.
            uploadMessageAboveL = filePathCallback;
            return true;
        }

    }
}
