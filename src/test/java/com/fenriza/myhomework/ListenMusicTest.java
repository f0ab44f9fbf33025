/*
 * Drives the music screen with Robolectric: picking songs, hiding and showing the sheet, paging
 * the keyboard with the arrow buttons, and timing an auto play. It reads the results back from the
 * views, the SeekBar progress, the PianoView scroll and an auto play listener, all on a paused
 * main looper.
 */
package com.fenriza.myhomework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chengtao.pianoview.listener.OnPianoAutoPlayListener;
import com.chengtao.pianoview.view.PianoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListenMusicTest {
    private ListenMusicActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ListenMusicActivity.class).setup().get();
        // Runs the tasks that setup left queued on the main looper, so the tests see the screen
        // after its posted work, such as the arrow press the arrow test counts on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the list with the play button and clicks the row at position, passing the position as
     * the id too. It then checks the title, the start of the sheet text and that the list is
     * hidden. Since the list must be visible again after the play button, a second call also
     * checks that it reopens.
     */
    private void chooseSong(int position, String title, String sheetStart) {
        activity.findViewById(R.id.bt_music_play).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.re_list).getVisibility());
        ((ListView) activity.findViewById(R.id.listview_item)).performItemClick(null, position, position);
        assertEquals(title, ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.fade_in_tv)).getText().toString().startsWith(sheetStart));
        assertEquals(View.GONE, activity.findViewById(R.id.re_list).getVisibility());
    }

    @Test
    public void choosingSongsShowsTitleAndSheet() {
        chooseSong(2, "两 只 老 虎", "1 2 3 1 | 1 2 3 1 |");
        chooseSong(21, "清 明 雨 上", "2 3 5 6 2 3 5 6 3 2 1 |");
    }

    @Test
    public void sheetHideAndShowSwap() {
        View sheet = activity.findViewById(R.id.sheetview);
        View hide = activity.findViewById(R.id.iv_sheetmusic);
        View show = activity.findViewById(R.id.iv_sheetmusicvisible);
        hide.performClick();
        assertEquals(View.GONE, sheet.getVisibility());
        assertEquals(View.GONE, hide.getVisibility());
        assertEquals(View.VISIBLE, show.getVisibility());
        show.performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals(View.VISIBLE, hide.getVisibility());
        assertEquals(View.GONE, show.getVisibility());
    }

    @Test
    public void arrowsMoveSeekBarAndKeyboard() {
        SeekBar seekBar = activity.findViewById(R.id.sb);
        PianoView piano = activity.findViewById(R.id.pv);
        View right = activity.findViewById(R.id.iv_right_arrow);
        View left = activity.findViewById(R.id.iv_left_arrow);
        // Page is the share of the keyboard that one view width shows, in progress units. With
        // PianoView as shown, a 320 px view has a 1120 px keyboard, so page = 32000 / 1120 = 28.
        int page = 100 * piano.getLayoutWidth() / piano.getPianoWidth();
        assertTrue(page > 0 && page <= 30);
        // Once laid out, the activity itself pressed the right arrow once.
        assertEquals(page + 20, seekBar.getProgress());
        int scrolled = piano.getScrollX();
        assertTrue(scrolled > 0);
        // Each right press adds page + 20, for example 48 to 96. The next press would reach 144,
        // so it is held at 100, where the scroll sits at the keyboard's right end.
        right.performClick();
        assertEquals(2 * (page + 20), seekBar.getProgress());
        assertTrue(piano.getScrollX() > scrolled);
        right.performClick();
        assertEquals(100, seekBar.getProgress());
        assertEquals(piano.getPianoWidth() - piano.getLayoutWidth(), piano.getScrollX());
        left.performClick();
        assertEquals(100 - page, seekBar.getProgress());
        // Left steps by page alone: 100 - 28 = 72, then 44, 16 and 0. The fourth press stays at 0,
        // and the scroll is back at the left end.
        for (int i = 0; i < 4; i++) {
            left.performClick();
        }
        assertEquals(0, seekBar.getProgress());
        assertEquals(0, piano.getScrollX());
    }

    @Test
    public void autoPlayStartsAndEnds() {
        // The counters sit in one array so the anonymous listener can change them while the local
        // stays final: index 0 counts starts and index 1 counts ends.
        final int[] startsAndEnds = new int[2];
        ((PianoView) activity.findViewById(R.id.pv)).setAutoPlayListener(new OnPianoAutoPlayListener() {
            @Override
            public void onPianoAutoPlayStart() {
                startsAndEnds[0]++;
            }

            @Override
            public void onPianoAutoPlayEnd() {
                startsAndEnds[1]++;
            }
        });
        activity.findViewById(R.id.iv_music).performClick();
        assertEquals(1, startsAndEnds[0]);
        // 42 notes: 36 short (500 ms) and 6 bar ends (1000 ms) make 24 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(23_900));
        // After 23.9 s of looper time the last break has not run out, so there is no end yet.
        // Another 0.2 s passes 24 s, and the end is reported exactly once.
        assertEquals(0, startsAndEnds[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, startsAndEnds[1]);
    }
}
