package com.fenriza.myhomework.until;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Two-button dialogs: a title, a message, and buttons that call the listener and close the dialog.
 * show1, show6 and show8 differ only in their button words.
 */
public class ShowDialog {

    /**
     * Called by the dialog's buttons.
     */
    public interface OnBottomClickListener {
        void positive();

        void negative();
    }

    /** End of an arithmetic round: see the answers / another round. */
    public void show1(Context context, String title, String message, OnBottomClickListener listener) {
        show(context, title, message, "查看答案", "再来一轮", listener);
    }

    /** Camera permission: confirm / cancel. */
    public void show6(Context context, String title, String message, OnBottomClickListener listener) {
        show(context, title, message, "确定", "取消", listener);
    }

    /** Parent verification: go and verify / cancel. */
    public void show8(Context context, String title, String message, OnBottomClickListener listener) {
        show(context, title, message, "去验证", "取消", listener);
    }

    private void show(Context context, String title, String message, String yes, String no, final OnBottomClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.positive();
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.negative();
                    }
                })
                .show();
    }
}
