/*
 * Tests the dynamic detail screen against canned replies. A normal user reads a comment with its
 * replies, cannot send an empty comment, comments, replies to the comment, and opens its reply
 * page. An organisation user picks which of its organisations signs a comment through
 * NearbyMoreOrgActivity, and then hides the organisation again. Each test opens dynamic d1 and
 * waits for the refresh view to go. Server calls are checked by decoding their paths and looking
 * for parameters. The picker's results are handed back by hand with receiveResult.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.NearbyTab;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.comment_detail.DynamicCommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.moreorg.NearbyMoreOrgActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;

import java.net.URLDecoder;

/** A nearby dynamic: its comments, commenting, replying, and commenting as one of my organisations. */
public class DynamicDetailActivityTest extends AppTest {

    /**
     * The dynamic d1 is by u9. It has one comment, coid 11 by u5, with repcnt 3 and two replies
     * attached. "更多1条回复" is expected because 3 replies less the 2 given leaves 1.
     */
    static final String DETAIL = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"pageSize\":10,\"totalRows\":1},"
            + "\"map\":" + NearbyTab.dynamic("d1", "u9", "楼下新开了面包店") + ",\"list\":[{\"coid\":11,\"uid\":\"u5\","
            + "\"uname\":\"小丽\",\"content\":\"去过了\",\"comtype\":\"00\",\"likecnt\":0,\"repcnt\":3,\"TowCom\":["
            + "{\"coid\":21,\"repuname\":\"小刚\",\"repeduname\":\"小丽\",\"content\":\"好吃吗\",\"repuid\":\"u6\"},"
            + "{\"coid\":22,\"repuname\":\"小丽\",\"repeduname\":\"小刚\",\"content\":\"还行\",\"repuid\":\"u5\"}]}]}";

    /**
     * Logs out after each test so that the organisation login does not carry into the next test.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * The refresh view turning GONE is taken as the sign that the detail has loaded.
     */
    private static DynamicDetailActivity open() {
        // as the Nearby tab opens a dynamic
        DynamicDetailActivity detail = launch(DynamicDetailActivity.class,
                new Intent(app(), DynamicDetailActivity.class).putExtra("arg_dyid", "d1"));
        // Polls until the refresh view is GONE, so callers get a screen whose detail has already
        // loaded.
        idleUntil(() -> detail.findViewById(R.id.ll_nearby_refresh).getVisibility() == View.GONE);
        return detail;
    }

    private static void send(DynamicDetailActivity detail, String text) {
        // The comment box is the one input used for new comments, replies and organisation
        // comments.
        EditText input = detail.findViewById(R.id.et_comment_content);
        // The input gets focus before its text is set, as when a user taps it.
        input.requestFocus();
        input.setText(text);
        // click idles the main looper, so a send that goes out is already recorded when this
        // returns.
        click(detail.findViewById(R.id.tv_comment_send));
    }

    /**
     * Waits for the call, then URL-decodes its path so that Chinese text can be matched as typed,
     * for example content=真不错.
     */
    private static String sent(String path) throws Exception {
        idleUntil(() -> request(path) != null);
        return URLDecoder.decode(request(path).getPath(), "UTF-8");
    }

