/*
 * Tests publishing a personal dynamic, with the release activity opened the way the Recommend tab
 * opens it. openRelease registers the fake media store, grants the picker's permissions and
 * answers the user lookup. It then logs in, opens the tab, taps release, and builds the activity
 * from the intent the tab started for a result. Each sub-screen (organisation choice, description,
 * cover, picker) is built from its captured for-result intent, and its result is handed back with
 * receiveResult. publish taps the top bar's right text and then runs
 * RecommendReleaseDynamicService itself from the service intent that tap started. Tests assert on
 * the URL-decoded form body that the service sends.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.service.RecommendReleaseDynamicService;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.release_add_desc.ReleaseAddDescActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.SettingCoverActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.local_upload.LocalUpLoadFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.video_cut_out.VideoCutOutFragment;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.FakeMediaStore;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.brarerio.vgmap.weigets.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;

/** Publishing a personal dynamic from the Recommend tab's release button. */
public class RecommendReleaseDynamicActivityTest extends AppTest {

    /**
     * Built afresh by openRelease before each test.
     */
    private RecommendReleaseDynamicActivity release;

    @Before
    public void openRelease() {
        // Registered before any screen queries media, so files added with insertImage and
        // insertVideo can be found.
        FakeMediaStore.register();
        // Granting MatissePhotoHelper.PERMISSIONS up front lets the picker and cover screens run
        // without a permission prompt.
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);
        // The user lookup made on load; its uname is the 小明 that the first test reads from
        // tv_user_name.
        answer("appMapFindUserV", "{\"status\":\"0\",\"map\":{\"uname\":\"小明\",\"intro\":\"爱画画\"}}");
        TestUsers.logIn(NewRecommendFragmentTest.USER);
        NewRecommendFragment tab = RecommendTab.open();
        click(view(tab, R.id.ll_release));
        // the tab starts it for a result
        Intent intent = RecommendTab.nextForResult(tab.getActivity(), RecommendReleaseDynamicActivity.class).intent;
        release = Robolectric.buildActivity(RecommendReleaseDynamicActivity.class, intent).setup().get();
        // Runs the work that setup posted, so each test starts after the first layout and
        // callbacks.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void textDynamicIsPublishedInTheBackground() throws Exception {
        answer("appMapSaveUserdynamic", "{\"status\":\"0\",\"dyid\":\"d9\"}");
        // The identity row becomes visible only after the user lookup's answer has been handled.
        idleUntil(() -> release.findViewById(R.id.rl_identity_check).getVisibility() == View.VISIBLE);
        assertEquals("小明", text(R.id.tv_user_name));

