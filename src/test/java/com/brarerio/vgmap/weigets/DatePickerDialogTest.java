/*
 * Opens the birth row's date dialog on AddChildInfoActivity, turns the month wheel and confirms.
 * The dialog's wheels and its confirm text are found by type and by text, not by id. collect does
 * this by walking the dialog's view tree and listing the matches in tree order.
 */
package com.brarerio.vgmap.weigets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.prefrence_set.AddChildInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking the birthday on the onboarding screen (MainActivity sends new users there): the date
 * wheels open on the screen's default date, a turned wheel changes it, and confirming writes the
 * date back.
 */
public class DatePickerDialogTest extends AppTest {

    /**
     * Walks the tree depth first and adds each view before its children, so matches come out in
     * layout order; the test relies on that order to take the wheels as year, month, then day.
     */
    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void birthdayPickedOnTheWheelsIsShown() {
        AddChildInfoActivity activity = Robolectric.buildActivity(AddChildInfoActivity.class,
                new Intent(app(), AddChildInfoActivity.class)).setup().get();

        activity.findViewById(R.id.rl_birth).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        collect(content, LoopView.class, wheels);
        assertEquals(3, wheels.size());
        LoopView year = (LoopView) wheels.get(0);
        LoopView month = (LoopView) wheels.get(1);
        // the screen's default date, 1992-07-15
        assertEquals("1992", year.arrayList.get(year.getCurrentItem()));
        assertEquals("7", month.arrayList.get(month.getCurrentItem()));

        // Index 1 of the month wheel is month 2, so with year and day untouched the date becomes
        // 1992-02-15.
        month.setCurrentItem(1);
        List<View> texts = new ArrayList<>();
        collect(content, TextView.class, texts);
        // Every TextView reading 确定 is clicked, since the confirm button is looked up by its text
        // here.
        for (View text : texts) {
            if ("确定".contentEquals(((TextView) text).getText())) {
                text.performClick();
            }
        }

        assertFalse(dialog.isShowing());
        assertEquals("1992-02-15", ((TextView) activity.findViewById(R.id.tv_birth)).getText().toString());
    }
}
