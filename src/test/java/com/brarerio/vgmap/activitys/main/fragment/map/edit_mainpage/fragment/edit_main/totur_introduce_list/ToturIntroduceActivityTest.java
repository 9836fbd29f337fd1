/*
 * Drives the editor's tutor list end to end. openList opens the editor and queues a two-tutor
 * reply, then taps the tutor summary. It starts the list from the intent the editor fired and
 * waits until both rows are bound. One test opens the first tutor, edits its job and saves, then
 * checks the toast and that the save request names that tutor's id. The other adds a tutor with no
 * photo and expects the save to be refused.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail.ToturDetailActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The tutors (job: manage the tutors and edit one).
 */
public class ToturIntroduceActivityTest extends OrgEditTest {

    private static ToturIntroduceActivity openList() {
        EditMainPageOrSmallAppActivity editor = openEditor("");
        // The reply is queued before the tap because the list asks for its tutors as soon as it
        // starts. The second tutor has no introduction, so the list has to bind rows without one.
        answer("AppSalesGetTeacherByRbiId", "{\"status\":\"0\"," + pager(2) + ",\"list\":["
                + "{\"rteaid\":31,\"name\":\"王老师\",\"position\":\"钢琴\",\"logosurl\":\"http://p.example/t1.jpg\",\"introduction\":\"十年教龄\"},"
                + "{\"rteaid\":32,\"name\":\"李老师\",\"position\":\"小提琴\",\"logosurl\":\"http://p.example/t2.jpg\"}]}");
        click(editor, R.id.tsm_teacher_summary);
        // next(editor) takes the intent the tap produced, so the list starts with whatever extras
        // the editor put in it.
        ToturIntroduceActivity list = start(ToturIntroduceActivity.class, next(editor));
        // Loading is asynchronous, so without this wait the row lookups below could meet an empty
        // list.
        idleUntil(() -> count(list, R.id.rv_totur) == 2);
        return list;
    }

    @Test
    public void aManagerChangesATutorsPosition() {
        ToturIntroduceActivity list = openList();
        // The total follows the two-row pager reply.
        assertEquals("共2人", text(list, R.id.tv_totur_sum));
        assertEquals("李老师", ((TextView) row(list, R.id.rv_totur, 1).findViewById(R.id.totur_name)).getText().toString());

        // Row 0 is the first tutor of the reply (rteaid 31), whose name the detail screen then
        // shows.
        row(list, R.id.rv_totur, 0).performClick();
        ToturDetailActivity detail = start(ToturDetailActivity.class, next(list));
        assertEquals("王老师", ((EditText) detail.findViewById(R.id.et_username)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_job)).setText("钢琴主讲");
        // This is queued before the save tap because that tap sends the request.
        answer("appMapAddOrEditTeacher", "{\"status\":\"0\"}");
        ((TopBar) detail.findViewById(R.id.topOrgBar)).getRightTextView().performClick();
        // The detail screen finishing marks the save as done, so the toast and the request are
        // only checked after it.
        idleUntil(detail::isFinishing);
        assertEquals("修改教师成功", ShadowToast.getTextOfLatestToast());
        // rteaid=31 in the body shows the save edits the opened tutor rather than adding a new
        // one.
        assertTrue(request("appMapAddOrEditTeacher").getBody().readUtf8().contains("rteaid=31"));
    }

    @Test
    public void aNewTutorNeedsAPhoto() {
        ToturIntroduceActivity list = openList();
        ((TopBar) list.findViewById(R.id.topOrgBar)).getRightTextView().performClick();
        // The list's top bar right button opens the detail screen without a tutor, for adding one.
        ToturDetailActivity detail = start(ToturDetailActivity.class, next(list));
        ((EditText) detail.findViewById(R.id.et_username)).setText("赵老师");
        ((TopBar) detail.findViewById(R.id.topOrgBar)).getRightTextView().performClick();
        // No save reply is queued and no wait runs, so the refusal comes straight from the tap,
        // before any request, when a name is set but no photo is picked.
        assertEquals("请选择教师头像", ShadowToast.getTextOfLatestToast());
    }
}
