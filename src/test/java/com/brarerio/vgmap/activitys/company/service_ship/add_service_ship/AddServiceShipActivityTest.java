/*
 * Exercises the screen for adding a service, reached from the services and goods page. One test
 * walks the save checks in order: cover first, then name. It then saves, waits for the screen to
 * finish and checks that the list reloads once it gets the result back. The other test fills the
 * picture grid from the picture chooser and checks how the add tile behaves at the limit and after
 * a deletion.
 */
package com.brarerio.vgmap.activitys.company.service_ship.add_service_ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.CompanyTest;
import com.brarerio.vgmap.activitys.company.service_ship.ServiceAndShipActivity;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Adding a service from the services and goods page, with its cover and up to 9 pictures. */
public class AddServiceShipActivityTest extends CompanyTest {

    /**
     * These are set by addService and read after the save, so the add screen's result can be
     * handed back to the same list that started it.
     */
    private static ServiceAndShipActivity list;
    private static Intent started;

    /**
     * Opens the list for org7, presses add and builds the add screen from the intent the list
     * started. Callers must log in and register the list answer first.
     */
    private static AddServiceShipActivity addService() {
        list = open(ServiceAndShipActivity.class, "orgid", "org7");
        click(list, R.id.tv_add);
        started = next(list);
        return build(started, AddServiceShipActivity.class);
    }

    @Test
    public void aServiceNeedsACoverAndANameThenIsSaved() {
        logInOrg();
        answer("appMapListRbicourse", "{\"status\":\"0\"," + PAGER + ",\"list\":[]}");
        answer("appMapSaveRbicourse", "{\"status\":\"0\"}");
        AddServiceShipActivity page = addService();
        click(page, R.id.tv_right);
        assertEquals("请选择业务广告封面", ShadowToast.getTextOfLatestToast());

        // the cover is picked from the organisation's pictures, which are already on the server
        click(page, R.id.ll_big_pic_top);
        Intent pick = next(page);
        // The cover must be an address under the stored server prefix, so it is built from key_ip.
        // The value 127 is the request code the add screen answers for a cover pick.
        String cover = SharedPrefrenceManager.getInstance(app()).getAsString("key_ip") + "img/cover.jpg";
        shadowOf(page).receiveResult(pick, 127, new Intent().putExtra("arg_carous_bean", cover));
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_echo).getVisibility());
        click(page, R.id.tv_right);
        assertEquals("请输入业务名称", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_setvicename)).setText("网站建设");
        ((EditText) page.findViewById(R.id.et_selfDetail)).setText("企业官网设计");
        click(page, R.id.tv_right);
        // The save is asynchronous, and the screen finishes only after the server answers.
        idleUntil(page::isFinishing);
        String saved = request("appMapSaveRbicourse").getBody().clone().readUtf8();
        // The body is form-encoded, so the name appears percent-encoded, next to the orgid the
        // list was opened with.
        assertTrue(saved, saved.contains("name=%E7%BD%91%E7%AB%99%E5%BB%BA%E8%AE%BE") && saved.contains("orgid=org7"));
        assertEquals("添加业务成功", ShadowToast.getTextOfLatestToast());
        // The count of list requests so far is kept so the wait below can see a new one. That
        // request is made when the list receives the result and reloads.
        int listed = (int) requests.stream().filter(r -> r.getPath().contains("appMapListRbicourse")).count();
        returnResult(list, started, page);
        idleUntil(() -> requests.stream().filter(r -> r.getPath().contains("appMapListRbicourse")).count() > listed);
    }

    @Test
    public void ninePicturesAtMost() throws Exception {
        logInOrg();
        // Both permissions are granted up front, so choosing the first kind in the dialog goes
        // straight to the picture chooser.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        answer("appMapListRbicourse", "{\"status\":\"0\"," + PAGER + ",\"list\":[]}");
        AddServiceShipActivity page = addService();
        RecyclerView pictures = page.findViewById(R.id.rv_class_images);
        // With no pictures, the grid holds only the add tile.
        assertEquals(1, pictures.getAdapter().getItemCount());

        row(pictures, 0).findViewById(R.id.img_mainpage).performClick();
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        kinds.performItemClick(kinds.getAdapter().getView(0, null, kinds), 0, 0);
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent choose = next(page);
        assertEquals(MatisseActivity.class.getName(), choose.getComponent().getClassName());
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        // Each file gets a few bytes so that it exists on disk when the add screen reads the
        // chosen paths.
        for (int i = 0; i < 9; i++) {
            File file = new File(app().getCacheDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            uris.add(Uri.fromFile(file));
            paths.add(file.getPath());
        }
        shadowOf(page).receiveResult(choose, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // Nine pictures fill the grid, so the add tile is gone and the count is 9, not 10.
        assertEquals(9, pictures.getAdapter().getItemCount());

        // Deleting one picture leaves 8 and brings the add tile back, so there are still 9 rows.
        // Row 8 is that tile, which shows no delete button.
        row(pictures, 3).findViewById(R.id.img_delete).performClick();
        assertEquals(9, pictures.getAdapter().getItemCount());
        assertEquals(View.GONE, row(pictures, 8).findViewById(R.id.img_delete).getVisibility());
    }
}
