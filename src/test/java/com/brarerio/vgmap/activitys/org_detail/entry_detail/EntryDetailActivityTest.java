/*
 * Tests of the sign-up activity screen, opened with only the nid extra and loaded from
 * appMapGetNewsByNid. The entry helper varies actsta to cover two cases. A logged-in student
 * likes, opens the comments and reaches EntryWriteInfoActivity with the nid and fee; an expired
 * entry refuses the sign-up with a toast.
 */
package com.brarerio.vgmap.activitys.org_detail.entry_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.entrypay.entry.EntryWriteInfoActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.activitys.org_detail.information_detail.comments.InfoOrEntryCommentsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * A sign-up activity of an organisation (job: read it, like, comment, sign up).
 */
public class EntryDetailActivityTest extends OrgPageTest {

    /**
     * Builds the appMapGetNewsByNid answer for entry e1, which has likcnt 5, comcnt "2" and money
     * "50"; actsta "01" lets users sign up, and "00" marks the entry as expired.
     */
    private static String entry(String actsta) {
        return "{\"status\":\"0\",\"map\":{\"nid\":\"e1\",\"rbiid\":7,\"orgid\":\"org7\",\"rbioname\":\"阳光琴行\","
                + "\"concerncnt\":12,\"title\":\"钢琴比赛报名\",\"url\":\"about:blank\",\"likcnt\":5,\"liksta\":\"00\","
                + "\"comcnt\":\"2\",\"money\":\"50\",\"paymethod\":\"01\",\"actsta\":\"" + actsta + "\",\"ctphone\":\"02812345678\"}}";
    }

    /** Opens entry e1 the way the news tab and the feeds do. */
    private static EntryDetailActivity openEntry() {
        // The intent holds only the nid under arg_myentrynid, and everything else comes from the
        // stubbed answer.
        Intent intent = new Intent(app(), EntryDetailActivity.class).putExtra("arg_myentrynid", "e1");
        EntryDetailActivity page = Robolectric.buildActivity(EntryDetailActivity.class, intent).setup().get();
        // The organisation name appearing in the top bar marks the end of the load.
        idleUntil(() -> "阳光琴行".equals(text(page, R.id.tv_top_org_name)));
        return page;
    }

    @Test
    public void aStudentLikesCommentsAndSignsUp() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapGetNewsByNid", entry("01"));
        answer("appMapSaveOrRemoveNewslike", "{\"status\":\"0\"}");
        EntryDetailActivity page = openEntry();

        assertEquals("评论·2", text(page, R.id.tv_pinglun_sum));
        click(page, R.id.rl_dianzan);
        // The like count rises from 5 to 6 at once, and the test then waits for the like request
        // to go out.
        assertEquals("赞·6", text(page, R.id.tv_zan_sum));
        idleUntil(() -> request("appMapSaveOrRemoveNewslike") != null);
        click(page, R.id.rl_pinglun);
        assertEquals(InfoOrEntryCommentsActivity.class.getName(), next(page).getComponent().getClassName());
        click(page, R.id.tv_status);
        // With actsta "01", tv_status starts EntryWriteInfoActivity, passing the nid "e1" and the
        // entry's money "50" as extras.
        Intent signUp = next(page);
        assertEquals(EntryWriteInfoActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("e1", signUp.getStringExtra("arg_nid"));
        assertEquals("50", signUp.getStringExtra("arg_money"));
    }

    @Test
    public void anExpiredActivityCannotBeSignedUpFor() {
        // No user is logged in, and actsta "00" gives the expired state.
        answer("appMapGetNewsByNid", entry("00"));
        EntryDetailActivity page = openEntry();

        assertEquals("已过期", text(page, R.id.tv_status));
        click(page, R.id.tv_status);
        assertEquals("该报名活动已过期", ShadowToast.getTextOfLatestToast());
        // The refused sign-up starts nothing, so the shadow's next started activity is null.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
