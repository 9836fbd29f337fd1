package com.brarerio.vgmap.weigets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The input limits the editing screens rest on: text past the limit is cut and the user is told,
 * and in the two-unit limit a Chinese character counts as two.
 */
public class MaxEditTextWatcherTest extends AppTest {

    @Test
    public void inputPastTheLimitIsCutAndCounted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        TextView count = new TextView(activity);
        editText.addTextChangedListener(new MaxEditTextWatcher(0, 5, activity, editText, count));

        // Seven characters against a limit of 5: the last two are cut, the counter shows 5/5 and a
        // toast tells the user.
        editText.setText("一二三四五六七");

        assertEquals("一二三四五", editText.getText().toString());
        assertEquals("5/5", count.getText().toString());
        assertEquals("最多只能输入5个字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chineseCountsTwiceInTheTwoUnitLimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        editText.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(activity, 4)});

        // Limit of 4 units: "ab" takes 2 and 汉 takes 2, so 字 no longer fits and is dropped.
        editText.append("ab");
        editText.append("汉字");

        assertEquals("ab汉", editText.getText().toString());
    }
}
