/*
 * Tests the list of organisations that a logged-in admin manages, built directly with Robolectric
 * because no screen in the app opens it. Each row shows the organisation's name, its comment count
 * and a badge when it has new comments. Tapping a row clears its badge and starts the
 * organisation's comment page with the row's data as JSON. Login is set in each test and cleared
 * after it. The last test checks that a second launch replaces an earlier empty state with the
 * server's rows.
 */
package com.brarerio.vgmap.activitys.org_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.org_detail.comments.OrgCommentsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Comments of my organisations (no launcher in the app): my organisations with their comment
 * counts and new-comment badges; a row opens that organisation's comment page.
 */
public class OrgCommentListActivityTest extends AppTest {

    /**
     * Logs out after every test so that a login made by one test does not carry into the next.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void listsMyOrganisationsAndOpensTheirComments() {
        OrgAdmin.logIn(false);
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"commentcnt\":\"2\",\"newcomcount\":\"1\"},"
                + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"commentcnt\":\"0\",\"newcomcount\":\"0\"}]}");
        OrgCommentListActivity orgs = Robolectric.buildActivity(OrgCommentListActivity.class,
                new Intent(app(), OrgCommentListActivity.class)).setup().get();
        RecyclerView rows = orgs.findViewById(R.id.recyclerview);
        // The adapter is null-checked before its count is read, because it may be attached only
        // after the reply arrives.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The request asks for type 02.
        assertTrue(request("appMapSelectOrgsByUid").getPath().contains("type=02"));
        // The refresh view is hidden once the list has loaded.
        assertEquals(View.GONE, orgs.findViewById(R.id.rl_refresh).getVisibility());

        View first = MineTab.row(rows, 0);
        assertEquals("阳光琴行", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // The count label is built from commentcnt 2.
        assertEquals("机构评论：2", ((TextView) first.findViewById(R.id.tv_number)).getText().toString());
        // newcomcount 1 shows the badge on the first row, and 0 leaves it hidden on the second.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_notify).getVisibility());
        assertEquals(View.GONE, MineTab.row(rows, 1).findViewById(R.id.tv_notify).getVisibility());

        first.performClick();
        // The badge is checked straight after the click, so it must be cleared within the click on
        // the same row view.
        assertEquals(View.GONE, first.findViewById(R.id.tv_notify).getVisibility());
        Intent next = shadowOf(orgs).getNextStartedActivity();
        assertEquals(OrgCommentsActivity.class.getName(), next.getComponent().getClassName());
        // The started page receives the whole organisation as a JSON string under org_info, so its
        // rbiid 7 appears in it.
        assertTrue(next.getStringExtra("org_info").contains("\"rbiid\":7"));
    }

    @Test
    public void noOrganisationsShowTheEmptyView() {
        OrgAdmin.logIn(false);
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[]}");
        OrgCommentListActivity orgs = Robolectric.buildActivity(OrgCommentListActivity.class,
                new Intent(app(), OrgCommentListActivity.class)).setup().get();
        idleUntil(() -> orgs.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // With no rows, the refresh layout that holds the list is hidden as well, so only the
        // empty view shows.
        assertEquals(View.GONE, orgs.findViewById(R.id.srl).getVisibility());
    }

    @Test
    public void organisationsAddedSinceAnEmptyVisitAreShown() {
        OrgAdmin.logIn(false);
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[]}");
        // The first visit gets an empty list and shows the empty view.
        OrgCommentListActivity empty = Robolectric.buildActivity(OrgCommentListActivity.class,
                new Intent(app(), OrgCommentListActivity.class)).setup().get();
        idleUntil(() -> empty.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        // the next visit shows the cached empty list first, then the server's organisation
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"commentcnt\":\"2\",\"newcomcount\":\"0\"}]}");
        // A second activity instance, launched with the reply now holding one organisation.
        OrgCommentListActivity orgs = Robolectric.buildActivity(OrgCommentListActivity.class,
                new Intent(app(), OrgCommentListActivity.class)).setup().get();
        RecyclerView rows = orgs.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Once the server's row arrives, the list shows again and the empty view is hidden, which
        // undoes the empty state of the earlier visit.
        assertEquals(View.VISIBLE, orgs.findViewById(R.id.srl).getVisibility());
        assertEquals(View.GONE, orgs.findViewById(R.id.ll_no_data).getVisibility());
    }
}
