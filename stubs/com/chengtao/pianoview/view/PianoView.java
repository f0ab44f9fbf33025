/*
 * Small stand-in for the PianoView library (com.chengtao.pianoview), which no registry here
 * serves. Written from the calls in ListenMusicActivity; it plays no sound.
 */
package com.chengtao.pianoview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;
import com.chengtao.pianoview.listener.OnLoadAudioListener;
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener;
import com.chengtao.pianoview.listener.OnPianoListener;

import java.util.ArrayList;

/**
 * A keyboard of GROUPS groups (7 white and 5 black keys each), wider than the view and scrolled
 * by progress, that reports touched keys and lights the keys of an auto play in turn.
 */
public class PianoView extends View {
    private static final int GROUPS = 7;
    private static final int WHITE_KEYS = GROUPS * 7;
    private static final int WHITE_KEYS_SHOWN = 14;             // white keys one view width shows
    private static final int[] BLACK_AFTER = {0, 1, 3, 4, 5};   // white key left of each black key
    private final Paint paint = new Paint();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPianoListener pianoListener;
    private OnPianoAutoPlayListener autoPlayListener;
    private OnLoadAudioListener loadAudioListener;
    private boolean initFinished;
    private Runnable autoPlayStep;
    private Piano.PianoKeyType litType;   // the key shown pressed; null when none
    private int litGroup, litPosition;

    public PianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No sound is played here, so there are no streams to limit. */
    public void setSoundPollMaxStream(int max) {
    }

    public void setPianoListener(OnPianoListener listener) {
        pianoListener = listener;
    }

    public void setAutoPlayListener(OnPianoAutoPlayListener listener) {
        autoPlayListener = listener;
    }

    public void setLoadAudioListener(OnLoadAudioListener listener) {
        loadAudioListener = listener;
    }

    public int getLayoutWidth() {
        return getWidth();
    }

    public int getPianoWidth() {
        return (int) (whiteWidth() * WHITE_KEYS);
    }

    /** Scrolls the keyboard: 0 shows its left end, 100 its right end. */
    public void scroll(int progress) {
        scrollTo((getPianoWidth() - getWidth()) * progress / 100, 0);
    }

    /** Lights the entities' keys in turn, each for its break time, and reports start and end. */
    public void autoPlay(final ArrayList<AutoPlayEntity> list) {
        releaseAutoPlay(false);
        if (autoPlayListener != null) {
            autoPlayListener.onPianoAutoPlayStart();
        }
        autoPlayStep = new Runnable() {
            private int next = 0;

            @Override
            public void run() {
                if (next == list.size()) {
                    releaseAutoPlay(true);
                    return;
                }
                AutoPlayEntity entity = list.get(next++);
                light(entity.getType(), entity.getGroup(), entity.getPosition());
                handler.postDelayed(this, entity.getBreakTime());
            }
        };
        autoPlayStep.run();
    }

    /** Stops a running auto play; reportEnd tells whether the listener hears of its end. */
    public void releaseAutoPlay(boolean reportEnd) {
        if (autoPlayStep == null) {
            return;
        }
        handler.removeCallbacks(autoPlayStep);
        autoPlayStep = null;
        light(null, 0, 0);
        if (reportEnd && autoPlayListener != null) {
            autoPlayListener.onPianoAutoPlayEnd();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && !initFinished) {
            initFinished = true;
            // Sound loading is reported as starting and finishing back to back, and
            // loadPianoAudioProgress and loadPianoAudioError are never called, since nothing is
            // loaded here. The library, by contrast, loads the key sounds before it reports the
            // finish.
            if (loadAudioListener != null) {
                loadAudioListener.loadPianoAudioStart();
                loadAudioListener.loadPianoAudioFinish();
            }
            if (pianoListener != null) {
                pianoListener.onPianoInitFinish();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = whiteWidth();
        for (int i = 0; i < WHITE_KEYS; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isLit(Piano.PianoKeyType.WHITE, i / 7, i % 7) ? Color.LTGRAY : Color.WHITE);
            canvas.drawRect(i * w, 0, (i + 1) * w, getHeight(), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(i * w, 0, (i + 1) * w, getHeight(), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int g = 0; g < GROUPS; g++) {
            for (int k = 0; k < BLACK_AFTER.length; k++) {
                paint.setColor(isLit(Piano.PianoKeyType.BLACK, g, k) ? Color.GRAY : Color.BLACK);
                canvas.drawRect(blackKey(g, k), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX() + getScrollX();
            int white = Math.min(Math.max((int) (x / whiteWidth()), 0), WHITE_KEYS - 1);
            light(Piano.PianoKeyType.WHITE, white / 7, white % 7);
            for (int g = 0; g < GROUPS; g++) {
                for (int k = 0; k < BLACK_AFTER.length; k++) {
                    if (blackKey(g, k).contains(x, event.getY())) {
                        light(Piano.PianoKeyType.BLACK, g, k);
                    }
                }
            }
            int voice = litType == Piano.PianoKeyType.WHITE ? litPosition : BLACK_AFTER[litPosition];
            if (pianoListener != null) {
                pianoListener.onPianoClick(litType, Piano.PianoVoice.values()[voice], litPosition, litGroup);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            light(null, 0, 0);
        }
        return true;
    }

    private float whiteWidth() {
        return getWidth() / (float) WHITE_KEYS_SHOWN;
    }

    private RectF blackKey(int group, int k) {
        float w = whiteWidth();
        float x = (group * 7 + BLACK_AFTER[k] + 1) * w;
        return new RectF(x - w / 3, 0, x + w / 3, getHeight() * 0.6f);
    }

    private void light(Piano.PianoKeyType type, int group, int position) {
        litType = type;
        litGroup = group;
        litPosition = position;
        invalidate();
    }

    private boolean isLit(Piano.PianoKeyType type, int group, int position) {
        return litType == type && litGroup == group && litPosition == position;
    }
}
