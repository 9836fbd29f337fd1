/*
 * Covers the carousel screen opened from the add tile of the organisation base-info screen. One
 * test picks a video from the organisation's dynamics and passes the result back through the
 * carousel to the base-info screen with the RES_VIDEO_HTTP code. It then checks that the save
 * request includes that video. The other test checks that picking from the album starts the album
 * picker. The one-element Intent arrays let lambdas and openCarousel hand back intents captured
 * along the way.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.main_carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.OrgBaseInfoActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.OrgBaseInfoActivityTest;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The homepage carousel (job: set it from local pictures or from my dynamics).
 */
public class MainCarouselActivityTest extends OrgEditTest {

    /** The carousel screen as the add tile of the base info screen opens it. */
    private static MainCarouselActivity openCarousel(OrgBaseInfoActivity info, Intent[] opened) {
        // A fresh base-info screen has only the add tile, so row 0 is the tile that opens the
        // carousel.
        assertEquals(1, count(info, R.id.rv_mainImages));
        row(info, R.id.rv_mainImages, 0).findViewById(R.id.img_mainpage).performClick();
        // The intent is stored in the caller's array so that the carousel's result can later be
        // delivered against it.
        opened[0] = next(info);
        return start(MainCarouselActivity.class, opened[0]);
    }

    @Test
    public void aManagerPutsAVideoOfHisDynamicsIntoTheCarousel() {
        OrgBaseInfoActivity info = OrgBaseInfoActivityTest.openBaseInfo();
        Intent[] carouselIntent = new Intent[1];
        MainCarouselActivity carousel = openCarousel(info, carouselIntent);

        click(carousel, R.id.upload_from_trends);
        Intent[] trendsIntent = new Intent[1];
        idleUntil(() -> (trendsIntent[0] = next(carousel)) != null);
        // This reply is registered after the trends intent is captured and before that screen
        // starts; it has no pictures and two videos, each with a cover, as comma-separated lists.
        answer("appMapGetDynPicByRbiid", "{\"status\":\"0\",\"map\":{\"dynpicurl\":\"\",\"dynpicsurl\":\"\","
                + "\"dynvideo\":\"http://v.example/1.mp4,http://v.example/2.mp4\","
                + "\"dynvideocover\":\"http://v.example/1.jpg,http://v.example/2.jpg\"}}");
        OrgImageAndVideoTrendActivity trends = start(OrgImageAndVideoTrendActivity.class, trendsIntent[0]);
        idleUntil(() -> count(trends, R.id.rv_smallAndVideo) == 2);
        // Row 1 is selected, and the save body is later expected to contain 2.mp4.
        row(trends, R.id.rv_smallAndVideo, 1).findViewById(R.id.img_background).performClick();
        // five pictures of six are taken, so only one more can be chosen
        row(trends, R.id.rv_smallAndVideo, 0).findViewById(R.id.img_background).performClick();
        // The second pick is refused with this toast.
        assertEquals("无法选择更多图片", ShadowToast.getTextOfLatestToast());
        ((TopBar) trends.findViewById(R.id.topOrgBar)).getRightTextView().performClick();
        // The right top-bar button returns the selection with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(trends).getResultCode());

        shadowOf(carousel).receiveResult(trendsIntent[0], Activity.RESULT_OK, shadowOf(trends).getResultIntent());
        // The carousel passes the video on and finishes with RES_VIDEO_HTTP as its own result
        // code.
        assertEquals(MainCarouselActivity.RES_VIDEO_HTTP, shadowOf(carousel).getResultCode());

        // SAVE is the base-info save key, and its reply must exist before the base-info screen
        // receives the result and saves.
        answer(OrgBaseInfoActivityTest.SAVE, "{\"status\":\"0\"}");
        shadowOf(info).receiveResult(carouselIntent[0], MainCarouselActivity.RES_VIDEO_HTTP, shadowOf(carousel).getResultIntent());
        // the video and the add tile
        idleUntil(() -> count(info, R.id.rv_mainImages) == 2);
        // The save body carries the chosen video.
        String body = request(OrgBaseInfoActivityTest.SAVE).getBody().readUtf8();
        assertTrue(body, body.contains("2.mp4"));
    }

    @Test
    public void localPicturesArePickedFromTheAlbum() {
        OrgBaseInfoActivity info = OrgBaseInfoActivityTest.openBaseInfo();
        MainCarouselActivity carousel = openCarousel(info, new Intent[1]);
        click(carousel, R.id.upload_from_album_item);
        Intent[] picker = new Intent[1];
        idleUntil(() -> (picker[0] = next(carousel)) != null);
        // The album picker is identified by its class name, compared as a string.
        assertEquals("com.brarerio.vgmap.matisse.ui.MatisseActivity", picker[0].getComponent().getClassName());
    }
}
