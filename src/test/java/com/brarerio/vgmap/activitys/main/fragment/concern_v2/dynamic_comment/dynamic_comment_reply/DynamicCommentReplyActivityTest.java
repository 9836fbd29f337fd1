/*
 * Loads the replies under comment k1, replies to the first reply, then replies to the reply just
 * sent, and checks that the last reply request names the logged-in user as its target. The ImTab
 * helpers launch the screen, click a view and idle, and build a paged list reply.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab;

import org.junit.After;
import org.junit.Test;

import java.net.URLDecoder;

/** The replies under one comment of a dynamic. */
public class DynamicCommentReplyActivityTest extends AppTest {

    /**
     * Logs out after each test so the login does not carry over to the next one.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void aReplyJustSentCanBeRepliedTo() throws Exception {
        // page builds the reply list. The replace inserts a "map" object holding the parent
        // comment k1 beside "list".
        answer("appMapListRepcomment", page("{\"coid\":\"q1\",\"content\":\"城东公园\",\"repuid\":\"u5\",\"repuname\":\"阿杰\","
                + "\"repeduname\":\"小林\",\"createtime\":\"2026-12-03 11:00:00\",\"orgsta\":\"00\"}")
                .replace("\"list\"", "\"map\":{\"coid\":\"k1\",\"dyid\":\"d3\",\"uid\":\"u4\",\"uname\":\"小林\","
                        + "\"content\":\"拍得真好\",\"createtime\":\"2026-12-03 10:00:00\"},\"list\""));
        answer("appMapReplyRbidyncomment", "{\"status\":\"0\"}");
        // The final check expects touid=u1 when the logged-in user's own reply is answered.
        TestUsers.logIn(ImTab.named("02"));
        DynamicCommentReplyActivity replies = launch(DynamicCommentReplyActivity.class,
                new Intent(app(), DynamicCommentReplyActivity.class).putExtra("arg_coid", "k1"));
        RecyclerView list = replies.findViewById(R.id.rcy);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        EditText box = replies.findViewById(R.id.et_comment_content);
        // Tapping a row makes that reply the target of the next message.
        click(row(list, 0));
        box.setText("谢谢");
        click(replies.findViewById(R.id.tv_comment_send));
        // The reply just sent shows up as a second row once the send succeeds.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // the user's own reply, just shown, is answered to the user
        click(row(list, 1));
        box.setText("补充一下");
        click(replies.findViewById(R.id.tv_comment_send));
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // reduce keeps the last recorded reply request. Its path is URL-decoded because the
        // parameters travel in the query string.
        String sent = URLDecoder.decode(requests.stream()
                .filter(r -> r.getPath().contains("appMapReplyRbidyncomment")).reduce((a, b) -> b).get().getPath(), "UTF-8");
        assertTrue(sent, sent.contains("content=补充一下") && sent.contains("touid=u1"));
    }
}
