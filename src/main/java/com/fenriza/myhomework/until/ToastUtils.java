package com.fenriza.myhomework.until;

import android.content.Context;
import android.widget.Toast;

/**
 * The right-answer toast: "回答正确" followed by the text given.
 */
public class ToastUtils {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, "回答正确" + text, Toast.LENGTH_SHORT).show();
    }
}
