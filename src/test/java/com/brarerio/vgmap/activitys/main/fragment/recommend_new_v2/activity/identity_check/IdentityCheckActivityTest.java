/*
 * Drives the identity-check (V badge) application screen end to end, reached through the Recommend
 * tab. Setup logs in, opens the release screen, taps its identity card and builds
 * IdentityCheckActivity from the intent the release screen started. Server replies are set with
 * answer for a request path, and request reads back what the app sent. Submitting starts
 * IdentityCheckService, which Robolectric only records, so the test builds and starts it itself.
 * The user logged in during setup is logged out after every test.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.service.IdentityCheckService;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.RecommendReleaseDynamicActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.FakeMediaStore;
import com.brarerio.vgmap.matisse.internal.entity.SelectionSpec;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;

/** Applying for the V badge from the release screen's identity card. */
public class IdentityCheckActivityTest extends AppTest {

    /**
     * The screen under test, built fresh in setup for every test.
     */
    private IdentityCheckActivity check;

    @Before
    public void openIdentityCheck() {
        // The user-info reply must be set before the tab opens, because its uname is what the
        // nickname field is later filled with.
        answer("appMapFindUserV", "{\"status\":\"0\",\"map\":{\"uname\":\"小明\",\"intro\":\"爱画画\"}}");
        TestUsers.logIn(NewRecommendFragmentTest.USER);
        NewRecommendFragment tab = RecommendTab.open();
        click(view(tab, R.id.ll_release));
        // The tab starts the release screen for a result, so the intent is taken from the
        // started-for-result record and the activity is built here by hand.
        RecommendReleaseDynamicActivity release = Robolectric.buildActivity(RecommendReleaseDynamicActivity.class,
                RecommendTab.nextForResult(tab.getActivity(), RecommendReleaseDynamicActivity.class).intent).setup().get();
        // The identity card becomes visible only after the user-info request has been answered, so
        // a tap made earlier would land on a hidden view.
        idleUntil(() -> release.findViewById(R.id.rl_identity_check).getVisibility() == View.VISIBLE);
        click(release.findViewById(R.id.rl_identity_check));
        Intent intent = RecommendTab.nextForResult(release, IdentityCheckActivity.class).intent;
        // setup() takes the activity through create, start and resume; idling the main looper
        // afterwards lets posted work, such as filling in the nickname, finish before a test reads
        // the fields.
        check = Robolectric.buildActivity(IdentityCheckActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void logOut() throws InterruptedException {
        // Logging out after each test means the next test's setup always starts from a logged-out
        // user.
        TestUsers.logOut();
    }

    @Test
    public void applicationIsSubmitted() throws Exception {
        // The reply is set before the submit tap so that the upload service finds it when it sends
        // the request.
        answer("appMapAddVApply", "{\"status\":\"0\"}");
        // the nickname comes from the user's info
        assertEquals("小明", ((EditText) check.findViewById(R.id.et_nickname)).getText().toString());
        ((EditText) check.findViewById(R.id.et_informations)).setText("星星美术老师");
        ((EditText) check.findViewById(R.id.et_content)).setText("在机构教了五年素描");
        ((TopBar) check.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // Robolectric records started services without running them, so the intent is fetched and
        // the service is created and started by hand; startCommand(0, 1) passes no flags and start
        // id 1.
        Intent upload = RecommendTab.nextService(IdentityCheckService.class);
        Robolectric.buildService(IdentityCheckService.class, upload).create().startCommand(0, 1);

        // the success dialog (not the upload's progress HUD)
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit) != null);
        // The request body is form-encoded, so it is URL-decoded before the Chinese values can be
        // matched.
        String body = URLDecoder.decode(request("appMapAddVApply").getBody().readUtf8(), "UTF-8");
        // The value from et_informations is sent as informations, and the value from et_content is
        // sent as reason.
        assertTrue(body, body.contains("informations=星星美术老师"));
        assertTrue(body, body.contains("reason=在机构教了五年素描"));
        // Only confirming the success dialog sets RESULT_OK and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(check.isFinishing());
    }

    @Test
    public void aRefusedSubmitKeepsTheLimitOfNinePictures() throws IOException {
        // The fake media store and the granted picker permissions let the picker open without a
        // permission prompt.
        FakeMediaStore.register();
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        // Three images are registered, and their file URIs and absolute paths are collected,
        // because the picker returns both lists as its selection.
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            FakeMediaStore.insertImage(name, 60, 40, 100);
            File file = new File(app().getExternalFilesDir(null), name);
            uris.add(Uri.fromFile(file));
            paths.add(file.getAbsolutePath());
        }
        RecyclerView grid = check.findViewById(R.id.recyclerview_image_video);
        // Row 0 is the add slot while the grid is still empty.
        click(row(grid, 0));
        // The picker's result is handed back by hand, because Robolectric does not run
        // MatisseActivity for the screen.
        shadowOf(check).receiveResult(RecommendTab.nextForResult(check, MatisseActivity.class).intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // three pictures and the add slot
        View addSlot = row(grid, 3);
        ((EditText) check.findViewById(R.id.et_nickname)).setText("");
        ((TopBar) check.findViewById(R.id.top_bar)).getRightTextView().performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        // the refused submit took the add slot out of the list while the grid still shows it
        click(addSlot);
        // the picker opens once the permission check has answered
        RecommendTab.nextForResult(check, MatisseActivity.class);
        // With three pictures already chosen, the picker may take only 9 - 3 = 6 more, so the
        // refused submit must not have changed the remaining count.
        assertEquals(6, SelectionSpec.getInstance().maxSelectable);
    }

    @Test
    public void emptyNicknameIsRefused() {
        ((EditText) check.findViewById(R.id.et_nickname)).setText("");
        ((TopBar) check.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // Validation fails on the empty nickname before any upload starts.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // A null next service shows that no upload was started.
        assertNull(RecommendTab.nextService(IdentityCheckService.class));
    }

    @Test
    public void reasonOrMaterialIsRequired() {
        ((EditText) check.findViewById(R.id.et_informations)).setText("家长");
        ((TopBar) check.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // Only informations is filled in; with no reason text and no pictures, the submit is
        // refused with this toast.
        assertEquals("认证原因或者证明材料至少提交一种", ShadowToast.getTextOfLatestToast());
    }
}
