/*
 * Drives SettingActivity as the Mine tab would open it and checks each row: the version check and
 * install, clearing the cache, logging out, WeChat binding and unbinding, and the identity switch.
 * Server replies are registered with answer before the page opens, and request reads back what the
 * page sent. Each tap goes through click, which idles the main looper afterwards so dialogs,
 * toasts and started activities are in place for the asserts. Dialog checks read ShadowDialog's
 * latest dialog, so they only see the dialog opened most recently.
 */
package com.brarerio.vgmap.activitys.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineFragment;
import com.brarerio.vgmap.activitys.setting.iden_change.IdenChangeActivity;
import com.brarerio.vgmap.activitys.setting.setting_bindwechat.ConfirmWechatBindActivity;
import com.brarerio.vgmap.activitys.setting.setting_bindwechat.SettingBindWechatActivity;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.download_apk.DownloadApkModelImpl;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The settings page as the Mine tab opens it: version check, cache, log out, WeChat binding and
 * the SMS check before unbinding.
 */
public class SettingActivityTest extends AppTest {

    /**
     * Runs after every test, including those that never log in, because the login lives in
     * UserRepository.getInstance() and would otherwise carry into the next test.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    private static SettingActivity open() {
        // The default red bean has status "0" and an empty map, so no hint counts are given;
        // compare switchesToTheOtherIdentity, whose map fills the badge.
        return open("{\"status\":\"0\",\"map\":{}}");
    }

    private static SettingActivity open(String redBean) {
        // The red-bean JSON goes in under MineFragment.ARG_RED_BEAN, the same extra key the Mine
        // tab uses.
        Intent intent = new Intent(app(), SettingActivity.class).putExtra(MineFragment.ARG_RED_BEAN, redBean);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // setup() only takes the activity to resumed; idling runs whatever onCreate posted before
        // the test reads any views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void click(android.view.View view) {
        view.performClick();
        // performClick runs the listener at once, and the idle then runs the work that listener
        // posted, such as showing a dialog.
        ShadowLooper.idleMainLooper();
    }

    private static TextView dialogView(int id) {
        // Reads from whichever dialog was shown last, so call it only after the tap that opens the
        // wanted dialog.
        return (TextView) ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void checksForANewVersion() {
        // An androidBuild of 99999 is above the installed build, so the check offers an update.
        answer("appMapDetectionVersionNumber", "{\"status\":\"0\",\"androidBuild\":99999,\"androidUpflag\":\"01\"}");
        SettingActivity setting = open();
        click(setting.findViewById(R.id.rl_check_update));
        // The reply comes back off the main thread, so the test keeps idling until the dialog
        // exists and its content view is inflated.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && dialogView(R.id.dialog_custom_content_tv) != null);
        assertEquals("是否更新", dialogView(R.id.dialog_custom_content_tv).getText().toString());
    }

    @Test
    public void latestVersionIsSaidSo() {
        // An androidBuild of 0 is never newer than the installed build, so the page only shows a
        // toast and opens no dialog.
        answer("appMapDetectionVersionNumber", "{\"status\":\"0\",\"androidBuild\":0}");
        SettingActivity setting = open();
        click(setting.findViewById(R.id.rl_check_update));
        idleUntil(() -> "您已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void installsTheDownloadedVersionThroughTheFileProvider() throws Exception {
        File apk = new File(DownloadApkModelImpl.DOWDLOAD_PATH);
        // The grandparent of the fixed download path becomes the external storage root, so the
        // path resolves inside Robolectric's storage and the file can be created there.
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath());
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        // A file at the download path plus a stored downloaded version of 99999 lets confirm be
        // tapped at once, without waiting for a network reply.
        SharedPrefrenceManager.getInstance(app()).putInt("key_wifi_dw_version_num", 99999);
        SettingActivity setting = open();
        click(setting.findViewById(R.id.rl_check_update));
        click(dialogView(R.id.tv_confirm));
        // a file:// uri may not leave the app from Android 7 on: the installer gets a content uri
        Intent install = shadowOf(setting).getNextStartedActivity();
        // An installer intent carrying a content scheme means the uri came from the file provider.
        assertEquals("content", install.getData().getScheme());
        // Without the read grant the installer could not open the content uri.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Removes the file so later tests find no downloaded version; it is skipped if an assert
        // above fails.
        apk.delete();
    }

    @Test
    public void failedVersionCheckEndsItsProgress() {
        // the version check is not answered: the server says 404
        SettingActivity setting = open();
        click(setting.findViewById(R.id.rl_check_update));
        // First wait until the request has been sent, then until the progress dialog closes,
        // because the 404 path must dismiss it.
        idleUntil(() -> request("appMapDetectionVersionNumber") != null);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前网络不可用或连接不到服务器", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearsTheCache() throws Exception {
        File cached = picture("cached.png");
        SettingActivity setting = open();
        click(setting.findViewById(R.id.rl_cache));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms; cancelling would leave the file in place.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // the app's own cache folder is emptied too, not only the one on external storage
        assertFalse(cached.exists());
    }

    @Test
    public void logsOut() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapLogout", "{\"status\":\"0\"}");
        SettingActivity setting = open();
        // Logging out asks for confirmation first, so nothing is sent until tv_confirm is tapped.
        click(setting.findViewById(R.id.rl_quit_login));
        assertEquals("确认退出登录？", dialogView(R.id.tv_message).getText().toString());
        click(dialogView(R.id.tv_confirm));
        // The page finishes as soon as confirm is tapped, but the logout itself completes
        // asynchronously, hence the idleUntil below.
        assertTrue(setting.isFinishing());
        idleUntil(() -> !UserRepository.getInstance().userIsLogin());
    }

    @Test
    public void unboundWeChatLeadsToBinding() {
        // The replace blanks wexinid so the user has no WeChat bound; it only works if userJson
        // writes that exact field, and otherwise it changes nothing. The phone added here is what
        // the bind page passes on.
        TestUsers.logIn(TestUsers.userJson("02", ",\"phone\":\"13800000000\"").replace("\"wexinid\":\"wx1\"", "\"wexinid\":\"\""));
        SettingActivity setting = open();
        assertEquals("尚未绑定", ((TextView) setting.findViewById(R.id.tv_wechat_name)).getText().toString());
        click(setting.findViewById(R.id.rl_unbind_wechat));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(SettingBindWechatActivity.class.getName(), next.getComponent().getClassName());

        // The bind page is built from the captured intent, so it gets exactly the extras the
        // settings page set.
        SettingBindWechatActivity bind = Robolectric.buildActivity(SettingBindWechatActivity.class, next).setup().get();
        click(bind.findViewById(R.id.tv_bind));
        Intent confirmIntent = shadowOf(bind).getNextStartedActivity();
        // The phone reaches the confirm page under "user_phone".
        assertEquals("13800000000", confirmIntent.getStringExtra("user_phone"));
        // WeChat is not installed here: the confirm page says so and stays
        ConfirmWechatBindActivity confirm = Robolectric.buildActivity(ConfirmWechatBindActivity.class, confirmIntent).setup().get();
        click(confirm.findViewById(R.id.tv_confirm_login));
        assertFalse(confirm.isFinishing());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void unbindingWeChatNeedsTheSmsCode() {
        // Adding weixinname next to the existing wexinid makes the settings row show that name
        // instead of the unbound text.
        TestUsers.logIn(TestUsers.userJson("02", ",\"phone\":\"13800000000\"")
                .replace("\"wexinid\":\"wx1\"", "\"wexinid\":\"wx1\",\"weixinname\":\"小明\""));
        answer("appMapSendRemoveBindingThirdIdcode", "{\"status\":\"0\"}");
        answer("appMapRemoveBindingThirdIdSendcode", "{\"status\":\"0\"}");
        SettingActivity setting = open();
        assertEquals("小明", ((TextView) setting.findViewById(R.id.tv_wechat_name)).getText().toString());
        click(setting.findViewById(R.id.rl_unbind_wechat));
        // The right button of the first dialog leads on to the code dialog rather than unbinding
        // straight away.
        click(dialogView(R.id.dialog_custom_right_btn));

        Dialog codeDialog = ShadowDialog.getLatestDialog();
        assertEquals("13800000000", ((TextView) codeDialog.findViewById(R.id.tv_phone)).getText().toString());
        // With an empty code field, confirm stops at a toast and sends nothing.
        click(codeDialog.findViewById(R.id.tv_confirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(codeDialog.findViewById(R.id.tv_get_code));
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The phone goes out as a query parameter in the request path, not in a body.
        assertTrue(request("appMapSendRemoveBindingThirdIdcode").getPath().contains("phone=13800000000"));
        ((EditText) codeDialog.findViewById(R.id.et_code)).setText("1234");
        // The code field was filled just above; confirm now sends it.
        click(codeDialog.findViewById(R.id.tv_confirm));
        idleUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request("appMapRemoveBindingThirdIdSendcode").getPath().contains("code=1234"));
        // On success the code dialog closes, the row falls back to the unbound text, and the
        // stored user's wexinid is cleared to an empty string.
        assertFalse(codeDialog.isShowing());
        assertEquals("尚未绑定", ((TextView) setting.findViewById(R.id.tv_wechat_name)).getText().toString());
        assertEquals("", UserRepository.getInstance().getUser().getUserBean().user.wexinid);
    }

    @Test
    public void switchesToTheOtherIdentity() {
        TestUsers.logIn(TestUsers.userJson("01", ",\"identity\":{\"org\":\"00\",\"sales\":\"01\",\"student\":\"00\"}"));
        // The badge sums trarescnt and tracomcnt: 2 + 1 shows "3".
        SettingActivity setting = open("{\"status\":\"0\",\"map\":{\"trarescnt\":2,\"tracomcnt\":1}}");
        assertEquals("3", ((TextView) setting.findViewById(R.id.tv_iden_hint_num)).getText().toString());
        click(setting.findViewById(R.id.rl_iden_change));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(IdenChangeActivity.class.getName(), next.getComponent().getClassName());

        IdenChangeActivity iden = Robolectric.buildActivity(IdenChangeActivity.class, next).setup().get();
        // The page marks the current identity, which is the org row here.
        assertEquals(android.view.View.VISIBLE, iden.findViewById(R.id.img_org_selected).getVisibility());
        assertEquals("3", ((TextView) iden.findViewById(R.id.tv_normal_hint_num)).getText().toString());
        click(iden.findViewById(R.id.rl_normal_iden));
        assertTrue(iden.isFinishing());
        Intent chosen = shadowOf(iden).getResultIntent();
        // Picking the normal row finishes the page with result_type "02".
        assertEquals("02", chosen.getStringExtra("result_type"));

        // Feeds that result back as if IdenChangeActivity returned; the settings page then
        // finishes and passes the same result_type up.
        shadowOf(setting).receiveResult(next, android.app.Activity.RESULT_OK, chosen);
        assertTrue(setting.isFinishing());
        assertEquals("02", shadowOf(setting).getResultIntent().getStringExtra("result_type"));
    }
}
