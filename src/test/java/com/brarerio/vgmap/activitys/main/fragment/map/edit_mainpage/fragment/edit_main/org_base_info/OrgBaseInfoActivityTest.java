/*
 * Tests the organisation's base info screen, reached from the editor's organisation card with
 * rbiid "7". Loading shows the name, tags and hide state. Each row starts an input screen whose
 * result is handed back with receiveResult; the screen then shows the new value and saves it
 * through SAVE. Also covered: the logo pick and crop chain, refusal of an empty name, and
 * UploadMainPageBigImageModelImpl saving an empty set of main images. openBaseInfo is public and
 * static, so other tests can reuse it.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.hide_org_outside.HideOrgOutSideActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.org_logo.EditOrgLogoActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.signle_line.EditOrgInfoSignleInputActivity;
import com.brarerio.vgmap.activitys.enroll_tag.EnrollTagActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.model.UploadMainPageBigImageModelImpl;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The base info of the organisation (job: edit name, logo, tags, area, address, slogan, hide).
 */
public class OrgBaseInfoActivityTest extends OrgEditTest {

    /**
     * Request path of the base info load; it is answered before the screen opens.
     */
    public static final String BASE_INFO = "appMapSaleBackOrgMsg";
    /**
     * Request path of the save; tests inspect its URL-encoded body.
     */
    public static final String SAVE = "appMapupdateSalesOrganization";

    /** The base info screen as the editor's organisation card opens it, loaded. */
    public static OrgBaseInfoActivity openBaseInfo() {
        EditMainPageOrSmallAppActivity editor = openEditor("");
        // The answer is queued before the card is tapped, so the screen finds it when it loads.
        // The method then waits for the name, so callers get a filled screen.
        answer(BASE_INFO, "{\"status\":\"0\",\"info\":{\"orgid\":\"org7\",\"oname\":\"阳光琴行\",\"slogan\":\"快乐学琴\","
                + "\"address\":\"人民路1号\",\"otype\":\"\",\"tag\":\"[\\\"钢琴\\\",\\\"小提琴\\\"]\",\"cstatus\":\"15\","
                + "\"ridchildren\":\"09\",\"ishidden\":\"00\",\"logourl\":\"\",\"logosurl\":\"\"}}");
        click(editor, R.id.ll_toInfo);
        Intent intent = next(editor);
        assertEquals("7", intent.getStringExtra("rbiid"));
        OrgBaseInfoActivity info = start(OrgBaseInfoActivity.class, intent);
        idleUntil(() -> "阳光琴行".equals(hint(info, R.id.tsm_orgname_item)));
        return info;
    }

    @Test
    public void aManagerChangesTheSloganOfTheOrganisation() {
        OrgBaseInfoActivity info = openBaseInfo();
        // The tag field is a JSON array shown joined by commas, and ishidden 00 shows as "公开".
        assertEquals("钢琴,小提琴", hint(info, R.id.tsm_orgtags_item));
        assertEquals("公开", hint(info, R.id.tsm_destory_hide_item));

        click(info, R.id.tsm_drumbeat_item);
        Intent edit = next(info);
        assertEquals("宣传口号", edit.getStringExtra("arg_title"));
        // The input screen starts from the edit intent and shows the current slogan as its text.
        EditOrgInfoSignleInputActivity input = start(EditOrgInfoSignleInputActivity.class, edit);
        assertEquals("快乐学琴", ((EditText) input.findViewById(R.id.et_content)).getText().toString());
        ((EditText) input.findViewById(R.id.et_content)).setText("学琴就到阳光");
        ((TopBar) input.findViewById(R.id.top_bar)).getRightTextView().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());

