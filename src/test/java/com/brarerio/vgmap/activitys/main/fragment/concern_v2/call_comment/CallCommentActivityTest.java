/*
 * Follows a call's comments end to end under Robolectric. Each test opens the call detail, taps
 * its comment count to reach the comment list, and then, in the full test, opens one comment's
 * replies page and replies there. Each page is launched from the intent the previous page started
 * (next), so the extras passed between pages are exercised as the app builds them. List replies
 * are built with the page helper and the REPLY template. Every endpoint is stubbed before the
 * first page opens.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.call_comment_detail.CallCommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.CallDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/** The comments on a call, opened from its comment count, and the replies of one comment. */
public class CallCommentActivityTest extends AppTest {

    /**
     * One reply row for String.format: the first %d becomes the reply id (r1, r2, …) and the %s
     * becomes its text.
     */
    private static final String REPLY = "{\"coid\":\"r%d\",\"content\":\"%s\",\"repuid\":\"u8\",\"repuname\":\"王老师\","
            + "\"repeduname\":\"小雨妈妈\",\"createtime\":\"2026-12-02 09:00:00\",\"orgsta\":\"00\"}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void readWriteCommentsAndReplies() throws Exception {
        answer("appMapGetOrganizationcall", "{\"status\":\"0\",\"map\":{\"cid\":\"c9\",\"rbioname\":\"彩虹画室\",\"comcnt\":2}}");
        // The first comment has repcnt 3 but only two replies inline; the second has none.
        answer("appMapListCallcomment", page(
                "{\"coid\":\"m1\",\"uid\":\"u5\",\"uname\":\"小雨妈妈\",\"content\":\"确实不错\",\"likcnt\":1,\"liksta\":\"00\","
                        + "\"createtime\":\"2026-12-02 08:00:00\",\"repcnt\":3,\"repList\":[" + String.format(REPLY, 1, "谢谢支持") + ","
                        + String.format(REPLY, 2, "欢迎再来") + "]}",
                "{\"coid\":\"m2\",\"uid\":\"u6\",\"uname\":\"路人\",\"content\":\"在哪里\",\"likcnt\":0,\"liksta\":\"00\","
                        + "\"createtime\":\"2026-12-02 08:30:00\",\"repcnt\":0,\"repList\":[]}"));
        answer("appMapSaveCallcomment", "{\"status\":\"0\"}");
        // The page helper's JSON is given a "map" block before its "list", holding the parent
        // comment m1, which the replies page shows as its head.
        answer("appMapListRepCallcomment", page(String.format(REPLY, 1, "谢谢支持"), String.format(REPLY, 2, "欢迎再来"),
                String.format(REPLY, 3, "周末有课")).replace("\"list\"", "\"map\":{\"coid\":\"m1\",\"cid\":\"c9\",\"uid\":\"u5\","
                + "\"uname\":\"小雨妈妈\",\"content\":\"确实不错\",\"likcnt\":1,\"createtime\":\"2026-12-02 08:00:00\"},\"list\""));
        answer("appMapReplyCallcomment", "{\"status\":\"0\"}");
        TestUsers.logIn(ImTab.named("02"));
        CallDetailActivity call = launch(CallDetailActivity.class,
                new Intent(app(), CallDetailActivity.class).putExtra(CallDetailActivity.ARG_CID, "c9"));
        // rl_refresh is hidden once the call has loaded, so the comment count is tapped only on a
        // loaded page.
        idleUntil(() -> call.findViewById(R.id.rl_refresh).getVisibility() == View.GONE);
        click(call.findViewById(R.id.tv_comment));
        CallCommentActivity comments = launch(CallCommentActivity.class, next(call));

        RecyclerView list = comments.findViewById(R.id.rv_comments);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("确实不错", text(row(list, 0), R.id.tv_comment_content));
        // With repcnt 3 and two replies shown inline, the row's more-replies text counts 3 − 2 =
        // 1.
        assertTrue(texts(row(list, 0)).contains("更多1条回复"));
        assertEquals("在哪里", text(row(list, 1), R.id.tv_comment_content));

