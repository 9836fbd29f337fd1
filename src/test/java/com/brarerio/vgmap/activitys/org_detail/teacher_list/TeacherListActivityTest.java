package com.brarerio.vgmap.activitys.org_detail.teacher_list;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.TeacherDetailActivity;

import org.junit.Test;

/**
 * The organisation's teachers and one teacher (job), from the home tab's "more".
 */
public class TeacherListActivityTest extends OrgPageTest {

    @Test
    public void theTeacherListOpensATeacher() {
        // There are two teachers, so clicking row 1 picks the second, rteaid 32, which the detail
        // answer then matches.
        answer("appMapOrgTeacherlist", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},"
                + "\"list\":[{\"rteaid\":31,\"tname\":\"王老师\",\"tlabel\":\"钢琴\"},{\"rteaid\":32,\"tname\":\"李老师\",\"tlabel\":\"小提琴\"}]}");
        answer("appletGetTeacherByRteaid", "{\"status\":\"0\",\"rbiteacher\":{\"rteaid\":32,\"tname\":\"李老师\",\"likeflg\":\"00\"},\"rbiteachcomList\":[]}");
        TeacherListActivity list = openFromHome(R.id.tv_teacher_look_more, TeacherListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_teacher_list);
        // At least both rows must be bound before row 1 can be clicked.
        idleUntil(() -> rows.getAdapter().getItemCount() >= 2);

        clickRow(rows, 1);
        TeacherDetailActivity teacher = follow(list, TeacherDetailActivity.class);
        // The numeric rteaid 32 is handed to the detail screen as the string "32".
        assertEquals("32", teacher.getIntent().getStringExtra(TeacherDetailActivity.ARG_TID));
        RecyclerView detail = teacher.findViewById(R.id.recycler_teacher_detail);
        idleUntil(() -> detail.getAdapter().getItemCount() > 0);
        assertEquals("李老师", ((TextView) row(detail, 0).findViewById(R.id.tv_teacher_name)).getText().toString());
    }
}
