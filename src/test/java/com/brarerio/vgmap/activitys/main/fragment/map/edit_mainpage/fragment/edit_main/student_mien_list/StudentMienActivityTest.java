/*
 * Covers the student showcase list opened from the homepage editor, together with its detail
 * screen. openList replies with two students, the second with an empty name, and waits for both
 * rows. One test checks the count label and the numbered label for the unnamed student, then
 * renames the first student and checks the update call. The other test adds a student through the
 * top bar and checks that saving without a photo is refused.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.student_mien_detail.StudentMienDetailActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The student showcase (job: manage the entries and edit one).
 */
public class StudentMienActivityTest extends OrgEditTest {

    private static StudentMienActivity openList() {
        EditMainPageOrSmallAppActivity editor = openEditor("");
        // Student s2 has an empty name and no introduction, so its row shows a numbered fallback.
        answer("appMapListRbistudent", "{\"status\":\"0\"," + pager(2) + ",\"list\":["
                + "{\"sid\":\"s1\",\"name\":\"小明\",\"logosurl\":\"http://p.example/s1.jpg\",\"introduction\":\"钢琴十级\"},"
                + "{\"sid\":\"s2\",\"name\":\"\",\"logosurl\":\"http://p.example/s2.jpg\"}]}");
        click(editor, R.id.tsm_student_summary);
        StudentMienActivity list = start(StudentMienActivity.class, next(editor));
        idleUntil(() -> count(list, R.id.rv_student_mien) == 2);
        return list;
    }

    @Test
    public void aManagerRenamesAStudent() {
        StudentMienActivity list = openList();
        // The count label reflects the two students in the reply.
        assertEquals("共2名", text(list, R.id.tv_studentMien_sum));
        // an unnamed student is numbered
        assertEquals("学员1", ((TextView) row(list, R.id.rv_student_mien, 1).findViewById(R.id.totur_name)).getText().toString());

        // Clicking row 0 opens the detail screen with that student's data, so the name field
        // starts as "小明".
        row(list, R.id.rv_student_mien, 0).performClick();
        StudentMienDetailActivity detail = start(StudentMienDetailActivity.class, next(list));
        EditText name = detail.findViewById(R.id.et_username);
        assertEquals("小明", name.getText().toString());
        name.setText("小明同学");
        // The update reply is registered before the save button is pressed.
        answer("appMapUpdateRbistudent", "{\"status\":\"0\"}");
        ((TopBar) detail.findViewById(R.id.topOrgBar)).getRightTextView().performClick();
        idleUntil(detail::isFinishing);
        assertEquals("修改学员成功", ShadowToast.getTextOfLatestToast());
        // The update body must name the edited student as sid=s1.
        assertTrue(request("appMapUpdateRbistudent").getBody().readUtf8().contains("sid=s1"));
    }

    @Test
    public void aNewStudentNeedsAPhoto() {
        StudentMienActivity list = openList();
        ((TopBar) list.findViewById(R.id.topOrgBar)).getRightTextView().performClick();
        // The list's right top-bar button starts the detail screen for a new student.
        StudentMienDetailActivity detail = start(StudentMienDetailActivity.class, next(list));
        ((EditText) detail.findViewById(R.id.et_username)).setText("小红");
        ((TopBar) detail.findViewById(R.id.topOrgBar)).getRightTextView().performClick();
        // A student with a name but no photo is refused with this toast when saved.
        assertEquals("请选择学员头像", ShadowToast.getTextOfLatestToast());
    }
}
