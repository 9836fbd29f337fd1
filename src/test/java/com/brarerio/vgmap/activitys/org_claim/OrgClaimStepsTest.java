/*
 * Walks the three organisation-claim screens under Robolectric, launching each one directly with
 * the Intent the previous screen builds. A claim travels between them as a JSON string extra. Step
 * one adds the position type and proof files, step two adds the phone and SMS code, and step three
 * adds the referrer, uploads the proof and sends the claim. Assertions read the latest toast, the
 * latest dialog and the next started activity, so each one must come right after the action it
 * checks. Replies are set per endpoint before the action that calls it; an endpoint with no reply
 * gets a 404, which the screens report with the network-failure toast.
 */
package com.brarerio.vgmap.activitys.org_claim;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_claim.one.OrgClaimStepOneActivity;
import com.brarerio.vgmap.activitys.org_claim.three.OrgClaimStepThreeActivity;
import com.brarerio.vgmap.activitys.org_claim.two.OrgClaimStepTwoActivity;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * Claiming an organisation from its page: who I am and proof, my phone by SMS code, where I
 * heard of the app. The last step uploads the proof images, then sends the claim with their
 * addresses.
 */
public class OrgClaimStepsTest extends AppTest {

    /**
     * The claim in the form step one hands on, with rbiid as a string and postype 09; later tests
     * copy it and add phone and files.
     */
    static final String CLAIM = "{\"rbiid\":\"7\",\"name\":\"张三\",\"position\":\"老板\",\"postype\":\"09\"}";

