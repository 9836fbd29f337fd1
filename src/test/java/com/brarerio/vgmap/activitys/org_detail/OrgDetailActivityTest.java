/*
 * Robolectric tests of the organisation page, each opened through openOrg with organisation 7's
 * detail plus a few extra info fields. A test may log a user kind in through TestUsers, stubs the
 * server calls its clicks make with answer, and then clicks views through click. It then checks
 * labels, the ViewPager's page, the activity started next and the requests that were sent. Server
 * answers set before openOrg are there for the page's own load, and answers set after it serve
 * only the clicks that follow.
 */
package com.brarerio.vgmap.activitys.org_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The organisation page (job: view an organisation with its tabs, like, follow, share, call).
 */
public class OrgDetailActivityTest extends OrgPageTest {

    @Test
    public void anOrganisationTapShowsItsPageAndTabs() {
        OrgDetailActivity page = openOrg("");

        // Each header label comes straight from detailJson: rbiaddress, concerncount "12", likecnt
        // 3 after the "赞·" prefix and commentcnt 2 after "问·".
        assertEquals("人民路1号", text(page, R.id.tv_address));
        assertEquals("12", text(page, R.id.tv_top_fan_num));
        assertEquals("赞·3", text(page, R.id.tv_zan_sum));
        assertEquals("问·2", text(page, R.id.tv_pinglun_sum));
        // a verified organisation offers a visitor the consult and call buttons
        assertTrue(shown(page, R.id.ll_passerby));
        ViewPager pager = page.findViewById(R.id.view_pager);
        // The tab buttons drive the ViewPager: rl_info goes to page 1, rl_sign_up to page 2 and
        // rl_zhuye back to page 0, and on page 1 the bottom bar is hidden.
        click(page, R.id.rl_info);
        assertEquals(1, pager.getCurrentItem());
        assertFalse(shown(page, R.id.rl_bottom_bar));
        click(page, R.id.rl_sign_up);
        assertEquals(2, pager.getCurrentItem());
        click(page, R.id.rl_zhuye);
        assertEquals(0, pager.getCurrentItem());
        // a visitor who likes is sent to log in
        click(page, R.id.rl_dianzan);
        // No user is logged in here, so the like click starts LoginActivity; next throws if no
        // activity was started at all.
        assertEquals(LoginActivity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void aStudentLikesAndFollows() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        OrgDetailActivity page = openOrg("");
        // These answers are stubbed after the page has loaded, because only the clicks below send
        // these requests.
        answer("appMapSaveOrgLike", "{\"status\":\"0\"}");
        answer("appMapAddRbiMyConcern", "{\"status\":\"0\",\"firststa\":\"00\"}");

        click(page, R.id.rl_dianzan);
        // The like count rises from 3 to 4 at once on the click, before the like request is seen;
        // the test waits for that request further down.
        assertEquals("赞·4", text(page, R.id.tv_zan_sum));
        click(page, R.id.img_concern);
        // The follow request answers asynchronously, so the looper runs until its answer marks the
        // icon as activated.
        idleUntil(() -> page.findViewById(R.id.img_concern).isActivated());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // the likes of a burst are sent once, after a pause
        idleUntil(() -> request("appMapSaveOrgLike") != null);
        // The single click reaches the server as a count, likecnt=1, in the request path, not as a
        // separate request per tap.
        assertTrue(request("appMapSaveOrgLike").getPath().contains("likecnt=1"));
    }

    @Test
    public void aStudentWhoHasCalledCannotCallAgain() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // With calltype "02" in the info, the call label reads "已打call" and its container is
        // disabled.
        OrgDetailActivity page = openOrg(",\"calltype\":\"02\"");

        assertEquals("已打call", text(page, R.id.tv_call));
        assertFalse(page.findViewById(R.id.ll_call).isEnabled());
    }

    @Test
    public void likesStopAtSevenADay() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // daylikecnt starts at 6, so the first click makes seven and raises the count 3 → 4. The
        // second click would be the eighth that day and leaves the label at "赞·4".
        OrgDetailActivity page = openOrg(",\"daylikecnt\":6");

        click(page, R.id.rl_dianzan);
        click(page, R.id.rl_dianzan);
        assertEquals("赞·4", text(page, R.id.tv_zan_sum));
    }

    @Test
    public void aSalespersonSeesTheRecordsAndVisitCounts() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        // Logged in as kind "00", the record label shows the info's lognum 4 and the visit label
        // shows visitornum 9; sharenum is given but not checked.
        OrgDetailActivity page = openOrg(",\"visitornum\":9,\"sharenum\":5");

        assertEquals("沟通记录(4)", text(page, R.id.tv_com_record));
        assertEquals("访问:9次", text(page, R.id.tv_visit_num));
    }
}