    @Test
    public void aUserCommentsAndReplies() throws Exception {
        // A type 02 user, the same type ImTab.logIn uses for normal users.
        TestUsers.logIn("{\"status\":\"0\",\"authId\":\"auth1\",\"type\":\"02\",\"user\":{\"uid\":\"u1\","
                + "\"phone\":\"13800000000\",\"password\":\"p\",\"wexinid\":\"wx1\"}}");
        answer("appMapDynamicDetail", DETAIL);
        answer("appMapSaveNdyncomment", "{\"status\":\"0\"}");
        answer("appMapReplyNdyncomment", "{\"status\":\"0\"}");
        DynamicDetailActivity detail = open();
        RecyclerView rows = detail.findViewById(R.id.rv_main);
        // Two rows are expected. The one comment is checked at row 1.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        View comment = row(rows, 1);
        assertEquals("去过了", ((TextView) comment.findViewById(R.id.tv_comment_content)).getText().toString());
        assertEquals("更多1条回复", ((TextView) comment.findViewById(R.id.tv_more_reply)).getText().toString());

        // nothing typed: nothing is sent
        send(detail, "");
        // Checked right after the click, with no wait, since the empty send must not make the call
        // at all.
        assertNull(request("appMapSaveNdyncomment"));

        send(detail, "真不错");
        String comment1 = sent("appMapSaveNdyncomment");
        // touid is u9, the dynamic's author from DETAIL's map.
        assertTrue(comment1, comment1.contains("ndyid=d1") && comment1.contains("content=真不错") && comment1.contains("touid=u9"));
        // sent: the input is cleared for the next one
        EditText input = detail.findViewById(R.id.et_comment_content);
        // Polls, because the box may be cleared only after the reply to the send arrives.
        idleUntil(() -> input.getText().length() == 0);

        // reply to the comment
        click(row(rows, 1).findViewById(R.id.tv_reply));
        // The hint names 小丽, the author of comment 11, as the one being replied to.
        assertEquals("回复 小丽: ", ((EditText) detail.findViewById(R.id.et_comment_content)).getHint().toString());
        send(detail, "谢谢推荐");
        String reply = sent("appMapReplyNdyncomment");
        // The reply targets comment 11 and its author u5.
        assertTrue(reply, reply.contains("tocoid=11") && reply.contains("touid=u5") && reply.contains("content=谢谢推荐"));

        // more replies open the comment's own page
        click(row(rows, 1).findViewById(R.id.tv_more_reply));
        Intent more = next(detail);
        assertEquals(DynamicCommentDetailActivity.class.getName(), more.getComponent().getClassName());
        // The comment id is passed as the string "11", not as a number.
        assertEquals("11", more.getStringExtra(DynamicDetailActivity.ARG_DYNAMIC_COMMENT_ID));
    }

    @Test
    public void anOrganisationChoosesWhichOfItsOrganisationsComments() throws Exception {
        // A type 01 user, the organisation kind.
        TestUsers.logIn(TestUsers.userJson("01", ""));
        answer("appMapDynamicDetail", DETAIL);
        // Two organisations are given, rbiid 7 and 8. The first one is expected to be shown by
        // default.
        answer("appMapFindUsersOrgInfo", "{\"status\":\"0\",\"list\":["
                + "{\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"朝阳路1号\",\"identificationtype\":\"02\"},"
                + "{\"rbiid\":8,\"rbioname\":\"星星画室\",\"rbiaddress\":\"建国路2号\",\"identificationtype\":\"02\"}]}");
        answer("appMapSaveNdyncomment", "{\"status\":\"0\"}");
        DynamicDetailActivity detail = open();

        detail.findViewById(R.id.et_comment_content).requestFocus();
        TextView showOrg = detail.findViewById(R.id.tv_show_org_info);
        assertEquals(View.VISIBLE, showOrg.getVisibility());
        click(showOrg);
        // the bar above the input (comment rows have views of the same ids)
        View bar = ((ViewGroup) detail.findViewById(R.id.top_bar).getParent()).getChildAt(2);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // With no pick made yet, the bar shows the first organisation.
        assertEquals("阳光琴行", ((TextView) bar.findViewById(R.id.tv_org_name)).getText().toString());

        // more organisations: the second one is picked
        click(bar);
        Intent pick = next(detail);
        assertEquals(NearbyMoreOrgActivity.class.getName(), pick.getComponent().getClassName());
        NearbyMoreOrgActivity orgs = launch(NearbyMoreOrgActivity.class, pick);
        RecyclerView list = orgs.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 1));
        // The picker ends with RESULT_OK for the chosen row.
        assertEquals(Activity.RESULT_OK, shadowOf(orgs).getResultCode());
        // Robolectric does not carry results between activities, so the picker's result is
        // delivered to the detail screen directly.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(orgs).getResultIntent());
        assertEquals("星星画室", ((TextView) bar.findViewById(R.id.tv_org_name)).getText().toString());

        send(detail, "欢迎来试课");
        // The comment is signed with rbiid 8, the second organisation.
        assertTrue(sent("appMapSaveNdyncomment").contains("rbiid=8"));

        // "不显示" takes the organisation off the comment
        NearbyMoreOrgActivity again = launch(NearbyMoreOrgActivity.class, pick);
        // A fresh picker is launched from the same request intent, and its top bar's right text is
        // clicked.
        click(((TopBar) again.findViewById(R.id.top_bar)).getRightTextView());
        // pick is reused as the request, so the result arrives as a reply to the same request.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        assertEquals(View.GONE, bar.getVisibility());
        // With the organisation hidden, the bar is gone and the toggle is shown again.
        assertEquals(View.VISIBLE, showOrg.getVisibility());
    }
}
