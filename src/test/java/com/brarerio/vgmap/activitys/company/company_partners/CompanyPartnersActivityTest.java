/*
 * Checks the partner picture grid of a company: two pictures from appMapfindAllCorpcopartnerList
 * plus a trailing add cell, a drag that sends the new order, a delete that reloads the list, and
 * the add cell leading through MatisseActivity to TailorImageActivity. Storage and camera
 * permissions are granted first. All three endpoints are answered before the screen is opened,
 * because each later step sends its request from the screen itself.
 */
package com.brarerio.vgmap.activitys.company.company_partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.CompanyTest;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The company's partner pictures (the homepage editor opens them with rbiid as text): reordering,
 * deleting, and adding one (picked, then cropped).
 */
public class CompanyPartnersActivityTest extends CompanyTest {

    @Test
    public void picturesAreReorderedDeletedAndAdded() throws Exception {
        logInOrg();
        // Both permissions are granted before the add cell is tapped, so the picker can start
        // without a prompt.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        answer("appMapfindAllCorpcopartnerList", "{\"status\":\"0\",\"list\":[{\"copid\":\"p1\",\"picurl\":\"\"},{\"copid\":\"p2\",\"picurl\":\"\"}]}");
        answer("appMapUpdateCorpCopartnerSort", "{\"status\":\"0\"}");
        answer("appMapDeleteCorpcopartner", "{\"status\":\"0\"}");
        // rbiid is passed again as the text "7", replacing the int extra that open puts under the
        // same key.
        CompanyPartnersActivity page = open(CompanyPartnersActivity.class, "rbiid", "7");
        RecyclerView pictures = page.findViewById(R.id.recyclerview);
        // The grid has three items: the two pictures in the reply plus the add cell at position 2,
        // whose img_default is visible.
        idleUntil(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, row(pictures, 2).findViewById(R.id.img_default).getVisibility());

        // drag calls the ItemTouchHelper callback held in the field mHelper; moving row 0 onto row
        // 1 swaps p1 and p2.
        drag(page, "mHelper", pictures, 0, 1);
        idleUntil(() -> request("appMapUpdateCorpCopartnerSort") != null);
        String sort = request("appMapUpdateCorpCopartnerSort").getPath();
        // The new order is sent as copids "p2,p1", with the comma URL-encoded as %2C.
        assertTrue(sort, sort.contains("rbiid=7") && sort.contains("copids=p2%2Cp1"));

        // After the swap row 0 holds p2, so deleting it must send copid=p2.
        row(pictures, 0).findViewById(R.id.img_delete).performClick();
        idleUntil(() -> request("appMapDeleteCorpcopartner") != null);
        assertTrue(request("appMapDeleteCorpcopartner").getPath().contains("copid=p2"));
        // A second list request shows that the screen reloads after a delete; counting the
        // requests keeps the first load from matching.
        idleUntil(() -> requests.stream().filter(r -> r.getPath().contains("appMapfindAllCorpcopartnerList")).count() == 2);

        // The reload gets the same reply, so the grid again holds two pictures and the add cell.
        assertEquals(3, pictures.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(pictures, 2).findViewById(R.id.img_default).getVisibility());
        row(pictures, 2).findViewById(R.id.img_default).performClick();
        // the permission check answers from a background task
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent choose = next(page);
        assertEquals(MatisseActivity.class.getName(), choose.getComponent().getClassName());
        // A three-byte file in the cache directory is enough, because only its Uri and path go
        // into the picker result.
        File picture = new File(app().getCacheDir(), "partner.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(picture));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // The result carries the Uri list and the path list under the keys MatisseActivity
        // defines.
        shadowOf(page).receiveResult(choose, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // Picking a picture leads straight to cropping in TailorImageActivity.
        assertEquals(TailorImageActivity.class.getName(), next(page).getComponent().getClassName());
    }
}
