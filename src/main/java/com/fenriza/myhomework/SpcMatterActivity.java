/*
 * A settings screen with one switch that mirrors the boolean "taskopen1" in the default
 * SharedPreferences, defaulting to true. The switch is set from the stored value before its
 * listener is attached. The listener then writes every later change back.
 */
package com.fenriza.myhomework;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.fenriza.myhomework.until.CacheUtils;

//特殊事项
public class SpcMatterActivity extends AppCompatActivity {

    private RelativeLayout re_back;
    private Switch switch_task;
    private CacheUtils cacheUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spcmatter);
        re_back = findViewById(R.id.re_back);
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        switch_task = findViewById(R.id.switch_task);
        //获取共享首选项设置
        cacheUtils = CacheUtils.get(this);
        // Until the switch has been toggled once, no value is stored, so the task option reads as
        // on.
        Boolean open1 = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("taskopen1", true);
        Log.i("OPEN===", open1 + "");
        // Runs before getviewdate() attaches the listener, so setting the initial state does not
        // write it straight back.
        switch_task.setChecked(open1);
        getviewdate();
    }

    private void getviewdate() {
        switch_task.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes through the application context, so the change lands in the same default
                // preferences read in onCreate.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                edit.putBoolean("taskopen1", isChecked);
                Log.i("taskopen1", isChecked + "");
                try {
                    // apply() writes asynchronously. If the editor implementation lacks apply and
                    // throws AbstractMethodError, commit() writes synchronously instead.
                    edit.apply();
                } catch (AbstractMethodError unused) {
                    edit.commit();
                }
            }
        });
    }
}
