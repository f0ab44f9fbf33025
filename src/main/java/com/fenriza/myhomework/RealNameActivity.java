/*
 * Verifies a parent's identity from a name and an ID number. Typing into the name field strips
 * everything but Chinese characters, and the ID field accepts only digits and x/X. Submission
 * requires a name of at least two characters and an ID of exactly 18. The ID must pass
 * IdCardUtil's check, and isAdult must confirm the holder is at least 18. On success, after 800
 * ms, it stores 20 under "rusult_text20" in the "MyResult20" preferences, toasts and closes.
 * Separately, on create and on every resume, it reads an int from "MyResult2" into resultcode2 and
 * logs it.
 */
package com.fenriza.myhomework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenriza.myhomework.until.IdCardUtil;

import java.util.Calendar;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RealNameActivity extends AppCompatActivity {

    private EditText re_edit_idcard;
    private RelativeLayout re_web_back;
    private EditText re_edit_text;
    private RelativeLayout re_realname_back;
    private static final int NOT_NOTICE = 2;
    private int resultcode2,resultcode20;
    private static final String Result_TEXT2 = "rusult_text2";
    private static final String Result_TEXT20 = "rusult_text20";
    private SharedPreferences myResultSharedPref2,myResultSharedPref20;
    private View content;


    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Joined with TextUtils.join into the string "1234567890xX", the full set of characters
     * DigitsKeyListener lets into the ID field.
     */
    String[] IDCARD = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "x", "X"};

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_realname);
        // Opened before the listeners are attached, because the submit handler's delayed task
        // writes through this reference.
        myResultSharedPref20 = getSharedPreferences("MyResult20", Context.MODE_PRIVATE);
        re_edit_text = findViewById(R.id.re_edit_text);
        re_edit_idcard = findViewById(R.id.re_edit_idcard);
        re_web_back = findViewById(R.id.re_web_back);
        re_realname_back = findViewById(R.id.re_realname_back);
        re_realname_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Digits and the check letter X; a text keyboard, since a number pad has no X.
        re_edit_idcard.setKeyListener(DigitsKeyListener.getInstance(TextUtils.join("", IDCARD)));
        re_edit_idcard.setRawInputType(InputType.TYPE_CLASS_TEXT);
        re_edit_text.addTextChangedListener(new TextWatcher() {

            String str;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 只保留中文字符
                String tet = re_edit_text.getText().toString();
                // setText at the next step fires onTextChanged again. On that pass the text is
                // already filtered, so the equality check stops the recursion.
                str = yesString(tet.toString());
                if (!tet.equals(str)) {
                    re_edit_text.setText(str);
                    // setText puts the cursor at the start, so it is moved back to the end of the
                    // filtered text.
                    re_edit_text.setSelection(str.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        re_web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only 18-character IDs get past this check, although isAdult also accepts
                // 15-character ones.
                if (re_edit_text.getText().length() < 2 || re_edit_idcard.getText().toString().length() != 18) {
                    Toast.makeText(RealNameActivity.this, "请先输入验证信息内容", Toast.LENGTH_SHORT).show();
                } else {
                    if (re_edit_text.getText().toString().equals("") || re_edit_idcard.getText().toString().equals("")) {
                        Toast.makeText(RealNameActivity.this, "请先输入验证信息内容", Toast.LENGTH_SHORT).show();
                    } else {
                        // Validity is checked before age, so isAdult only parses IDs that
                        // IdCardUtil reports as OK.
                        if (isRealIDCard(re_edit_idcard.getText().toString())) {
                            //成年
                            if (isAdult(re_edit_idcard.getText().toString())) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        SharedPreferences.Editor editor = myResultSharedPref20.edit();
                                        // A stored 20 under this key records that an adult was
                                        // verified. The 800 ms delay lets the write and toast
                                        // follow the tap after a visible pause.
                                        editor.putInt(Result_TEXT20, 20);
                                        editor.apply();
                                        Toast.makeText(RealNameActivity.this, "家长身份已验证", Toast.LENGTH_LONG).show();
                                        finish();
                                    }
                                }, 800);
                            } else {
                                Toast.makeText(RealNameActivity.this, "当前身份信息为未成年", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A failed ID check shows its error after 500 ms and leaves the screen
                            // open for another try.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    Toast.makeText(RealNameActivity.this, "身份信息验证错误", Toast.LENGTH_SHORT).show();
                                }
                            }, 500);
                        }
                    }
                }
            }
        });
        myResultSharedPref2 = getSharedPreferences("MyResult2", Context.MODE_PRIVATE);
        getDateFromPrefshare2();
    }

    /**
     * Takes the birth date from characters 6 to 13 of an 18-character ID as yyyyMMdd. It moves the
     * year forward 18 and compares that moment with now. For example, "20050115" sets the calendar
     * to 15 January 2023 at 23:59; from then on between is at least 0 and the holder counts as
     * adult.
     */
    public static boolean isAdult(final String idCard) {
        // 是否已满18岁
        if (TextUtils.isEmpty(idCard) || !(15 == idCard.length() || 18 == idCard.length())) {
            return false;
        }
        String birthday = idCard.substring(6, idCard.length() - 4);
        Calendar cal = Calendar.getInstance();
        // Calendar months are 0-based, hence the -1. Seconds and milliseconds are not reset, so
        // they carry over from the time getInstance was called.
        cal.set(Integer.parseInt(birthday.substring(0, 4)) + 18, Integer.parseInt(birthday.substring(4, 6)) - 1, Integer.parseInt(birthday.substring(6)), 23, 59);
        long between = System.currentTimeMillis() - cal.getTimeInMillis();
        return 0 <= between;
    }

    /**
     * 去除所有非中文字符
     *
     * @param str
     * @return
     */
    public static String yesString(String str) throws PatternSyntaxException {
        // Removes every character outside U+4E00 to U+9FA5, so "张a三 " becomes "张三". Because spaces
        // are removed too, trim has nothing left to cut.
        Pattern pattern = Pattern.compile("[^\u4e00-\u9FA5]");/* 定义验证规则 */
        return pattern.matcher(str).replaceAll("").trim();/* 执行替换，并去除两端多余空格 */
    }

    /**
     * A null ID returns false. Otherwise the ID passes only when IdCardUtil's isCorrect result
     * equals IdCardUtil.OK.
     */
    public static boolean isRealIDCard(String IdCard) {
        if (IdCard != null) {
            IdCardUtil idCardUtil = new IdCardUtil(IdCard);
            return idCardUtil.isCorrect() == IdCardUtil.OK;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the stored code on every resume, so a value written while another screen was in
        // front is picked up.
        getDateFromPrefshare2();
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so either branch would also clear the
     * immersive flags set in onCreate. The check applies from Android N upward.
     */
    private void StatusColor(boolean dark) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (dark) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * On Lollipop and later this also replaces the immersive flags from onCreate with layout-only
     * flags, keeping the translucent status bar.
     */
    protected void SetStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void getDateFromPrefshare2() {
        // 读取保存的结果码，不存在时为0
        resultcode2 = myResultSharedPref2.getInt(Result_TEXT2, 0);
        Log.i("resultcode2", resultcode2 + "");
    }
}
