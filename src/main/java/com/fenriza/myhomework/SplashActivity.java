/*
 * The launch screen. It reads "mstate" from the "demouser" preferences; a value of 6 marks
 * agreement to the user agreement and privacy policy. Without it, PolicyUtil shows the rules
 * dialog and reports back through the RuleListener callbacks. Agreeing stores 6 and continues to
 * MainActivity after a short delay, while declining closes the app screen. The two link callbacks
 * open PolicyActivity on a bundled HTML page, with a flag telling it which of the two documents is
 * shown.
 */
package com.fenriza.myhomework;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenriza.myhomework.until.PolicyUtil;

public class SplashActivity extends AppCompatActivity implements PolicyUtil.RuleListener {
    private int state;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Pan mode shifts the window rather than resizing it when the keyboard appears, keeping
        // the full-screen layout intact.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_splash);
        // The rules dialog is shown only until agreement is stored; after that the delayed jump
        // replaces this activity.
        SharedPreferences myUserSharedP = getSharedPreferences("demouser", Context.MODE_PRIVATE);
        // A missing value reads as 0, so a first launch always shows the rules dialog.
        state = myUserSharedP.getInt("mstate", 0);
        Log.i("TAG==", state+"");
        if (state == 6){
            init();
        } else {
            initpolicy();
        }

    }

    private void initpolicy() {
        String str = "感谢您使用" + getText(R.string.app_name) + "!\n我们非常重视您的个人信息和隐私保护。在您使用本产品前，请您仔细阅读《用户协议》和《隐私政策》的全部内容，并确定完全了解我们对您个人信息的处理规则。";
        PolicyUtil.getInstance().showRuleDialog(SplashActivity.this, "隐私政策和用户协议", str, R.color.mian_color, SplashActivity.this);
    }

    @Override
    public void rule(boolean isAgree) {
        if (isAgree){
            SharedPreferences myUserSharedP = getSharedPreferences("demouser", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = myUserSharedP.edit();
            edit.putInt("mstate",6);
            // commit() writes synchronously, so agreement is stored before init() schedules the
            // jump and this screen finishes.
            edit.commit();
            init();
        }else {
            // Declining stores nothing, so the dialog appears again on the next launch.
            finish();
        }
    }

    private void init() {
        //延迟跳转
        new Handler().postDelayed(new Runnable(){
            public void run(){
                // Posted with a 618 ms delay on the main looper. finish() removes the splash from
                // the back stack so Back does not return to it.
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 618);
    }

    @Override
    public void oneClick() {
        Intent intent = new Intent(SplashActivity.this,PolicyActivity.class);
        // false marks the user agreement; twoClick passes true for the privacy policy, each with
        // its own page from the app's assets.
        intent.putExtra("privateRule",false);
        intent.putExtra("url","file:////android_asset/"+"userRule.html");
        startActivity(intent);
    }

    @Override
    public void twoClick() {
        Intent intent = new Intent(SplashActivity.this,PolicyActivity.class);
        intent.putExtra("privateRule",true);
        intent.putExtra("url","file:////android_asset/"+"privateRule.html");
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
