package com.brarerio.vgmap.matisse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.NearByPublishActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import android.support.v4.view.ViewPager;
import android.app.Dialog;

/**
 * The picker as the publishing screen of the nearby tab uses it: its media grid opens the picker
 * on the device's media store, and what is chosen there comes back into the grid.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatisseActivityTest extends AppTest {

    private NearByPublishActivity publish;
    private RecyclerView grid;
    private ShadowActivity.IntentForResult pickRequest;

    /**
     * The fake store and the picker's permissions are set up before the screen is built, so the
     * picker's queries reach the store and no permission prompt appears.
     */
    @Before
    public void openPublishScreen() {
        FakeMediaStore.register();
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);
        publish = Robolectric.buildActivity(NearByPublishActivity.class,
                new Intent(app(), NearByPublishActivity.class)).setup().get();
        grid = publish.findViewById(R.id.rv_image_video);
    }

    /** Taps a cell of the publish grid (its picture) and returns the picker it opened. */
    private MatisseActivity openPicker(int gridPosition) {
        // The cell must be bound before it can be tapped.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(gridPosition) != null);
        grid.findViewHolderForAdapterPosition(gridPosition).itemView.findViewById(R.id.img_normal).performClick();
        idleUntil(() -> shadowOf(publish).peekNextStartedActivityForResult() != null);
        // The request is kept so that returnToPublish can answer this same intent.
        pickRequest = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pickRequest.intent.getComponent().getClassName());
        // The picker is not started for the test, so it is built from the captured intent.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pickRequest.intent).setup().get();
        RecyclerView cells = picker.findViewById(R.id.recycler_view);
        // The test waits until the media has loaded and the first cell is bound.
        idleUntil(() -> cells.getAdapter().getItemCount() > 0 && cells.findViewHolderForAdapterPosition(0) != null);
        return picker;
    }

    private static void tapCell(MatisseActivity picker, int position) {
        RecyclerView cells = picker.findViewById(R.id.recycler_view);
        idleUntil(() -> cells.findViewHolderForAdapterPosition(position) != null);
        cells.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Hands what the picker finished with back to the publish screen. */
    private void returnToPublish(Activity picker) {
        // The result code and data are exactly what the picker set.
        shadowOf(publish).receiveResult(pickRequest.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        idleUntil(() -> true);
    }

    @Test
    public void picksTwoImagesViewsThemAndDeletesOne() throws Exception {
        // The second picture has the later dateAdded (200), so it is listed first.
        FakeMediaStore.insertImage("first.png", 600, 400, 100);
        FakeMediaStore.insertImage("second.png", 400, 600, 200);

        // Once the user leaves the picker with nothing chosen: "确定" is off and the grid keeps
        // only its two add buttons.
        MatisseActivity picker = openPicker(0);
        assertFalse(picker.findViewById(R.id.tv_sure).isEnabled());
        picker.findViewById(R.id.tv_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        returnToPublish(picker);
        // With nothing chosen, the grid still holds only its two add buttons.
        assertEquals(2, grid.getAdapter().getItemCount());

        // Cell 0 is the camera; the newest picture comes first.
        picker = openPicker(0);
        // 3 is the camera cell plus the two pictures.
        assertEquals(3, ((RecyclerView) picker.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        tapCell(picker, 1);
        tapCell(picker, 2);
        // The counter in "确定" follows the number of selected cells.
        assertEquals("确定(2)", ((TextView) picker.findViewById(R.id.tv_sure)).getText().toString());
        picker.findViewById(R.id.tv_sure).performClick();
        returnToPublish(picker);
        // two pictures and the add-image button (images and a video are not mixed)
        assertEquals(3, grid.getAdapter().getItemCount());

        // The first picture opens full screen with both pictures to page through.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_normal).performClick();
        // Tapping a picture starts the browser, not the picker.
        Intent browse = shadowOf(publish).getNextStartedActivity();
        assertEquals(PhotoVideoBrowserActivity.class.getName(), browse.getComponent().getClassName());
        PhotoVideoBrowserActivity browser = Robolectric.buildActivity(PhotoVideoBrowserActivity.class, browse).setup().get();
        // The pager holds both chosen pictures, and the position label counts from 1.
        assertEquals(2, ((ViewPager) browser.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("1/2", ((TextView) browser.findViewById(R.id.tv_position)).getText().toString());
        ((ViewPager) browser.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("2/2", ((TextView) browser.findViewById(R.id.tv_position)).getText().toString());

        // Deleting the first picture leaves one picture and the add button.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_del).performClick();
        idleUntil(() -> true);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void refusesAPictureTheFilterRejects() throws Exception {
        // wider than 4:1, which MediaFilter refuses with a dialog
        FakeMediaStore.insertImage("banner.png", 900, 200, 100);

        MatisseActivity picker = openPicker(0);
        // Cell 1 is the banner because cell 0 is the camera; 900/200 is 4.5, which exceeds 4.
        tapCell(picker, 1);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("宽高比不能大于4", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The refused picture is not selected, so "确定" stays off and no result is set.
        assertFalse(picker.findViewById(R.id.tv_sure).isEnabled());
        assertNull(shadowOf(picker).getResultIntent());
    }
}
