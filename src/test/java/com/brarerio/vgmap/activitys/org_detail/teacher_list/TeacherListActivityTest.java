/*
 * Opens the organisation's teacher list through the home tab's "more" link and follows a row to
 * that teacher's page, which loads the teacher by id. The first test checks that the right
 * teacher's name appears. The second sends a comment on the teacher page with no reply set for it
 * and expects the network-failure toast.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_list;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.TeacherDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The organisation's teachers and one teacher (job), from the home tab's "more".
 */
public class TeacherListActivityTest extends OrgPageTest {

    @Test
    public void theTeacherListOpensATeacher() {
        answer("appMapOrgTeacherlist", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},"
                + "\"list\":[{\"rteaid\":31,\"tname\":\"王老师\",\"tlabel\":\"钢琴\"},{\"rteaid\":32,\"tname\":\"李老师\",\"tlabel\":\"小提琴\"}]}");
        // The detail reply is for teacher 32, the second row.
        answer("appletGetTeacherByRteaid", "{\"status\":\"0\",\"rbiteacher\":{\"rteaid\":32,\"tname\":\"李老师\",\"likeflg\":\"00\"},\"rbiteachcomList\":[]}");
        TeacherListActivity list = openFromHome(R.id.tv_teacher_look_more, TeacherListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_teacher_list);
        // Waits until at least the two teacher rows are present before row 1 is tapped.
        idleUntil(() -> rows.getAdapter().getItemCount() >= 2);

        clickRow(rows, 1);
        TeacherDetailActivity teacher = follow(list, TeacherDetailActivity.class);
        // The id travels as a string extra, so rteaid 32 arrives as "32".
        assertEquals("32", teacher.getIntent().getStringExtra(TeacherDetailActivity.ARG_TID));
        RecyclerView detail = teacher.findViewById(R.id.recycler_teacher_detail);
        // The detail loads after the page opens, so the test waits for its first row.
        idleUntil(() -> detail.getAdapter().getItemCount() > 0);
        assertEquals("李老师", ((TextView) row(detail, 0).findViewById(R.id.tv_teacher_name)).getText().toString());
    }

    @Test
    public void aCommentTheServerFailsIsReported() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapOrgTeacherlist", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},"
                + "\"list\":[{\"rteaid\":31,\"tname\":\"王老师\",\"tlabel\":\"钢琴\"}]}");
        answer("appletGetTeacherByRteaid", "{\"status\":\"0\",\"rbiteacher\":{\"rteaid\":31,\"tname\":\"王老师\",\"likeflg\":\"01\"},\"rbiteachcomList\":[]}");
        TeacherListActivity list = openFromHome(R.id.tv_teacher_look_more, TeacherListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_teacher_list);
        idleUntil(() -> rows.getAdapter().getItemCount() >= 1);
        clickRow(rows, 0);
        TeacherDetailActivity teacher = follow(list, TeacherDetailActivity.class);
        RecyclerView detail = teacher.findViewById(R.id.recycler_teacher_detail);
        idleUntil(() -> detail.getAdapter().getItemCount() > 0);

        // the server answers the comment with an error status (no answer set: 404)
        row(detail, 0).findViewById(R.id.tv_teacher_comnum).performClick();
        ((EditText) teacher.findViewById(R.id.et_comment_content)).setText("讲得很好");
        // Sending calls the comment endpoint, which has no reply set and so gets a 404.
        click(teacher, R.id.tv_comment_send);
        // The failure reaches the user as the generic network-failure toast.
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
    }
}
