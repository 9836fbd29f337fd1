/*
 * Covers the mini-program's visitor record screen. It loads the visitor list and the branch list,
 * and shows each visitor's source and coordinates. It opens a map place for a visitor with a
 * location, filters by a branch chosen in a dialog or on BranceOrgsActivity, and passes the chosen
 * branch to the spread screen. One test drives SmallAppVisAdapter on its own to check that a
 * branch selected after the first bind is coloured on refresh.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.brance_orgs.BranceOrgsActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.adapter.SmallAppVisAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.bean.SmallAppVisListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.smallvis_spread.SmallAppVisSpreadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The mini-program's visitors, as the console's "访客记录" opens them: the list, one branch's
 * visitors, a visitor's place, and the visitors' spread on the map.
 */
public class SmallAppVisitorRecordActivityTest extends SmallAppTest {

    @Test
    public void visitorsOfABranchAndTheirSpread() {
        logInOrg();
        answer("appMapListAppletOrgVisit", "{\"status\":\"0\"," + PAGER + ",\"list\":["
                + "{\"randnick\":\"小明\",\"roletype\":\"03\",\"comefrom\":\"01\",\"readflg\":\"00\",\"sharegps\":\"104.06,30.67\",\"sharegexplain\":\"成都\",\"viscnt\":2},"
                + "{\"randnick\":\"小红\",\"roletype\":\"03\",\"comefrom\":\"03\",\"readflg\":\"01\",\"sharegps\":\"0,0\",\"viscnt\":1}]}");
        // Each branch's viscnt and visnum appear as people and visits; for example, o1 shows
        // "3人/6次".
        answer("appMapListAppletOrg?", "{\"status\":\"0\",\"list\":["
                + "{\"orgid\":\"o1\",\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"人民路1号\",\"viscnt\":3,\"visnum\":6},"
                + "{\"orgid\":\"o2\",\"rbioname\":\"阳光琴行东店\",\"rbiaddress\":\"东街2号\",\"viscnt\":2,\"visnum\":3}]}");
        SmallAppVisitorRecordActivity page = open(SmallAppVisitorRecordActivity.class);
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        // Both the visitor rows and the branch switch must be ready; the switch shows only once
        // the branch list is in.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2 && page.findViewById(R.id.ll_allOrg).getVisibility() == View.VISIBLE);
        assertEquals("来自QQ", text(row(rows, 1), R.id.tv_visitor_device));
        // sharegps is longitude then latitude, so "104.06,30.67" shows as 104.06°E,30.67°N.
        assertEquals("104.06°E,30.67°N", text(row(rows, 0), R.id.tv_visitor_gps));

        // The second visitor has sharegps "0,0", which the screen treats as no location, so a
        // toast appears instead of a map.
        clickRow(rows, 1);
        assertEquals("未获取到访客位置", ShadowToast.getTextOfLatestToast());
        clickRow(rows, 0);
        // The first visitor's place is passed on with latitude 30.67 as la and sharegexplain as
        // its title.
        Intent place = next(page);
        assertEquals("30.67", place.getStringExtra("la"));
        assertEquals("成都", place.getStringExtra("title"));

        click(page, R.id.ll_allOrg);
        RecyclerView branches = ShadowDialog.getLatestDialog().findViewById(R.id.rv_orglist);
        // Three rows: an all-branches entry before the two branches, so row 2 is o2.
        assertEquals(3, branches.getAdapter().getItemCount());
        clickRow(branches, 2);
        assertEquals("阳光琴行东店", text(page, R.id.tv_noworgname));
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().contains("appMapListAppletOrgVisit") && r.getPath().contains("orgid=o2")));

        click(page, R.id.btn_visitior_distribute);
        // The spread screen gets the chosen branch: its name, and "2人/3次" from o2's viscnt 2 and
        // visnum 3.
        SmallAppVisSpreadActivity spread = follow(page, SmallAppVisSpreadActivity.class);
        assertEquals("阳光琴行东店", text(spread, R.id.tv_noworgname));
        assertEquals("2人/3次", text(spread, R.id.tv_num_cnt));
        // The spread screen asks for visitors exactly once without a pageNo, unlike the paged list
        // requests.
        idleUntil(() -> requests.stream().filter(r -> r.getPath().contains("appMapListAppletOrgVisit") && !r.getPath().contains("pageNo")).count() == 1);

        click(page, R.id.ll_change_orgs);
        Intent change = next(page);
        // BranceOrgsActivity is built from the started intent, and its result is handed back to
        // the visitor screen. Choosing o1 sets "3人/6次" and fetches the visitors again with
        // orgid=o1.
        BranceOrgsActivity orgs = build(change, BranceOrgsActivity.class);
        RecyclerView orgRows = orgs.findViewById(R.id.rv_orglist);
        idleUntil(() -> orgRows.getAdapter().getItemCount() == 2);
        clickRow(orgRows, 0);
        shadowOf(page).receiveResult(change, Activity.RESULT_OK, shadowOf(orgs).getResultIntent());
        assertEquals("3人/6次", text(page, R.id.tv_num_cnt));
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().contains("appMapListAppletOrgVisit") && r.getPath().contains("orgid=o1")));
        click(page, R.id.btn_visitior_distribute);
        assertEquals("阳光琴行", text(follow(page, SmallAppVisSpreadActivity.class), R.id.tv_noworgname));
    }

    @Test
    public void aBranchChosenLaterIsHighlightedOnRefresh() {
        // Row 0 is the all-branches entry, marked selected; row 1 is o2.
        SmallAppVisAdapter adapter = new SmallAppVisAdapter();
        adapter.setListData(Arrays.asList(new SmallAppVisListBean.ListBean("全部机构", "", 9, 5, true, ""),
                new SmallAppVisListBean.ListBean("阳光琴行东店", "东街2号", 3, 2, false, "o2")));
        RecyclerView branches = new RecyclerView(app());
        branches.setLayoutManager(new LinearLayoutManager(app()));
        branches.setAdapter(adapter);
        // Binds row 0 first, so the selection change arrives after rows already exist.
        row(branches, 0);
        // Moves the selection to row 1; after notifyDataSetChanged, its name must take
        // colorAccent.
        adapter.setPosition(1);
        adapter.notifyDataSetChanged();
        TextView chosen = row(branches, 1).findViewById(R.id.tv_orgname);
        assertEquals(ContextCompat.getColor(app(), R.color.colorAccent), chosen.getCurrentTextColor());
    }

    @Test
    public void aVisitorWithoutANicknameIsListed() {
        logInOrg();
        answer("appMapListAppletOrgVisit", "{\"status\":\"0\"," + PAGER + ",\"list\":["
                + "{\"roletype\":\"03\",\"comefrom\":\"01\",\"readflg\":\"00\",\"sharegps\":\"0,0\",\"viscnt\":1},"
                + "{\"randnick\":\"小红\",\"roletype\":\"03\",\"comefrom\":\"03\",\"readflg\":\"01\",\"sharegps\":\"0,0\",\"viscnt\":1}]}");
        answer("appMapListAppletOrg?", "{\"status\":\"0\",\"list\":["
                + "{\"orgid\":\"o1\",\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"人民路1号\",\"viscnt\":2,\"visnum\":2}]}");
        SmallAppVisitorRecordActivity page = open(SmallAppVisitorRecordActivity.class);
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The first visitor has no randnick, and its name must show empty instead of failing the
        // list.
        assertEquals("", text(row(rows, 0), R.id.tv_visitor_name));
        assertEquals("小红", text(row(rows, 1), R.id.tv_visitor_name));
    }
}
