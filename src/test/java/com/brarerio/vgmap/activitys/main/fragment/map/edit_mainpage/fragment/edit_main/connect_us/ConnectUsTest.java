/*
 * Checks which contact screen the editor opens and how a contact is saved. With openEditor("") the
 * contact item opens a list of organisations, and picking one opens its contact screen, where
 * saving sends the edited fields. With lsorgcnt 1 in the editor reply, the item opens the
 * single-organisation contact screen directly.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.mul_org_list.ConnectUsOrgListActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.one_org.ConnectOneOrgActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * "Contact us" (job: edit it for one or several organisations).
 */
public class ConnectUsTest extends OrgEditTest {

    @Test
    public void withSeveralOrganisationsOneIsPickedAndItsPhonesSaved() {
        EditMainPageOrSmallAppActivity editor = openEditor("");
        // The first organisation's rbicontphone holds two numbers separated by a semicolon, and
        // the second organisation has no phone at all.
        answer("appMapListAppletorg", "{\"status\":\"0\"," + pager(2) + ",\"list\":["
                + "{\"rbiid\":7,\"orgid\":\"org7\",\"appid\":\"app1\",\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"人民路1号\",\"rbicontphone\":\"02812345678;13900000000\"},"
                + "{\"rbiid\":8,\"orgid\":\"org8\",\"appid\":\"app1\",\"rbioname\":\"阳光琴行二店\",\"rbiaddress\":\"人民路2号\"}]}");
        click(editor, R.id.tsm_connect_us_item);
        Intent listIntent = next(editor);
        // Because the editor reply holds no lsorgcnt of 1, the contact item opens the organisation
        // list.
        assertEquals(ConnectUsOrgListActivity.class.getName(), listIntent.getComponent().getClassName());
        ConnectUsOrgListActivity list = start(ConnectUsOrgListActivity.class, listIntent);
        idleUntil(() -> count(list, R.id.recyclerview) == 2);
        assertEquals("阳光琴行二店", ((TextView) row(list, R.id.recyclerview, 1).findViewById(R.id.tv_mainOrgName)).getText().toString());

        row(list, R.id.recyclerview, 0).performClick();
        ConnectOneOrgActivity one = start(ConnectOneOrgActivity.class, next(list));
        assertEquals("阳光琴行", text(one, R.id.tv_oname));
        // The part after the semicolon fills the second phone field.
        assertEquals("13900000000", ((EditText) one.findViewById(R.id.et_phone_two)).getText().toString());
        ((EditText) one.findViewById(R.id.et_vxNumber)).setText("yangguang");
        answer("appMapupdateSalesOrganization", "{\"status\":\"0\"}");
        ((TopBar) one.findViewById(R.id.topOrgBar)).getRightTextView().performClick();
        // Saving finishes the contact screen after the update reply, so the toast and body are
        // checked only after that.
        idleUntil(one::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String body = request("appMapupdateSalesOrganization").getBody().readUtf8();
        // The save body carries both the text typed into et_vxNumber and the second phone, which
        // was loaded but not edited.
        assertTrue(body, body.contains("yangguang") && body.contains("13900000000"));
    }

    @Test
    public void withOneOrganisationItsContactOpensDirectly() {
        // The extra lsorgcnt of 1 in the editor reply makes the contact item skip the organisation
        // list.
        EditMainPageOrSmallAppActivity editor = openEditor(",\"lsorgcnt\":1");
        click(editor, R.id.tsm_connect_us_item);
        assertEquals(ConnectOneOrgActivity.class.getName(), next(editor).getComponent().getClassName());
    }
}
