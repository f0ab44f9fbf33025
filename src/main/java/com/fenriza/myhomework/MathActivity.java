/*
 * A 30-problem arithmetic drill. showtitle() draws two operands and a random operation through
 * MathCalculate, shows the problem and stores its answer in result. It also appends the problem
 * with its answer to arrayList. Submitting compares the typed number with result, counts correct
 * answers and then clicks img_change. That click updates the tally, advances count and either
 * draws the next problem or, once 30 are done, opens a dialog. The answer-sheet button and the
 * dialog's positive choice both join arrayList into newline-separated text and pass it as the
 * "data" extra to MathresultActivity.
 */
package com.fenriza.myhomework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenriza.myhomework.calculate.MathCalculate;
import com.fenriza.myhomework.calculate.MathresultActivity;
import com.fenriza.myhomework.until.ShowDialog;
import com.fenriza.myhomework.until.ToastUtils;
import com.fenriza.myhomework.until.ToastUtils1;

import java.util.ArrayList;
import java.util.Random;

public class MathActivity extends AppCompatActivity {
    private RelativeLayout re_answer;
    EditText input_answer;
    private ImageView img_change;
    private ImageView img_load;
    private TextView textView;
    private ImageView img_back;
    TextView answer_count;

    /**
     * The tally is written before count is incremented, so count starts at 1. The first press of
     * img_change then reports one problem done.
     */
    long count = 1;
    long correct = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_math);
        re_answer = findViewById(R.id.re_answer);

        input_answer = findViewById(R.id.input_answer);
        img_change = findViewById(R.id.img_change);
        img_load = findViewById(R.id.img_load);
        textView = findViewById(R.id.textView);
        answer_count = findViewById(R.id.answer_count);
        img_back = findViewById(R.id.img_back);
        showtitle();
        re_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // arrayList gains an entry as soon as a problem is shown. The sheet therefore also
                // lists the problem currently on screen, with its answer.
                StringBuffer stringBuffer = new StringBuffer("");
                for (int i = 0; i < arrayList.size(); i++) {
                    String str = arrayList.get(i);
                    stringBuffer.append(str + "\n");
                }
                String result = stringBuffer.toString();
                Intent intent = new Intent(MathActivity.this, MathresultActivity.class);
                intent.putExtra("data", result);
                startActivity(intent);
            }
        });
        img_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String answer = input_answer.getText().toString();
                // isNumeric returns true for an empty string, so an empty field reaches the branch
                // below and becomes 0.
                boolean b = isNumeric(answer);
                if (b == false) {
                    //不是数字
                    Toast.makeText(MathActivity.this, "请输入数字", Toast.LENGTH_SHORT).show();
                } else {
                    Long ress;
                    if (answer.isEmpty()) {
                        ress = 0L;
                    } else {
                        // A digit string too large for a long makes Long.valueOf throw
                        // NumberFormatException, which nothing here catches.
                        ress = Long.valueOf(answer);
                    }
                    // ress is a boxed Long and result a primitive long, so == unboxes and compares
                    // values. An answer of 0 (or an empty field) therefore counts as correct when
                    // the problem's result is 0, for example 7-7.
                    if (ress == result) {
                        ToastUtils.showToast(MathActivity.this, "");
                        correct++;
                        // Moves to the next problem exactly as if the change button had been
                        // pressed. That press also updates the tally and counts this problem as
                        // done.
                        img_change.performClick();
                    } else if (ress != result && ress == 0) {
                        Toast.makeText(MathActivity.this, "请先作答再提交", Toast.LENGTH_SHORT).show();
                    } else {
                        // A wrong answer leaves correct unchanged but still advances to the next
                        // problem.
                        ToastUtils1.showToast(MathActivity.this, "");
                        img_change.performClick();
                    }
                }
            }
        });
        img_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new thread only posts the block back with runOnUiThread, so every view
                // update and count change below runs on the main thread.
                new Thread(() -> runOnUiThread(() -> {
                    input_answer.setText("");
                    answer_count.setText("已经做了" + count + "道题,做对" + correct + "道");
                    count++;
                    // The 30th press raises count to 31. It is clamped back to 30 so the dialog
                    // reports 30 problems, and any later press clamps it again and reopens the
                    // dialog.
                    if (count > 30) {
                        count = 30;
                        new ShowDialog().show1(MathActivity.this, "今天的任务完成啦！", "已经做了" + count + "道题,做对" + correct + "道", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                StringBuffer stringBuffer = new StringBuffer("");

                                for (int i = 0; i < arrayList.size(); i++) {
                                    String str = arrayList.get(i);
                                    stringBuffer.append(str + "\n");
                                }
                                String result = stringBuffer.toString();
                                Intent intent = new Intent(MathActivity.this, MathresultActivity.class);
                                intent.putExtra("data", result);
                                startActivity(intent);
                            }

                            @Override
                            public void negative() {
                                // A new round: count, correct and the problem list start over.
                                // showtitle() sets the result field itself.
                                count = 1;
                                correct = 0;
                                arrayList.clear();
                                answer_count.setText("");
                                showtitle();
                            }
                        });

                    } else {
                        // showtitle() already stores the new answer in result, so this assignment
                        // writes the same value again.
                        result = showtitle();
                    }
                })).start();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private float math = 0.0f;
    /**
     * The two operands of the current problem, each drawn as getRandom(100) + 1.
     */
    private long qian = 1, hou = 1;
    /**
     * The answer to the problem on screen, which the submit handler compares against the typed
     * number.
     */
    long result = 0;

    //  已出过的题目及答案
    ArrayList<String> arrayList = new ArrayList<>();

    public long showtitle() {
        MathCalculate mathCalculate = new MathCalculate();
        //1-100的大基数混合运算
        qian = mathCalculate.getRandom(100) + 1;
        hou = mathCalculate.getRandom(100) + 1;
        Random rand = new Random();
        // nextInt(4) yields 0 to 3, and each value has a case, so every call sets result and adds
        // one entry to arrayList.
        int r = rand.nextInt(4);
        switch (r) {
            case 0:
                //加法
                result = mathCalculate.add(qian, hou);
                // Addition displays qian and hou directly, while the other three cases display
                // mathCalculate.Q and H.
                textView.setText(qian + "+" + hou + "=");
                // The stored entry includes the answer, e.g. operands 3 and 4 give "3+4=7".
                String s1 = qian + "+" + hou + "=" + result;
                arrayList.add(s1);
                break;
            case 1:
                //除法
                result = mathCalculate.divide(qian, hou);
                textView.setText(mathCalculate.Q + "÷" + mathCalculate.H + "=");
                String s = mathCalculate.Q + "÷" + mathCalculate.H + "=" + result;
                arrayList.add(s);
                break;
            case 2:
                //减法
                result = mathCalculate.subtract(qian, hou);
                textView.setText(mathCalculate.Q + "-" + mathCalculate.H + "=");
                String s2 = mathCalculate.Q + "-" + mathCalculate.H + "=" + result;
                arrayList.add(s2);
                break;
            case 3:
                //乘法
                result = mathCalculate.multiply(qian, hou);
                textView.setText(mathCalculate.Q + "×" + mathCalculate.H + "=");
                String s3 = mathCalculate.Q + "×" + mathCalculate.H + "=" + result;
                arrayList.add(s3);
                break;
        }
        return result;
    }
    /**
     * Returns true only if every character is at least U+4E00 and below U+9FA5. An empty string
     * returns true, because the loop never clears the flag.
     */
    public static boolean isChinese(String str) {
        boolean isChinese = true;
        char[] ch = str.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            char c = ch[i];
            if (!(c >= 0x4e00 && c < 0x9fa5)) {
                isChinese = false;
            }
        }
        return isChinese;
    }

    /**
     * Scans from the last character and stops at the first non-digit. A minus sign or decimal
     * point makes it false, so negative answers are rejected, and the empty string returns true.
     */
    public static boolean isNumeric(String s) {
        int i = s.length();
        while (--i >= 0) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
