/*
 * Builds the launch rules dialog from the caller's text. Each of the two bracketed names found in
 * the text becomes a tappable span in the given color. The text sits in a padded TextView inside
 * an AlertDialog that cannot be cancelled. getInstance hands out one shared object, which keeps no
 * state between dialogs.
 */
package com.fenriza.myhomework.until;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The rules dialog shown at launch. 《用户协议》 and 《隐私政策》 in its text are links that call
 * oneClick and twoClick; the two buttons report agree or refuse through rule.
 */
public class PolicyUtil {
    private static PolicyUtil instance;

    /**
     * Creates the object on first use and returns the same one after that.
     */
    public static PolicyUtil getInstance() {
        if (instance == null) {
            instance = new PolicyUtil();
        }
        return instance;
    }

    public void showRuleDialog(Context context, String title, String text, int colorRes, final RuleListener listener) {
        // Resources.getColor(int) ignores the theme. colorRes must name a color resource, or it
        // throws NotFoundException.
        int color = context.getResources().getColor(colorRes);
        SpannableString span = new SpannableString(text);
        setLink(span, text, "《用户协议》", color, new Runnable() {
            @Override
            public void run() {
                listener.oneClick();
            }
        });
        setLink(span, text, "《隐私政策》", color, new Runnable() {
            @Override
            public void run() {
                listener.twoClick();
            }
        });
        TextView textView = new TextView(context);
        // Padding is given in pixels, not dp, so it looks narrower on dense screens.
        textView.setPadding(48, 24, 48, 0);
        textView.setText(span);
        // Without LinkMovementMethod, the spans are drawn in color but taps never reach their
        // onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Back presses and outside taps do nothing, so the dialog closes only through one of its
        // two buttons, each of which also dismisses it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(textView)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rule(true);
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rule(false);
                    }
                })
                .show();
    }

    private void setLink(SpannableString span, String text, String word, final int color, final Runnable click) {
        // Only the first occurrence gets a link. If the word is absent, the text stays plain and
        // nothing fails.
        int start = text.indexOf(word);
        if (start < 0) {
            return;
        }
        // The span covers exactly start to start plus length. For example, in "请阅读《用户协议》" the word
        // starts at 3, so the span covers 3 to 9. EXCLUSIVE_EXCLUSIVE means text typed at either
        // edge is not included.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                click.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look with the given color and no underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * oneClick and twoClick may fire any number of times while the dialog is open. rule fires
     * once, from whichever button closes it.
     */
    public interface RuleListener {
        void rule(boolean isAgree);

        void oneClick();

        void twoClick();
    }
}
