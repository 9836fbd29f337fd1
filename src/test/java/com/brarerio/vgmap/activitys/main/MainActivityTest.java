/*
 * These tests drive MainActivity through Robolectric with the preference and clause flags already
 * set. Before each test the MainRepository singleton is cleared, so the marker-loaded event goes
 * to this test's screen. Prompt tests call mapMarkersLoaded after start and then poll the latest
 * dialog with dialogText until the expected view appears. After each test the screen is taken
 * through pause, stop and destroy and the user is logged out.
 */
package com.brarerio.vgmap.activitys.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.prefrence_set.AddChildInfoActivity;
import com.brarerio.vgmap.data.main.MainRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The main screen: its five tabs with their red counts, and the prompts it shows once the map has
 * placed its first markers.
 */
public class MainActivityTest extends AppTest {

    @Before
    public void preferencesAlreadySet() throws Exception {
        // With this flag false the screen sends the user to AddChildInfoActivity (see
        // newVisitorIsSentToThePreferenceFlow), so it is set to keep every other test on the main
        // screen.
        SharedPrefrenceManager.getInstance(app()).putBoolean("key_user_preference_has_set", true);
        SharedPrefrenceManager.getInstance(app()).putBoolean("key_has_agree_clause", true);
        // the "first markers loaded" event goes to one observer only: main screens left alive by
        // earlier test classes would take it (and show the prompts) from this test's screen
        Field repository = MainRepository.class.getDeclaredField("instance");
        repository.setAccessible(true);
        // The field is static, so set is called with no receiver, and it clears the stored
        // MainRepository.
        repository.set(null, null);
    }

    /**
     * The controller is assigned only by start and used by finish. Every test must therefore call
     * start, or the teardown fails with a null controller.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void finish() throws InterruptedException {
        // a main screen left alive would keep receiving the app-wide events of the next test
        controller.pause().stop().destroy();
        // Runs after the screen is destroyed, so a logged-in user from one test does not carry
        // into the next.
        TestUsers.logOut();
    }

    private MainActivity start(Intent intent) {
        // setup takes the activity through create, start and resume. The idle that follows runs
        // the tasks that startup posted to the main looper.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** What the map does after its first markers are on the map. */
    private static void mapMarkersLoaded() {
        // The test calls the repository directly, standing in for the map, to raise the event that
        // the prompts wait for.
        MainRepository.getInstance().onMarkerFirstLoadFinish();
    }

