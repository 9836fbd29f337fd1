/*
 * Robolectric tests for the audit-notice list reached from the special topic page. The first test
 * drives the list from the topic's badge with two notices and follows the approved one to its
 * post. The second opens the page directly with no list reply and waits for loading to end. Each
 * test logs a user in, sets up replies by endpoint name, starts the page and idles until the view
 * settles.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.AuditNoticeActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.DetailsOfPostActivity;

import org.junit.Test;

public class AuditNoticeActivityTest extends TopicTest {

    @Test
    public void auditBarListsNoticesAndOpensTheApprovedPost() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // The first notice (type 00, status 01, aid p5) should read as an approved submission and
        // link to post p5. The second (type 01, status 02) should read as a rejected tutor
        // application.
        answer("appMapStaNotificationList", "{\"status\":\"0\",\"list\":["
                + "{\"type\":\"00\",\"mcType\":\"01\",\"status\":\"01\",\"redsta\":\"01\",\"aid\":\"p5\",\"title\":\"如何选琴行\",\"uname\":\"小明\"},"
                + "{\"type\":\"01\",\"status\":\"02\",\"rteaid\":\"t9\",\"uname\":\"王老师\",\"content\":\"资料不全\"}]," + PAGER + "}");
        // Raising spanum from 0 to 2 in the topic reply is what makes the badge read 审核通知 2.
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic(
                SpecialTopicActivityTest.TOPIC.replace("\"spanum\":0", "\"spanum\":2"));
        assertEquals("审核通知 2", text(topic, R.id.tv_new_audit_notice_number));

        AuditNoticeActivity page = startedFrom(topic, () -> click(topic.findViewById(R.id.ll_new_audit_notice)));
        assertEquals("t1", lastStarted.getStringExtra("arg_id"));
        RecyclerView list = page.findViewById(R.id.recyclerview);
        idleUntil(() -> count(list) == 2);
        assertTrue(texts(row(list, 0)).contains("您的投稿被审核通过"));
        assertTrue(texts(row(list, 1)).contains("您的导师报名被审核拒绝"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());

        click(row(list, 0));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailsOfPostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p5", next.getStringExtra("arg_post_id"));
    }

    @Test
    public void serverErrorEndsTheLoading() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        android.app.Activity host = host();
        AuditNoticeActivity page = startedFrom(host, () -> AuditNoticeActivity.start(host, "t1"));
        // No reply is set up for the list in this test, yet once its request has gone out the page
        // must still hide rl_refresh and show the empty view.
        idleUntil(() -> request("appMapStaNotificationList") != null);
        idleUntil(() -> page.findViewById(R.id.rl_refresh).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
    }
}
