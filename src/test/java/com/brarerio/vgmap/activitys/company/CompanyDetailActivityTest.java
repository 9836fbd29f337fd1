/*
 * Checks the company homepage as reached through IntentOrgModelImpl rather than through a direct
 * Intent. openCompany sets the category and info replies and lets judgeGoToWitchActivity start the
 * next screen from a plain host activity. It then rebuilds CompanyDetailActivity from that
 * parceled Intent and waits for the edit bar to show. The test feeds the organisation JSON through
 * the page's "android" JavaScript bridge, checks the read-count request this sends, and follows
 * the edit and job buttons to their screens.
 */
package com.brarerio.vgmap.activitys.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.EditRecruitActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.JsInterfaceManager;
import com.brarerio.vgmap.weigets.MyWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A company's homepage, as any tap on a company-type organisation opens it (IntentOrgModelImpl asks
 * the server the organisation's kind): the web page and its JS bridge, editing it, publishing a
 * job.
 */
public class CompanyDetailActivityTest extends CompanyTest {

    /**
     * INFO is both the appMapgetOrginfoByRbiid reply and the JSON passed to the bridge, so both
     * paths describe the same organisation, rbiid 7.
     */
    static final String INFO = "{\"status\":\"0\",\"info\":{\"rbiid\":7,\"orgid\":\"org7\",\"rbioname\":\"阳光科技\","
            + "\"myorg\":\"00\",\"ridchildren\":\"01\"}}";

    /**
     * Returns only once rl_edit is visible, so the caller can click the edit entry right away.
     */
    static CompanyDetailActivity openCompany() {
        // The category reply decides which screen the model opens; with this reply the started
        // Intent must name CompanyDetailActivity, or build throws.
        answer("appMapFindOrgCateByRbiid", "{\"status\":\"0\",\"cate\":\"S03\",\"ismeOrg\":\"00\",\"myorg\":\"00\"}");
        answer("appMapgetOrginfoByRbiid", INFO);
        Activity host = Robolectric.setupActivity(Activity.class);
        new IntentOrgModelImpl().judgeGoToWitchActivity(host, 7);
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the Intent it polls for, since a lambda can
        // only capture effectively final locals.
        idleUntil(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        // build sends the Intent through a Parcel first, so the extras reach the screen as they
        // would on a device.
        CompanyDetailActivity page = build(started[0], CompanyDetailActivity.class);
        idleUntil(() -> page.findViewById(R.id.rl_edit).getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void theHomepageIsShownEditedAndAJobPublished() {
        logInOrg();
        answer("appMapAddReadOrShareNum", "{\"status\":\"0\"}");
        answer("appMapfindAllCorpjobList", "{\"status\":\"0\"," + PAGER + ",\"list\":[]}");
        CompanyDetailActivity page = openCompany();
        assertEquals("编辑公司主页", text(page, R.id.tv_edit_text));

        // the web page hands the organisation to the app through the "android" bridge
        MyWebView web = (MyWebView) ((FrameLayout) page.findViewById(R.id.frame_webview)).getChildAt(0);
        // The URL is also the assertion message, so a failure shows what was loaded.
        assertTrue(web.getUrl(), web.getUrl().contains("app_enterpriseHomePage.html?rbiid=7"));
        JsInterfaceManager bridge = (JsInterfaceManager) shadowOf((WebView) web.getView()).getJavascriptInterface("android");
        // Calling getOrgJson directly plays the web page's side of the bridge; it leads to the
        // appMapAddReadOrShareNum request checked next.
        bridge.getOrgJson(INFO);
        idleUntil(() -> request("appMapAddReadOrShareNum") != null);
        assertTrue(request("appMapAddReadOrShareNum").getPath().contains("type=00&rbiid=7"));

        click(page, R.id.rl_edit);
        Intent edit = next(page);
        assertEquals(EditMainPageOrSmallAppActivity.class.getName(), edit.getComponent().getClassName());
        // The editor must get org_showtopico 2; a missing extra would read as the default 0 and
        // fail the check.
        assertEquals(2, edit.getIntExtra("org_showtopico", 0));

        click(page, R.id.rl_recrult);
        // Opening the job tab makes tv_right visible, and it must be visible before it is clicked.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_right).getVisibility());
        click(page, R.id.tv_right);
        Intent job = next(page);
        assertEquals(EditRecruitActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(7, job.getIntExtra("rbiid", 0));
    }
}
