/*
 * Exercises the feedback page under Robolectric. The logged-in user's phone is prefilled and a
 * description is required. A successful send goes to appMapProblemBack as query parameters and
 * closes the page. A refused send keeps the page open and dismisses its progress dialog. The
 * picture grid always ends with an add cell, which, once permissions are checked, opens the
 * Matisse picker limited to what is left of nine; picked results come back through receiveResult.
 * open and click idle the main looper after each step so posted UI work has run before assertions.
 */
package com.brarerio.vgmap.activitys.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.matisse.internal.entity.SelectionSpec;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Feedback as the Mine tab opens it: the description is required, the phone and the consent to be
 * called go with it, and pictures are picked (up to 9) and removed before sending.
 */
public class FeedBackActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    private static FeedBackActivity open() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(app(), FeedBackActivity.class)).setup().get();
        // Lets work posted during setup, such as prefilling the phone, run first.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Drains the looper after the click so its posted effects and toasts are in place.
     */
    private static void click(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sendsTheDescriptionWithPhoneAndConsent() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapProblemBack", "{\"status\":\"0\"}");
        FeedBackActivity feedback = open();
        // The prefilled phone is the logged-in test user's.
        assertEquals("13800000000", ((EditText) feedback.findViewById(R.id.et_phone)).getText().toString());

        click(feedback.findViewById(R.id.tv_commit));
        // With no description, nothing is sent and a toast asks for one.
        assertEquals("请填写您描述的问题", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("地图加载太慢");
        // Ticks the consent box before sending; the path is then expected to carry type=00.
        click(feedback.findViewById(R.id.ll_ck_select));
        click(feedback.findViewById(R.id.tv_commit));
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send finishes the page.
        assertTrue(feedback.isFinishing());
        String path = request("appMapProblemBack").getPath();
        // The description is UTF-8 percent-encoded into the URL.
        assertTrue(path, path.contains("description=%E5%9C%B0%E5%9B%BE")); // 地图...
        assertTrue(path, path.contains("phone=13800000000"));
        assertTrue(path, path.contains("type=00"));
        // authId comes from the logged-in user's data.
        assertTrue(path, path.contains("authId=auth1"));
    }

    @Test
    public void aRefusedSendingSaysSoAndLeavesTheScreenUsable() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapProblemBack", "{\"status\":\"1\"}");
        FeedBackActivity feedback = open();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("地图加载太慢");
        click(feedback.findViewById(R.id.tv_commit));
        // Status 1 is reported as a refusal through this toast.
        idleUntil(() -> "提交失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog shown while sending must be gone after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void picturesArePickedAndRemoved() throws Exception {
        // Both permissions are granted so the picker opens without a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FeedBackActivity feedback = open();
        ViewGroup grid = feedback.findViewById(R.id.cgv);
        // An empty grid holds only the add cell.
        assertEquals(1, grid.getChildCount());

        click(grid.getChildAt(0));
        // the permission check answers from a background task
        idleUntil(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        // The limit is read from the shared SelectionSpec singleton, which is set before the
        // picker starts.
        assertEquals(9, SelectionSpec.getInstance().maxSelectable);

        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Uri> uris = new ArrayList<>();
        // Real files are written to the cache directory because the page is handed their paths;
        // three bytes each are enough.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            paths.add(file.getPath());
            uris.add(Uri.fromFile(file));
        }
        // Returns both URIs and paths, as the picker would.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // Two pictures plus the add cell make three children.
        assertEquals(3, grid.getChildCount());

        // Deleting the first picture leaves one picture and the add cell.
        click(grid.getChildAt(0).findViewById(R.id.del));
        assertEquals(2, grid.getChildCount());

        // the picker is asked for what is still free of the nine
        click(grid.getChildAt(1));
        idleUntil(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        shadowOf(feedback).getNextStartedActivity();
        // Nine minus the one remaining picture gives eight.
        assertEquals(8, SelectionSpec.getInstance().maxSelectable);
    }
}
