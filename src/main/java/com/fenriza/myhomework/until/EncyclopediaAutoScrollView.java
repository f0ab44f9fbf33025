package com.fenriza.myhomework.until;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that scrolls its content down by itself while it is shown, starting again from the
 * top once the end is reached. The piano screen's number sheet sits in it.
 */
public class EncyclopediaAutoScrollView extends ScrollView {
    private static final long STEP_DELAY = 50;   // ms between one-pixel steps
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (isShown()) {
                if (canScrollVertically(1)) {
                    scrollBy(0, 1);
                } else {
                    scrollTo(0, 0);
                }
            }
            postDelayed(this, STEP_DELAY);
        }
    };

    public EncyclopediaAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(step, STEP_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
