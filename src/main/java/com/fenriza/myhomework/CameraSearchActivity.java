package com.fenriza.myhomework;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo search page, full screen. When the page asks for a file, a photo is taken with the camera
 * app and handed back to the page, or nothing when cancelled.
 */
public class CameraSearchActivity extends AppCompatActivity {
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private WebView webview_result;
    private RelativeLayout re_back;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(7943);   //immersive sticky fullscreen, hide navigation bars
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_answer);
        webview_result = findViewById(R.id.webview_result);
        WebSettings webSettings = webview_result.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webview_result.setWebViewClient(new WebViewClient());
        webview_result.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), FILE_CHOOSER_RESULT_CODE);
                return true;
            }
        });
        webview_result.loadUrl("https://st.so.com/");
        re_back = findViewById(R.id.re_back);
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Hands the page the photo as a JPEG in the cache folder, or null when there is none.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        Bitmap bitmap = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (bitmap != null) {
            File file = new File(getCacheDir(), "photo.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                results = new Uri[]{Uri.fromFile(file)};
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }
}
