/*
 * Opens the festival template page with the extras the smart poster page passes: the web url,
 * title, fid f1, rbiid 7 and orgid o7. It then waits for the stubbed template list to fill the
 * grid. One test follows a template into the web poster and switches the organisation through the
 * more-org picker, whose result is fed back by hand. It then checks that the editor is started
 * with the switched organisation inside its poster JSON. The other test only checks that the grid
 * lays out both templates. Each test logs in as an organisation admin first and logs out
 * afterwards.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposterdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.EditPosterPicCoverActivity;
import com.brarerio.vgmap.activitys.poster_startpic.notice_poster.NoticePosterWebActivity;
import com.brarerio.vgmap.activitys.share_code.MoreOrgActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * A festival's poster templates, opened as the smart poster page opens them, one template as a
 * web poster for another of my organisations, and its editor.
 */
public class NewsPosterDetailActivityTest extends AppTest {

    /**
     * Builds one template entry of the list response. Only the id and title vary between calls,
     * and picurl follows the id, so template(101, ...) gives t101.png.
     */
    static String template(int id, String title) {
        return "{\"id\":" + id + ",\"fid\":\"f1\",\"title\":\"" + title + "\",\"picurl\":\"t" + id + ".png\",\"postscale\":1.5,\"type\":\"01\"}";
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void opensAFestivalPosterForAnotherOrganisation() {
        OrgAdmin.logIn(false);
        // Two templates are stubbed, so the adapter count reaching 2 marks the load as done.
        answer("appMapListFestivalposter", "{\"status\":\"0\",\"list\":[" + template(101, "新春快乐") + "," + template(102, "元宵团圆") + "]}");
        // The web poster's organisation list: o7, the one the page was opened for, and o8, the one
        // switched to below.
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":["
                + "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"identificationtype\":\"02\"},"
                + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"identificationtype\":\"02\"}]}");
        Intent intent = new Intent(app(), NewsPosterDetailActivity.class).putExtra("arg_h5_url", "poster/f1.jsp")
                .putExtra("arg_title", "春节").putExtra("arg_fid", "f1").putExtra("arg_rbiid", 7).putExtra("arg_orgid", "o7");
        NewsPosterDetailActivity festival = Robolectric.buildActivity(NewsPosterDetailActivity.class, intent).setup().get();
        RecyclerView templates = festival.findViewById(R.id.recyclerview_posterdetail);
        idleUntil(() -> templates.getAdapter().getItemCount() == 2);
        // The fid extra must reach the list request as a query parameter.
        assertTrue(request("appMapListFestivalposter").getPath().contains("fid=f1"));

        // Row 1 is the second template, id 102.
        MineTab.row(templates, 1).performClick();
        Intent web = shadowOf(festival).getNextStartedActivity();
        assertEquals(NoticePosterWebActivity.class.getName(), web.getComponent().getClassName());
        NoticePosterWebActivity poster = Robolectric.buildActivity(NoticePosterWebActivity.class, web).setup().get();
        View moreOrg = poster.findViewById(R.id.tv_more_org);
        // The more-org link is not visible at first, so the test waits for it before clicking.
        idleUntil(() -> moreOrg.getVisibility() == View.VISIBLE);
        moreOrg.performClick();
        Intent more = shadowOf(poster).getNextStartedActivity();
        assertEquals(MoreOrgActivity.class.getName(), more.getComponent().getClassName());
        // The picker receives the current rbiid 7 as the string extra new_id.
        assertEquals("7", more.getStringExtra("new_id"));
        // The picker is never run. Its result is delivered by hand with code 2, carrying new_id 8
        // and orgid o8, the pair the editor's JSON must then hold.
        shadowOf(poster).receiveResult(more, 2, new Intent().putExtra("new_id", "8").putExtra("orgid", "o8"));

        // Lets any work posted by the result handler run before edit is clicked.
        ShadowLooper.idleMainLooper();
        poster.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(poster).getNextStartedActivity();
        assertEquals(EditPosterPicCoverActivity.class.getName(), edit.getComponent().getClassName());
        // the editor gets the poster for the organisation switched to
        String json = edit.getStringExtra("arg_post_detail_json");
        assertTrue(json, json.contains("\"mrbiid\":8") && json.contains("\"mOrgid\":\"o8\""));
    }

    @Test
    public void showsTheFestivalsTemplates() {
        OrgAdmin.logIn(false);
        answer("appMapListFestivalposter", "{\"status\":\"0\",\"list\":[" + template(101, "新春快乐") + "," + template(102, "元宵团圆") + "]}");
        Intent intent = new Intent(app(), NewsPosterDetailActivity.class).putExtra("arg_h5_url", "poster/f1.jsp")
                .putExtra("arg_title", "春节").putExtra("arg_fid", "f1").putExtra("arg_rbiid", 7).putExtra("arg_orgid", "o7");
        NewsPosterDetailActivity festival = Robolectric.buildActivity(NewsPosterDetailActivity.class, intent).setup().get();
        RecyclerView templates = festival.findViewById(R.id.recyclerview_posterdetail);
        // Waits for the adapter to report both items before counting the laid-out children.
        idleUntil(() -> templates.getAdapter().getItemCount() == 2);
        // the grid lays out the templates the server sent
        assertEquals(2, templates.getChildCount());
    }
}
