/*
 * Checks the older editor's teacher list for rbiid 7. It waits for two canned teachers and opens
 * the first one for editing, where the fields come filled and the delete button shows. It then
 * checks that an empty name blocks the save, and that the list's top bar starts a screen marked
 * for adding a new teacher.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.edit_add_teacher.EditorAddTeacherActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The older editor's teacher list (job: see the teachers, open one, edit or add one).
 */
public class EditOrgInfoTeacherActivityTest extends OrgEditTest {

    @Test
    public void aTeacherOpensFilledAndNeedsAName() {
        logInManager();
        answer("AppSalesGetTeacherByRbiId", "{\"status\":\"0\",\"list\":["
                + "{\"rteaid\":31,\"name\":\"王老师\",\"position\":\"钢琴教师\",\"logosurl\":\"http://p.example/t1.jpg\",\"introduction\":\"十年教龄\"},"
                + "{\"rteaid\":32,\"name\":\"李老师\",\"position\":\"声乐教师\",\"logosurl\":\"http://p.example/t2.jpg\"}]}");
        Intent intent = new Intent(app(), EditOrgInfoTeacherActivity.class);
        intent.putExtra(EditOrgInfoTeacherActivity.ARG_RBIID, "7");
        EditOrgInfoTeacherActivity list = start(EditOrgInfoTeacherActivity.class, intent);
        // The list loads asynchronously by rbiid, so the test waits for its two rows.
        idleUntil(() -> count(list, R.id.recyclerview) == 2);
        assertEquals("李老师", ((TextView) row(list, R.id.recyclerview, 1).findViewById(R.id.tv_name)).getText().toString());

        row(list, R.id.recyclerview, 0).performClick();
        Intent edit = next(list);
        // The edit intent passes the rbiid on as a string under arg_rbiid.
        assertEquals("7", edit.getStringExtra("arg_rbiid"));
        EditorAddTeacherActivity teacher = start(EditorAddTeacherActivity.class, edit);
        assertEquals("王老师", ((EditText) teacher.findViewById(R.id.et_name)).getText().toString());
        assertEquals("钢琴教师", ((EditText) teacher.findViewById(R.id.et_class)).getText().toString());
        // A teacher opened for editing shows the delete button.
        assertTrue(shown(teacher, R.id.tv_delete));

        ((EditText) teacher.findViewById(R.id.et_name)).setText("");
        ((TopBar) teacher.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // An empty name blocks the save with a toast.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());

        // the list's top bar adds a new teacher
        ((TopBar) list.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // Adding is told apart from editing by the add_teacher extra.
        assertEquals("add_teacher_flg", next(list).getStringExtra("add_teacher"));
    }
}
