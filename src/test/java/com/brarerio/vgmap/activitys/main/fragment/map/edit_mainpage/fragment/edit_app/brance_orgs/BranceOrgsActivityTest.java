/*
 * Opens the managers screen with its admin list answered, then opens the branch picker from the
 * screen's top info area and checks both sides of the result. In the first test the picked branch
 * comes back through the activity result, the managers screen shows its name, and it reloads its
 * admins for that branch's orgid. In the second test there is no reply for the branch list, so the
 * picker shows the network toast and stays empty.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.brance_orgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.SmallAppManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Picking one of the mini-program's branch organisations from the managers screen. */
public class BranceOrgsActivityTest extends SmallAppTest {

    @Test
    public void aPickedBranchComesBackToTheManagers() {
        logInOrg();
        // The admin list uses the PAGER fields shared by these tests; one admin is enough for the
        // screen to finish loading.
        answer("appMapListAppletOrgAdm", "{\"status\":\"0\"," + PAGER + ",\"list\":[{\"uid\":\"u2\",\"uname\":\"张三\",\"phone\":\"13900000000\"}]}");
        // The trailing ? sets this key apart from appMapListAppletOrgAdm, whose path also begins
        // with appMapListAppletOrg.
        answer("appMapListAppletOrg?", "{\"status\":\"0\",\"list\":["
                + "{\"orgid\":\"o1\",\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"人民路1号\",\"mainsta\":\"01\",\"admcnt\":2},"
                + "{\"orgid\":\"o2\",\"rbioname\":\"阳光琴行东店\",\"rbiaddress\":\"东街2号\",\"mainsta\":\"00\",\"admcnt\":1}]}");
        SmallAppManagerActivity managers = open(SmallAppManagerActivity.class);
        idleUntil(() -> request("appMapListAppletOrgAdm") != null);

        click(managers, R.id.rel_topInfo);
        // The picker intent is kept so that its result can be given back to the managers screen
        // against the same request.
        Intent pick = next(managers);
        BranceOrgsActivity branches = build(pick, BranceOrgsActivity.class);
        RecyclerView rows = branches.findViewById(R.id.rv_orglist);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is the second branch. Its admin label and its count of 1 come from that branch's
        // admcnt.
        assertEquals("管理员", text(row(rows, 1), R.id.tight_title));
        assertEquals("1", text(row(rows, 1), R.id.tv_right_count));

        // Tapping a branch sets the result and finishes the picker, which is why isFinishing is
        // checked before the result is taken.
        clickRow(rows, 1);
        assertTrue(branches.isFinishing());
        // The picker's own result intent is passed back as it is, so the managers screen reads
        // exactly what the picker wrote.
        shadowOf(managers).receiveResult(pick, Activity.RESULT_OK, shadowOf(branches).getResultIntent());
        assertEquals("阳光琴行东店", text(managers, R.id.tv_orgname));
        // The managers screen must reload its admins with the new branch's orgid, o2, and not keep
        // the first branch's list.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().contains("appMapListAppletOrgAdm") && r.getPath().contains("orgid=o2")));
    }

    @Test
    public void aBranchListTheServerRefusesIsReported() {
        logInOrg();
        answer("appMapListAppletOrgAdm", "{\"status\":\"0\"," + PAGER + ",\"list\":[{\"uid\":\"u2\",\"uname\":\"张三\",\"phone\":\"13900000000\"}]}");
        SmallAppManagerActivity managers = open(SmallAppManagerActivity.class);
        idleUntil(() -> request("appMapListAppletOrgAdm") != null);

        click(managers, R.id.rel_topInfo);
        // No branch list reply is set here, so the picker's request fails.
        BranceOrgsActivity branches = follow(managers, BranceOrgsActivity.class);
        // The picker reports the failure with the general network toast and keeps an empty
        // adapter.
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) branches.findViewById(R.id.rv_orglist)).getAdapter().getItemCount());
    }
}