    @Test
    public void stepOneTakesNamePositionAndProof() throws Exception {
        // Storage and camera are granted up front, so tapping the add tile goes to the image
        // picker and not to a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent fromOrg = new Intent(app(), OrgClaimStepOneActivity.class).putExtra("rbiid", "7").putExtra("rbiname", "阳光琴行");
        OrgClaimStepOneActivity one = launch(OrgClaimStepOneActivity.class, fromOrg);
        // Next with an empty form stops at the first check, the missing real name, and shows it as
        // a toast at once.
        click(one.findViewById(R.id.tv_next));
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) one.findViewById(R.id.et_name)).setText("张三");
        // The position chooser is a dialog; the step-two data checked below shows that picking
        // index 0 sets postype to 09.
        click(one.findViewById(R.id.tv_job));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // With name and position set, the next missing item is the proof.
        assertEquals("请上传相关证明", clickNextAndToast(one));

        ViewGroup grid = one.findViewById(R.id.cgv);
        // The grid's last child is the tile that starts the image picker, as the check on
        // MatisseActivity below confirms.
        click(grid.getChildAt(grid.getChildCount() - 1));
        idleUntil(() -> shadowOf(one).peekNextStartedActivity() != null);
        Intent pick = next(one);
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        // Writes a real three-byte file so the returned path names a file that exists.
        File proof = new File(app().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(proof));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(proof.getPath());
        // Returns a selection in the picker's own format, filling both the Uri list and the path
        // list under their MatisseActivity keys.
        shadowOf(one).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));

        click(one.findViewById(R.id.tv_next));
        Intent two = next(one);
        assertEquals(OrgClaimStepTwoActivity.class.getName(), two.getComponent().getClassName());
        // The claim carries one files entry for the one image returned.
        JSONObject claim = new JSONObject(two.getStringExtra(OrgClaimStepOneActivity.CLAIM_DATA));
        assertEquals("09", claim.getString("postype"));
        assertEquals(1, claim.getJSONArray("files").length());
    }

    /**
     * Clicks next and returns the latest toast. The text stays from the last toast shown, so it
     * reflects this click only if the click shows a toast.
     */
    private static String clickNextAndToast(Activity one) {
        click(one.findViewById(R.id.tv_next));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void stepTwoChecksTheSmsCode() throws Exception {
        // Both sending the code and checking it get success replies.
        answer("AppMapsendLogincode", "{\"status\":\"0\"}");
        answer("appMapCheckcodeByPhone", "{\"status\":\"0\"}");
        Intent fromOne = new Intent(app(), OrgClaimStepTwoActivity.class).putExtra(OrgClaimStepOneActivity.CLAIM_DATA, CLAIM)
                .putExtra("rbiname", "阳光琴行");
        OrgClaimStepTwoActivity two = launch(OrgClaimStepTwoActivity.class, fromOne);
        ((EditText) two.findViewById(R.id.et_phone)).setText("13900000000");
        click(two.findViewById(R.id.tv_get_code));
        // The send reply comes back later, so the test waits for its success toast before typing
        // the code.
        idleUntil(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) two.findViewById(R.id.et_code)).setText("12");
        // A two-character code is refused with a toast at once, before any check request is made.
        click(two.findViewById(R.id.tv_next));
        assertEquals("请输入正确的验证码!", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.et_code)).setText("123456");
        // A six-digit code passes the local check, and the successful server check then starts
        // step three.
        click(two.findViewById(R.id.tv_next));
        idleUntil(() -> shadowOf(two).peekNextStartedActivity() != null);
        Intent three = next(two);
        assertEquals(OrgClaimStepThreeActivity.class.getName(), three.getComponent().getClassName());
        // Step three receives the claim under claim_data, now holding the phone and the code.
        JSONObject claim = new JSONObject(three.getStringExtra("claim_data"));
        assertEquals("13900000000", claim.getString("phone"));
        assertEquals("123456", claim.getString("verificationcode"));
    }

    @Test
    public void stepThreeChecksTheReferrerThenUploadsTheProof() throws Exception {
        // The upload reply supplies the image address that the claim request must then carry as
        // didurl.
        answer("AppSaleuploadFiles", "{\"status\":\"0\",\"urls\":\"http://img.example/proof.png\"}");
        answer("appMapSaleInstitutionalClaims", "{\"status\":\"0\",\"authId\":\"auth9\"}");
        File proof = picture("proof.png");
        String claim = new JSONObject(CLAIM).put("phone", "13900000000")
                .put("files", new org.json.JSONArray().put(new JSONObject().put("path", proof.getPath()))).toString();
        OrgClaimStepThreeActivity three = launch(OrgClaimStepThreeActivity.class,
                new Intent(app(), OrgClaimStepThreeActivity.class).putExtra("claim_data", claim).putExtra("rbiname", "阳光琴行"));
        // Opens the source chooser dialog; index 4 is the entry whose label is checked next and
        // which takes a referrer phone.
        click(three.findViewById(R.id.rl_select_source));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 4, 4);
        assertEquals("朋友介绍", ((TextView) three.findViewById(R.id.tv_source)).getText().toString());
        ((EditText) three.findViewById(R.id.et_phone)).setText("13900000000");
        // A referrer number equal to the claim's own phone is refused with a toast before anything
        // is sent.
        click(three.findViewById(R.id.tv_commit));
        assertEquals("推荐人手机号不能为自己", ShadowToast.getTextOfLatestToast());

        // the proof is uploaded to the app's server first, then the claim carries its address
        ((EditText) three.findViewById(R.id.et_phone)).setText("13700000000");
        click(three.findViewById(R.id.tv_commit));
        // The activity finishes only once the claim has succeeded, so waiting on isFinishing
        // covers both the upload and the claim request.
        idleUntil(three::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // The upload goes to the exempt path with savetype 01 as its first query parameter.
        assertTrue(request("AppSaleuploadFiles").getPath().startsWith("/exempt/AppSaleuploadFiles?savetype=01"));
        // The claim body is form-encoded, so it is decoded before the address is searched for; the
        // body is also the assertion message, so a failure shows what was sent.
        String body = URLDecoder.decode(request("appMapSaleInstitutionalClaims").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("didurl=http://img.example/proof.png"));
    }

    @Test
    public void stepThreeReportsAnUploadTheServerFails() throws Exception {
        // the server answers the upload with an error status (no answer set: 404)
        String claim = new JSONObject(CLAIM).put("phone", "13900000000")
                .put("files", new org.json.JSONArray().put(new JSONObject().put("path", picture("proof.png").getPath()))).toString();
        OrgClaimStepThreeActivity three = launch(OrgClaimStepThreeActivity.class,
                new Intent(app(), OrgClaimStepThreeActivity.class).putExtra("claim_data", claim).putExtra("rbiname", "阳光琴行"));
        click(three.findViewById(R.id.rl_select_source));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 4, 4);
        ((EditText) three.findViewById(R.id.et_phone)).setText("13700000000");
        // With a valid referrer, commit starts the upload, which gets the 404.
        click(three.findViewById(R.id.tv_commit));
        // A failed upload is reported with the generic network-failure toast; whether the claim
        // request was sent is not checked here.
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void guaranteeReasonIsSentOnlyFromTenCharacters() throws Exception {
        answer("AppSaleuploadFiles", "{\"status\":\"0\",\"urls\":\"http://img.example/proof.png\"}");
        // The claim reply adds minsurance 00 and an organization object; with this reply, skipping
        // leads to the guarantee dialog.
        answer("appMapSaleInstitutionalClaims", "{\"status\":\"0\",\"authId\":\"auth9\",\"minsurance\":\"00\",\"orgid\":\"o1\","
                + "\"organization\":{\"orgid\":\"o7\",\"oname\":\"阳光琴行\",\"address\":\"成都\"}}");
        answer("appMapAddCreditInsuranceByOrgids", "{\"status\":\"0\"}");
        String claim = new JSONObject(CLAIM).put("phone", "13900000000")
                .put("files", new org.json.JSONArray().put(new JSONObject().put("path", picture("proof.png").getPath()))).toString();
        OrgClaimStepThreeActivity three = launch(OrgClaimStepThreeActivity.class,
                new Intent(app(), OrgClaimStepThreeActivity.class).putExtra("claim_data", claim).putExtra("rbiname", "阳光琴行"));
        // Skipping still submits the claim, and the guarantee offer appears as a dialog only after
        // the reply, so the test waits for its tv_ensure view.
        click(three.findViewById(R.id.tv_skip));
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure) != null);
        // Accepting opens a second dialog for the reason, which is now the latest dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        Dialog ensure = ShadowDialog.getLatestDialog();
        // a finger's tap on the commit button before anything is typed sends nothing
        tap(ensure.findViewById(R.id.tv_commit));
        // Lets pending calls complete, so any request the empty tap had started would be recorded
        // before the null check.
        letCallsFinish();
        assertNull(request("appMapAddCreditInsuranceByOrgids"));

        ((EditText) ensure.findViewById(R.id.et_ensure_cotent)).setText("这家机构教学认真值得信赖");
        // The reason is twelve characters, past the ten the test name requires, so this tap sends
        // the guarantee request.
        tap(ensure.findViewById(R.id.tv_commit));
        // The activity finishes after the guarantee request succeeds.
        idleUntil(three::isFinishing);
        assertTrue(request("appMapAddCreditInsuranceByOrgids") != null);
    }

    /**
     * Sends a real down and up touch pair at point (1,1) instead of calling performClick, so the
     * tap goes through the view's touch handling. The up is stamped 50 ms after the down to make a
     * short press. The main looper is drained because a view runs the click posted on release only
     * when the looper runs.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stepTwoTakesANumberWithTheCountryPrefix() throws Exception {
        answer("AppMapsendLogincode", "{\"status\":\"0\"}");
        answer("appMapCheckcodeByPhone", "{\"status\":\"0\"}");
        Intent fromOne = new Intent(app(), OrgClaimStepTwoActivity.class).putExtra(OrgClaimStepOneActivity.CLAIM_DATA, CLAIM)
                .putExtra("rbiname", "阳光琴行");
        OrgClaimStepTwoActivity two = launch(OrgClaimStepTwoActivity.class, fromOne);
        ((EditText) two.findViewById(R.id.et_phone)).setText("+8613900000000");
        // A number typed with the +86 country prefix is still accepted for sending the code.
        click(two.findViewById(R.id.tv_get_code));
        idleUntil(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) two.findViewById(R.id.et_code)).setText("123456");
        click(two.findViewById(R.id.tv_next));
        idleUntil(() -> shadowOf(two).peekNextStartedActivity() != null);
        JSONObject claim = new JSONObject(next(two).getStringExtra("claim_data"));
        // The claim stores the eleven digits without the +86 prefix.
        assertEquals("13900000000", claim.getString("phone"));
    }
}