        ((EditText) release.findViewById(R.id.et_content)).setText("今天画了一只猫");
        publish();
        idleUntil(() -> release.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());
        // The body is form-encoded, so it is decoded before matching the Chinese content.
        String body = URLDecoder.decode(request("appMapSaveUserdynamic").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("content=今天画了一只猫"));
        // With no organisation chosen, dytype is 00; organisationIsAttedToTheDynamic expects 02
        // after picking an organisation of type 02.
        assertTrue(body, body.contains("dytype=00"));
    }

    @Test
    public void textCanBeClearedAfterAFailedPost() {
        // The status 1 answer's errmsg is what the toast below must show.
        answer("appMapSaveUserdynamic", "{\"status\":\"1\",\"errmsg\":\"发布失败\"}");
        ((EditText) release.findViewById(R.id.et_content)).setText("今天画了一只猫");
        publish();
        idleUntil(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) release.findViewById(R.id.et_content)).setText("");
        // After the failed post, emptying the text must still turn the publish text back to
        // #B1B9BF.
        assertEquals(Color.parseColor("#B1B9BF"), ((TopBar) release.findViewById(R.id.top_bar)).getRightTextView().getCurrentTextColor());
    }

    @Test
    public void serverErrorOnPublishEndsTheUpload() {
        // no answer for appMapSaveUserdynamic: the server replies 404
        ((EditText) release.findViewById(R.id.et_content)).setText("今天画了一只猫");
        publish();
        // The progress dialog is already showing when publish returns, before the 404 arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the upload's progress HUD goes away
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A server error leaves the activity open, so the content is not lost.
        assertTrue(!release.isFinishing());
    }

    @Test
    public void emptyDynamicIsNotPublished() {
        ((EditText) release.findViewById(R.id.et_content)).setText("   ");
        ((TopBar) release.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // No service intent means the tap started no upload.
        assertNull(RecommendTab.nextService(RecommendReleaseDynamicService.class));
        assertTrue(!release.isFinishing());
    }

    @Test
    public void organisationIsAttedToTheDynamic() throws Exception {
        // Two organisations; row 1 is the second, with rbiid 8 and type 02, which the body checks
        // below follow.
        answer("appMapUserFollowAndSchool", "{\"status\":\"0\",\"orgList\":[{\"rbioname\":\"星星美术\",\"rbiid\":7,\"orgid\":\"o7\",\"type\":\"01\"},"
                + "{\"rbioname\":\"月亮舞蹈\",\"rbiid\":8,\"orgid\":\"o8\",\"type\":\"02\"}]}");
        answer("appMapSaveUserdynamic", "{\"status\":\"0\",\"dyid\":\"d9\"}");
        click(release.findViewById(R.id.ll_choice_org));
        // The intent is kept, both to build the choice screen and to hand its result back to the
        // release screen.
        ShadowActivity.IntentForResult choose = RecommendTab.nextForResult(release, ChoiceOrgActivity.class);
        ChoiceOrgActivity choice = Robolectric.buildActivity(ChoiceOrgActivity.class, choose.intent).setup().get();
        RecyclerView orgs = choice.findViewById(R.id.recyclerview_choice_org);
        idleUntil(() -> orgs.getAdapter().getItemCount() == 2);
        click(row(orgs, 1));
        // A tap on a row finishes the choice screen at once with its result set.
        assertTrue(choice.isFinishing());
        // Passes the choice screen's own result code and intent back, as the framework would on
        // return.
        shadowOf(release).receiveResult(choose.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("月亮舞蹈", text(R.id.tv_choice_org_name));

        ((EditText) release.findViewById(R.id.et_content)).setText("今天跳了舞");
        publish();
        idleUntil(() -> release.isFinishing());
        String body = URLDecoder.decode(request("appMapSaveUserdynamic").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("rbiid=8"));
        assertTrue(body, body.contains("dytype=02"));
        // inentity=01 is also expected once an organisation is attached.
        assertTrue(body, body.contains("inentity=01"));
    }

    @Test
    public void searchWithoutMatchesEmptiesTheOrganisationList() {
        answer("appMapUserFollowAndSchool", "{\"status\":\"0\",\"orgList\":[{\"rbioname\":\"星星美术\",\"rbiid\":7,\"orgid\":\"o7\",\"type\":\"01\"}]}");
        click(release.findViewById(R.id.ll_choice_org));
        ChoiceOrgActivity choice = Robolectric.buildActivity(ChoiceOrgActivity.class,
                RecommendTab.nextForResult(release, ChoiceOrgActivity.class).intent).setup().get();
        RecyclerView orgs = choice.findViewById(R.id.recyclerview_choice_org);
        idleUntil(() -> orgs.getAdapter().getItemCount() == 1);

        // Answered again before searching, so the search request gets the empty list while the
        // first load kept its one entry.
        answer("appMapUserFollowAndSchool", "{\"status\":\"0\",\"orgList\":[]}");
        EditText search = choice.findViewById(R.id.et_search);
        search.setText("月亮");
        // The IME search action runs the search, and the list must drop to zero rows.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> orgs.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aFailedRefreshOfTheOrganisationsCanBePulledAgain() {
        // The first load fails, and its errmsg shows as a toast.
        answer("appMapUserFollowAndSchool", "{\"status\":\"1\",\"errmsg\":\"查询失败\"}");
        click(release.findViewById(R.id.ll_choice_org));
        ChoiceOrgActivity choice = Robolectric.buildActivity(ChoiceOrgActivity.class,
                RecommendTab.nextForResult(release, ChoiceOrgActivity.class).intent).setup().get();
        idleUntil(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));

        answer("appMapUserFollowAndSchool", "{\"status\":\"1\",\"errmsg\":\"刷新失败\"}");
        SmartRefreshLayout refresh = choice.findViewById(R.id.smart_refresh_layout);
        // autoRefresh returns true when it starts a refresh; this one fails again with a different
        // message.
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> "刷新失败".equals(ShadowToast.getTextOfLatestToast()));
        // Lets the failure handling finish, so the second autoRefresh below can only succeed if
        // the first refresh was ended.
        ShadowLooper.idleMainLooper();
        // the spinner has stopped
        assertTrue(refresh.autoRefresh());
    }

    @Test
    public void picturesGetADescription() throws IOException {
        // Two pictures in the fake store, picked together below.
        FakeMediaStore.insertImage("cat.png", 60, 40, 100);
        FakeMediaStore.insertImage("dog.png", 60, 40, 200);
        pick("cat.png", "dog.png");
        RecyclerView media = release.findViewById(R.id.recyclerview_image_video);
        // two pictures and the add button
        assertEquals(3, media.getAdapter().getItemCount());

        // The description field in row 1 opens the description screen for that picture.
        click(row(media, 1).findViewById(R.id.tv_desc));
        ShadowActivity.IntentForResult describe = RecommendTab.nextForResult(release, ReleaseAddDescActivity.class);
        ReleaseAddDescActivity desc = Robolectric.buildActivity(ReleaseAddDescActivity.class, describe.intent).setup().get();
        ((TopBar) desc.findViewById(R.id.top_bar)).getRightTextView().performClick();
        assertTrue(!desc.isFinishing());
        ((EditText) desc.findViewById(R.id.et_desc)).setText("我家的狗");
        ((TopBar) desc.findViewById(R.id.top_bar)).getRightTextView().performClick();
        shadowOf(release).receiveResult(describe.intent, shadowOf(desc).getResultCode(), shadowOf(desc).getResultIntent());
        // The returned description shows in the same row it was asked for.
        assertEquals("我家的狗", ((TextView) row(media, 1).findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void videoGetsItsCoverAndStandsAlone() throws IOException {
        FakeMediaStore.insertVideo("run.mp4", 8000, 300);
        // the player reads its length (8 s: a frame a second)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(app().getExternalFilesDir(null), "run.mp4").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(8000, 0));
        // Picking a video starts the cover screen for a result, captured on the next line.
        pick("run.mp4");
        ShadowActivity.IntentForResult cover = RecommendTab.nextForResult(release, SettingCoverActivity.class);
        assertEquals(SettingCoverActivity.class.getName(), cover.intent.getComponent().getClassName());
        SettingCoverActivity setting = Robolectric.buildActivity(SettingCoverActivity.class, cover.intent).setup().get();
        // the frames are cut in the background; the first batch makes the first frame the cover
        idleUntil(() -> setting.mSaveVideoCoverPath != null);
        click(setting.findViewById(R.id.tv_local_upload));
        // The local-upload tab moves the pager to page 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) setting.findViewById(R.id.view_pager)).getCurrentItem());
        ((TopBar) setting.findViewById(R.id.top_bar)).getRightTextView().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        shadowOf(release).receiveResult(cover.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());

        RecyclerView media = release.findViewById(R.id.recyclerview_image_video);
        // With a video the list holds one row and no add button, unlike three rows for two
        // pictures.
        assertEquals(1, media.getAdapter().getItemCount());
        // The video row shows the play icon.
        assertEquals(View.VISIBLE, row(media, 0).findViewById(R.id.img_play).getVisibility());
    }

    @Test
    public void everyFrameOfTheVideoIsOffered() throws IOException {
        FakeMediaStore.insertVideo("run.mp4", 8000, 300);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(app().getExternalFilesDir(null), "run.mp4").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(8000, 0));
        pick("run.mp4");
        SettingCoverActivity setting = Robolectric.buildActivity(SettingCoverActivity.class,
                RecommendTab.nextForResult(release, SettingCoverActivity.class).intent).setup().get();
        RecyclerView frames = null;
        // Searches the cover screen's fragments for the frame strip; if several match, the last
        // one found is used.
        for (Fragment page : setting.getSupportFragmentManager().getFragments()) {
            if (page instanceof VideoCutOutFragment) {
                frames = page.getView().findViewById(R.id.recycler_view);
            }
        }
        // A copy that can be captured by the lambda below, since frames is reassigned in the loop.
        RecyclerView strip = frames;
        // 8 s: a frame a second, the last three after the batch of five
        idleUntil(() -> strip.getAdapter().getItemCount() == 8);
    }

    @Test
    public void localPictureBecomesTheVideoCover() throws IOException {
        FakeMediaStore.insertVideo("run.mp4", 8000, 300);
        FakeMediaStore.insertImage("cat.png", 60, 40, 100);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(app().getExternalFilesDir(null), "run.mp4").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(8000, 0));
        pick("run.mp4");
        SettingCoverActivity setting = Robolectric.buildActivity(SettingCoverActivity.class,
                RecommendTab.nextForResult(release, SettingCoverActivity.class).intent).setup().get();
        // The local-upload page is opened first, before its fragment's grid is looked up.
        click(setting.findViewById(R.id.tv_local_upload));
        RecyclerView pictures = null;
        for (Fragment page : setting.getSupportFragmentManager().getFragments()) {
            if (page instanceof LocalUpLoadFragment) {
                pictures = page.getView().findViewById(R.id.recycler_view);
            }
        }
        RecyclerView grid = pictures;
        // The adapter may still be null while the pictures load; the one inserted image gives one
        // row.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        click(row(grid, 0));
        ((TopBar) setting.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // The chosen picture's absolute path is returned under ARGS_VIDEO_COVER_PATH.
        assertEquals(new File(app().getExternalFilesDir(null), "cat.png").getAbsolutePath(),
                shadowOf(setting).getResultIntent().getStringExtra(SettingCoverActivity.ARGS_VIDEO_COVER_PATH));
    }

    /** Taps the add button and returns from the picker with the given media. */
    private void pick(String... names) {
        RecyclerView media = release.findViewById(R.id.recyclerview_image_video);
        // The add button is the last row; with two pictures picked it would be row 2.
        click(row(media, media.getAdapter().getItemCount() - 1));
        ShadowActivity.IntentForResult picker = RecommendTab.nextForResult(release, MatisseActivity.class);
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        // Each name becomes a file in the app's external files directory, given both as a Uri and
        // as an absolute path, in the same order.
        for (String name : names) {
            File file = new File(app().getExternalFilesDir(null), name);
            uris.add(Uri.fromFile(file));
            paths.add(file.getAbsolutePath());
        }
        // Both selection extras that MatisseActivity defines are filled, as a picker result would
        // carry them.
        Intent result = new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        shadowOf(release).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // Lets the activity act on the result; for a video this is when the cover screen is
        // started.
        ShadowLooper.idleMainLooper();
    }

    /** Taps "发布" and runs the upload service that it starts. */
    private void publish() {
        ((TopBar) release.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // The service intent that the tap started; emptyDynamicIsNotPublished expects none here.
        Intent upload = RecommendTab.nextService(RecommendReleaseDynamicService.class);
        // Robolectric does not run started services on its own, so the upload is created and given
        // one start command with flags 0 and start id 1.
        Robolectric.buildService(RecommendReleaseDynamicService.class, upload).create().startCommand(0, 1);
    }

    /**
     * Text of a release-screen view; this differs from RecommendTab's helpers, which take the tab.
     */
    private String text(int id) {
        return ((TextView) release.findViewById(id)).getText().toString();
    }
}
