/*
 * This test opens dynamic d3 the way a person space does and walks through its actions in one
 * sequence: like, empty and real comment, copying the text by long press, share, then a comment's
 * replies. Each reply body is built from ImTab.page with the COMMENT or REPLY templates. A "map"
 * object is spliced in front of the "list" key, so a single response carries both the dynamic or
 * comment and its page of items. The user logged in with ImTab.named("02") is logged out after the
 * test.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply.DynamicCommentReplyActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab;
import com.brarerio.vgmap.weigets.ShareDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/**
 * A person's dynamic with its comments, as a person space opens it: like, comment (not empty),
 * copy its text, share, and a comment's replies.
 */
public class DynamicCommentActivityTest extends AppTest {

    /**
     * Template placeholders in order: coid suffix, uid suffix, user name, content, reply count.
     * For example, (1, 4, "小林", "拍得真好", 1) gives coid k1, uid u4 and repcnt 1.
     */
    private static final String COMMENT = "{\"coid\":\"k%d\",\"dyid\":\"d3\",\"uid\":\"u%d\",\"uname\":\"%s\",\"content\":\"%s\","
            + "\"likcnt\":0,\"liksta\":\"00\",\"createtime\":\"2026-12-03 10:00:00\",\"repcnt\":%d,\"repList\":[]}";
    /**
     * Placeholders are the coid suffix after "q" and the content. The replier 阿杰 and the person
     * replied to, 小林, are fixed.
     */
    private static final String REPLY = "{\"coid\":\"q%d\",\"content\":\"%s\",\"repuid\":\"u5\",\"repuname\":\"阿杰\","
            + "\"repeduname\":\"小林\",\"createtime\":\"2026-12-03 11:00:00\",\"orgsta\":\"00\"}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void likeCommentCopyShareAndReplies() throws Exception {
        // replace changes every quoted "list" key in the page text. The comments' "repList" key
        // does not match, because its quote comes before "rep".
        answer("appMapGetRbidynamic", page(String.format(COMMENT, 1, 4, "小林", "拍得真好", 1),
                String.format(COMMENT, 2, 5, "阿杰", "这是哪里", 0)).replace("\"list\"",
                "\"map\":{\"dyid\":\"d3\",\"createuid\":\"u9\",\"createname\":\"李爸爸\",\"inentity\":\"\",\"type\":\"00\","
                        + "\"content\":\"周末带娃去公园\",\"picurl\":\"a.jpg,b.jpg\",\"sizeurl\":\"!@4:;3,!@4:;3\",\"likcnt\":3,"
                        + "\"liksta\":\"00\",\"favsta\":\"00\",\"comcnt\":2,\"createtime\":\"2026-12-03 09:00:00\"},\"list\""));
        answer("appMapSaOrReRbidynlike", "{\"status\":\"0\"}");
        answer("appMapSaveRbidyncomment", "{\"status\":\"0\"}");
        answer("appMapListRepcomment", page(String.format(REPLY, 1, "城东公园"), String.format(REPLY, 2, "人不多"))
                .replace("\"list\"", "\"map\":{\"coid\":\"k1\",\"dyid\":\"d3\",\"uid\":\"u4\",\"uname\":\"小林\","
                        + "\"content\":\"拍得真好\",\"createtime\":\"2026-12-03 10:00:00\"},\"list\""));
        answer("appMapReplyRbidyncomment", "{\"status\":\"0\"}");
        TestUsers.logIn(ImTab.named("02"));
        // as a person space opens a person's dynamic
        DynamicCommentActivity dynamic = launch(DynamicCommentActivity.class, new Intent(app(), DynamicCommentActivity.class)
                .putExtra("arg_dyid", "d3").putExtra("args_dyflg", true).putExtra("arg_dynamic_position", 0));
        // rl_refresh going away is taken as the sign that the dynamic and its comments are loaded.
        idleUntil(() -> dynamic.findViewById(R.id.rl_refresh).getVisibility() == View.GONE);
        View page = dynamic.getWindow().getDecorView();
        assertEquals("周末带娃去公园", text(page, R.id.tv_org_content));
        // picurl holds two pictures and the first one is shown, hence "1/2".
        assertEquals("1/2", text(page, R.id.tv_pic_num));
        // The count text comes from comcnt, which is 2.
        assertEquals("共2条评论", text(page, R.id.tv_comment_num));
        RecyclerView comments = dynamic.findViewById(R.id.rv_comments);
        assertEquals(2, comments.getAdapter().getItemCount());
        assertTrue(texts(row(comments, 1)).contains("这是哪里"));

        click(dynamic.findViewById(R.id.img_zan));
        // The like count rises from the answered 3 to 4.
        idleUntil(() -> "4".equals(text(page, R.id.tv_zan_num)));

        EditText box = dynamic.findViewById(R.id.et_comment_content);
        click(dynamic.findViewById(R.id.img_comment));
        click(dynamic.findViewById(R.id.tv_comment_send));
        // Sending an empty box gives this toast, and the real comment follows it.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        box.setText("我们也去过");
        click(dynamic.findViewById(R.id.tv_comment_send));
        idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The path is URL-decoded so that the Chinese content can be matched as plain text.
        assertTrue(URLDecoder.decode(request("appMapSaveRbidyncomment").getPath(), "UTF-8").contains("content=我们也去过"));

        dynamic.findViewById(R.id.tv_org_content).performLongClick();
        assertEquals("文字复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // A long press on the text copies it as the first item of the primary clip.
        assertEquals("周末带娃去公园", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(dynamic.findViewById(R.id.img_share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // The share dialog is dismissed before the comment list is used again.
        ShadowDialog.getLatestDialog().dismiss();

        // Waits until the comment list again holds the two comments of the answered page before
        // clicking a row.
        idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        click(row(comments, 0));
        // Clicking comment k1 starts DynamicCommentReplyActivity, and that intent is launched as
        // the next screen.
        Intent intent = next(dynamic);
        assertEquals(DynamicCommentReplyActivity.class.getName(), intent.getComponent().getClassName());
        DynamicCommentReplyActivity replies = launch(DynamicCommentReplyActivity.class, intent);
        RecyclerView replyList = replies.findViewById(R.id.rcy);
        // The reply list holds the two REPLY items of the answered page.
        idleUntil(() -> replyList.getAdapter().getItemCount() == 2);
        click(row(replyList, 1));
        ((EditText) replies.findViewById(R.id.et_comment_content)).setText("谢谢");
        click(replies.findViewById(R.id.tv_comment_send));
        // The reply just sent is added to the list, taking it from 2 to 3.
        idleUntil(() -> replyList.getAdapter().getItemCount() == 3);
        String sent = URLDecoder.decode(request("appMapReplyRbidyncomment").getPath(), "UTF-8");
        // Although a reply row was clicked first, the request still names comment k1 as tocoid.
        // The decoded path is the assertion message.
        assertTrue(sent, sent.contains("content=谢谢") && sent.contains("tocoid=k1"));
    }
}
