/*
 * Runs the cover flow across four real screens under native graphics, passing each started Intent
 * and each result on by hand, since Robolectric does not link activities. A fake media store holds
 * one 800×800 image and the picker permissions are granted. The cover screen opens the picker, the
 * picked image goes back to the cover screen, that screen starts the crop screen, and the crop
 * result goes back again. The written file is checked for its 20:13 shape and the top bar for the
 * colour #1aa1fb. A second test gives the crop screen a missing file and expects it to finish
 * cancelled.
 */
package com.brarerio.vgmap.activitys.tailor_image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.set_post_cover.SetPostCoverActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.FakeMediaStore;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * Cropping as a text-only forum post gets its cover: the cover screen picks one picture, the crop
 * screen cuts it at 20:13 and the cover screen takes the file.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TailorImageActivityTest extends AppTest {

    @Test
    public void cropsThePickedPictureForThePostCover() throws Exception {
        // The fake store is registered before the image is inserted and before the picker is
        // built, so the picker's query can see that image.
        FakeMediaStore.register();
        FakeMediaStore.insertImage("photo.png", 800, 800, 100);
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);

        // The publish screen opens the cover screen for a post that has only text.
        Activity publish = Robolectric.buildActivity(Activity.class).setup().get();
        PostPublishData post = new PostPublishData();
        // Only a title is set, so the post has no picture that could serve as a cover.
        post.title = "周末去哪儿";
        SetPostCoverActivity.start(publish, post);
        // start launches for a result, so the Intent is taken from the publish activity's
        // for-result queue.
        SetPostCoverActivity cover = Robolectric.buildActivity(SetPostCoverActivity.class,
                shadowOf(publish).getNextStartedActivityForResult().intent).setup().get();

        cover.findViewById(R.id.img_cover).performClick();
        // peek leaves the entry in the queue for the get on the next line; the wait covers a
        // picker started after work posted from the click.
        idleUntil(() -> shadowOf(cover).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(cover).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        RecyclerView cells = picker.findViewById(R.id.recycler_view);
        // The view holder at position 1 exists only after the picker has loaded and laid out its
        // cells; with one image inserted, position 1 is the cell the test taps.
        idleUntil(() -> cells.findViewHolderForAdapterPosition(1) != null);
        cells.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.findViewById(R.id.tv_sure).performClick();
        // The picker's own result code and Intent are forwarded to the cover screen, which must
        // then start the crop screen read next.
        shadowOf(cover).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ShadowActivity.IntentForResult clip = shadowOf(cover).getNextStartedActivityForResult();
        assertEquals(TailorImageActivity.class.getName(), clip.intent.getComponent().getClassName());
        TailorImageActivity tailor = Robolectric.buildActivity(TailorImageActivity.class, clip.intent).setup().get();
        // A non-zero width shows the crop view has been laid out before the clip button is
        // pressed.
        idleUntil(() -> tailor.mClipImageView.getWidth() > 0);
        tailor.findViewById(R.id.tv_clip).performClick();
        // No idling comes between the click and this check, so the result must already be set when
        // performClick returns.
        assertEquals(Activity.RESULT_OK, shadowOf(tailor).getResultCode());
        shadowOf(cover).receiveResult(clip.intent, Activity.RESULT_OK, shadowOf(tailor).getResultIntent());

        // The cut picture is 20:13 and the cover screen can now upload it.
        String output = TailorImageActivity.ClipOptions.createFromBundle(shadowOf(tailor).getResultIntent()).getOutputPath();
        // A non-empty file shows the crop was written to the output path the options carry.
        assertTrue(new File(output).length() > 0);
        // inJustDecodeBounds makes decodeFile fill in only the width and height, without decoding
        // pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output, bounds);
        // The tolerance absorbs the rounding of whole-pixel sides around 20/13, about 1.538.
        assertEquals(20f / 13f, (float) bounds.outWidth / bounds.outHeight, 0.02f);
        // The colour of the top bar's right text is the sign used here that the cover screen took
        // the file.
        assertEquals(Color.parseColor("#1aa1fb"),
                ((TopBar) cover.findViewById(R.id.topbar)).getRightTextView().getCurrentTextColor());
    }

    @Test
    public void unreadablePictureEndsWithoutResult() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The file is named but never created, so the crop screen gets an input it cannot read.
        File input = new File(app().getCacheDir(), "missing.jpg");
        TailorImageActivity.start(caller, input.getPath(), new File(app().getCacheDir(), "out.jpg").getPath(), 1, 1);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        TailorImageActivity tailor = Robolectric.buildActivity(TailorImageActivity.class, intent).setup().get();
        // An input that cannot be read ends the crop screen without a result.
        assertTrue(tailor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tailor).getResultCode());
    }
}
