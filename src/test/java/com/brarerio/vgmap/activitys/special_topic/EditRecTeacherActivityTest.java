/*
 * Opens the audit notice list from a host activity and clicks the teacher entry. It then checks
 * that the edit page started from it loads the teacher's stored details. Saving without a position
 * is refused with a toast. After one is typed, the update is sent and a success dialog appears,
 * and the request body carries the stored phone. startedFrom runs the given action and returns the
 * activity that action starts, and lastStarted holds the intent it captured.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.AuditNoticeActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_teacher.edit_teacher.EditRecTeacherActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A refused teacher sign-up is opened from its audit notice, corrected and sent again. */
public class EditRecTeacherActivityTest extends TopicTest {

    @Test
    public void refusedTeacherIsCorrectedAndSentAgain() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // The first entry is a type "01" teacher with status "02", the one opened below. The
        // second entry, an article, only makes the count two.
        answer("appMapStaNotificationList", "{\"status\":\"0\",\"list\":["
                + "{\"type\":\"01\",\"status\":\"02\",\"rteaid\":\"9\",\"uname\":\"王老师\",\"district\":\"510104\"},"
                + "{\"type\":\"02\",\"glType\":\"00\",\"status\":\"01\",\"aid\":\"g1\",\"title\":\"钢琴入门\"}]," + PAGER + "}");
        // The details the edit page fills in. They hold no position, which is what the first save
        // trips on.
        answer("appMapTeacherStarDetail", "{\"status\":\"0\",\"teacher\":{\"rteaid\":9,\"tname\":\"王老师\",\"tphone\":\"13900000000\","
                + "\"signature\":\"钢琴十级\",\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"reason\":\"教学认真\"}}");
        answer("appMapUpdateTeacherStar", "{\"status\":\"0\"}");
        Activity host = host();
        AuditNoticeActivity audit = startedFrom(host, () -> AuditNoticeActivity.start(host, "t1"));
        RecyclerView list = audit.findViewById(R.id.recyclerview);
        idleUntil(() -> count(list) == 2);
        // Row 0 is the teacher entry.
        EditRecTeacherActivity page = startedFrom(audit, () -> click(row(list, 0)));
        // The name field filling up marks the detail load as done.
        idleUntil(() -> "王老师".equals(((EditText) page.findViewById(R.id.et_name)).getText().toString()));
        assertEquals("阳光琴行", text(page, R.id.tv_org));

        TopBar bar = page.findViewById(R.id.top_bar);
        click(bar.getRightTextView());
        // Without a position the save is refused before any request is made.
        assertEquals("请输入职位~", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_position)).setText("钢琴老师");
        click(bar.getRightTextView());
        // The test waits for the request first and then for the dialog, because the dialog follows
        // the response.
        idleUntil(() -> request("appMapUpdateTeacherStar") != null);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
        // The phone is never typed; it comes from the stored details.
        assertTrue(request("appMapUpdateTeacherStar").getBody().readUtf8().contains("13900000000"));
    }
}
