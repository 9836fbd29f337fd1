/*
 * Walks the older organisation editor through its sub-screens with a manager account: changing the
 * manager, adding contact details, removing a wall picture, and opening the teacher and copy
 * screens. Every test starts from open(), which loads one canned organisation and waits until its
 * name shows. Sub-screens are started from the intents the editor sends, and their results are
 * read from the shadow and delivered back by hand. The screen that receives a result then saves
 * the organisation through appMapupdateSalesOrganization. Its answer is registered just before
 * that delivery, because the save is sent only then.
 */
package com.brarerio.vgmap.activitys.complete_org_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.base_info.CompleteOrgBaseInfoActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.contact_infor.ContactInforActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.CopyOrgInfoActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.manager.EditOrgManagerActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.main.EditOrgPicVideoActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list.EditOrgInfoTeacherActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older organisation editor (job: complete base info, manager, teachers, copy); nothing in
 * the code starts it any more, so it is opened the way its extras say (arg_ribid).
 */
public class CompleteOrgInfoActivityTest extends OrgEditTest {

    /**
     * Logs in a manager, answers the organisation load and starts the editor with rbiid 7. The
     * wait covers the asynchronous load, so the returned activity already shows the loaded data.
     */
    private static CompleteOrgInfoActivity open() {
        logInManager();
        answer("appMapSaleBackOrgMsg", "{\"status\":\"0\",\"info\":{\"orgid\":\"org7\",\"oname\":\"阳光琴行\","
                + "\"address\":\"人民路1号\",\"names\":\"王老师,李老师\",\"manager\":\"张三\",\"managerphone\":\"13800000000\",\"phone\":\"02812345678\","
                + "\"advertisingwall\":\"http://p.example/w1.jpg,http://p.example/w2.jpg\",\"advertisingwallsurl\":\"http://p.example/w1s.jpg,http://p.example/w2s.jpg\","
                + "\"logourl\":\"http://p.example/l.jpg\",\"logosurl\":\"http://p.example/l.jpg\"}}");
        Intent intent = new Intent(app(), CompleteOrgInfoActivity.class);
        intent.putExtra(CompleteOrgInfoActivity.ARG_RBIID, "7");
        CompleteOrgInfoActivity info = start(CompleteOrgInfoActivity.class, intent);
        idleUntil(() -> "阳光琴行".equals(text(info, R.id.tv_org_name)));
        return info;
    }