        answer(SAVE, "{\"status\":\"0\"}");
        // Handing the input's result back makes the screen show the new slogan and save it. The
        // save body must carry the percent-encoded UTF-8 bytes of the new slogan's first
        // character.
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        assertEquals("学琴就到阳光", hint(info, R.id.tsm_drumbeat_item));
        idleUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request(SAVE).getBody().readUtf8().contains("slogan=%E5%AD%A6"));
    }

    @Test
    public void theOrganisationNameCannotBeEmpty() {
        OrgBaseInfoActivity info = openBaseInfo();
        click(info, R.id.tsm_orgname_item);
        EditOrgInfoSignleInputActivity input = start(EditOrgInfoSignleInputActivity.class, next(info));
        ((EditText) input.findViewById(R.id.et_content)).setText("  ");
        ((TopBar) input.findViewById(R.id.top_bar)).getRightTextView().performClick();
        assertEquals("机构名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!input.isFinishing());
    }

    @Test
    public void aNewLogoIsPickedAndCropped() throws Exception {
        OrgBaseInfoActivity info = openBaseInfo();
        click(info, R.id.tsm_orglogo_item);
        EditOrgLogoActivity logo = start(EditOrgLogoActivity.class, next(info));
        assertEquals("机构LOGO", ((TopBar) logo.findViewById(R.id.top_bar)).getTvTitle().getText().toString());

        logo.findViewById(R.id.img).performClick();
        // A one-slot array lets the lambda keep the intent it found.
        Intent[] pick = new Intent[1];
        idleUntil(() -> (pick[0] = next(logo)) != null);
        assertEquals(MatisseActivity.class.getName(), pick[0].getComponent().getClassName());
        // Writes a small file so the picked path points to a file that exists.
        File picture = new File(app().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent picked = new Intent();
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(picture));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        picked.putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris);
        picked.putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        shadowOf(logo).receiveResult(pick[0], Activity.RESULT_OK, picked);
        Intent crop = next(logo);
        assertEquals(TailorImageActivity.class.getName(), crop.getComponent().getClassName());

        // The crop result is a copy of the crop intent, so it carries outputPath. Saving must
        // return that same path as result_img_path.
        shadowOf(logo).receiveResult(crop, Activity.RESULT_OK, new Intent(crop));
        ((TopBar) logo.findViewById(R.id.top_bar)).getRightTextView().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(logo).getResultCode());
        assertEquals(crop.getStringExtra("outputPath"), shadowOf(logo).getResultIntent().getStringExtra("result_img_path"));
    }

    @Test
    public void removingEveryMainImageIsSaved() {
        logInManager();
        answer(SAVE, "{\"status\":\"0\"}");
        OrgInfoBean.InfoBean info = new OrgInfoBean.InfoBean();
        // Empty high and low image lists go straight to the model, with no screen involved.
        info.mainHighImage = new ArrayList<>();
        info.mainLowImage = new ArrayList<>();
        String[] result = new String[1];
        new UploadMainPageBigImageModelImpl().uploadMainPageWay("7", info, info.mainHighImage, new BaseCallback<OrgInfoBean.InfoBean>() {
            @Override public void onSucceed(OrgInfoBean.InfoBean data) { result[0] = "saved"; }
            @Override public void onError(String msg) { result[0] = msg; }
        });
        idleUntil(() -> result[0] != null);
        assertEquals("saved", result[0]);
        // slidepicurl must still be sent, with an empty value, and not left out.
        assertTrue(request(SAVE).getBody().readUtf8().contains("slidepicurl=&"));
    }

    @Test
    public void tagsAndHidingOpenTheirScreens() {
        OrgBaseInfoActivity info = openBaseInfo();
        click(info, R.id.tsm_orgtags_item);
        Intent tags = next(info);
        assertEquals(EnrollTagActivity.class.getName(), tags.getComponent().getClassName());
        click(info, R.id.tsm_destory_hide_item);
        Intent hide = next(info);
        assertEquals(HideOrgOutSideActivity.class.getName(), hide.getComponent().getClassName());
        // The hide screen is given its title through arg_title.
        assertEquals("对外隐藏/注销机构", hide.getStringExtra("arg_title"));
    }
}
