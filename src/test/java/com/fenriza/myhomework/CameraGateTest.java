/*
 * Robolectric tests for three things: the camera gate on the main screen, the real-name ID check,
 * and the photo upload path of the camera search page. Robolectric resets app state between tests,
 * so each test starts with no stored values unless it calls store20, and stored() reads back the
 * same file and key. The helpers tap the camera row and press the newest dialog's positive button.
 * They then idle the main looper so that posted work has run before the asserts.
 */
package com.fenriza.myhomework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenriza.myhomework.until.IdCardUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CameraGateTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private void store20() {
        // commit writes at once, so MainActivity sees 20 when it is created. Throughout these
        // tests, 20 marks a verified parent.
        ctx.getSharedPreferences("MyResult20", Context.MODE_PRIVATE).edit().putInt("rusult_text20", 20).commit();
    }

    private AlertDialog tapCamera(Activity a) {
        a.findViewById(R.id.re_camera).performClick();
        // Returns the newest dialog, which is the one this tap opened if it opened any.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void positive(AlertDialog d) {
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs work the click posted to the main thread, such as starting an activity,
        // before the test checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unverifiedTapOpensRealName() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        positive(tapCamera(a));
        // With nothing stored, confirming the dialog leads to the real-name screen instead of the
        // camera.
        assertEquals(RealNameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionLeadsToSettingsDialog() {
        store20();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        positive(tapCamera(a));
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        // The camera permission is requested with code 8, and the denial below is sent back with
        // that same code.
        assertEquals(8, req.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, req.requestedPermissions);
        a.onRequestPermissionsResult(8, req.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial is recorded as 80 in a second preference file, and that value changes what the
        // next tap shows.
        assertEquals(80, ctx.getSharedPreferences("MyResult10", Context.MODE_PRIVATE).getInt("rusult_text10", 0));
        // The second tap comes after a pause and resume, as when the user comes back from
        // elsewhere.
        c.pause().resume();
        AlertDialog d = tapCamera(a);
        assertEquals("相机权限设置", shadowOf(d).getTitle().toString());
        positive(d);
        // Confirming the settings dialog opens the system app-details page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void grantedPermissionStartsCameraSearch() {
        store20();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        a.findViewById(R.id.re_camera).performClick();
        // With the permission granted and 20 stored, the tap opens the camera screen with no
        // dialog.
        assertEquals(CameraSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Below 6.0 the permission comes with the install, so the tap opens the screen at once.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            a.findViewById(R.id.re_camera).performClick();
        } finally {
            // Restores SDK_INT in finally, so a throwing click cannot leave the old level set for
            // later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        assertEquals(CameraSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private RealNameActivity submit(String name, String id) {
        RealNameActivity a = Robolectric.setupActivity(RealNameActivity.class);
        ((EditText) a.findViewById(R.id.re_edit_text)).setText(name);
        EditText idField = a.findViewById(R.id.re_edit_idcard);
        // Key events pass through the field's key listener, so any character it rejects is
        // dropped, just as it would be for a user's typing.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(id.toCharArray())) {
            idField.dispatchKeyEvent(key);
        }
        a.findViewById(R.id.re_web_back).performClick();
        // Advances the fake clock 800 ms so delayed work from the submit tap, such as finishing,
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(800, TimeUnit.MILLISECONDS);
        return a;
    }

    private int stored() {
        return ctx.getSharedPreferences("MyResult20", Context.MODE_PRIVATE).getInt("rusult_text20", 0);
    }

    @Test
    public void adultIdVerifiesParent() {
        // The check character is X. The weighted sum of the first 17 digits is 112, and 112 mod 11
        // is 2, which picks X.
        RealNameActivity a = submit("张a三B", "11010119800101007X");
        // Only the Chinese characters of the name are kept, so "张a三B" becomes "张三".
        assertEquals("张三", ((EditText) a.findViewById(R.id.re_edit_text)).getText().toString());
        EditorInfo keyboard = new EditorInfo();
        a.findViewById(R.id.re_edit_idcard).onCreateInputConnection(keyboard);
        // The ID keyboard must be of the text class so that the X check character can be typed.
        assertEquals(InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);
        assertEquals(20, stored());
        assertTrue(a.isFinishing());
    }

    @Test
    public void badIdsAreRefused() {
        // Each case pairs an ID with the toast expected. A 2020 birth date counts as under age, a
        // wrong check digit fails, and a 17-character ID gets the prompt to enter details.
        String[][] cases = {{"11010120200101001X", "当前身份信息为未成年"},
                {"110101198001010011", "身份信息验证错误"}, {"11010119800101001", "请先输入验证信息内容"}};
        for (String[] c : cases) {
            RealNameActivity a = submit("张三", c[0]);
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
        // A refused ID stores nothing, so the value read back stays 0.
        assertEquals(0, stored());
    }

    @Test
    public void idCardFaultKinds() {
        // The weighted sum of the first 17 digits is 100, and 100 mod 11 is 1, which picks 0 from
        // the check string.
        assertEquals(0, new IdCardUtil("110101198001010010").isCorrect());
        // A lowercase x is accepted. The under-age rule is not part of IdCardUtil, so a 2020 birth
        // date is valid here.
        assertEquals(0, new IdCardUtil("11010120200101001x").isCorrect());
        assertEquals(IdCardUtil.ERROR_LENGTH, new IdCardUtil("1101011980010100101").isCorrect());
        assertEquals(IdCardUtil.ERROR_CHARS, new IdCardUtil("1101011980010100A0").isCorrect());
        assertEquals(IdCardUtil.ERROR_CHARS, new IdCardUtil("11010119800101001Y").isCorrect());
        // February 30 fails, because the date is parsed strictly.
        assertEquals(IdCardUtil.ERROR_DATE, new IdCardUtil("110101198002300010").isCorrect());
        // The date 2099-01-01 parses, but it lies in the future.
        assertEquals(IdCardUtil.ERROR_DATE, new IdCardUtil("110101209901010010").isCorrect());
        // Same digits as the valid ID, but the check character is 1 instead of 0.
        assertEquals(IdCardUtil.ERROR_CHECK, new IdCardUtil("110101198001010011").isCorrect());
    }

    @Test
    public void fileChooserTakesPhotoForPage() {
        CameraSearchActivity a = Robolectric.setupActivity(CameraSearchActivity.class);
        WebView web = a.findViewById(R.id.webview_result);
        // The search page loads in onCreate, before any chooser is shown.
        assertEquals("https://st.so.com/", shadowOf(web).getLastLoadedUrl());
        final List<Uri[]> got = new ArrayList<>();
        // Two rounds, one after the other: the first returns a photo and the second a cancel. Each
        // new chooser replaces the stored callback.
        for (int i = 0; i < 2; i++) {
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] value) {
                    got.add(value);
                }
            }, null);
            ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, req.intent.getAction());
            // 10000 is the request code that ties the camera result back to the chooser.
            assertEquals(10000, req.requestCode);
            Intent data = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
            shadowOf(a).receiveResult(req.intent, i == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, i == 0 ? data : null);
        }
        assertEquals(2, got.size());
        // The first answer points to a non-empty JPEG that was written to the cache folder.
        assertTrue(new File(got.get(0)[0].getPath()).length() > 0);
        // A cancel hands the page null, not an empty array, and still completes the request.
        assertNull(got.get(1));
    }
}
