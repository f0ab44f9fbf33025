/*
 * Tests the arithmetic drill. Answers typed on the screen are checked and tallied, and the
 * thirtieth ends the round with a dialog whose buttons lead to a results screen or a new round.
 * MathCalculate must keep subtraction non-negative and division exact. The tests read the current
 * answer from the activity's result field and the problems from arrayList.
 */
package com.fenriza.myhomework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fenriza.myhomework.calculate.MathCalculate;
import com.fenriza.myhomework.calculate.MathresultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MathTest {

    /** Submits the text; waits for the next problem when it is counted. */
    private static void answer(MathActivity a, String text) throws InterruptedException {
        EditText input = a.findViewById(R.id.input_answer);
        input.setText(text);
        a.findViewById(R.id.img_load).performClick();
        // Only all-digit text waits here: up to 400 rounds of a 5 ms real sleep and a looper idle,
        // about 2 s, ending as soon as the input is cleared. Text like "1a" or "" returns at once.
        for (int i = 0; i < 400 && text.matches("\\d+") && input.length() > 0; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String counter(MathActivity a) {
        return ((TextView) a.findViewById(R.id.answer_count)).getText().toString();
    }

    @Test
    public void answersAreCheckedAndCounted() throws Exception {
        MathActivity a = Robolectric.setupActivity(MathActivity.class);
        answer(a, String.valueOf(a.result));
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
        assertEquals("已经做了1道题,做对1道", counter(a));
        // The list is one longer than the answers counted, so one counted answer gives 2.
        assertEquals(2, a.arrayList.size());
        answer(a, String.valueOf(a.result + 1));
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        assertEquals("已经做了2道题,做对1道", counter(a));
        answer(a, "1a");
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        a.result = 5;
        answer(a, "");
        assertEquals("请先作答再提交", ShadowToast.getTextOfLatestToast());
        // Both the "1a" input and the empty input are refused without being counted, so the list
        // keeps the 3 it reached after two counted answers, one right and one wrong.
        assertEquals(3, a.arrayList.size());
    }

    @Test
    public void thirtiethAnswerEndsRoundWithResults() throws Exception {
        MathActivity a = Robolectric.setupActivity(MathActivity.class);
        for (int i = 0; i < 30; i++) {
            // This is checked before every answer, so the dialog must appear on the thirtieth and
            // not earlier.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            answer(a, String.valueOf(a.result));
        }
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已经做了30道题,做对30道", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MathresultActivity.class.getName(), next.getComponent().getClassName());
        MathresultActivity r = Robolectric.buildActivity(MathresultActivity.class, next).setup().get();
        String[] lines = ((TextView) r.findViewById(R.id.text_result)).getText().toString().split("\n");
        assertEquals(30, lines.length);
        for (String line : lines) {
            // Each line holds operand, operator, operand, "=" and result, and the split yields the
            // three numbers. The check below redoes the operation, testing "+", then "-", then
            // "×", and otherwise division, which must leave no remainder.
            String[] p = line.split("[+÷×-]|=");
            long x = Long.parseLong(p[0]), y = Long.parseLong(p[1]), z = Long.parseLong(p[2]);
            assertEquals(line, z, line.contains("+") ? x + y : line.contains("-") ? x - y : line.contains("×") ? x * y : x / y);
            assertTrue(line, !line.contains("÷") || x % y == 0);
        }
        // Answering on ends the round again; "another round" starts the tally and list afresh.
        answer(a, String.valueOf(a.result));
        // The negative button starts a new round, so the next right answer shows a tally of 1 out
        // of 1 and the list is back to 2.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(a, String.valueOf(a.result));
        assertEquals("已经做了1道题,做对1道", counter(a));
        assertEquals(2, a.arrayList.size());
    }

    @Test
    public void subtractionNeverNegativeDivisionExact() {
        MathCalculate m = new MathCalculate();
        // Covers all 10,000 pairs with both operands from 1 to 100, checking each returned value
        // against the fields the call leaves set.
        for (long a = 1; a <= 100; a++) {
            for (long b = 1; b <= 100; b++) {
                long d = m.subtract(a, b);
                assertTrue(d >= 0 && m.Q - m.H == d && m.Q >= m.H);
                long q = m.divide(a, b);
                assertTrue(q >= 1 && m.Q % m.H == 0 && m.Q / m.H == q);
            }
        }
    }
}
