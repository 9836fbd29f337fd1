/*
 * Opens the update record from the homepage editor's more-records row and checks that it lists the
 * canned edits with who made each one, from which side, and the year.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.update_record;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;

import org.junit.Test;

/**
 * The update record of the organisation (job: see who edited it and when).
 */
public class OrgUpdateRecordActivityTest extends OrgEditTest {

    @Test
    public void theEditorsUpdateRecordListsTheEdits() {
        EditMainPageOrSmallAppActivity editor = openEditor("");
        // The editor shows the last editor's name from its own load.
        assertEquals("张三", text(editor, R.id.tv_update_name));
        // The record answer is registered after the editor has loaded, and pager(3) matches the
        // three rows.
        answer("AppSaleQueryEditRbiLogByRbiId", "{\"status\":\"0\"," + pager(3) + ",\"list\":["
                + "{\"uname\":\"张三\",\"terminal\":\"01\",\"updatetime\":\"2026-12-01 10:20:30\"},"
                + "{\"uname\":\"李四\",\"terminal\":\"00\",\"updatetime\":\"2026-11-20 08:05:00\"},"
                + "{\"uname\":\"王五\",\"terminal\":\"01\",\"updatetime\":\"2026-10-02 18:30:00\"}]}");
        click(editor, R.id.ll_more_record);
        Intent intent = next(editor);
        assertEquals("7", intent.getStringExtra("arg_rbiid"));
        OrgUpdateRecordActivity record = start(OrgUpdateRecordActivity.class, intent);
        idleUntil(() -> count(record, R.id.recyclerview) == 3);
        // Row 1 has terminal 00, which the list shows after the name with the Web label.
        assertEquals("李四 完善该机构资料（Web端）", ((TextView) row(record, R.id.recyclerview, 1).findViewById(R.id.tv_name)).getText().toString());
        // The year label is taken from the update time of row 0.
        assertEquals("2026年", ((TextView) row(record, R.id.recyclerview, 0).findViewById(R.id.tv_year)).getText().toString());
    }
}
