/*
 * Tests the screens that show web pages. A search opens an answer page with the query in its URL,
 * and the translate screen loads a page for each word and refuses empty input. The essay tile
 * passes a URL that its screen loads, and the screen can be closed.
 */
package com.fenriza.myhomework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenriza.myhomework.tran.WordTranslateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private static String loaded(Activity a, int id) {
        // Idles first so that a load posted to the main looper is counted; this gives null when
        // the WebView has loaded nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void textSearchOpensAnswerPage() {
        TextSearchActivity search = Robolectric.setupActivity(TextSearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_text)).setText("a b");
        search.findViewById(R.id.re_search).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(AnsewerActivity.class.getName(), next.getComponent().getClassName());
        AnsewerActivity answer = Robolectric.buildActivity(AnsewerActivity.class, next).setup().get();
        // The space in "a b" reaches the URL as %20.
        assertEquals("https://www.so.com/s?q=a%20b", loaded(answer, R.id.webview_result));
    }

    @Test
    public void translateLoadsEachWordAndRefusesEmpty() {
        WordTranslateActivity a = Robolectric.setupActivity(WordTranslateActivity.class);
        EditText word = a.findViewById(R.id.edit_word);
        a.findViewById(R.id.re_translate).performClick();
        assertEquals("请先输入要翻译的内容", ShadowToast.getTextOfLatestToast());
        // Empty input shows a toast and loads no page.
        assertNull(loaded(a, R.id.webview_translate));
        word.setText("apple");
        a.findViewById(R.id.re_translate).performClick();
        assertEquals("https://fanyi.so.com/#apple", loaded(a, R.id.webview_translate));
        word.setText("书本");
        a.findViewById(R.id.re_translate).performClick();
        // Non-ASCII words are percent-encoded as UTF-8 bytes after the #.
        assertEquals("https://fanyi.so.com/#%E4%B9%A6%E6%9C%AC", loaded(a, R.id.webview_translate));
    }

    @Test
    public void essayTileLoadsPassedUrl() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.re_img3).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ZuoWenActivity zuowen = Robolectric.buildActivity(ZuoWenActivity.class, next).setup().get();
        // The URL comes from the zuowentext extra on the tile's intent, and the screen loads it
        // unchanged.
        assertTrue(next.getStringExtra("zuowentext").startsWith("https://vt.quark.cn/"));
        assertEquals(next.getStringExtra("zuowentext"), loaded(zuowen, R.id.webview_result));
        zuowen.findViewById(R.id.re_back).performClick();
        assertTrue(zuowen.isFinishing());
    }
}
