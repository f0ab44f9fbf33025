/*
 * Tests the launch screen. On a first run it shows an agreement dialog: agreeing stores mstate 6
 * in the demouser preferences and moves to the home screen after a delay, while refusing finishes
 * the screen. A stored agreement skips the dialog, and the dialog's two links open policy pages.
 */
package com.fenriza.myhomework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private SplashActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher query checks the manifest: the first activity in this package that answers
        // MAIN with the launcher category must be SplashActivity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    private AlertDialog dialog() {
        // Gives null when no dialog has been shown since the last reset, which the
        // stored-agreement test relies on.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void launcherAgreeReachesHome() {
        SplashActivity splash = start();
        assertTrue(dialog().isShowing());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of 0 makes this fail if agreeing stored nothing.
        assertEquals(6, splash.getSharedPreferences("demouser", Context.MODE_PRIVATE).getInt("mstate", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(618));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refuseClosesAndStoredAgreementMovesOn() {
        SplashActivity splash = start();
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());

        // Storing 6 by hand acts as an earlier agreement. The reset clears the dialog remembered
        // from the first start, so a null below means the second start showed none.
        splash.getSharedPreferences("demouser", Context.MODE_PRIVATE).edit().putInt("mstate", 6).commit();
        ShadowDialog.reset();
        SplashActivity again = start();
        assertNull(dialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(618));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyLinksOpenTheirPages() {
        SplashActivity splash = start();
        TextView text = (TextView) shadowOf(dialog()).getView();
        Spanned spanned = (Spanned) text.getText();
        // The dialog's view is a TextView whose text carries exactly two clickable spans. links[0]
        // is taken as the user agreement and links[1] as the privacy policy.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        // Clicking a span starts PolicyActivity with the asset page in the url extra. The page is
        // then built from that intent to check its title and loaded URL.
        links[0].onClick(text);
        Intent user = shadowOf(splash).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("file:////android_asset/userRule.html", user.getStringExtra("url"));
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, user).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:////android_asset/userRule.html", shadowOf((WebView) page.findViewById(R.id.webview_result)).getLastLoadedUrl());
        links[1].onClick(text);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals("file:////android_asset/privateRule.html", privacy.getStringExtra("url"));
        // The default of false makes this fail if the privacy link did not set privateRule.
        assertTrue(privacy.getBooleanExtra("privateRule", false));
    }
}
