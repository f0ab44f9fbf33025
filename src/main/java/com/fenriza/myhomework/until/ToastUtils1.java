package com.fenriza.myhomework.until;

import android.content.Context;
import android.widget.Toast;

/**
 * The wrong-answer toast: "回答错误" followed by the text given.
 */
public class ToastUtils1 {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, "回答错误" + text, Toast.LENGTH_SHORT).show();
    }
}