        // nothing typed yet
        EditText box = comments.findViewById(R.id.et_comment_content);
        click(box);
        // Sending an empty box is refused with a toast and no request.
        click(comments.findViewById(R.id.tv_comment_send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        box.setText("我家孩子也在这学");
        click(comments.findViewById(R.id.tv_comment_send));
        idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The comment travels URL-encoded in the request path, so the path is decoded before it is
        // searched for the text.
        assertTrue(URLDecoder.decode(request("appMapSaveCallcomment").getPath(), "UTF-8").contains("我家孩子也在这学"));

        // Tapping the first comment row opens its replies page, checked by class below.
        click(row(list, 0));
        Intent intent = next(comments);
        assertEquals(CallCommentDetailActivity.class.getName(), intent.getComponent().getClassName());
        CallCommentDetailActivity replies = launch(CallCommentDetailActivity.class, intent);
        RecyclerView replyList = replies.findViewById(R.id.rcy);
        // Three rows, matching the three replies in the stubbed list.
        idleUntil(() -> replyList.getAdapter().getItemCount() == 3);
        // The head above the list shows the parent comment from the injected "map" block.
        assertEquals("确实不错", text(replies.getWindow().getDecorView(), R.id.tv_comment_content));
        // Tapping the third reply makes it the target of the next reply.
        click(row(replyList, 2));
        ((EditText) replies.findViewById(R.id.et_comment_content)).setText("几点上课");
        click(replies.findViewById(R.id.tv_comment_send));
        idleUntil(() -> request("appMapReplyCallcomment") != null);
        String sent = URLDecoder.decode(request("appMapReplyCallcomment").getPath(), "UTF-8");
        // Even when a reply row is the target, the reply is filed under the main comment m1
        // through tocoid.
        assertTrue(sent, sent.contains("几点上课") && sent.contains("tocoid=m1"));
        // the reply is shown at once, last
        idleUntil(() -> replyList.getAdapter().getItemCount() == 4);
        // The row names the logged-in user as the sender and the author of the tapped reply as the
        // one replied to.
        assertTrue(texts(row(replyList, 3)).contains("王妈妈 回复 王老师: 几点上课"));
    }

    @Test
    public void aReplyUnderACommentWithoutAName() {
        answer("appMapGetOrganizationcall", "{\"status\":\"0\",\"map\":{\"cid\":\"c9\",\"rbioname\":\"彩虹画室\",\"comcnt\":1}}");
        // The comment has no uname, and its one reply has its repeduname removed, so both names
        // are missing.
        answer("appMapListCallcomment", page(
                "{\"coid\":\"m1\",\"uid\":\"u5\",\"content\":\"确实不错\",\"likcnt\":0,\"liksta\":\"00\","
                        + "\"createtime\":\"2026-12-02 08:00:00\",\"repcnt\":1,\"repList\":["
                        + String.format(REPLY, 1, "谢谢支持").replace("\"repeduname\":\"小雨妈妈\",", "") + "]}"));
        TestUsers.logIn(ImTab.named("02"));
        CallDetailActivity call = launch(CallDetailActivity.class,
                new Intent(app(), CallDetailActivity.class).putExtra(CallDetailActivity.ARG_CID, "c9"));
        idleUntil(() -> call.findViewById(R.id.rl_refresh).getVisibility() == View.GONE);
        click(call.findViewById(R.id.tv_comment));
        CallCommentActivity comments = launch(CallCommentActivity.class, next(call));

        RecyclerView list = comments.findViewById(R.id.rv_comments);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("确实不错", text(row(list, 0), R.id.tv_comment_content));
        // Even without names, the inline reply's text still appears in the comment row.
        assertTrue(texts(row(list, 0)).toString().contains("谢谢支持"));
    }
}
