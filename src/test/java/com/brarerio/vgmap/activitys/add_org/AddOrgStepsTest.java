/*
 * Tests each organisation registration screen on its own. Each screen is launched with an Intent
 * that step() fills with AddOrgBasicInforData as JSON, and the Intent it starts next is caught and
 * decoded back with handedOn. The test then checks the fields passed on and the requests sent to
 * the mock server set up by answer(). Every test logs out afterwards, so the one logged-in test
 * leaves no user behind.
 */
package com.brarerio.vgmap.activitys.add_org;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.add_org.five.AddOrgBasicInforActivityFive;
import com.brarerio.vgmap.activitys.add_org.four.AddOrgBasicInforActivityFour;
import com.brarerio.vgmap.activitys.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.vgmap.activitys.add_org.one.AddOrgBasicInfoActivity;
import com.brarerio.vgmap.activitys.add_org.three.AddOrgBasicInforActivityThree;
import com.brarerio.vgmap.activitys.add_org.three.AddOrgInfoWithLoginStepTwo;
import com.brarerio.vgmap.activitys.category_info.CategoryTagsActivity;
import com.brarerio.vgmap.activitys.search.result.SearchResultMapActivity;
import com.brarerio.vgmap.data.AddOrgBasicInforData;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registering an organisation step by step, each step opened with the JSON the step before it
 * hands on.
 */
public class AddOrgStepsTest extends AppTest {

    /**
     * Runs after every test, because loggedInOrgUserSkipsTheSmsCode logs a user in and the other
     * steps expect nobody logged in.
     */
    @After
    public void logOut() throws Exception {
        TestUsers.logOut();
    }

    /**
     * Uses the screens' own extra key and Gson, so a screen reads exactly the data the test built.
     */
    static Intent step(Class<? extends Activity> type, AddOrgBasicInforData data) {
        return new Intent(app(), type).putExtra(AddOrgBasicInfoActivity.ADD_ORG_BASIC_INFOR, new Gson().toJson(data));
    }

    /**
     * Reverses step(): it reads the JSON a screen put on the Intent it started.
     */
    static AddOrgBasicInforData handedOn(Intent intent) {
        return new Gson().fromJson(intent.getStringExtra(AddOrgBasicInfoActivity.ADD_ORG_BASIC_INFOR), AddOrgBasicInforData.class);
    }

    /**
     * The smallest form the later steps accept. gps is longitude first, matching what step one
     * builds from the picker's result.
     */
    static AddOrgBasicInforData filledIn() {
        AddOrgBasicInforData data = new AddOrgBasicInforData();
        data.oname = "阳光琴行";
        data.gps = "116.48,39.92";
        data.district = "110105";
        data.address = "朝阳路1号";
        data.otype = "C0101";
        data.cate = "S01";
        return data;
    }

    /** The place names the start screen loads in the background. */
    static void placesLoaded() {
        // initLocation reports through its callback, and idleUntil runs the looper until the flag
        // is set; without this the area text in step one stays empty.
        AtomicBoolean done = new AtomicBoolean();
        LocationModelImpl.getInstance().initLocation(() -> done.set(true));
        idleUntil(done::get);
    }

    @Test
    public void stepOneChecksTheFormAndHandsItOn() {
        placesLoaded();
        answer("appMapSameOrgInDistrict", "{\"status\":\"0\"}");
        // The server reports no duplicate name, so step one goes on to the next screen.
        AddOrgBasicInfoActivity one = launch(AddOrgBasicInfoActivity.class, new Intent(app(), AddOrgBasicInfoActivity.class));

        // The location row opens the POI picker; its latitude, longitude and district are returned
        // with receiveResult as if the user had picked a place.
        click(one.findViewById(R.id.rl_gps));
        Intent gps = next(one);
        assertEquals(GpsPoiSearchActivity.class.getName(), gps.getComponent().getClassName());
        shadowOf(one).receiveResult(gps, Activity.RESULT_OK, new Intent().putExtra("result_latitude", 39.92)
                .putExtra("result_longitude", 116.48).putExtra("result_district", "110105"));
        assertEquals("北京市-北京市-朝阳区", ((TextView) one.findViewById(R.id.tv_org_area)).getText().toString());

        // An empty name stops the form with a toast before anything is sent.
        click(one.findViewById(R.id.tv_next));
        assertEquals("请输入机构名称", ShadowToast.getTextOfLatestToast());

        ((EditText) one.findViewById(R.id.et_org_name)).setText("阳光琴行");
        click(one.findViewById(R.id.tv_tag));
        Intent tags = next(one);
        assertEquals(CategoryTagsActivity.class.getName(), tags.getComponent().getClassName());
        // The tag picker is opened with the category already selected, S01, before the user has
        // picked any tags.
        assertEquals("S01", tags.getStringExtra("selectedCate"));
        shadowOf(one).receiveResult(tags, Activity.RESULT_OK, new Intent().putExtra("feedBackIds", "C0101,C0102")
                .putExtra("feedBackNames", "小学辅导,初中辅导"));
        ((EditText) one.findViewById(R.id.et_exp_address)).setText("朝阳路1号");
        click(one.findViewById(R.id.tv_next));

        // The duplicate-name check is sent to the server first, so the next screen starts only
        // after its answer.
        idleUntil(() -> shadowOf(one).peekNextStartedActivity() != null);
        Intent three = next(one);
        assertEquals(AddOrgBasicInforActivityThree.class.getName(), three.getComponent().getClassName());
        AddOrgBasicInforData data = handedOn(three);
        assertEquals("阳光琴行", data.oname);
        assertEquals("116.48,39.92", data.gps);
        // With the picked ids C0101 and C0102, the handed-on bigtype is C01.
        assertEquals("C01", data.bigtype);
        assertEquals("S01", data.cate);
        // The name goes to the server percent-encoded in UTF-8 as the rbioname query parameter.
        assertTrue(request("appMapSameOrgInDistrict").getPath().contains("rbioname=%E9%98%B3%E5%85%89%E7%90%B4%E8%A1%8C"));
    }

