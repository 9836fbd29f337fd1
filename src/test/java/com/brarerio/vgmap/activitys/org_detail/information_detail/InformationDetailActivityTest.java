/*
 * Tests of the news detail screen, started through InformationDetailActivity.start as the lists do
 * and loaded from appMapGetNewsByNid. The news has likcnt 5, comcnt "3" and concerncnt 12, and is
 * not yet liked, collected or followed. A logged-in student praises, collects, reports, opens the
 * comments and follows the organisation, while a visitor's praise leads to LoginActivity.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.activitys.org_detail.information_detail.comments.InfoOrEntryCommentsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * A news item of an organisation (job: read it with comments, praise, collect, report).
 */
public class InformationDetailActivityTest extends OrgPageTest {

    static final String NEWS = "{\"status\":\"0\",\"map\":{\"nid\":\"n1\",\"rbiid\":7,\"orgid\":\"org7\","
            + "\"rbioname\":\"阳光琴行\",\"concerncnt\":12,\"title\":\"暑期班开课\",\"url\":\"about:blank\","
            + "\"likcnt\":5,\"liksta\":\"00\",\"favsta\":\"00\",\"comcnt\":\"3\",\"csta\":\"00\",\"mysta\":\"00\"}}";

    /** Opens news n1 the way the lists do. */
    static InformationDetailActivity openNews() {
        // start needs a context to launch from, so a bare host activity is set up, and the intent
        // is taken from what it started.
        Activity host = Robolectric.setupActivity(Activity.class);
        InformationDetailActivity.start(host, "n1", false, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        InformationDetailActivity page = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
        // The organisation name in the top bar signals that the news has loaded.
        idleUntil(() -> "阳光琴行".equals(text(page, R.id.tv_top_org_name)));
        return page;
    }

    @Test
    public void aStudentReadsPraisesCollectsAndReportsNews() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapGetNewsByNid", NEWS);
        answer("appMapSaveOrRemoveNewslike", "{\"status\":\"0\"}");
        answer("appMapAddMyfavorite", "{\"status\":\"0\"}");
        answer("appMapSaveNewsComplain", "{\"status\":\"0\"}");
        InformationDetailActivity page = openNews();

        // The labels come from the map: concerncnt 12 with the "粉丝" suffix, comcnt "3", and the
        // follow button in its not-followed text.
        assertEquals("12粉丝", text(page, R.id.tv_fans_num));
        assertEquals("3", text(page, R.id.tv_comment));
        assertEquals("关注", text(page, R.id.btn_attention));
        click(page, R.id.tv_praise);
        // The praise count moves from 5 to 6 on the click, and the test then waits for the like
        // request.
        assertEquals("6", text(page, R.id.tv_praise));
        idleUntil(() -> request("appMapSaveOrRemoveNewslike") != null);
        click(page, R.id.img_collect);
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collect icon is activated only after the favourite answer arrives, and the toast
        // marks that moment.
        assertTrue(page.findViewById(R.id.img_collect).isActivated());
        click(page, R.id.img_report);
        // Item 1 of the report list dialog is chosen; the complaint request's form body carries
        // nid=n1.
        chooseInLatestDialog(1);
        idleUntil(() -> request("appMapSaveNewsComplain") != null);
        assertTrue(request("appMapSaveNewsComplain").getBody().readUtf8().contains("nid=n1"));
        click(page, R.id.tv_comment);
        Intent comments = next(page);
        assertEquals(InfoOrEntryCommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The comment button starts InfoOrEntryCommentsActivity with the news id under ARG_NID.
        assertEquals("n1", comments.getStringExtra(InfoOrEntryCommentsActivity.ARG_NID));
    }

    @Test
    public void aVisitorWhoPraisesIsSentToLogIn() {
        answer("appMapGetNewsByNid", NEWS);
        InformationDetailActivity page = openNews();

        click(page, R.id.tv_praise);
        // Without a login, praise shows the toast and starts LoginActivity instead of sending a
        // like.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void aStudentFollowsTheOrganisationOfTheNews() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapGetNewsByNid", NEWS);
        answer("appMapAddRbiMyConcern", "{\"status\":\"0\"}");
        InformationDetailActivity page = openNews();

        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_attention).getVisibility());
        click(page, R.id.btn_attention);
        // The follow button's text changes to "已关注" once the concern answer has come back.
        idleUntil(() -> "已关注".equals(text(page, R.id.btn_attention)));
    }
}
