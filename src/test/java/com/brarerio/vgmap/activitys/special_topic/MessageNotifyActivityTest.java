/*
 * Robolectric tests for the message page opened from the special topic's new-message row, which
 * has a comment tab and a like tab in a ViewPager. The first test checks how each interaction row
 * is worded and where a comment row links. The second opens the reply dialog, logs out, and
 * expects publishing to send the user to login. Both reach the page through
 * SpecialTopicActivityTest.openTopic with interaction lists set up by answer.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.special_topic.message_notify.MessageNotifyActivity;
import com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_assist.SpecialAssistFragment;
import com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_comment.SpecialCommentFragment;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.MonthDynamicDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MessageNotifyActivityTest extends TopicTest {

    @Test
    public void newMessagesShowCommentsAndLikes() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // Row 0 is a comment (type 00) on dynamic d1. Row 1 is a reply (type 01) on post p2 that
        // also shows the quoted tocontent 我的评论.
        answer("appMapStComInteractionList", "{\"status\":\"0\",\"list\":["
                + "{\"type\":\"00\",\"mcType\":\"00\",\"mcid\":\"d1\",\"uname\":\"小明\",\"content\":\"写得好\",\"title\":\"今天的钢琴课\",\"redsta\":\"01\"},"
                + "{\"type\":\"01\",\"mcType\":\"01\",\"mcid\":\"p2\",\"uname\":\"小红\",\"content\":\"同意\",\"tocontent\":\"我的评论\"}]," + PAGER + "}");
        // In the like rows, type 00 is worded with the liker's name on the post and type 01 must
        // read 赞了你的评论.
        answer("appMapStLikeInteractionList", "{\"status\":\"0\",\"list\":["
                + "{\"type\":\"00\",\"mcType\":\"01\",\"postId\":\"p2\",\"uname\":\"小刚\",\"title\":\"如何选琴行\"},"
                + "{\"type\":\"01\",\"mcType\":\"01\",\"postId\":\"p2\",\"uname\":\"小丽\",\"content\":\"同意\"}]," + PAGER + "}");
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic();

        MessageNotifyActivity page = startedFrom(topic, () -> click(topic.findViewById(R.id.rl_new_message)));
        RecyclerView comments = SpecialTopicActivityTest.fragment(page, SpecialCommentFragment.class).getView()
                .findViewById(R.id.rv_allcomment);
        idleUntil(() -> count(comments) == 2);
        assertTrue(texts(row(comments, 0)).contains("写得好"));
        assertTrue(texts(row(comments, 1)).contains("我的评论"));
        // Only the right-hand part of the row is tapped; for mcType 00 it should open the dynamic
        // detail page.
        click(row(comments, 0).findViewById(R.id.rel_right));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MonthDynamicDetailActivity.class.getName(), next.getComponent().getClassName());

        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The like fragment's list is read only after the pager has moved to item 1.
        RecyclerView likes = SpecialTopicActivityTest.fragment(page, SpecialAssistFragment.class).getView()
                .findViewById(R.id.rv_allassist);
        idleUntil(() -> count(likes) == 2);
        assertTrue(texts(row(likes, 0)).contains("小刚"));
        assertTrue(texts(row(likes, 1)).contains("赞了你的评论"));
    }

    @Test
    public void replySentAfterLoggingOutOpensLogin() throws InterruptedException {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapStComInteractionList", "{\"status\":\"0\",\"list\":["
                + "{\"type\":\"00\",\"mcType\":\"00\",\"mcid\":\"d1\",\"uname\":\"小明\",\"content\":\"写得好\",\"title\":\"今天的钢琴课\"}]," + PAGER + "}");
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic();
        MessageNotifyActivity page = startedFrom(topic, () -> click(topic.findViewById(R.id.rl_new_message)));
        RecyclerView comments = SpecialTopicActivityTest.fragment(page, SpecialCommentFragment.class).getView()
                .findViewById(R.id.rv_allcomment);
        idleUntil(() -> count(comments) == 1);
        // Tapping the row itself, rather than rel_right, opens a reply dialog, which is taken as
        // the latest dialog Robolectric saw.
        click(row(comments, 0));
        Dialog reply = ShadowDialog.getLatestDialog();

        // The user is logged out while the dialog is still open, so the publish tap must route to
        // LoginActivity instead of sending the reply.
        TestUsers.logOut();
        ((EditText) reply.findViewById(R.id.et_upload)).setText("谢谢");
        click(reply.findViewById(R.id.tv_publish));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
