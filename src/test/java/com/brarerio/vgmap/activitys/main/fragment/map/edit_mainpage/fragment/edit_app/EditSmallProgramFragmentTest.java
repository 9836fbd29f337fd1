/*
 * Checks the mini-program console that EditMainPageOrSmallAppActivity shows with org_showtopico 3.
 * With one app, a single-org scroll view shows the app's details, counts and latest visitors; with
 * several apps, rv_many_orgs lists them. Both tests log in as an organisation, answer the app
 * list, build the activity, and follow a tapped entry to the screen it starts. Each then checks
 * the app JSON passed along as smallapp_jsonbean.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.SmallAppManagerActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask.WaitForAskActivity;
import com.brarerio.vgmap.weigets.TextShowMainView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The mini-program console, as the map's bottom-left button opens it for a manager
 * (EditMainPageOrSmallAppActivity with org_showtopico 3, the mini-program tab alone).
 */
public class EditSmallProgramFragmentTest extends SmallAppTest {

    /**
     * APP names two organisations, o1 and o2; this copy keeps only o1 with orgcnt 1, which gives
     * the single-app layout.
     */
    static final String ONE_ORG_APP = APP.replace("\"orgids\":\"o1,o2\",\"orgcnt\":2", "\"orgids\":\"o1\",\"orgcnt\":1");

    /**
     * setup() takes the activity through its start-up lifecycle before returning it, so its views
     * exist when the tests look them up.
     */
    private static EditMainPageOrSmallAppActivity console() {
        Intent intent = new Intent(app(), EditMainPageOrSmallAppActivity.class);
        intent.putExtra("org_showtopico", 3);
        return Robolectric.buildActivity(EditMainPageOrSmallAppActivity.class, intent).setup().get();
    }

    /**
     * Reads the right-hand hint of a TextShowMainView row, where that row's count is shown.
     */
    private static String hint(EditMainPageOrSmallAppActivity page, int id) {
        return ((TextShowMainView) page.findViewById(id)).getRightHintTextView().getText().toString();
    }

    @Test
    public void oneMiniProgramShowsItsConsoleAndLatestVisitors() {
        logInOrg();
        answer("appMapListMyApplet", "{\"status\":\"0\",\"list\":[" + ONE_ORG_APP + "]}");
        answer("appMapListAppletOrgVisit", "{\"status\":\"0\"," + PAGER + ",\"list\":["
                + "{\"randnick\":\"小明\",\"roletype\":\"03\",\"comefrom\":\"01\",\"readflg\":\"00\",\"viscnt\":2},"
                + "{\"randnick\":\"小红\",\"roletype\":\"03\",\"comefrom\":\"06\",\"readflg\":\"01\",\"viscnt\":1}]}");
        EditMainPageOrSmallAppActivity page = console();
        // The single-org view becomes visible only after the app list reply has been handled.
        idleUntil(() -> page.findViewById(R.id.scroll_oneOrg).getVisibility() == View.VISIBLE);

        assertEquals("阳光琴行小程序", text(page, R.id.tv_orgname));
        assertEquals("人民路1号", text(page, R.id.tvv_address));
        assertEquals("有效期至：2030-01-01", text(page, R.id.tv_validity));
        assertEquals("2", hint(page, R.id.tsm_orgManager));
        assertEquals("4", hint(page, R.id.tsm_payAndloadPay));
        RecyclerView visitors = page.findViewById(R.id.rv_visitor);
        // Visitors come from a separate request, so the test waits for both rows. comefrom 01 and
        // 06 produce two different device labels.
        idleUntil(() -> visitors.getAdapter() != null && visitors.getAdapter().getItemCount() == 2);
        assertEquals("来自微信", text(row(visitors, 0), R.id.tv_visitor_device));
        assertEquals("来自微信小程序", text(row(visitors, 1), R.id.tv_visitor_device));

        click(page, R.id.tsm_orgManager);
        SmallAppManagerActivity managers = follow(page, SmallAppManagerActivity.class);
        // The manager screen receives the app as JSON, with appid a1.
        assertTrue(managers.getIntent().getStringExtra("smallapp_jsonbean").contains("\"appid\":\"a1\""));
    }

    @Test
    public void severalMiniProgramsAreListed() {
        logInOrg();
        // Builds three apps: a1 as given, a2 with another name, and a3 with service type S03 in
        // place of S01.
        answer("appMapListMyApplet", "{\"status\":\"0\",\"list\":[" + APP + ","
                + APP.replace("\"appid\":\"a1\"", "\"appid\":\"a2\"").replace("阳光琴行小程序", "阳光美术小程序") + ","
                + APP.replace("\"appid\":\"a1\"", "\"appid\":\"a3\"").replace("\"S01\"", "\"S03\"") + "]}");
        EditMainPageOrSmallAppActivity page = console();
        RecyclerView apps = page.findViewById(R.id.rv_many_orgs);
        idleUntil(() -> apps.getAdapter().getItemCount() == 3);
        // An S03 app's service row counts its own new waiting courses and purchases: 1 + 0.
        assertEquals("1", text(row(apps, 2).findViewById(R.id.tsm_serviceAndShip), R.id.tv_red_count));

        assertEquals("阳光美术小程序", text(row(apps, 1), R.id.tv_orgname));
        // Row 1 is a2, so the waiting-course screen must receive a2's JSON.
        row(apps, 1).findViewById(R.id.tsm_waitForAsk).performClick();
        WaitForAskActivity asks = follow(page, WaitForAskActivity.class);
        assertTrue(asks.getIntent().getStringExtra("smallapp_jsonbean").contains("\"appid\":\"a2\""));
    }
}
