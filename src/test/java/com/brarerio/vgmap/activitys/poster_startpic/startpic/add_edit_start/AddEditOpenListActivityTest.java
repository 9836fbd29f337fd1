/*
 * Follows a salesman from the template list to the display page and the detail page, then through
 * picking, cropping, uploading and saving a start picture. Each screen is built from the intent
 * the one before it started, and picker and crop results are fed back with receiveResult. The crop
 * step is steered by whether an activity is registered for the crop action with the package
 * manager. The crop output is simulated by copying a picture to the file the crop intent names.
 * pick wraps one album pick.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_detail.AddEditOpenDetailActivity;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_display.AddEditDisplaylActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * A salesman adds a start picture from a sale template, opened as the start picture page's add
 * button opens it.
 */
public class AddEditOpenListActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void picksATemplateAndEditsIt() throws Exception {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        // Two templates with ids 11 and 12; row 1 is template 12.
        answer("appMapSaleTempstartpic", "{\"status\":\"0\",\"list\":[{\"id\":11,\"jsp\":\"t11.jsp\",\"picsurl\":\"t11.png\"},"
                + "{\"id\":12,\"jsp\":\"t12.jsp\",\"picsurl\":\"t12.png\"}]}");
        AddEditOpenListActivity templates = Robolectric.buildActivity(AddEditOpenListActivity.class,
                new Intent(app(), AddEditOpenListActivity.class)).setup().get();
        RecyclerView list = templates.findViewById(R.id.rv_addopenStart);
        // The adapter is null-checked before counting, because it may not be set until data
        // arrives.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        MineTab.row(list, 1).performClick();
        Intent intent = shadowOf(templates).getNextStartedActivity();
        assertEquals(AddEditDisplaylActivity.class.getName(), intent.getComponent().getClassName());
        // The template is passed on as JSON, so its id appears as "id":12 in the extra.
        assertTrue(intent.getStringExtra("arg_salers").contains("\"id\":12"));

        AddEditDisplaylActivity display = Robolectric.buildActivity(AddEditDisplaylActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        display.findViewById(R.id.tv_edit_startAdd).performClick();
        Intent edit = shadowOf(display).getNextStartedActivity();
        assertEquals(AddEditOpenDetailActivity.class.getName(), edit.getComponent().getClassName());
        // The id of template 12 becomes the detail page's arg_jspn_spid.
        assertEquals(12, edit.getIntExtra("arg_jspn_spid", 0));

        // saving before a picture is chosen is refused
        AddEditOpenDetailActivity detail = Robolectric.buildActivity(AddEditOpenDetailActivity.class, edit).setup().get();
        ((TopBar) detail.findViewById(R.id.top_bar)).getRightTextView().performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // a picked picture goes to the phone's crop app; without one the user is told so
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);
        pick(detail);
        // With nothing registered for the crop action, the pick ends with this toast and no crop
        // start.
        assertEquals("没有可以使用的应用", ShadowToast.getTextOfLatestToast());
        ResolveInfo crop = new ResolveInfo();
        crop.activityInfo = new ActivityInfo();
        crop.activityInfo.packageName = "com.android.gallery3d";
        crop.activityInfo.name = "com.android.gallery3d.filtershow.crop.CropActivity";
        // Registering a crop activity for the action makes the next pick start it.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent("com.android.camera.action.CROP"), crop);
        pick(detail);
        Intent cropping = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", cropping.getAction());

        // the cropped picture is uploaded; a save the server refuses, tried again, saves that one picture
        File cropped = new File(((Uri) cropping.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The picture is written directly to the EXTRA_OUTPUT path the crop intent names, and its
        // parent folders are made first so the copy can succeed.
        cropped.getParentFile().mkdirs();
        Files.copy(picture("cropped.png").toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The result intent carries no data; the cropped picture is already at the output path.
        shadowOf(detail).receiveResult(cropping, Activity.RESULT_OK, new Intent());
        answer("AppSaleuploadFiles", "{\"status\":\"0\",\"urls\":\"http://img.example/p.png\",\"suourls\":\"http://img.example/s.png\"}");
        TextView save = ((TopBar) detail.findViewById(R.id.top_bar)).getRightTextView();
        save.performClick();
        // No reply is registered yet for appMapSaveTempstartpicdiy, so the first save sends its
        // request and then ends with the network-error toast.
        idleUntil(() -> request("appMapSaveTempstartpicdiy") != null);
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
        answer("appMapSaveTempstartpicdiy", "{\"status\":\"0\"}");
        // With the success reply registered, the same button saves the picture and closes the
        // page.
        save.performClick();
        idleUntil(detail::isFinishing);
        // The result hands back the uploaded picture's urls value under arg_salers.
        assertEquals("http://img.example/p.png", shadowOf(detail).getResultIntent().getStringExtra("arg_salers"));
    }

    /**
     * Taps the album button, waits for the picker to start and feeds one picture path back. Each
     * call consumes the picker intent it started, so the helper can be called again.
     */
    static void pick(AddEditOpenDetailActivity detail) throws Exception {
        detail.findViewById(R.id.img_open_album).performClick();
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture("template.png").getPath());
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }
}
