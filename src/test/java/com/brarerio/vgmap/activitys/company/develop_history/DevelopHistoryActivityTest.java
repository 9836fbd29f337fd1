/*
 * Checks the company history list and its entry editor. The test lists two entries, then opens
 * EditDevelopHistoryActivity from the top bar to add one. It checks that saving without a month is
 * refused, that the month dialog fills the time field, and that a save sends the entry and
 * finishes the editor. Returning that result reloads the list, and tapping a row reopens the
 * editor for editing. find and save reach into the dialog's views and the editor's top bar.
 */
package com.brarerio.vgmap.activitys.company.develop_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.CompanyTest;
import com.brarerio.vgmap.activitys.company.develop_history.edit_develop_history.EditDevelopHistoryActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The company's development history (from the homepage editor): the list, adding an entry, editing one. */
public class DevelopHistoryActivityTest extends CompanyTest {

    /**
     * Depth-first search of the view tree that returns the first TextView whose text equals text,
     * or null when none matches; buttons are TextViews, so a dialog button is found by its label.
     */
    private static View find(View view, String text) {
        // contentEquals compares the chars of any CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the editor's save button and runs pending main-loop work, so a toast or a finish has
     * happened by the time it returns.
     */
    private static void save(EditDevelopHistoryActivity page) {
        ((TopBar) page.findViewById(R.id.topBar)).getRightTextView().performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anEntryIsAddedAndOneOpened() {
        logInOrg();
        answer("appMapfindAllCorphistoryList", "{\"status\":\"0\"," + PAGER + ",\"list\":["
                + "{\"hisid\":\"h1\",\"ym\":\"2019年03月\",\"content\":\"公司成立\"},{\"hisid\":\"h2\",\"ym\":\"2021年06月\",\"content\":\"开设分店\"}]}");
        answer("appMapAddCorpHistory", "{\"status\":\"0\"}");
        DevelopHistoryActivity page = open(DevelopHistoryActivity.class);
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("开设分店", text(row(rows, 1), R.id.tv_detail));

        ((TopBar) page.findViewById(R.id.topBar)).getRightTextView().performClick();
        // The add Intent is kept, because returnResult later needs it to route the editor's result
        // back to the list.
        Intent add = next(page);
        EditDevelopHistoryActivity entry = build(add, EditDevelopHistoryActivity.class);
        ((EditText) entry.findViewById(R.id.et_detail)).setText("获得行业大奖");
        // With text but no month, the save is refused with the time toast.
        save(entry);
        assertEquals("请输入时间", ShadowToast.getTextOfLatestToast());

        click(entry, R.id.ll_time);
        Dialog months = ShadowDialog.getLatestDialog();
        // The dialog is confirmed without changes, so only the yyyy年MM月 format of the chosen month
        // is checked, not a particular month.
        find(months.getWindow().getDecorView(), "确定").performClick();
        String month = text(entry, R.id.tv_time);
        assertTrue(month, month.matches("\\d{4}年\\d{2}月"));
        save(entry);
        // isFinishing turning true shows that the save succeeded and the editor closed itself.
        idleUntil(entry::isFinishing);
        // The body is cloned before reading so the recorded request stays readable; the entered
        // text appears in it percent-encoded.
        String sent = request("appMapAddCorpHistory").getBody().clone().readUtf8();
        assertTrue(sent, sent.contains("rbiid=7") && sent.contains("content=%E8%8E%B7"));
        // Handing the editor's result back is what triggers the reload counted next.
        returnResult(page, add, entry);
        idleUntil(() -> requests.stream().filter(r -> r.getPath().contains("appMapfindAllCorphistoryList")).count() == 2);

        // Row 0 is the first entry of the reply, so the editor opens with its month and shows
        // tv_delete.
        clickRow(rows, 0);
        EditDevelopHistoryActivity edit = follow(page, EditDevelopHistoryActivity.class);
        assertEquals("2019年03月", text(edit, R.id.tv_time));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_delete).getVisibility());
    }
}
