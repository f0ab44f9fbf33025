/*
 * Tests the settings screen and the screens it opens. Each row starts its own screen, and the
 * about page shows the name and version and opens the filing page in a WebView. Feedback needs
 * text and closes after a delay, and the task switch keeps its state in the default shared
 * preferences.
 */
package com.fenriza.myhomework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void eachRowStartsItsScreen() {
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        int[] rows = {R.id.re_about, R.id.re_makeview, R.id.re_spcmatter, R.id.re_fun};
        Class<?>[] screens = {OpinionActivity.class, MakeviewActivity.class, SpcMatterActivity.class, FunActivity.class};
        for (int i = 0; i < rows.length; i++) {
            set.findViewById(rows[i]).performClick();
            // Each pass takes the oldest started intent, so it reads the one its own click queued.
            assertEquals(screens[i].getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aboutShowsAppAndOpensFilingPage() {
        OpinionActivity about = Robolectric.setupActivity(OpinionActivity.class);
        assertEquals("我的作业", ((TextView) about.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
        about.findViewById(R.id.text_icp).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        // The WebView screen is built from the started intent, so the extras set by the about page
        // reach it.
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, next).setup().get();
        assertEquals("备案查询", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://beian.miit.gov.cn/", shadowOf((WebView) web.findViewById(R.id.webview_result)).getLastLoadedUrl());
    }

    @Test
    public void feedbackNeedsTextThenCloses() {
        MakeviewActivity a = Robolectric.setupActivity(MakeviewActivity.class);
        a.findViewById(R.id.re_web_back).performClick();
        assertEquals("请先输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.re_edit_text)).setText("好用");
        a.findViewById(R.id.re_web_back).performClick();
        // With text entered, the click does not finish the screen at once. After 500 ms of looper
        // time the success toast has been shown and the activity is finishing.
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void switchStateIsKept() {
        SpcMatterActivity a = Robolectric.setupActivity(SpcMatterActivity.class);
        Switch s = a.findViewById(R.id.switch_task);
        assertTrue(s.isChecked());
        s.performClick();
        // The default of true makes this fail if the click stored nothing under taskopen1; after
        // the click the stored value is false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("taskopen1", true));
        // A fresh activity reads the stored value, so its switch starts off.
        SpcMatterActivity again = Robolectric.setupActivity(SpcMatterActivity.class);
        assertFalse(((Switch) again.findViewById(R.id.switch_task)).isChecked());
    }
}
