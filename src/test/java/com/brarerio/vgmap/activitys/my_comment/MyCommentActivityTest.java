/*
 * Checks the student's comment-reply screen opened from the Mine tab. One test fills it with two
 * replies and checks the reply text, the new-reply marker and the deleted-comment text. The other
 * gives an empty list and expects the empty view in place of the refresh layout.
 */
package com.brarerio.vgmap.activitys.my_comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * "我的点评" of a student: the organisations' replies to my comments.
 */
public class MyCommentActivityTest extends AppTest {

    /**
     * Each test logs in through openFromMine, so logging out afterwards keeps the login from
     * reaching the next test.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Logs in, taps the Mine entry, then builds the screen from the intent the tap started; both
     * tests register their reply before calling it, so the reply is in place when the screen asks.
     */
    private static MyCommentActivity openFromMine() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        MineFragment mine = MineTab.open();
        mine.getView().findViewById(R.id.osv_my_comment).performClick();
        ShadowLooper.idleMainLooper();
        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivity()).setup().get();
        // A second idle after setup runs what the new screen posted during creation.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void showsRepliesToMyComments() {
        // The first reply has replystatus 01, and its new marker is expected VISIBLE. The second
        // has replydelflg 01, and its own comment is expected to read "该评论已被删除".
        answer("appMapListOrgcommentByTouid", "{\"status\":\"0\",\"list\":["
                + "{\"rbioname\":\"阳光琴行\",\"commcontent\":\"老师很耐心\",\"replycontent\":\"谢谢支持\",\"replystatus\":\"01\"},"
                + "{\"rbioname\":\"星星美术\",\"commcontent\":\"环境不错\",\"replycontent\":\"欢迎再来\",\"replydelflg\":\"01\"}]}");
        MyCommentActivity comments = openFromMine();
        RecyclerView rows = comments.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        View first = MineTab.row(rows, 0);
        // The organisation name is shown with " 回复：" appended, so the expected text is "阳光琴行 回复：".
        assertEquals("阳光琴行 回复：", ((TextView) first.findViewById(R.id.tv_org_name)).getText().toString());
        assertEquals("谢谢支持", ((TextView) first.findViewById(R.id.tv_org_reply)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_reply_new).getVisibility());
        assertEquals("该评论已被删除", ((TextView) MineTab.row(rows, 1).findViewById(R.id.tv_my_comment)).getText().toString());
    }

    @Test
    public void noRepliesShowTheEmptyView() {
        // An empty list is the case that should bring up the empty view.
        answer("appMapListOrgcommentByTouid", "{\"status\":\"0\",\"list\":[]}");
        MyCommentActivity comments = openFromMine();
        // The wait ends when the empty view shows; at that point the refresh layout srl is
        // expected GONE.
        idleUntil(() -> comments.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, comments.findViewById(R.id.srl).getVisibility());
    }
}
