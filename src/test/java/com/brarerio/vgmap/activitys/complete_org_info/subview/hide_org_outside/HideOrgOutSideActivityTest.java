/*
 * Hides an organisation from its base info screen. It opens the hide screen from the base info row
 * and checks that the deregister row shows. It then confirms hiding in a dialog, waits for the
 * hidden notice and hands the result back so the base info row reads 已隐藏.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.hide_org_outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.OrgBaseInfoActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.OrgBaseInfoActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Hiding the organisation from the outside (part of the base info job).
 */
public class HideOrgOutSideActivityTest extends OrgEditTest {

    @Test
    public void aManagerHidesTheOrganisation() {
        OrgBaseInfoActivity info = OrgBaseInfoActivityTest.openBaseInfo();
        click(info, R.id.tsm_destory_hide_item);
        Intent intent = next(info);
        HideOrgOutSideActivity hide = start(HideOrgOutSideActivity.class, intent);
        // a super manager may also deregister
        assertTrue(shown(hide, R.id.rel_destroy));

        // Pressing hide only opens a confirm dialog. The answer is registered before the confirm,
        // because the confirm is what sends the request.
        click(hide, R.id.img_hideOrg);
        answer("appMapSetHiddenByRbiid", "{\"status\":\"0\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> shown(hide, R.id.tv_red_hide));
        assertTrue(request("appMapSetHiddenByRbiid").getPath().contains("01"));

        // Going back sets the hide screen's result, which is passed to the base info screen by
        // hand.
        hide.onBackPressed();
        shadowOf(info).receiveResult(intent, shadowOf(hide).getResultCode(), shadowOf(hide).getResultIntent());
        assertEquals("已隐藏", hint(info, R.id.tsm_destory_hide_item));
    }
}