    /** Clicks and lets the click debouncing of the bound views reset. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of the latest dialog, or null while that dialog has no such view. */
    private static TextView dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both before any dialog exists and while the latest dialog lacks the view.
        // This lets the result serve as an idleUntil condition.
        return dialog == null ? null : (TextView) dialog.findViewById(id);
    }

    @Test
    public void tabsSwitchAndForumsTabShowsItsCount() {
        // The unread count of 3 is what the forums badge should show once the answer is handled.
        answer("appMapForumsRedNumbers", "{\"status\":\"0\",\"forumsContentUnReadCount\":3}");
        MainActivity main = start(new Intent());
        ViewPager pager = main.findViewById(R.id.viewpager);
        TextView forumsCount = main.findViewById(R.id.tv_tab_one_red_count);
        // The badge becomes visible only after the response is processed, so the test waits for
        // that before reading the text.
        idleUntil(() -> forumsCount.getVisibility() == View.VISIBLE);
        assertEquals("3", forumsCount.getText().toString());

        // Each bottom tab selects the pager page with its own index: tab zero to 0, three to 3,
        // four to 4.
        click(main.findViewById(R.id.rl_tab_zero));
        assertEquals(0, pager.getCurrentItem());
        click(main.findViewById(R.id.rl_tab_three));
        assertEquals(3, pager.getCurrentItem());
        click(main.findViewById(R.id.rl_tab_four));
        assertEquals(4, pager.getCurrentItem());
        // The clicked tab's label is marked selected as well as its page shown.
        assertTrue(main.findViewById(R.id.tv_tab_four).isSelected());
    }

    @Test
    public void newVisitorIsSentToThePreferenceFlow() {
        // Overrides the value set in @Before for this test only, so the main screen hands off to
        // the preference flow.
        SharedPrefrenceManager.getInstance(app()).putBoolean("key_user_preference_has_set", false);
        MainActivity main = start(new Intent());
        assertEquals(AddChildInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedByWe17WhileLoggedOutGoesToLogin() {
        // No user is logged in here, so an intent carrying ARG_LON must lead to LoginActivity
        // instead of the map.
        MainActivity main = start(new Intent().putExtra(MainActivity.ARG_LON, "120.1,30.2"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newVersionIsOfferedForDownload() {
        // Write permission and mounted external storage are set so the download can be queued; the
        // test then expects exactly one DownloadManager request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        answer("appMapDetectionVersionNumber", "{\"status\":\"0\",\"androidBuild\":99999,\"androidUpflag\":\"01\","
                + "\"androidDurl\":\"http://127.0.0.1/app-release.apk\"}");
        start(new Intent());
        mapMarkersLoaded();
        idleUntil(() -> dialogText(R.id.dialog_custom_content_tv) != null);
        // a forced update: no "later" button
        assertEquals("为了更好地使用体验，请及时更新APP哦~", dialogText(R.id.dialog_custom_content_tv).getText().toString());
        // The left button is hidden, matching the forced update described below.
        assertEquals(View.GONE, dialogText(R.id.dialog_custom_left_btn).getVisibility());

        // The right button starts the download of androidDurl through the system DownloadManager.
        dialogText(R.id.dialog_custom_right_btn).performClick();
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void organisationWithIncompleteInfoIsAskedToCompleteIt() {
        // Logs in a user of type "01" with isedit "00", the case in which the completion prompt
        // appears.
        TestUsers.logIn(TestUsers.userJson("01", ",\"isedit\":\"00\""));
        // The invitation lookup is answered with an empty list, so the only prompt left is the
        // completion one.
        answer("appMapFindRbiInviterecord", "{\"status\":\"0\",\"list\":[]}");
        MainActivity main = start(new Intent());
        mapMarkersLoaded();
        idleUntil(() -> dialogText(R.id.tv_title) != null);
        assertEquals("完善机构信息", dialogText(R.id.tv_title).getText().toString());

        // the map tab asks for the location permission first
        while (shadowOf(main).getNextStartedActivity() != null) ;
        dialogText(R.id.tv_confirm).performClick();
        assertEquals(EditMainPageOrSmallAppActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void colleagueInvitationCanBeAccepted() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // Two invitations are answered. Only the first carries cnt 2, and the prompt text is built
        // from that first record.
        answer("appMapFindRbiInviterecord", "{\"status\":\"0\",\"list\":[{\"rid\":\"r7\",\"uname\":\"王老师\","
                + "\"onames\":\"星星美术\",\"cnt\":2},{\"rid\":\"r8\",\"uname\":\"王老师\",\"onames\":\"月亮舞蹈\"}]}");
        answer("appMapVerifyRbiInviterecordByRid", "{\"status\":\"0\",\"list\":[{\"oname\":\"星星美术\",\"orgid\":\"1\"},"
                + "{\"oname\":\"月亮舞蹈\",\"orgid\":\"2\"}]}");
        answer("appMapAcceptRbiInviterecordByRid", "{\"status\":\"0\"}");
        start(new Intent());
        mapMarkersLoaded();
        idleUntil(() -> dialogText(R.id.tv_org_name) != null);
        // The prompt text combines the first record's onames, 星星美术, with its cnt of 2.
        assertEquals("邀请你加入“星星美术”等2家机构", dialogText(R.id.tv_org_name).getText().toString());

        // Accepting opens a second confirmation dialog; the request is sent only after tv_confirm
        // is clicked.
        dialogText(R.id.tv_accept).performClick();
        idleUntil(() -> dialogText(R.id.tv_confirm) != null);
        dialogText(R.id.tv_confirm).performClick();
        idleUntil(() -> "已加入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request("appMapAcceptRbiInviterecordByRid").getPath().contains("invitestatus=01"));
        // The accept request names the first record, r7, with invitestatus 01.
        assertTrue(request("appMapAcceptRbiInviterecordByRid").getPath().contains("rid=r7"));
    }

    @Test
    public void refusedInvitationIsSentAsRefused() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapFindRbiInviterecord", "{\"status\":\"0\",\"list\":[{\"rid\":\"r9\",\"uname\":\"李老师\",\"onames\":\"小树书法\"}]}");
        answer("appMapAcceptRbiInviterecordByRid", "{\"status\":\"0\"}");
        start(new Intent());
        mapMarkersLoaded();
        idleUntil(() -> dialogText(R.id.tv_refuse) != null);
        // Refusing sends the request straight away, with no confirmation dialog in between.
        dialogText(R.id.tv_refuse).performClick();

        // The request arrives asynchronously, so the test waits for it before inspecting its path.
        idleUntil(() -> request("appMapAcceptRbiInviterecordByRid") != null);
        assertTrue(request("appMapAcceptRbiInviterecordByRid").getPath().contains("invitestatus=02"));
    }
}