    @Test
    public void sameNameInTheDistrictOffersTheSearch() {
        // Status 1 with an errmsg means a duplicate, and its message is shown in a dialog.
        answer("appMapSameOrgInDistrict", "{\"status\":\"1\",\"errmsg\":\"该地区已有同名机构\"}");
        AddOrgBasicInfoActivity one = launch(AddOrgBasicInfoActivity.class, new Intent(app(), AddOrgBasicInfoActivity.class));
        ((EditText) one.findViewById(R.id.et_org_name)).setText("阳光琴行");
        ((EditText) one.findViewById(R.id.et_exp_address)).setText("朝阳路1号");
        click(one.findViewById(R.id.rl_gps));
        shadowOf(one).receiveResult(next(one), Activity.RESULT_OK,
                new Intent().putExtra("result_latitude", 39.92).putExtra("result_longitude", 116.48));
        click(one.findViewById(R.id.tv_tag));
        shadowOf(one).receiveResult(next(one), Activity.RESULT_OK,
                new Intent().putExtra("feedBackIds", "C0101").putExtra("feedBackNames", "小学辅导"));
        click(one.findViewById(R.id.tv_next));
        // Waits for the dialog whose message view exists, since it appears only after the server
        // answers.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        Dialog repeat = ShadowDialog.getLatestDialog();
        assertEquals("该地区已有同名机构", ((TextView) repeat.findViewById(R.id.tv_message)).getText().toString());
        // The cancel button of this dialog opens the map search for the typed name instead of only
        // closing.
        click(repeat.findViewById(R.id.tv_cancel));
        Intent search = next(one);
        assertEquals(SearchResultMapActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("阳光琴行", search.getStringExtra("keyword"));
    }

    @Test
    public void stepTwoVerifiesThePhoneBySms() {
        // Both the send-code and check-code requests succeed, so the step can reach step four.
        answer("AppMapsendLogincode", "{\"status\":\"0\"}");
        answer("appMapCheckcodeByPhone", "{\"status\":\"0\"}");
        AddOrgBasicInforActivityThree two = launch(AddOrgBasicInforActivityThree.class, step(AddOrgBasicInforActivityThree.class, filledIn()));
        click(two.findViewById(R.id.tv_next));
        // With nothing filled in, the name is checked first.
        assertEquals("请填写您的姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) two.findViewById(R.id.et_name)).setText("张三");
        ((EditText) two.findViewById(R.id.et_phone)).setText("13900000000");
        click(two.findViewById(R.id.tv_get_code));
        idleUntil(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The code request carries the typed phone number as a query parameter.
        assertTrue(request("AppMapsendLogincode").getPath().contains("phone=13900000000"));

        ((EditText) two.findViewById(R.id.et_code)).setText("123456");
        click(two.findViewById(R.id.tv_next));
        idleUntil(() -> shadowOf(two).peekNextStartedActivity() != null);
        Intent four = next(two);
        assertEquals(AddOrgBasicInforActivityFour.class.getName(), four.getComponent().getClassName());
        AddOrgBasicInforData data = handedOn(four);
        // Step two adds the manager name, role 09 and chance type 06, and passes the step one
        // fields through unchanged.
        assertEquals("张三", data.manager);
        assertEquals("09", data.roleid);
        assertEquals("06", data.chancetype);
        assertEquals("阳光琴行", data.oname);
    }

    @Test
    public void loggedInOrgUserSkipsTheSmsCode() {
        // With an org user logged in, the phone is taken from the account and no code is
        // requested.
        TestUsers.logIn(TestUsers.userJson("01", ""));
        AddOrgInfoWithLoginStepTwo two = launch(AddOrgInfoWithLoginStepTwo.class, step(AddOrgInfoWithLoginStepTwo.class, filledIn()));
        assertEquals("13800000000", ((EditText) two.findViewById(R.id.et_phone)).getText().toString());
        // The code row is hidden, so next goes on without any server call.
        assertFalse(two.findViewById(R.id.rl_code).isShown());
        ((EditText) two.findViewById(R.id.et_name)).setText("张三");
        click(two.findViewById(R.id.tv_next));
        assertEquals("13800000000", handedOn(next(two)).phone);
    }

    @Test
    public void stepFourAddsPicturesThenGoesOn() throws Exception {
        // Granting storage and camera first keeps a permission request from stopping the picker
        // from opening.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AddOrgBasicInforActivityFour four = launch(AddOrgBasicInforActivityFour.class, step(AddOrgBasicInforActivityFour.class, filledIn()));
        ViewGroup grid = four.findViewById(R.id.cgv);
        click(grid.getChildAt(0));
        idleUntil(() -> shadowOf(four).peekNextStartedActivity() != null);
        Intent pick = next(four);
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Uri> uris = new ArrayList<>();
        // The two picked files hold three bytes each; only their paths matter here.
        for (String name : new String[]{"licence.jpg", "door.jpg"}) {
            File file = new File(app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            paths.add(file.getPath());
            uris.add(Uri.fromFile(file));
        }
        shadowOf(four).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // After two pictures are picked, the grid holds three children.
        assertEquals(3, grid.getChildCount());

        click(four.findViewById(R.id.tv_next));
        Intent five = next(four);
        assertEquals(AddOrgBasicInforActivityFive.class.getName(), five.getComponent().getClassName());
        // Both picked files are passed on to step five inside the JSON.
        assertEquals(2, handedOn(five).files.length);
    }

    @Test
    public void stepFiveSubmitsWithAReferrer() {
        // The server answers the sales submission with success, so a valid referrer finishes step
        // five.
        answer("appMapAddSalesOrganization", "{\"status\":\"0\",\"rbiid\":12}");
        AddOrgBasicInforData data = filledIn();
        data.phone = "13900000000";
        data.rbicreatephone = "13900000000";
        data.chancetype = "08";
        AddOrgBasicInforActivityFive five = launch(AddOrgBasicInforActivityFive.class, step(AddOrgBasicInforActivityFive.class, data));
        ((EditText) five.findViewById(R.id.et_phone)).setText("13900000000");
        click(five.findViewById(R.id.tv_commit));
        // A referrer phone equal to the user's own phone is refused with a toast.
        assertEquals("推荐人手机号不能为自己", ShadowToast.getTextOfLatestToast());

        ((EditText) five.findViewById(R.id.et_phone)).setText("13700000000");
        click(five.findViewById(R.id.tv_commit));
        idleUntil(five::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // The body is form-encoded; the referrer number and the chance type 08 from step one must
        // both be in it.
        String body = request("appMapAddSalesOrganization").getBody().readUtf8();
        assertTrue(body, body.contains("recomphone=13700000000"));
        assertTrue(body, body.contains("chancetype=08"));
    }

    @Test
    public void stepFiveUploadsThePicturesOfStepFourThenRegisters() throws Exception {
        // The upload answers with the picture's address, which the registration must then send.
        answer("AppSaleuploadFiles", "{\"status\":\"0\",\"urls\":\"http://img.example/licence.png\"}");
        answer("appMapRegisteredOrg", "{\"status\":\"0\",\"rbiid\":12}");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AddOrgBasicInforData data = filledIn();
        data.roleid = "09";
        AddOrgBasicInforActivityFour four = launch(AddOrgBasicInforActivityFour.class, step(AddOrgBasicInforActivityFour.class, data));
        // The first grid cell opens the picker, which is started only after the permission check,
        // hence the wait.
        click(((ViewGroup) four.findViewById(R.id.cgv)).getChildAt(0));
        idleUntil(() -> shadowOf(four).peekNextStartedActivity() != null);
        File licence = picture("licence.png");
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(licence));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(licence.getPath());
        shadowOf(four).receiveResult(next(four), Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        click(four.findViewById(R.id.tv_next));

        // the picture reaches step five through JSON, is uploaded, and its address is registered
        AddOrgBasicInforActivityFive five = launch(AddOrgBasicInforActivityFive.class, next(four));
        click(five.findViewById(R.id.tv_skip));
        idleUntil(five::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // The upload goes to the exempt path with savetype 01.
        assertTrue(request("AppSaleuploadFiles").getPath().startsWith("/exempt/AppSaleuploadFiles?savetype=01"));
        // The body is URL-decoded so that the uploaded address can be compared as plain text.
        String body = URLDecoder.decode(request("appMapRegisteredOrg").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("aptitudeurl=http://img.example/licence.png"));
    }

    @Test
    public void stepFiveEndsItsWaitWhenThePicturesCannotBeUploaded() throws Exception {
        // No server answers are set, so the upload gets a 404.
        AddOrgBasicInforData data = filledIn();
        data.roleid = "09";
        data.files = new File[]{picture("licence.png")};
        AddOrgBasicInforActivityFive five = launch(AddOrgBasicInforActivityFive.class, step(AddOrgBasicInforActivityFive.class, data));
        click(five.findViewById(R.id.tv_skip));
        idleUntil(() -> request("AppSaleuploadFiles") != null
                && "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
        // Once the upload fails, the wait dialog is dismissed and the screen stays open for
        // another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(five.isFinishing());
    }
}
