package com.fenriza.myhomework;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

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
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webview_result = WebviewActivity.showPage(this, "拍照搜题", "https://st.so.com/");
        webview_result.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), FILE_CHOOSER_RESULT_CODE);
                return true;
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
        Bitmap bitmap = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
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
