/*
 * Builds the organisation-comments screen directly, logged in through OrgAdmin, with canned
 * replies for the owned organisations and for one organisation's comments. It waits for both
 * organisations and taps the first. It then builds the detail screen from the Intent that tap
 * started. It checks that the detail request names the first organisation's orgid and that the
 * first row shows the first comment.
 */
package com.brarerio.vgmap.activitys.user_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.user_comment.comment_detail.CommentDetailActitity;
import com.brarerio.vgmap.activitys.user_comment.comment_org.CommentActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Comments on my organisations (no launcher in the app): my organisations, then the comments of
 * one.
 */
public class CommentActivityTest extends AppTest {

    /**
     * Logging out after each test keeps the OrgAdmin login from carrying into other tests.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void opensTheCommentsOfOneOrganisation() {
        OrgAdmin.logIn(false);
        // The second organisation has a commentcnt of 0; only the first one is opened.
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"commentcnt\":\"2\"},"
                + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"commentcnt\":\"0\"}]}");
        answer("appMapListOrgcommentByRbiid", "{\"status\":\"0\",\"list\":[{\"uname\":\"小明\",\"content\":\"老师很耐心\",\"createtime\":\"2026-01-02 10:00:00\"},"
                + "{\"uname\":\"小红\",\"content\":\"环境不错\",\"createtime\":\"2026-01-03 10:00:00\"}]}");
        CommentActivity orgs = Robolectric.buildActivity(CommentActivity.class, new Intent(app(), CommentActivity.class)).setup().get();
        RecyclerView rows = orgs.findViewById(R.id.recyclerview);
        // Waits for the two organisations of the canned reply to be bound.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Row 0 is the organisation with rbiid 7 and orgid o7, the one opened next.
        assertEquals("阳光琴行", ((TextView) MineTab.row(rows, 0).findViewById(R.id.tv_name)).getText().toString());

        MineTab.row(rows, 0).performClick();
        // The tap only records the Intent in the shadow, so the detail screen is built from it by
        // hand.
        Intent detailIntent = shadowOf(orgs).getNextStartedActivity();
        assertEquals(CommentDetailActitity.class.getName(), detailIntent.getComponent().getClassName());
        CommentDetailActitity detail = Robolectric.buildActivity(CommentDetailActitity.class, detailIntent).setup().get();
        RecyclerView comments = detail.findViewById(R.id.recyclerview);
        idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        // The comment request must carry the tapped row's orgid o7, not its rbiid.
        assertTrue(request("appMapListOrgcommentByRbiid").getPath().contains("orgid=o7"));
        // The first comment row must show the first entry of the canned comment list.
        assertEquals("老师很耐心", ((TextView) MineTab.row(comments, 0).findViewById(R.id.tv_com_content)).getText().toString());
    }
}
