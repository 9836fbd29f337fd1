/*
 * Opens the organisation's student list from the home tab's "more" link through OrgPageTest
 * helpers. It checks that tapping a row opens that student's detail, and that a failed list shows
 * the server's errmsg as a toast.
 */
package com.brarerio.vgmap.activitys.org_detail.student_list;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.activitys.org_detail.student_detail.StudentDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The organisation's students and one student (job), from the home tab's "more".
 */
public class StudentListActivityTest extends OrgPageTest {

    @Test
    public void theStudentListOpensAStudent() {
        // One page (totalPages 1) holding two students of organisation 7.
        answer("appMapListRbistudent", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},"
                + "\"list\":[{\"sid\":\"s1\",\"name\":\"小明\",\"rbiid\":7},{\"sid\":\"s2\",\"name\":\"小红\",\"rbiid\":7}]}");
        answer("appletGetRbistudentBySid", "{\"status\":\"0\",\"map\":{\"sid\":\"s2\",\"name\":\"小红\",\"likenum\":3},"
                + "\"rbistucommentList\":[]}");
        StudentListActivity list = openFromHome(R.id.tv_student_look_more, StudentListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_student);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);

        // Row 1 is student s2, so the detail reply for s2 is expected to be shown.
        clickRow(rows, 1);
        StudentDetailActivity student = follow(list, StudentDetailActivity.class);
        RecyclerView detail = student.findViewById(R.id.recycler_student_detail);
        idleUntil(() -> detail.getAdapter().getItemCount() > 0);
        assertEquals("小红", ((TextView) row(detail, 0).findViewById(R.id.tv_student_name)).getText().toString());
    }

    @Test
    public void aFailedStudentListTellsTheUser() {
        answer("appMapListRbistudent", "{\"status\":\"1\",\"errmsg\":\"机构不存在\"}");
        openFromHome(R.id.tv_student_look_more, StudentListActivity.class);
        // The server's errmsg is shown as the toast exactly as sent.
        idleUntil(() -> "机构不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