    @Test
    public void aManagerChangesTheOrganisationsManager() {
        CompleteOrgInfoActivity info = open();
        // The teacher count comes from the comma-separated names field: two names give 2人.
        assertEquals("2人", text(info, R.id.tv_teacher));
        assertEquals("人民路1号", text(info, R.id.tv_area));

        click(info, R.id.rl_basic_info);
        CompleteOrgBaseInfoActivity base = start(CompleteOrgBaseInfoActivity.class, next(info));
        // The manager row joins name and phone with one space.
        assertEquals("张三 13800000000", text(base, R.id.tv_user));
        click(base, R.id.ll_user);
        Intent managerIntent = next(base);
        EditOrgManagerActivity manager = start(EditOrgManagerActivity.class, managerIntent);
        EditText name = manager.findViewById(R.id.et_name);
        assertEquals("张三", name.getText().toString());

        // a manager needs a name
        name.setText(" ");
        ((TopBar) manager.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // A name made of only a space counts as empty and is refused with a toast.
        assertEquals("负责人姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("李四");
        ((EditText) manager.findViewById(R.id.et_phone)).setText("13900000000");
        ((TopBar) manager.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // A valid name and phone end the screen with RESULT_OK, and its result intent is delivered
        // below.
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());

        answer("appMapupdateSalesOrganization", "{\"status\":\"0\"}");
        // Delivering the result updates the row at once and then saves. The toast is awaited
        // because the save is asynchronous.
        shadowOf(base).receiveResult(managerIntent, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        assertEquals("李四 13900000000", text(base, R.id.tv_user));
        idleUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the save carries the organisation it belongs to
        assertTrue(request("appMapupdateSalesOrganization").getBody().readUtf8().contains("orgid=org7"));
    }

    @Test
    public void aManagerAddsASecondPhoneAndAWechat() {
        CompleteOrgInfoActivity info = open();
        click(info, R.id.rl_basic_info);
        CompleteOrgBaseInfoActivity base = start(CompleteOrgBaseInfoActivity.class, next(info));
        assertEquals("02812345678", text(base, R.id.tv_phone));
        click(base, R.id.ll_phone);
        Intent contactIntent = next(base);
        ContactInforActivity contact = start(ContactInforActivity.class, contactIntent);
        assertEquals("02812345678", ((EditText) contact.findViewById(R.id.et_phone)).getText().toString());

        // The first press adds a second phone field, which is filled next. The second press adds a
        // third field.
        click(contact, R.id.img_add_phone);
        ((EditText) contact.findViewById(R.id.et_phone1)).setText("13800000000");
        click(contact, R.id.img_add_phone);
        // three phones at most
        click(contact, R.id.img_add_phone);
        assertEquals("最多输入三个咨询电话", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.et_wechat)).setText("yangguang");
        ((TopBar) contact.findViewById(R.id.top)).getRightTextView().performClick();
        Intent result = shadowOf(contact).getResultIntent();
        // Phones are joined with semicolons, and the third field, left empty, is omitted.
        assertEquals("02812345678;13800000000", result.getStringExtra("phone"));

        answer("appMapupdateSalesOrganization", "{\"status\":\"0\"}");
        shadowOf(base).receiveResult(contactIntent, Activity.RESULT_OK, result);
        // The row shows the phones, then a comma and the WeChat id. The save sends that id as
        // wsid.
        assertEquals("02812345678;13800000000,yangguang", text(base, R.id.tv_phone));
        idleUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request("appMapupdateSalesOrganization").getBody().readUtf8().contains("wsid=yangguang"));
    }

    @Test
    public void aPictureOfTheWallIsRemoved() {
        CompleteOrgInfoActivity info = open();
        assertEquals("2图片/视频", text(info, R.id.tv_pic_video));
        click(info, R.id.ll_pic_video);
        Intent wallIntent = next(info);
        EditOrgPicVideoActivity wall = start(EditOrgPicVideoActivity.class, wallIntent);
        // two pictures and the add tile
        assertEquals(3, count(wall, R.id.recycler));
        // Removing the first picture leaves the second picture and the add tile.
        row(wall, R.id.recycler, 0).findViewById(R.id.del).performClick();
        assertEquals(2, count(wall, R.id.recycler));

        ((TopBar) wall.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // the first save says where the pictures will show
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_succes).performClick();
        Intent result = shadowOf(wall).getResultIntent();
        // result_path holds only the picture that is left.
        assertEquals("http://p.example/w2.jpg", result.getStringExtra("result_path"));

        answer("appMapupdateSalesOrganization", "{\"status\":\"0\"}");
        shadowOf(info).receiveResult(wallIntent, Activity.RESULT_OK, result);
        // The count on the editor follows the result at once, before the save finishes.
        assertEquals("1图片/视频", text(info, R.id.tv_pic_video));
        idleUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The save carries the small-picture address of the remaining picture.
        assertTrue(request("appMapupdateSalesOrganization").getBody().readUtf8().contains("w2s.jpg"));
    }

    @Test
    public void teachersAndCopyingOpenTheirScreens() {
        CompleteOrgInfoActivity info = open();
        click(info, R.id.ll_teacher);
        // Both rows only start their screens, so the intents are checked by class without opening
        // them.
        assertEquals(EditOrgInfoTeacherActivity.class.getName(), next(info).getComponent().getClassName());
        click(info, R.id.tv_copy_org_info);
        assertEquals(CopyOrgInfoActivity.class.getName(), next(info).getComponent().getClassName());
    }
}
